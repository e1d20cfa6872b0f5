/*
 * Adapts a no-argument callback into a View click handler, ignoring the clicked view.
 */
package com.solnevik.babycarer.dialogs

import android.view.View

internal class BottomAlertRightClickListener(private val onClick:()->Unit):(View)->Unit{
    override fun invoke(v: View) {
        onClick.invoke()
    }
}
