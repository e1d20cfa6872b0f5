/*
 * Hosts a four-page feeding dashboard: a ViewPager2 with feed, sleep, diaper and combined pages,
 * changed only by tab clicks, plus a pull-to-refresh that reloads two activity-scoped view models.
 * initData checks a widget flag, login, a saved baby and connectivity before it starts any load.
 * While the view is started, the view models' loading and error flows are combined and handed to
 * FeedStateCollector, which reads isDataStale to decide what stays visible. EventBus events only
 * set pendingReload, and some also mark data stale; onResume then runs the deferred reload, so
 * changes made on other screens load when the user returns.
 */
package com.solnevik.babycarer.pages.main

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.NetworkUtils
import unnamed.gone
import unnamed.onClick
import unnamed.onSafeClick
import unnamed.show
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.SaveBabyDataEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import unnamed.applyStatusBarPadding
import com.solnevik.babycarer.ktx.colorOf
import com.solnevik.babycarer.pages.MainActivity
import com.solnevik.babycarer.pages.data.AllFeedFragment
import com.solnevik.babycarer.pages.data.DiaperFragment
import com.solnevik.babycarer.pages.data.FeedFragment
import com.solnevik.babycarer.pages.data.SleepFragment
import com.solnevik.babycarer.viewmodel.FeedingAdviceViewModel
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel

import unnamed.BaseFragment as BaseSwimmingFragment
import me.jessyan.autosize.AutoSizeCompat

import databinding.NewFeedDataBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.UserStore

