/*
 * Data class pairing a fixed status code with a mutable message.
 */
package com.solnevik.yftracker.entity

data class StatusEntity(
    val code: Int,
    var msg: String
)
