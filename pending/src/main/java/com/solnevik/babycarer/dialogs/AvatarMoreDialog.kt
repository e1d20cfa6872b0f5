package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.R
import me.simple.building.BuildingRecyclerView
import unnamed.AvatarMoreBinding
import unnamed.BaseBottomSheetDialog
import androidx.viewbinding.ViewBinding
import unnamed.onClick as setClick

class AvatarMoreDialog : BaseBottomSheetDialog<AvatarMoreBinding>() {
    /**
     * All three callbacks are optional; a null one makes its row do nothing.
     */
    var onTakePhoto: (() -> Unit)? = null
    var onPickAlbum: (() -> Unit)? = null
    var onSave: (() -> Unit)? = null

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun initView() {
        // Each g call adds one row to brv in call order: take photo, pick album, save. The c call
        // after the three rows must come after all of them.
        BuildingRecyclerView.g(binding.brv, R.layout.adapter_avatar_more_dialog).apply {
            onBind { holder ->
                holder.setImageResource(R.id.adapter_avatar_more_dialog_icon, R.drawable.icon_camera)
                holder.setText(R.id.adapter_avatar_more_dialog_title, "拍照")
            }
            // The dialog stays open after a row tap; only the cancel button dismisses it here, so
            // callers close it themselves if needed.
            onItemClick = {
                onTakePhoto?.invoke()
            }
        }
        BuildingRecyclerView.g(binding.brv, R.layout.adapter_avatar_more_dialog).apply {
            onBind { holder ->
                holder.setImageResource(R.id.adapter_avatar_more_dialog_icon, R.drawable.icon_album)
                holder.setText(R.id.adapter_avatar_more_dialog_title, "从相册选取")
            }
            onItemClick = {
                onPickAlbum?.invoke()
            }
        }
        BuildingRecyclerView.g(binding.brv, R.layout.adapter_avatar_more_dialog).apply {
            onBind { holder ->
                holder.setImageResource(R.id.adapter_avatar_more_dialog_icon, R.drawable.icon_save)
                holder.setText(R.id.adapter_avatar_more_dialog_title, "保存")
            }
            onItemClick = {
                onSave?.invoke()
            }
        }
        BuildingRecyclerView.c(binding.brv)
        binding.btnCancel.setClick {
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding {
        return AvatarMoreBinding.inflate(inflater, container, false)
    }
}
