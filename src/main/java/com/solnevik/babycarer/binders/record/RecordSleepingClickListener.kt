/*
 * Forwards a click on a sleep record row to the binder's onItemClick callback with that row's
 * adapter position.
 */
package com.solnevik.babycarer.binders.record

import android.view.View
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.ItemRecordSleepingBinding

/**-----------------------------------------------------------------------------
 * [Description]:
 * 记录睡觉列表项的点击监听器
 *-----------------------------------------------------------------------------*/
internal class RecordSleepingClickListener(
    private val binder: RecordSleepingItemBinder,
    private val holder: BindingViewHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The position is read when the click happens, not when the listener is built; with no
        // callback set the click does nothing.
        binder.onItemClick?.invoke(holder.bindingAdapterPosition)
    }
}
