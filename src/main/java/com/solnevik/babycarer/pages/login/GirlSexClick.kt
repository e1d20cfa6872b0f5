/*
 * Click handler that marks the bound check-in item as a girl and then has the binder redraw the
 * sex views from the item.
 */
package com.solnevik.babycarer.pages.login

import android.view.View
import com.solnevik.babycarer.beans.item.BabyCheckInItem
import com.solnevik.babycarer.databinding.ItemBabyCheckInBinding
import kotlin.jvm.functions.Function1

internal class GirlSexClick(
    private val item: BabyCheckInItem,
    private val binding: ItemBabyCheckInBinding,
    private val binder: BabyCheckInItemBinder
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // The value 2 is what the girl option sets, and the boy handler sets 1.
        item.sex = 2
        binder.bindSexViews(item, binding)
    }

}
