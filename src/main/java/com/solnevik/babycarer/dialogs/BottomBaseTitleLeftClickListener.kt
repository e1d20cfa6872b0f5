/*
 * Click handler that first dismisses the given dialog when canDismiss is true, then runs onClick
 * if it is not null.
 */
package com.solnevik.babycarer.dialogs

import android.view.View
import androidx.viewbinding.ViewBinding

internal class BottomBaseTitleLeftClickListener(private val canDismiss:Boolean, private val dialog:BottomBaseTitleDialog<ViewBinding>, private val onClick:(()->Unit)?):(View)->Unit{
    override fun invoke(v: View) {
        if(canDismiss) dialog.dismissAllowingStateLoss()
        onClick?.invoke()
    }
}
