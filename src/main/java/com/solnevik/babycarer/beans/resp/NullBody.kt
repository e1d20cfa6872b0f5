/*
 * A serializable class with no properties, which kotlinx.serialization encodes as an empty JSON
 * object.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
class NullBody
