/*
 * Serializable widget option whose checked time is refreshed each time it is selected.
 */
package com.solnevik.babycarer.beans.item

import kotlinx.serialization.Serializable

@Serializable
data class WidgetCustomListChildItem(
    val type:Int,
    var checkedTime:Long = System.currentTimeMillis(),
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isChecked = false
        set(value) {
            // Unchecking keeps the previous checked time.
            if (value) {
                //选中时触发时间变化记录最新时间
                checkedTime = System.currentTimeMillis()
            }
            field = value
        }
}
