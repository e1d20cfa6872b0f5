/*
 * Serializable milestone body whose id defaults to null. The other four fields must be given.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class AddMilestoneBody(
    val id: Long? = null,
    val code: String,
    val content: String,
    val contentPicture: List<String>,
    val time: Long
)
