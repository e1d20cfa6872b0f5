package com.solnevik.babycarer.beans.item

/**添加到桌面的样式引导项
 * @property type Int
 * @property itemText String
 * @property items List<WidgetCustomListChildItem>
 * @property checkedMaxCount Int
 * @constructor
 */
class WidgetCustomListItem(
    val type: Int,
    val itemText: String,
    val items: List<WidgetCustomListChildItem>,//列表集
    val checkedMaxCount:Int = 3
) {

}
