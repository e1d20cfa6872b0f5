/*
 * Serializable request body with a list of body record items and an optional, mutable code.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AddBodyRecordBody(val data: List<BodyRecordBodyItem>, var code: String? = null)
