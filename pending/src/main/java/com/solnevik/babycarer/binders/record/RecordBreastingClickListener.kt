/*
 * Forwards a click on a breast-feeding record row to the binder's onItemClick callback with that
 * row's adapter position.
 */
package com.solnevik.babycarer.binders.record

import android.view.View
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.ItemRecordBreastingBinding

/**-----------------------------------------------------------------------------
 * [Description]:
 * 记录母乳列表项的点击监听器
 *-----------------------------------------------------------------------------*/
internal class RecordBreastingClickListener(
    private val binder: RecordBreastingItemBinder,
    private val holder: BindingViewHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The position is read when the click happens, not when the listener is built; with no
        // callback set the click does nothing.
        binder.onItemClick?.invoke(holder.bindingAdapterPosition)
    }
}
