/*
 * Activation outcome handed to listeners: status code, message and nullable result text.
 */
package com.solnevik.yftracker.entity

data class AttributeResult(
    val code: Int,
    val msg: String,
    val result: String?
)
