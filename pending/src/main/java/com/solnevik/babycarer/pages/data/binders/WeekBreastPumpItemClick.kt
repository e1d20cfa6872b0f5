/*
 * Click listener as a function value that ignores the clicked view and passes its stored item to
 * the binder's onItemClick, if one is set.
 */
package com.solnevik.babycarer.pages.data.binders

import android.view.View
import com.solnevik.babycarer.beans.item.WeekBreastPumpItem

internal class WeekBreastPumpItemClick(
    private val outer: WeekBreastPumpFeedItemBinder,
    private val item: WeekBreastPumpItem
) : (View) -> Unit {
    override fun invoke(it: View) {
        outer.onItemClick?.invoke(item)
    }
}
