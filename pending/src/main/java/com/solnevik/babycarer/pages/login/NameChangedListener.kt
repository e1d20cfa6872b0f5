package com.solnevik.babycarer.pages.login

import com.solnevik.babycarer.beans.item.BabyCheckInItem
import com.solnevik.babycarer.databinding.ItemBabyCheckInBinding
import kotlin.jvm.functions.Function2
import unnamed.setTextColorHex

internal class NameChangedListener(
    private val item: BabyCheckInItem,
    private val thisWith: ItemBabyCheckInBinding
) : Function2<CharSequence?, Int, Unit> {

    override fun invoke(text: CharSequence?, count: Int) {
        // A null text counts as length zero, so the counter shows "0/10" and uses the faded
        // colour.
        val size = text?.length ?: 0
        item.name = text?.toString()
        // The limit shown is fixed at 10 here; with five characters the counter reads "5/10".
        thisWith.tvCount.text = String.format("%s/10", size)
        if (size == 0) {
            thisWith.tvCount.setTextColorHex("#B3FF7697")
        } else {
            thisWith.tvCount.setTextColorHex("#FFFF7697")
        }
    }
}
