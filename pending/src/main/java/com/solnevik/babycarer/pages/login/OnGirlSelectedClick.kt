package com.solnevik.babycarer.pages.login

import android.view.View
import com.solnevik.babycarer.beans.item.BabyCheckInItem
import com.solnevik.babycarer.databinding.ItemBabyCheckInBinding
import kotlin.jvm.functions.Function1
import unnamed.BannerViewHolder

internal class OnGirlSelectedClick(
    private val binder: BabyCheckInItemBinder,
    private val item: BabyCheckInItem,
    private val holder: BannerViewHolder
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // The position is read when the click happens, so it stays current after items above this
        // one are added or removed.
        binder.onGirlSelected?.invoke(item, holder.bindingAdapterPosition)
    }

}
