/*
 * Serializable request body with a required name and time, plus nullable id and picture.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AddMilkPowderBody(
    val id: Long?,
    val name: String,
    val picture:String?,
    val time: Long )
