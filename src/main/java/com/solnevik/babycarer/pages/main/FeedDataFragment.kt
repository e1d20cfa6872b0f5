/*
 * Hosts a four-page ViewPager2 with swiping turned off, switched by four header tabs and by sticky
 * PageSelectedEvents from EventBus. Tab views are numbered differently from pages: tab 3 opens
 * page 0, tabs 1 and 2 open pages 1 and 2, and tab 4 opens page 3. The ivIndicators and
 * tvIndicators lists encode that mapping by pager position. Click handlers only call
 * setCurrentItem, and the page-change callback then highlights the matching tab, so every route to
 * a page shares one highlight path.
 */
package com.solnevik.babycarer.pages.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.beans.event.PageSelectedEvent
import com.solnevik.babycarer.pages.data.FeedStatFragment
import com.solnevik.babycarer.pages.data.FeedTrendFragment
import com.solnevik.babycarer.pages.data.GrowthCurveFragment
import com.solnevik.babycarer.pages.vaccine.VaccineFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseFragment
import unnamed.FeedDataBinding
import unnamed.click
import unnamed.hide
import unnamed.registerSafely
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.show
import unnamed.Analytics.trackPageView

class FeedDataFragment : BaseFragment<FeedDataBinding>() {

    // Ordered by pager position: page 0 belongs to the third tab
    private val ivIndicators get() = run {
        // The list is built anew from binding on every access rather than stored, so it always
        // holds the current binding's views.
        listOf(
            binding.ivIndicator3,
            binding.ivIndicator1,
            binding.ivIndicator2,
            binding.ivIndicator4
        )
    }

    /**
     * This list must stay in the same position order as ivIndicators and FeedDataPagerAdapter, or
     * the wrong tab gets highlighted.
     */
    private val tvIndicators get() = run {
        listOf(
            binding.tvIndicator3,
            binding.tvIndicator1,
            binding.tvIndicator2,
            binding.tvIndicator4
        )
    }

    override fun initView() {
        // Keep the indicator row clear of the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.indicatorRow) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding changes, and since it is replaced rather than added to,
            // repeated inset passes leave it equal to the status-bar height.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        binding.pager.adapter = FeedDataPagerAdapter(this)
        // With swiping off, pages change only through the header tabs or a PageSelectedEvent.
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every tab is reset first and then the one at position is highlighted. For
                // example, selecting page 0 shows binding.ivIndicator3 and gives
                // binding.tvIndicator3 colour id 2131099848. ViewPager2 reports positions within
                // the adapter's four items, so the list index stays in 0..3.
                ivIndicators.forEach { it.hide() }
                tvIndicators.forEach { it.setTextColor(ContextCompat.getColor(requireContext(), 2131099847)) }
                ivIndicators[position].show()
                tvIndicators[position].setTextColor(ContextCompat.getColor(requireContext(), 2131099848))
            }
        })
        // Registered once the pager has its adapter, so a sticky page event can switch it.
        EventBus.getDefault().registerSafely(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FeedDataBinding {
        return FeedDataBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        with(binding) {
            indicatorView1.click {
                pager.setCurrentItem(1)
            }

            indicatorView2.click {
                pager.setCurrentItem(2)
            }

            indicatorView3.click {
                pager.setCurrentItem(0)
            }

            indicatorView4.click {
                pager.setCurrentItem(3)
                // In this file, only the fourth tab reports an analytics event on click.
                reportEvent("VACC.Item", mapOf("Enter" to "喂养记录"))
            }
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The page view is reported on every resume, not just the first display.
        trackPageView("喂养数据页", null)
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * once initView registers. ThreadMode.MAIN keeps the pager change on the main thread. The
     * event is not removed here, so it stays sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPageSelectedEvent(event: PageSelectedEvent) {
        binding.pager.setCurrentItem(event.position)
    }

    /**
     * Positions must match the tab mapping above: 0 is FeedTrendFragment, 1 is FeedStatFragment, 2
     * is GrowthCurveFragment, and 3 or any other position is VaccineFragment.
     */
    class FeedDataPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FeedTrendFragment()
                1 -> FeedStatFragment()
                2 -> GrowthCurveFragment()
                else -> VaccineFragment()
            }
        }
    }
}
