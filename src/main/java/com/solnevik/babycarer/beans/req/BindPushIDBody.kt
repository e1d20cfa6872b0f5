/*
 * Serializable request body carrying one required string, serialized under the key GeTuiCid.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BindPushIDBody(val GeTuiCid: String)
