/*
 * Turns a click on a tag row into the binder's optional position callback, ignoring the clicked
 * view.
 */
package com.solnevik.babycarer.pages.note.binder

import android.view.View
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.NoteTagItemBinding

internal class NoteTagItemClick(
    private val binder: NoteTagItemBinder,
    private val holder: BindingViewHolder,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The position is read on each click, not captured when the listener is built.
        binder.onItemClick?.invoke(holder.bindingAdapterPosition)
    }

}
