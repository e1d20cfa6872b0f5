package com.solnevik.babycarer.beans.item

/**添加到桌面的样式引导项
 * @property resId Int 图标
 * @property des String 描述
 * @constructor
 */
data class WidgetHintItem(
    val resId:Int,
    val des:String,
)
