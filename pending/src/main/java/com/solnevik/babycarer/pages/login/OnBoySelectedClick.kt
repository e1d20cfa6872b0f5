package com.solnevik.babycarer.pages.login

import android.view.View
import com.solnevik.babycarer.beans.item.BabyCheckInItem
import com.solnevik.babycarer.databinding.ItemBabyCheckInBinding
import kotlin.jvm.functions.Function1
import unnamed.BannerViewHolder

internal class OnBoySelectedClick(
    private val binder: BabyCheckInItemBinder,
    private val item: BabyCheckInItem,
    private val holder: BannerViewHolder,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // The position is read when the click happens, not when the listener is built, so it
        // follows the holder if the item moves.
        binder.onBoySelected?.invoke(item, holder.bindingAdapterPosition)
    }

}
