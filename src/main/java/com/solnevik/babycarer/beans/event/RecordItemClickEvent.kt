/*
 * Holds an integer type and an optional source string, which is null when omitted.
 */
package com.solnevik.babycarer.beans.event

class RecordItemClickEvent(
    val type: Int,
    val from: String? = null //来自哪个地方
)
