/*
 * Click callback that passes its item and the row's tvTime view to the binder's
 * labelClickListener, which is looked up when the click happens.
 */
package com.solnevik.babycarer.pages.vaccine.binders

import android.view.View
import com.solnevik.babycarer.beans.resp.VaccineResult
import unnamed.ItemVaccineBinding

class VaccineItemLabelListener(
    private val binder: VaccineItemBinder,
    private val item: VaccineResult.DetailData,
    private val binding: ItemVaccineBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        binder.labelClickListener?.invoke(item, binding.tvTime)
    }
}
