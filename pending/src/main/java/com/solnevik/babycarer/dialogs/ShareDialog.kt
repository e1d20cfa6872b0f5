package com.solnevik.babycarer.dialogs

import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import me.simple.building.BuildingRecyclerView
import unnamed.DialogShareBinding
import unnamed.onClick as setOnSafeClickListener

/**-----------------------------------------------------------------------------
 * [Description]:
 * 分享弹框
 *-----------------------------------------------------------------------------*/
class ShareDialog : BottomBaseTitleDialog<DialogShareBinding>() {

    // 1 微信好友 2 朋友圈
    var onItemClick: ((Int) -> Unit) = {}

    override fun initView() {
        setTitle("分享到")
        contentBinding.btnLeft.setOnSafeClickListener {
            dismissAllowingStateLoss() //取消
        }
        // Each h() call adds one entry, so the order of these calls sets the order of the share
        // options.
        BuildingRecyclerView.h(contentBinding.brv, R.layout.item_share_view_layout_item)
            .bind { holder ->
                holder.setImageResource(R.id.imageView, R.mipmap.share_wx)
                holder.setText(R.id.titleTv, "微信好友")
            }
            .onItemClick {
                // Code 1 stands for friends and 2 for moments, as the property comment gives; the
                // callback runs before the dialog closes.
                onItemClick.invoke(1) //微信好友
                dismissAllowingStateLoss()
            }
        BuildingRecyclerView.h(contentBinding.brv, R.layout.item_share_view_layout_item)
            .bind { holder ->
                holder.setImageResource(R.id.imageView, R.mipmap.share_wc)
                holder.setText(R.id.titleTv, "朋友圈")
            }
            .onItemClick {
                onItemClick.invoke(2)
                dismissAllowingStateLoss()
            }
        // Four columns give two items on a single row, which leaves room for more share targets
        // without changing the layout.
        contentBinding.brv.c(
            GridLayoutManager(contentBinding.brv.context, 4, RecyclerView.VERTICAL, false)
        )
    }

    override fun createContentBinding(inflater: LayoutInflater, parent: FrameLayout): DialogShareBinding {
        return DialogShareBinding.inflate(inflater, parent, false)
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
