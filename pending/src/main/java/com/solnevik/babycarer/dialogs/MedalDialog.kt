package com.solnevik.babycarer.dialogs

import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import coil.load
import com.solnevik.babycarer.base.ViewBindingItemBinder as ItemBinder
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.pages.milestone.AddMilestoneActivity
import com.solnevik.babycarer.pages.milestone.MilestoneActivity
import unnamed.BaseDialog as BaseBindingDialog
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.Analytics as EventReporter
import unnamed.ItemAdapter
import unnamed.MedalDialogBinding
import unnamed.MedalItemBinding
import unnamed.MedalScrollListener
import unnamed.click

@SuppressLint("NotifyDataSetChanged")
class MedalDialog : BaseBindingDialog<MedalDialogBinding>() {
    companion object

    val details = arrayListOf<MedalResult.DetailData>()
    /**
     * The adapter holds this same list, so changes to details need a notify before the pager shows
     * them.
     */
    val adapter = ItemAdapter(details)

    /** Run once the pager is set up, so the opener can fill [details]. */
    var onViewReady: (() -> Unit)? = null

    fun requireViewBinding(): MedalDialogBinding = binding

    override fun initListener() {
        binding.btnSure.click {
            val position = binding.scrollView.currentItem
            // The page shown by the pager indexes straight into details, so details must already
            // hold an item for every page before the button is pressed.
            val item = details[position]
            // Unlocked medals open the milestone list; locked ones open the add screen so the
            // milestone can be recorded.
            if (item.isUnlock){
                MilestoneActivity.start(requireActivity(), item)
                EventReporter.event("MileStone.Huadong.Cha")
            }else{
                AddMilestoneActivity.start(requireContext(), item)
                EventReporter.event("MileStone.Huadong.Liang")
            }
            // State loss is allowed because the dialog is closed right after starting another
            // activity, when its state may already be saved.
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        adapter.register(MedalResult.DetailData::class.java, MedalAdapter())
        binding.scrollView.adapter = adapter
        binding.scrollView.registerOnPageChangeCallback(MedalScrollListener(this))
        onViewReady?.invoke()
    }

    inner class MedalAdapter : ItemBinder<MedalResult.DetailData, MedalItemBinding>() {
        override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): MedalItemBinding {
            return MedalItemBinding.inflate(inflater, parent, false)
        }

        override fun onBindItem(holder: BindingViewHolder, binding: MedalItemBinding, item: MedalResult.DetailData) {
            binding.ivItem.load(item.imageUrl())
            binding.tvName.text = item.name
            binding.tvTime.text = CalendarHelper.formatTime(item.unlockTime, CalendarHelper.dateFormat)
            // Locked medals keep the time row hidden, since unlockTime has nothing to show for
            // them.
            binding.tvTime.isVisible = item.isUnlock
        }
    }

    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater, layout: ViewGroup?): MedalDialogBinding {
        return MedalDialogBinding.inflate(inflater,layout,false)
    }
}
