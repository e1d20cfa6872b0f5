package com.solnevik.babycarer.pages.main.childcare

import com.solnevik.babycarer.beans.database.ChildCareTipsEntity

class TabItemsType(private val items: List<ChildCareTipsEntity>) : (Int) -> Any? {
    // All items share the default (null) content type.
    override fun invoke(index: Int): Any? {
        // Reads the item only so an out-of-range index throws here; the value is unused.
        items[index]
        return null
    }
}
