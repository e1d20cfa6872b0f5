package com.solnevik.babycarer.dialogs

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.fragments.BreastFeedingFragment
import com.solnevik.babycarer.fragments.FeederNurseFragment
import com.solnevik.babycarer.nets.NetHelper
import unnamed.BaseDialog as BaseDialogFragment
import unnamed.Analytics2
import unnamed.DialogNurseBinding
import unnamed.hide
import unnamed.onClick
import unnamed.show

/**
 * 护理信息弹窗
 */
class NurseDialog : BaseDialogFragment<DialogNurseBinding>() {

    /**
     * getInt falls back to INITIAL_INDEX when the key is missing; the value is null only when the
     * dialog has no arguments at all.
     */
    private val pageIndex: Int? by lazy { arguments?.getInt(EXTRA_PAGE_INDEX, INITIAL_INDEX) }
    private val data: MainDataResult.DetailData? by lazy { arguments?.getParcelable(EXTRA_DATA) }
    /**
     * -1 means no page has been selected yet, so the first onPageSelected call can be told apart
     * and left untracked.
     */
    private var currentPage = -1

    override fun initListener() {
        binding.apply {
            tvIndicator1.onClick {
                pager.setCurrentItem(0)
            }
            tvIndicator2.onClick {
                pager.setCurrentItem(1)
            }
        }
    }

    override fun initView() {
        binding.apply {
            pager.adapter = NursePagerAdapter(this@NurseDialog)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        binding.ivIndicator1.show()
                        binding.ivIndicator2.hide()
                        binding.tvIndicator1.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_409BFD))
                        binding.tvIndicator2.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
                    } else {
                        binding.ivIndicator1.hide()
                        binding.ivIndicator2.show()
                        binding.tvIndicator1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
                        binding.tvIndicator2.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_409BFD))
                    }
                    // Only a real change of page is tracked. The opening page is not tracked here,
                    // because newInstance already tracks it when a sourcePage is given.
                    if (position != currentPage) {
                        // 首次进入不上报埋点
                        if (currentPage != -1){
                            if (position == 0) {
                                // Each page's launch event carries the other tab's label as its
                                // second argument.
                                Analytics2.trackPage("瓶喂记录页", "亲喂")
                            } else {
                                Analytics2.trackPage("亲喂记录页", "瓶喂")
                            }
                        }
                    }
                    currentPage = position
                }
            })
            // The callback is registered before this call, so the indicators are styled for the
            // opening page. No animation is used, so the dialog opens directly on that page.
            pager.setCurrentItem(pageIndex ?: INITIAL_INDEX, false)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): DialogNurseBinding =
        DialogNurseBinding.inflate(inflater, group, false)

    inner class NursePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 1 is breast feeding and every other position is the feeder page. This must
            // match the indicator order, where 0 is tvIndicator1.
            return if (position == 1) {
                BreastFeedingFragment.newInstance(data)
            } else {
                FeederNurseFragment.newInstance(data)
            }
        }
    }

    override fun onShow() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        // The sheet is expanded in onStart, once the root has been attached to the bottom sheet
        // container. A missing parent or behavior is reported rather than crashing the dialog.
        try {
            val d = binding.root.parent as View
            val behavior = BottomSheetBehavior.from(d)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (th: Throwable) {
            NetHelper.reportCrash(th)
        }
    }

    companion object {

        private const val EXTRA_PAGE_INDEX = "extra_page_index"

        private const val EXTRA_DATA = "extra_data"

        private const val INITIAL_INDEX = 0

        fun newInstance(
            pageIndex: Int,
            data: MainDataResult.DetailData? = null,
            sourcePage: String? = null
        ): NurseDialog {
            // The launch is tracked when the dialog is built, even if it is never shown.
            if (!sourcePage.isNullOrEmpty())
                Analytics2.trackPage(
                    if (pageIndex == 0) "瓶喂记录页"
                    else "亲喂记录页",
                    sourcePage
                )
            val args = Bundle()
            args.putInt(EXTRA_PAGE_INDEX, pageIndex)
            // data may be null, and both pages then receive null.
            args.putParcelable(EXTRA_DATA, data)
            val fragment = NurseDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
