/*
 * Draws the tab for one list index, marked checked when it equals checkedIndex, and passes clicks
 * to onItemClick with that index.
 */
package com.solnevik.babycarer.pages.main.childcare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solnevik.babycarer.beans.database.ChildCareTipsEntity

class TabItemContent(
    private val items: List<ChildCareTipsEntity>,
    private val checkedIndex: Int,
    private val onItemClick: ((index: Int, item: ChildCareTipsEntity) -> Unit),
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The listener is remembered per callback and index, so recomposition keeps it until
        // either changes.
        TabItem(
            checked = checkedIndex == index,
            entity = item,
            onClick = remember(onItemClick, index) { TipClickListener(index, onItemClick) }
        )
    }
}
