/*
 * Offers two image sources in a bottom sheet, each shown as a row in a BuildingRecyclerView, plus
 * a cancel button. initView builds both rows and sets each row's click to run its callback and
 * then dismiss the sheet. createBinding supplies the list and the cancel button, or throws if
 * either is missing from the layout.
 */
package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import me.simple.building.BuildingRecyclerView
import unnamed.BaseBottomSheetDialog
import unnamed.DialogImagePickerBinding
import unnamed.ViewUtils
import unnamed.onClick

class ImagePickerDialog : BaseBottomSheetDialog<DialogImagePickerBinding>() {
    override fun initData() {

    }

    /**
     * Callers set these before showing the sheet. If a callback is null, tapping its row still
     * closes the sheet.
     */
    var onTakePhoto: (() -> Unit)? = null
    var onPickFromAlbum: (() -> Unit)? = null

    override fun initView() {
        contentBinding.brv.apply {
            // Both rows use the same item layout and differ only in the icon and text bound to
            // them. Only the first row is given a divider.
            g(2131493051).apply {
                onBind { holder ->
                    holder.setImageResource(2131296676, 2131231189)
                    holder.setText(2131297196, "拍照")
                }
                divider(ContextCompat.getColor(requireContext(),2131099841),ViewUtils.dp(this@ImagePickerDialog,.5f).toInt(),
                    ViewUtils.dp(this@ImagePickerDialog,30f).toInt())
                // The callback runs before the dismiss, so it executes while the dialog is still
                // attached.
                onItemClick = { onTakePhoto?.invoke(); dismissAllowingStateLoss() }
            }
        }
        contentBinding.brv.apply {
            g(2131493051).also {
                it.onBind { holder ->
                    holder.setImageResource(2131296676, 2131231048)
                    holder.setText(2131297196, "从相册选取")
                }
                it.onItemClick = { onPickFromAlbum?.invoke(); dismissAllowingStateLoss() }
            }
        }
        contentBinding.brv.apply {
            c()
        }
        // Cancel closes the sheet without calling either callback.
        contentBinding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {

    }

    /**
     * Uses the same manual binding scheme: id tracks the child currently being checked, so the
     * error names the first missing view.
     */
    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): DialogImagePickerBinding {
        val view = inflater.inflate(2131492974, layout, false)
        var id = 2131296382
        val brv = ViewUtils.findChildViewById(2131296382, view) as BuildingRecyclerView?
        if (brv != null) {
            id = 2131296389
            val btnCancel = ViewUtils.findChildViewById(2131296389, view) as TextView?
            if (btnCancel != null) {
                return DialogImagePickerBinding(view as ConstraintLayout, brv, btnCancel)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
