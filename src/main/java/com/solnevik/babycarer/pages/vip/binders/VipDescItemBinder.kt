/*
 * Binds the VIP description row, whose only job is to wire two text views as links. Each link
 * opens an in-app web page, the privacy policy or the user agreement, through WebActivity.start
 * with the row's context and a page title. The item's own data is never read.
 */
package com.solnevik.babycarer.pages.vip.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.VipDescItem
import com.solnevik.babycarer.web.WebActivity
import unnamed.BannerViewHolder
import unnamed.VipDescItemBinding
import unnamed.onClick as clickWithTrigger

class VipDescItemBinder : ViewBindingItemBinder<VipDescItem, VipDescItemBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VipDescItemBinding {
        return VipDescItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: VipDescItemBinding, item: VipDescItem) {
        binding.tvPrivacy.clickWithTrigger {
            WebActivity.start(binding.root.context, "http://docs.example/agreement/?key=baby_privacy", "隐私政策")
        }
        binding.tvUserProtocol.clickWithTrigger {
            WebActivity.start(binding.root.context, "http://docs.example/agreement/?key=baby_user", "用户协议")
        }
    }
}
