package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import unnamed.BaseBottomSheetDialog
import unnamed.DialogRecordMoreBinding
import unnamed.dp2px
import unnamed.onSingleClick

class RecordMoreDialog : BaseBottomSheetDialog<DialogRecordMoreBinding>() {

    /**
     * A missing argument bundle or a bundle without "extra_show_edit" means the edit row is shown;
     * only an explicit false hides it.
     */
    private val showEdit: Boolean by lazy { arguments?.getBoolean("extra_show_edit") ?: true }

    var editCallback: (() -> Unit)? = null
    var deleteCallback: (() -> Unit)? = null

    // The callers name the two actions in several ways.
    var onEditClick by this::editCallback
    var onEdit by this::editCallback
    var onDeleteClick by this::deleteCallback
    var onDelete by this::deleteCallback

    override fun inflateBinding(inflater: LayoutInflater, container: FrameLayout): DialogRecordMoreBinding {
        return DialogRecordMoreBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        binding.btnCancel.onSingleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    override fun initView() {

        val color_line_2 = ContextCompat.getColor(requireContext(), R.color.color_line_2)
        val color_text_4 = ContextCompat.getColor(requireContext(), R.color.color_text_4)

        // The edit row is added before the delete row, so when both show, edit sits on top and
        // carries the divider.
        if (showEdit) {
            val linePaddingStart = 30f
            binding.brv.g(R.layout.item_record_more).apply {
                onBind { holder ->
                    holder.setImageResource(R.id.ivIcon, R.drawable.icon_item_record_edit)
                    holder.setText(R.id.tvTitle, "编辑")
                }
                clickCallback = {
                    editCallback?.invoke()
                }
                // Divider is 0.5dp thick and inset 30dp from the start, converted to pixels with
                // dp2px.
                divider(
                    color_line_2, dp2px(0.5f).toInt(),
                    dp2px(linePaddingStart).toInt()
                )
            }
        }

        binding.brv.g(R.layout.item_record_more).apply {
            bindCallback = { holder ->
                holder.setImageResource(R.id.ivIcon, R.drawable.icon_item_record_delete)
                holder.setText(R.id.tvTitle, "删除")
                (holder.getView(R.id.tvTitle) as TextView?)?.setTextColor(color_text_4)
            }
            clickCallback = {
                deleteCallback?.invoke()
            }
        }
        // Called after all rows are registered, so it sees both items when edit is shown.
        binding.brv.c()
    }
}
