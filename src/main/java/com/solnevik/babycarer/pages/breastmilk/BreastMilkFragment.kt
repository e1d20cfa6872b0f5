/*
 * Shows the breast milk store as a two-page ViewPager2, with page 0 for refrigerated milk and page
 * 1 for frozen milk, plus tab headers, a remaining-volume line, a storage tip and the time since
 * the last record. getData fetches a summary on the IO dispatcher, keeps it in topResult, then
 * fills either the elapsed-time TextViews or the empty text. refreshRemainingTip combines
 * topResult with the current page, so it runs after each fetch and on each page change. EventBus
 * is registered in initView, and usage, deletion, baby and record events each trigger a fresh
 * fetch.
 */
package com.solnevik.babycarer.pages.breastmilk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.BreastMilkUseEvent
import com.solnevik.babycarer.beans.event.DelBreastEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.resp.BreastMilkTopResult
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.breastmilk.fragments.FreezeFragment
import com.solnevik.babycarer.pages.breastmilk.fragments.RefrigerateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseFragment
import unnamed.FragmentBreastMilkBinding
import unnamed.gone
import unnamed.invisible
import unnamed.onClick
import unnamed.registerSafely as safeRegister
import unnamed.showToast
import unnamed.durationTexts as splitElapsedTime
import unnamed.Analytics.trackEvent
import unnamed.visible

/**
 * 母乳仓
 */
class BreastMilkFragment : BaseFragment<FragmentBreastMilkBinding>() {

    companion object {

        /**
         * This is the index of the refrigerated page. onPageSelected compares against it, while
         * the tab clicks and refreshRemainingTip use a literal 0.
         */
        const val DEFAULT_PAGE = 0

        /**
         * Page 0 uses lcRemainingNum and any other page uses ldRemainingNum. A null topResult, as
         * before the first fetch, or a null count shows 0, and a count of 120 shows as 剩余:120ml.
         */
        fun BreastMilkFragment.refreshRemainingTip() {
            val current = binding.pager.currentItem
            val num = if (current == 0) topResult?.lcRemainingNum else topResult?.ldRemainingNum
            binding.tvRemaining.text = "剩余:%sml".format((num ?: 0).toInt())
            binding.tvTip.text =
                if (current == 0) "母乳冷藏时间不可超过72小时哦!" else "冷冻最长存储3个月/解冻后可存储24小时。"
        }
    }


    /**
     * Holds the last successful summary. It is null until the first fetch succeeds, and a failed
     * fetch keeps the previous value.
     */
    var topResult: BreastMilkTopResult? = null

    // These read the current binding each time, so a recreated view is the one updated.
    val textViewWrapper get() = run {
        binding.root.findViewById<View>(R.id.wrapper)
    }

    val tvEmptyText get() = run {
        binding.root.findViewById<View>(R.id.tvEmptyText)
    }

    /**
     * Each access rebuilds the list, so the fill loop in getData rebuilds it twice per segment.
     */
    val timeTextViews get() = run {
        // Every child of the wrapper must be a TextView or this cast throws. It also throws if the
        // view is not yet created.
        binding.root.findViewById<ViewGroup>(R.id.wrapper)!!.children.map { it as TextView }.toList()
    }

    /**
     * Creates the refrigerated page at position 0 and the frozen page at every other position. The
     * count of 2 matches the two tab headers.
     */
    class BreastMilkPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) RefrigerateFragment() else FreezeFragment()
        }

        override fun getItemCount(): Int {
            return 2
        }

    }

    override fun initData() {
        getData()
    }

    /**
     * The tabs only change the page. onPageSelected then updates the colours, the indicators and
     * the tip.
     */
    override fun initListener() {
        with(binding) {
            indicatorView1.onClick { pager.currentItem = 0 }
            indicatorView2.onClick { pager.currentItem = 1 }
        }
    }

    override fun initView() {
        trackEvent("FD.Muru.IM")
        // The four @Subscribe handlers below only receive events after this registration.
        EventBus.getDefault().safeRegister(this)

        binding.pager.adapter = BreastMilkPagerAdapter(this)
        // Swiping also changes pages, and both swipes and tab taps reach onPageSelected.
        binding.pager.isUserInputEnabled = true

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The selected tab gets mainTextColor and a visible indicator. The other tab gets
                // hintTextColor, and its indicator is made invisible, which keeps its layout
                // space.
                if (position == DEFAULT_PAGE) {
                    //冷藏
                    binding.ivIndicator1.visible()
                    binding.ivIndicator2.invisible()
                    binding.tvTab1.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.mainTextColor)
                    )
                    binding.tvTab2.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.hintTextColor)
                    )
                } else {
                    //冷冻
                    binding.ivIndicator1.invisible()
                    binding.ivIndicator2.visible()
                    binding.tvTab1.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.hintTextColor)
                    )
                    binding.tvTab2.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.mainTextColor)
                    )
                }
                // The remaining volume and the tip both depend on the page, so they are recomputed
                // on every page change.
                refreshRemainingTip()
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBreastMilkBinding {
        return FragmentBreastMilkBinding.inflate(inflater, container, false)
    }

    /**
     * Each subscribed event runs on the main thread and refetches the whole summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBreastMilkUseEvent(event: BreastMilkUseEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelBreastEventEvent(event: DelBreastEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        getData()
    }

    override fun getData() {
        launchWithLoadingFragment {
            // The API call runs on IO, and execution resumes on the launching context before the
            // views are touched.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.api().getBreastMilkTop()
            }
            // On failure, the message is toasted, and both topResult and the views stay as they
            // were.
            if (result.isFailure()) {
                result.msg.showToast()
                return@launchWithLoadingFragment
            }
            // A result that is not a failure is expected to carry data.
            val data = result.data!!
            topResult = data
            // A lastTime of 0 means there is no record yet, so the empty text replaces the time
            // wrapper.
            if (data.lastTime == 0L) {
                textViewWrapper?.gone()
                tvEmptyText?.visible()
            } else {
                textViewWrapper?.visible()
                tvEmptyText?.gone()
                // Hiding every time view first stops segments left over from a longer earlier
                // result from staying visible.
                timeTextViews.forEach { it.gone() }

                // 按顺序把距上次记录的时长各段填进时间文本
                splitElapsedTime(System.currentTimeMillis() - data.lastTime).forEachIndexed { index, s ->
                    timeTextViews[index].visible()
                    // Segments fill the views by index, so two segments show the first two views
                    // and the rest stay gone. There must be no more segments than TextViews in the
                    // wrapper.
                    timeTextViews[index].text = s
                }
            }
            // This runs in both branches, so the remaining volume updates even when there is no
            // record.
            refreshRemainingTip()
        }
    }
}
