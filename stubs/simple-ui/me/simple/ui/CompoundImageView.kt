// Stands in for me.simple.ui's checkable image (me.simple.ui.CompoundImageView): a tap toggles the checked state, which drawables show through state_checked;
// as a CompoundButton, a box declared android:clickable="false" leaves the tap to its row.
package me.simple.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

open class CompoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), Checkable {

    private var checked = false
    private var onChecked: ((CompoundImageView, Boolean) -> Unit)? = null

    init {
        if (attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true) != false) setOnClickListener { toggle() }
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
        onChecked?.invoke(this, checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setOnCheckedListener(listener: ((CompoundImageView, Boolean) -> Unit)?) {
        onChecked = listener
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
