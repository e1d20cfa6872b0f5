/*
 * Bottom sheet offering two ways to handle breast milk, consume and discard, each drawn as a row
 * of the brv list with the item_way layout. Each row's onClick invokes the matching caller lambda,
 * onConsumeClick or onDiscardClick. The lambdas are read at tap time, so setting them any time
 * before a tap works, and a null lambda makes the tap do nothing. Only the cancel button dismisses
 * the sheet in this class.
 */
package com.solnevik.babycarer.dialogs

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import me.simple.building.BuildingRecyclerView
import unnamed.BaseBottomSheetDialog
import unnamed.BreastMilkHandleBinding
import unnamed.ViewUtils
import unnamed.setOnClick

/**
 * 母乳处理方式
 *
 * @property onConsumeClick Function0<Unit>?
 * @property onDiscardClick Function0<Unit>?
 */
class BreastMilkHandleDialog : BaseBottomSheetDialog<BreastMilkHandleBinding>(
) {

    var onConsumeClick: (() -> Unit)? = null
    var onDiscardClick: (() -> Unit)? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: FrameLayout
    ): BreastMilkHandleBinding {
        return BreastMilkHandleBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.btnCancel.setOnClick {
            dismiss()
        }
        val consumeItem = BuildingRecyclerView.g(binding.brv, R.layout.item_way)
        // requireContext inside the binder throws if the dialog is no longer attached when binding
        // runs.
        consumeItem.onBind = { holder ->
            holder.setImageResource(2131296676, R.drawable.icon_xiaohao)
            holder.setText(R.id.title, "消耗")
            val tv = holder.findView<TextView>(R.id.title)
            tv?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color666666))
        }
        consumeItem.onClick = {
            onConsumeClick?.invoke()
        }
        // Pixel sizes are truncated by toInt, so a fractional result such as 0.75 px becomes 0.
        consumeItem.divider(
            ContextCompat.getColor(requireContext(), R.color.colorCCCCCC),
            ViewUtils.dpToPx(this@BreastMilkHandleDialog, 0.5f).toInt(),
            ViewUtils.dpToPx(this@BreastMilkHandleDialog, 30.0f).toInt()
        )
        val discardItem = BuildingRecyclerView.g(binding.brv, R.layout.item_way)
        // The title ends up #FF7697, since the last setTextColor call in this block replaces the
        // grey set before it.
        discardItem.onBind = { holder ->
            holder.setImageResource(2131296676, R.drawable.icon_mumaidiu)
            holder.setText(R.id.title, "丢弃")
            val tv = holder.findView<TextView>(R.id.title)
            tv?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color999999))
            holder.findView<TextView>(R.id.title)?.setTextColor(Color.parseColor("#FF7697"))
        }
        discardItem.onClick = {
            onDiscardClick?.invoke()
        }
        BuildingRecyclerView.c(binding.brv)
    }

    override fun onShowing() {

    }

    override fun onDismissed() {

    }
}
