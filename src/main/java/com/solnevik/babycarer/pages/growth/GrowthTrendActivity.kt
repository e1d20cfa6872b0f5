/*
 * Hosts four growth pages in a ViewPager2 with swiping disabled, so only the four tab clicks
 * change pages. Page 0 is the record list, and pages 1 to 3 are curve fragments that each receive
 * a type argument. Each page change hides every indicator dot and dims every tab title, then shows
 * the dot and brightens the title at the selected position. Status bar insets become the top
 * padding of the content layout.
 */
package com.solnevik.babycarer.pages.growth

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import unnamed.clickNoRepeat
import unnamed.gone
import unnamed.longClick
import unnamed.visible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import unnamed.setupStatusBar as transparentStatusBar
import com.solnevik.babycarer.pages.data.GrowthCurveFragment
import com.solnevik.babycarer.views.tv.AppMediumTextView
import nj.ActivityGrowthTrendBinding
import adapter.BaseFragmentAdapter

/**
 * 成长发育趋势
 */
class GrowthTrendActivity : ViewBindingActivity<ActivityGrowthTrendBinding>() {
    /**
     * Indexed by pager position in onPageSelected, so the order must match the tabs and the count
     * must equal getItemCount's 4.
     */
    private val dotViews by lazy {
        arrayListOf<ImageView>(
            binding.indicatorOne,
            binding.indicatorTwo,
            binding.indicatorThree,
            binding.indicatorFour
        )
    }
    private val titleViews by lazy {
        arrayListOf<AppMediumTextView>(
            binding.tabTitleOne,
            binding.tabTitleTwo,
            binding.tabTitleThree,
            binding.tabTitleFour
        )
    }

    /** 创建ViewBinding实例 */
    override fun inflateBinding(): ActivityGrowthTrendBinding {
        return ActivityGrowthTrendBinding.inflate(layoutInflater)
    }

    /** 初始化数据 */
    override fun initData() {}

    /** 绑定监听器 */
    override fun bindListeners() {
        binding.backButton.setOnClickListener { finish() }
        // Tabs jump without animation to offsets from defaultPage; with defaultPage 0, tab three
        // opens position 2.
        binding.tabOne.clickNoRepeat { binding.pager.setCurrentItem(defaultPage, false) }
        binding.tabTwo.clickNoRepeat { binding.pager.setCurrentItem(defaultPage + 1, false) }
        binding.tabThree.clickNoRepeat { binding.pager.setCurrentItem(defaultPage + 2, false) }
        binding.tabFour.clickNoRepeat { binding.pager.setCurrentItem(defaultPage + 3, false) }
        // A long press on dot1 also closes the screen.
        binding.dot1.longClick { finish() }
    }

    /** 初始化视图 */
    override fun initViews() {
        transparentStatusBar()
        // 为标题栏留出状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding takes the status bar height, e.g. a 24px status bar gives 24px
            // top padding; the other sides keep their values.
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
        binding.title1.text = "身高体重"
        val pagerAdapter = GrowthPagerAdapter(this)
        binding.pager.adapter = pagerAdapter
        // With swiping off, pages change only through setCurrentItem calls from the tabs.
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Resets all four before highlighting the selected one; without the reset, earlier
                // selections would stay shown.
                dotViews.forEach { it.gone() }
                titleViews.forEach {
                    it.setTextColor(ContextCompat.getColor(this@GrowthTrendActivity, R.color.white70))
                }
                dotViews[position].visible()
                titleViews[position].setTextColor(ContextCompat.getColor(this@GrowthTrendActivity, R.color.white))
            }
        })
    }

    /** 成长发育Fragment适配器 */
    class GrowthPagerAdapter(activity: FragmentActivity) : BaseFragmentAdapter(activity) {
        override fun getItemCount(): Int = 4
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> GrowthRecordListFragment()
                else -> {
                    // Maps position to curve type: position 2 gives 2 and position 3 gives 3,
                    // while the else branch gives 1 for position 1.
                    val type = when (position) {
                        2 -> 2
                        3 -> 3
                        else -> 1
                    }
                    GrowthCurveFragment().apply {
                        arguments = bundleOf("type" to type)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Base index for tab navigation; the tabs add 0 to 3 to it, so a nonzero value would shift
         * every tab's target page.
         */
        const val defaultPage = 0

        fun jump(context: Context) = context.startActivity(Intent(context, GrowthTrendActivity::class.java))
    }
}
