/*
 * Groups a resource id, a title and a description as read-only values.
 */
package com.solnevik.babycarer.beans.item

class VipPrivilegeChildItem(
    val resId: Int,
    val title: String,
    val desc: String
)
