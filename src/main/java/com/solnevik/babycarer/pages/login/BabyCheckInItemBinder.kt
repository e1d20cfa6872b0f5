/*
 * Binds one baby check-in row: a name field with a character counter, a birthday row, a boy/girl
 * selector and a delete icon. Name edits and sex taps write straight back into the bound
 * BabyCheckInItem. Delete and birthday taps go out through onBoySelected and onGirlSelected,
 * together with the row's adapter position. bindSexViews turns item.sex into the selector's look,
 * both at bind time and after each tap.
 */
package com.solnevik.babycarer.pages.login

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.BabyCheckInItem
import unnamed.BannerViewHolder
import com.solnevik.babycarer.databinding.ItemBabyCheckInBinding
import unnamed.SimpleTextWatcher
import unnamed.onClick
import unnamed.onClick as onClickDebounce

class BabyCheckInItemBinder :
    ViewBindingItemBinder<BabyCheckInItem, ItemBabyCheckInBinding>() {
    /**
     * Invoked by a tap on the delete icon, not by the boy selector. The Int is the row's adapter
     * position, read at tap time.
     */
    var onBoySelected:((BabyCheckInItem, Int) -> Unit)? = null
    /**
     * Invoked by a tap on the birthday row, with the same item and position arguments.
     */
    var onGirlSelected:((BabyCheckInItem, Int) -> Unit)? = null

    fun bindSexViews(
        item: BabyCheckInItem,
        binding: ItemBabyCheckInBinding
    ) {
        binding.ivBoyChecked.visibility = if (item.sex == 1) View.VISIBLE else View.GONE
        binding.ivGirlChecked.visibility = if (item.sex == 2) View.VISIBLE else View.GONE

        // Only sex 1 highlights the boy background. Any other value, including 0, highlights the
        // girl background, even though neither check mark is shown.
        if (item.sex == 1) {
            binding.ivBoyBg.setBackgroundResource(R.drawable.shape_baby_sex_boy_bg)
            binding.ivGirlBg.setBackgroundResource(0)
        } else {
            binding.ivBoyBg.setBackgroundResource(0)
            binding.ivGirlBg.setBackgroundResource(R.drawable.shape_baby_sex_girl_bg)
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBabyCheckInBinding {
        return ItemBabyCheckInBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemBabyCheckInBinding,
        item: BabyCheckInItem
    ) {
        binding.ivDel.onClick {
            onBoySelected?.invoke(item, holder.bindingAdapterPosition)
        }
        // the first entry cannot be removed
        binding.ivDel.visibility = if (holder.bindingAdapterPosition != 0) View.VISIBLE else View.GONE
        binding.etName.setText(item.name ?: "")
        bindSexViews(item, binding)
        binding.tvBirthday.text = item.birthday
        binding.viewBirthday.onClickDebounce {
            onGirlSelected?.invoke(item, holder.bindingAdapterPosition)
        }
        // Stores the typed name on the item and refreshes the counter. For example, five
        // characters show 5/10, and a null Editable counts as 0.
        val change = { text: Editable? ->
            item.name = text?.toString()
            binding.tvCount.text = "%s/10".format(text?.length ?: 0)
        }
        binding.etName.addTextChangedListener(SimpleTextWatcher(change))
        // Filled in by hand because the name was set before the watcher was attached; a
        // four-character name shows 4/10.
        binding.tvCount.text = "%s/10".format(binding.etName.text?.toString()?.length ?: 0)
        // Replaces the birthday shown earlier with a placeholder prompt when it is null or empty.
        binding.tvBirthday.text = item.birthday.takeUnless { it.isNullOrEmpty() } ?: "请选择宝宝出生时间"
        binding.viewBoy.onClick {
            item.sex = 1
            bindSexViews(item, binding)
        }
        binding.viewGirl.onClick {
            item.sex = 2
            bindSexViews(item, binding)
        }

    }

}
