/*
 * Turns a check-state callback into a call to the binder's checkListener with the bound item,
 * ignoring the view and the checked value.
 */
package com.solnevik.babycarer.pages.vaccine.binders

import com.solnevik.babycarer.beans.resp.VaccineResult
import me.simple.ui.CompoundImageView

class VaccineItemCheckListener(
    private val binder: VaccineItemBinder,
    private val item: VaccineResult.DetailData
) : (CompoundImageView, Boolean) -> Unit {
    override fun invoke(view: CompoundImageView, checked: Boolean) {
        binder.checkListener?.invoke(item)
    }
}
