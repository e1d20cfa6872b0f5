package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.PayTypeItem
import unnamed.DialogPayTypeBinding
import unnamed.ItemAdapter
import unnamed.PayTypeItemDelegate

/**
 * The list only ever holds two items, so redrawing all of them is acceptable.
 */
@SuppressLint("NotifyDataSetChanged")
class PayTypeDialog : BottomBaseTitleDialog<DialogPayTypeBinding>() {

    var onTypeSelected: ((type: Int) -> Unit)? = null

    private val items = ArrayList<PayTypeItem>()
    private val adapter = ItemAdapter(items)

    override fun onShow() {
        // The list is rebuilt on every show, so the selection resets to the type-1 item each time.
        items.clear()
        items.add(PayTypeItem(2, R.mipmap.icon_alipay, "支付宝支付", false))
        items.add(PayTypeItem(1, R.mipmap.icon_wechat, "微信支付", true))
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        setTitle("支付方式")
        setLeftButton()
        setRightButton("确认") {
            // first throws if nothing is checked. onShow always checks one item, and the click
            // handler only moves the check, so exactly one item stays checked.
            onTypeSelected?.invoke(items.first { it.isChecked }.type)
        }
        contentBinding.apply {
            // The delegate must be registered before the adapter is attached to the list.
            this@PayTypeDialog.adapter.register(PayTypeItem::class.java, PayTypeItemDelegate(0).apply {
                onItemClickListener = { payType, _ ->
                    // 如果已经选中，不做任何操作
                    if (!payType.isChecked) {
                        items.forEach { it.isChecked = false }
                        payType.isChecked = true
                        this@PayTypeDialog.adapter.notifyDataSetChanged()
                    }
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = this@PayTypeDialog.adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): DialogPayTypeBinding =
        DialogPayTypeBinding.inflate(inflater, layout, false)

    override fun onHide() {
    }

    companion object
}