import com.solnevik.babycarer.widget.WidgetLogHolder
import unnamed.dpToPx
import adapter.BaseFragmentAdapter
import unnamed.registerSafely
import color.ColorUtils

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NewFeedDataFragment : BaseSwimmingFragment<NewFeedDataBinding>() {

    /**
     * Read by FeedStateCollector. It is set in initView and by the login, baby and VIP events, and
     * cleared in onPause; while true, content stays hidden until a load finishes without error.
     */
    var isDataStale = false
    /**
     * Set by events or by a visible error layout in onStart; onResume consumes it with one
     * initData call.
     */
    private var pendingReload = false

    /**
     * Activity-scoped, so the same instances are shared with other fragments of the activity and
     * outlive this fragment's view.
     */
    private val adviceViewModel: FeedingAdviceViewModel by activityViewModels()
    private val weekDataViewModel: FeedingWeekDataViewModel by activityViewModels()

    /**
     * Rebuilt from binding on every read; the order must match pager positions 0 to 3, because
     * onPageSelected indexes it by position.
     */
    private val pageIcons get() = run {
        listOf(
            binding.feedTabIcon,
            binding.sleepTabIcon,
            binding.diaperTabIcon,
            binding.allTabIcon
        )
    }

    private val pageTitles get() = run {
        listOf(
            binding.feedTabText,
            binding.sleepTabText,
            binding.diaperTabText,
            binding.allTabText
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewFeedDataBinding =
        NewFeedDataBinding.inflate(inflater, container, false)

    /**
     * Each early return skips both loads. The not-logged-in path still ends the refresh animation,
     * while the offline path only swaps the layouts to the error view.
     */
    override fun initData() {
        if (!WidgetLogHolder.isEnabled()) {
            return
        }

        // 未登录
        if (!UserStore.isLogin() || !UserStore.haveBaby()) {
            binding.refreshLayout.finishRefresh()
            return
        }

        // 无网络
        if (!NetworkUtils.isConnected()) {
            binding.netErrorLayout.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            return
        }

        binding.netErrorLayout.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE

        // Both loads feed the flows that onViewCreated combines, and those flows drive the layouts
        // through FeedStateCollector.
        adviceViewModel.loadAdviceData()
        weekDataViewModel.loadAdviceData()
    }

    override fun initListeners() {

        // Pull-to-refresh reruns the same guarded load path that onResume uses.
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
        // Swiping is disabled in initView, so these tabs are the only way to change page; their
        // indices match FeedPagerAdapter.
        binding.feedTab.onClick {
            binding.viewPager.currentItem = 0
        }
        binding.sleepTab.onClick {
            binding.viewPager.currentItem = 1
        }
        binding.diaperTab.onClick {
            binding.viewPager.currentItem = 2
        }

        binding.allTab.onClick {
            binding.viewPager.currentItem = 3
        }

        binding.addButton.onSafeClick {
            safeIntent<AddRecordActivity>(requireActivity())
        }

        binding.tabHighlight.onSafeClick {
            safeIntent<EditRecordActivity>(requireActivity())
        }
    }

    override fun initView() {

        // Subscribes this fragment's @Subscribe handlers below to the default EventBus.
        EventBus.getDefault().registerSafely(this)

        // Treats the first load as stale, so content stays hidden until data arrives without
        // error.
        isDataStale = true
        val bgColor = ContextCompat.getColor(requireContext(), R.color.sl_bg_level_background)
        binding.root.setBackgroundColor(bgColor)

        binding.refreshLayout.setEnableLoadMore(false)

        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                R.color.sl_feed_analysis_diaper_color
            )
        )


        val adapter = FeedPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Resets all four tab icons and titles to the unselected look, then highlights the tab
            // at this position; this needs one list entry per page.
            override fun onPageSelected(position: Int) {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources)
                pageIcons.forEach { it.gone() }
                pageTitles.forEach {
                    it.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sl_level_fill_one
                        )
                    )
                }
                pageIcons[position].show()
                pageTitles[position].setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sl_feed_analysis_diaper_color
                    )
                )

                // Positions 0 and 3 share the default background; only the sleep and diaper pages
                // get their own colour.
                val bgRes = when (position) {
                    0 -> R.color.sl_bg_level_background
                    1 -> R.color.bg_discover_pve
                    2 -> R.color.bg_color
                    else -> R.color.sl_bg_level_background
                }

                val backgroundColor = ContextCompat.getColor(requireContext(), bgRes)
                binding.root.setBackgroundColor(backgroundColor)

                val textView = binding.tabText
                val iconView = binding.iconView
                val vtLine = binding.tabHighlight
                // Every branch restyles the header badge the same way and differs only in icon and
                // colour; position 0 and the else branch, which is position 3, are identical.
                when (position) {
                    0 -> {
                        vtLine.visibility = View.VISIBLE
                        iconView.setImageResource(R.mipmap.ic_drop_water_highlight)
                        textView.setTextColor(colorOf(R.color.sl_feed_analysis_diaper_color))
                        val builder = vtLine.shapeDrawableBuilder
                        builder.setSolidColor(colorOf(R.color.sl_feed_analysis_diaper_color)) // 设置实心颜色
                        builder.setGradientColor(null)
                        // The 13dp radius and 1dp stroke are converted to pixels, and the stroke
                        // is truncated to Int.
                        builder.setRadius(dpToPx(13f))
                        builder.setStrokeWidth(dpToPx(1f).toInt())
                        builder.intoBackground()
                    }

                    1 -> {
                        vtLine.visibility = View.VISIBLE
                        iconView.setImageResource(R.mipmap.ic_sleep_record_purple)
                        ColorUtils.applyTextColor(textView, "#BE7EFF")
                        val builder = vtLine.shapeDrawableBuilder
                        builder.setSolidColor(Color.parseColor("#BE7EFF")) // 设置实心颜色
                        builder.setGradientColor(null)
                        builder.setRadius(dpToPx(13f))
                        builder.setStrokeWidth(dpToPx(1f).toInt())
                        builder.intoBackground()
                    }

                    2 -> {
                        vtLine.visibility = View.VISIBLE
                        iconView.setImageResource(R.mipmap.ic_diaper_record_blue)
                        ColorUtils.applyTextColor(textView, "#6FB8FC")
                        val builder = vtLine.shapeDrawableBuilder
                        builder.setSolidColor(Color.parseColor("#6FB8FC")) // 设置实心颜色
                        builder.setGradientColor(null)
                        builder.setRadius(dpToPx(13f))
                        builder.setStrokeWidth(dpToPx(1f).toInt())
                        builder.intoBackground()
                    }

                    else -> {
                        vtLine.visibility = View.VISIBLE
                        iconView.setImageResource(R.mipmap.ic_drop_water_highlight)
                        textView.setTextColor(colorOf(R.color.sl_feed_analysis_diaper_color))
                        val builder = vtLine.shapeDrawableBuilder
                        builder.setSolidColor(colorOf(R.color.sl_feed_analysis_diaper_color)) // 设置实心颜色
                        builder.setGradientColor(null)
                        builder.setRadius(dpToPx(13f))
                        builder.setStrokeWidth(dpToPx(1f).toInt())
                        builder.intoBackground()
                    }
                }
            }
        })
    }


    /**
     * Pages are created by position in the same order as the tabs; any position above 2 yields
     * AllFeedFragment.
     */
    class FeedPagerAdapter(fragment: Fragment) : BaseFragmentAdapter(fragment) {
        override fun getItemCount(): Int = 4
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> FeedFragment()
            1 -> SleepFragment()
            2 -> DiaperFragment()
            else -> AllFeedFragment()
        }
    }

    /**
     * A record update only defers a reload to the next onResume and does not mark data stale, so
     * current content stays visible while it reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        pendingReload = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        pendingReload = true
        isDataStale = true
        adviceViewModel.dataFlow.value = null
        adviceViewModel.loadedFlow.value = false
        weekDataViewModel.dataFlow.value = null
        weekDataViewModel.loadedFlow.value = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBabyDataEvent(event: SaveBabyDataEvent) {
        pendingReload = true
        isDataStale = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        pendingReload = true
        isDataStale = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyStatusBarPadding()

        //检查网络的显示
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Loading comes from the week-data view model alone, while a non-blank error
                    // from either view model sets isError. Example: loading=false, weekError=null,
                    // adviceError="x" gives Triple(false, true, false).
                    combine(
                        weekDataViewModel.loadingFlow,
                        weekDataViewModel.errorMessageFlow,
                        adviceViewModel.errorMessageFlow
                    ) { loading, weekError, adviceError ->
                        val isError = !weekError.isNullOrBlank() || !adviceError.isNullOrBlank()
                        Triple(loading, isError, !loading && !isError)
                    }.collect(FeedStateCollector(this@NewFeedDataFragment))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // With the flag cleared here, a reload started after resume keeps current content visible
        // unless an event has marked the data stale again.
        isDataStale = false
        (requireActivity() as? MainActivity)?.isFeedTabShown = false
    }

    override fun onResume() {
        // Density is recomputed before super.onResume, just as it is on each page change.
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        super.onResume()
        (requireActivity() as? MainActivity)?.isFeedTabShown = true
        // Events received while the fragment was hidden lead to a single load on return, and the
        // flag is cleared after initData.
        if (pendingReload) {
            initData()
            pendingReload = false
        }
    }

    override fun onStart() {
        super.onStart()

        // 如果之前有网络错误，检查网络状态是否恢复
        if (binding.netErrorLayout.visibility == View.VISIBLE) {
            pendingReload = true
        }
    }

}
