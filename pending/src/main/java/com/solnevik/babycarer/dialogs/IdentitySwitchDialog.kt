package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.IdentityItem
import unnamed.BannerViewHolder
import unnamed.DialogIdentitySwitchBinding
import unnamed.ItemAdapter
import unnamed.ItemIdentityBinding
import unnamed.showToast

/** 选择自己在家庭中的身份；确定后改到服务端，再把新身份交给 [mOnChooseResultListener]。 */
@SuppressLint("NotifyDataSetChanged")
class IdentitySwitchDialog : BottomBaseTitleDialog<DialogIdentitySwitchBinding>() {

    var mOnChooseResultListener: ((String) -> Unit)? = null

    /** The role held now; it starts checked. */
    var currentRole: String? = null

    private val items = arrayListOf("妈妈", "爸爸", "爷爷", "奶奶", "外公", "外婆", "其他").map { IdentityItem(it) }
    private val adapter = ItemAdapter(items)

    override fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): DialogIdentitySwitchBinding =
        DialogIdentitySwitchBinding.inflate(inflater, container, false)

    override fun initView() {
        setTitle("切换身份")
        setLeftButton()
        setRightButton("确定") {
            val checked = items.firstOrNull { it.isChecked }
            if (checked == null) showToast("请选择身份") else updateFamily(checked.name)
        }
        items.forEach { it.isChecked = it.name == currentRole }
        adapter.register(IdentityItem::class.java, IdentityItemBinder().apply {
            onItemClickListener = { item, _ ->
                items.forEach { it.isChecked = it === item }
                adapter.notifyDataSetChanged()
            }
        })
        contentBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        contentBinding.recyclerView.adapter = adapter
    }

    class IdentityItemBinder : ViewBindingItemBinder<IdentityItem, ItemIdentityBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemIdentityBinding =
            ItemIdentityBinding.inflate(inflater, parent, false)

        override fun bindData(holder: BannerViewHolder, binding: ItemIdentityBinding, item: IdentityItem) {
            binding.tvText.text = item.name
            binding.ivCheck.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        }
    }
}
