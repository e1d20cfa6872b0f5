package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.beans.item.AutoCloseItem
import com.solnevik.babycarer.configs.KVConfig
import unnamed.AutoCloseBinding
import unnamed.AutoCloseItemBinder
import unnamed.ItemAdapter
import androidx.viewbinding.ViewBinding
import unnamed.onClick as setClick

@SuppressLint("NotifyDataSetChanged")
class AutoCloseDialog : BottomBaseTitleDialog<AutoCloseBinding>() {

    val items = arrayListOf<AutoCloseItem>()
    val adapter = ItemAdapter(items)

    override fun onShow() {
        // The list is rebuilt on every show, so selection state from an earlier tap never carries
        // over; only the stored value decides it.
        items.clear()
        items.add(AutoCloseItem(0, 0, "不开启定时关闭"))
        items.add(AutoCloseItem(1, 10, "分钟后"))
        items.add(AutoCloseItem(1, 15, "分钟后"))
        items.add(AutoCloseItem(1, 20, "分钟后"))

        items.forEach {
            // An item is selected only when its minute equals KVConfig.retryCount, so the
            // "不开启定时关闭" entry (minute 0) is selected when that value is 0.
            it.isSelected = it.minute == KVConfig.retryCount
        }
        adapter.notifyDataSetChanged()
    }

    override fun onHide() {
    }

    override fun initView() {
        title = "定时关闭"
        adapter.register(AutoCloseItem::class.java, AutoCloseItemBinder(0).apply {
            onItemClickListener = { it, p ->
                items.forEach {
                    it.isSelected = false
                }
                it.isSelected = true
                adapter.notifyDataSetChanged()
                onItemSelected?.invoke(items.first { item -> item.isSelected })
                dismissAllowingStateLoss()
            }
        })
        contentBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        contentBinding.btnLeft.setClick {
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding {
        return AutoCloseBinding.inflate(inflater, container, false)
    }

    /**
     * Called once per tap, before the dialog dismisses itself.
     */
    var onItemSelected: ((AutoCloseItem) -> Unit)? = null
}
