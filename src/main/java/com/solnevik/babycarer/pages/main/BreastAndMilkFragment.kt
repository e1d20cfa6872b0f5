/*
 * Hosts a two-page ViewPager2 that switches between BreastMilkFragment and MilkPowderFragment,
 * with two tappable tab headers above it. The pager's page-change callback is the one place that
 * updates the indicator images and tab text colours. Header taps only call setCurrentItem, so taps
 * and swipes both end in the same visual state. A shared add button acts on whichever page is
 * current: page 0 opens a BreastPumpDialog in the child fragment manager, and page 1 posts an
 * AddMilkPowderEvent for its subscribers to handle.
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
import com.solnevik.babycarer.beans.event.AddMilkPowderEvent
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.pages.breastmilk.BreastMilkFragment
import com.solnevik.babycarer.pages.breastmilk.MilkPowderFragment
import org.greenrobot.eventbus.EventBus
import unnamed.BaseFragment
import unnamed.BreastAndMilkBinding
import unnamed.click
import unnamed.hide
import unnamed.show
import unnamed.showDialog as showIn
import unnamed.Analytics.trackEvent

class BreastAndMilkFragment : BaseFragment<BreastAndMilkBinding>() {

    override fun initView() {
        binding.pager.adapter = BreastAndMilkPagerAdapter(this)

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Any position other than 0 is treated as the second tab, which with the two-item
            // adapter can only be position 1. The selected tab gets colour id 2131099848 and the
            // other tab gets 2131099847, and the two are swapped on each change.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.ivIndicator1.show()
                    binding.ivIndicator2.hide()
                    binding.tvTab1.setTextColor(ContextCompat.getColor(requireContext(), 2131099848))
                    binding.tvTab2.setTextColor(ContextCompat.getColor(requireContext(), 2131099847))
                } else {
                    binding.ivIndicator1.hide()
                    binding.ivIndicator2.show()
                    binding.tvTab1.setTextColor(ContextCompat.getColor(requireContext(), 2131099847))
                    binding.tvTab2.setTextColor(ContextCompat.getColor(requireContext(), 2131099848))
                }
            }
        })

        // Keep the header clear of the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding is set, to the status-bar inset, while the other sides keep
            // their current values. Because setPadding replaces rather than adds, repeated inset
            // passes never stack padding.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BreastAndMilkBinding {
        return BreastAndMilkBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        with(binding) {
            indicatorView1.click {
                // This only moves the pager; the indicator and colour update then comes from
                // onPageSelected.
                pager.setCurrentItem(0)
                trackEvent("母乳奶粉中母乳点击", null)
            }
            indicatorView2.click {
                pager.setCurrentItem(1)
                trackEvent("母乳奶粉中奶粉点击", null)
            }

            ivAddMilkPowder.click {
                // The current item is read at click time, so the action follows whichever page is
                // visible, including after a swipe.
                if (pager.currentItem == 0) {
                    BreastPumpDialog.newInstance(null, "母乳", 1).showIn(childFragmentManager)
                } else {
                    EventBus.getDefault().post(AddMilkPowderEvent())
                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * Page order must match the tab logic in initView: position 0 is BreastMilkFragment, and every
     * other position is MilkPowderFragment.
     */
    class BreastAndMilkPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> BreastMilkFragment()
                else -> MilkPowderFragment()
            }
        }
    }
}
