/*
 * Turns a key function of index and item into a per-index key lookup over items.
 */
package com.solnevik.babycarer.pages.main.childcare

import com.solnevik.babycarer.beans.database.ChildCareTipsEntity

class TabItemsKey(
    private val key: (index: Int, item: ChildCareTipsEntity) -> Any,
    private val items: List<ChildCareTipsEntity>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
