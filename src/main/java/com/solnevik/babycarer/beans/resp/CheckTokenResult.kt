/*
 * Serializable holder for one mutable integer status, zero unless decoded otherwise.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
class CheckTokenResult{
    var status = 0
}
