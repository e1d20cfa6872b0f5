/*
 * Serializable request body pairing a list of RecordBodyItem entries with a mutable code that
 * defaults to null.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AddRecordBody(val data: List<RecordBodyItem>, var code:String?=null)
