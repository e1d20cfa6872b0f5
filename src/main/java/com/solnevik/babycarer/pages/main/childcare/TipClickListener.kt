/*
 * Binds a fixed index to a click callback, so a handler given only the item also passes its
 * position.
 */
package com.solnevik.babycarer.pages.main.childcare

import com.solnevik.babycarer.beans.database.ChildCareTipsEntity

class TipClickListener(
    private val index: Int,
    private val onClick: ((index: Int, item: ChildCareTipsEntity) -> Unit)
) : ((ChildCareTipsEntity) -> Unit) {
    override fun invoke(item: ChildCareTipsEntity) {
        onClick(index, item)
    }
}
