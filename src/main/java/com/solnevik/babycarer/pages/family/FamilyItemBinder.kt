/*
 * Fills one family-member row with avatar, nickname, join time and a delete icon. The icon shows
 * only for entries whose isAdmin is true and that are not the current user. Tapping it passes the
 * item and its position to onItemClick, which the owner sets.
 */
package com.solnevik.babycarer.pages.family

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.FamilyResult
import com.solnevik.babycarer.databinding.ItemFamilyBinding
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.currentUser
import unnamed.gone
import unnamed.onClick

class FamilyItemBinder : ViewBindingItemBinder<FamilyResult.UserData, ItemFamilyBinding>() {
    // 点击事件
    var onItemClick: ((FamilyResult.UserData, Int) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemFamilyBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemFamilyBinding,
        item: FamilyResult.UserData
    ) = with(binding) {
        // Set on every bind so a recycled row never keeps the previous item's visibility.
        ivDel.isVisible = item.isAdmin
        // 管理员删除自己的权限没有，不显示
        if(item.id==currentUser()?.id){
            ivDel.gone()
        }
        ivDel.onClick {
            // The position is read at click time, so it follows moves made after binding.
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
        ivAvatar.load(item.headimgurl)
        tvNickname.text = item.nickName
        tvJoinTime.text = "%s加入".format(
            CalendarHelper.formatString(
                item.joinTime,
                CalendarHelper.getSingleMonthDateTimeFormat()
            )
        )
    }
}
