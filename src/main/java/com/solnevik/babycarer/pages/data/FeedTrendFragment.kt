/*
 * Shows a trend chart of records over a date range, fetched from the stats API, with four filter
 * tabs, a range picker, tap-to-highlight detail dialogs and a VIP mask. The range starts as the 15
 * days before today; getData formats it, fetches on the IO dispatcher, hands the result to
 * trendView, then re-applies the selected tab filter and scrolls to the newest end. Tapping a day,
 * icon or rectangle converts its chart rect to screen coordinates, attaches HighLightView over the
 * activity and opens a dialog whose close detaches that highlight. startCal, endCal and
 * selectedTab are shared state: the range picker overwrites the calendars in place, and record or
 * baby events reload with them.
 */
package com.solnevik.babycarer.pages.data

import android.content.Context
import android.graphics.Point
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.blankj.utilcode.util.Utils
import com.solnevik.babycarer.R
import unnamed.BaseFragment
import com.solnevik.babycarer.base.BaseActivity
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.resp.FeedTrendResult
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.databinding.FragmentFeedTrendBinding
import com.solnevik.babycarer.dialogs.DayTrendDialog
import com.solnevik.babycarer.dialogs.ScalePreviewDialog
import com.solnevik.babycarer.dialogs.SectionCalendarDialog
import com.solnevik.babycarer.dialogs.TrendDetailDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.TitleAdapter
import unnamed.dp2px
import unnamed.dpToPx
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import unnamed.onClick
import unnamed.onViewClick
import unnamed.showToast
import unnamed.shows
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.vip.VipActivity
import unnamed.AppUtils
import unnamed.Analytics2
import com.solnevik.babycarer.views.highlight.HighLightView
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedTrendFragment : BaseFragment<FragmentFeedTrendBinding>() {

    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Takes the fragment explicitly because companion functions have no instance; both icon
         * and rect clicks end here, after attaching their highlight.
         */
        private fun showDetailDialog(
            frag: FeedTrendFragment,
            data: FeedTrendResult.DetailData,
        ) {
            val dialog = TrendDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_data", data)
                }
            }
            dialog.shows(frag.childFragmentManager)
            // Closing the dialog removes the highlight that the caller attached before opening it.
            dialog.onClose = {
                HighLightView.detachFrom(frag.hostActivity as BaseActivity)
            }
        }

        private fun onTabSelected(frag: FeedTrendFragment, index: Int) {
            // Any throw from tracking, such as an index outside tabTitles, is swallowed so the
            // chart filter below still runs.
            runCatching {
                AppUtils.trackEvent(
                    "Trending.IM", mapOf(
                        "type" to frag.tabTitles[index]
                    )
                )
            }
            frag.binding.apply {
                // Posted to the view's queue, so the filter applies after any pending layout; an
                // index outside 0..3 matches no branch and leaves the current filter unchanged.
                trendView.post {
                    when (index) {
                        0 -> { // 全部
                            trendView.setShowConception(
                                showConception = true,
                                showDiaper = true,
                                showSleep = true,
                                showFeeding = true,
                                repaint = false,
                            )
                        }

                        1 -> { // 喂养
                            trendView.setShowConception(
                                showConception = false,
                                showDiaper = false,
                                showSleep = false,
                                showFeeding = true,
                                repaint = false,
                            )
                        }

                        2 -> { // 换尿布
                            trendView.setShowConception(
                                showConception = false,
                                showDiaper = true,
                                showSleep = false,
                                showFeeding = false,
                                repaint = false,
                            )
                        }

                        3 -> { // 睡眠
                            trendView.setShowConception(
                                showConception = false,
                                showDiaper = false,
                                showSleep = true,
                                showFeeding = false,
                                repaint = false,
                            )
                        }
                    }
                }
            }
        }
    }

    private val tabTitles = arrayListOf(
        "全部", "喂养", "换尿布", "睡眠"
    )

    /**
     * Kept so getData can re-apply the user's filter after each reload instead of falling back to
     * tab 0.
     */
    private var selectedTab = DEFAULT_TAB

    /**
     * Both bounds are vals but are mutated in place by the range picker, so every later reload
     * uses the chosen range.
     */
    private val endCal = CalendarHelper.startOfToday()
    private val startCal = CalendarHelper.startOfToday().apply {
        // Moves the start back 15 days from the start of today, while endCal stays at the start of
        // today.
        add(Calendar.DATE, -15)
    }

    private val scalePreviewAction = {
        requireActivity().let {
            ScalePreviewDialog(it).show()
        }
        Analytics2.trackPage("放大缩小动态展现", null)
    }

    // Same instance for posting and removing, so a pending preview can be cancelled
    private val scalePreviewRunnable = Runnable { scalePreviewAction() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFeedTrendBinding.inflate(inflater, container, false)

    override fun initListener() {
        binding.apply {
            // The chart reports the day's rect in its own scrolled content space; subtracting
            // scrollX and adding the scroll view's screen x gives screen x. For example rect.left
            // 500, scrollX 300 and screen x 20 give 220.
            trendView.onDayItemClick = { item ->
                val location = IntArray(2)
                horizontalScrollView.getLocationOnScreen(location)
                val stubOffset = dpToPx(40f)
                val windowManager =
                    Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val screenHeight = if (windowManager == null) {
                    -1
                } else {
                    // If the WindowManager is missing, screenHeight is -1, which becomes the
                    // highlight's bottom edge.
                    val point = Point()
                    windowManager.defaultDisplay.getSize(point)
                    point.y
                }
                HighLightView.attachTo(
                    hostActivity as BaseActivity,
                    arrayListOf(
                        RectF(
                            item.rect.left - horizontalScrollView.scrollX + location[0],
                            location[1] - stubOffset,
                            item.rect.right - horizontalScrollView.scrollX + location[0],
                            screenHeight.toFloat()
                        )
                    ),
                )
                val dialog = DayTrendDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("extra_data", item)
                    }
                }
                dialog.shows(childFragmentManager)
                dialog.onClose = {
                    HighLightView.detachFrom(hostActivity as BaseActivity)
                }
            }
            // Icons scroll both ways, so x uses the horizontal scroll offset and y the vertical
            // one, both offset from the horizontal scroll view's screen position, and the box is
            // padded by 3dp.
            trendView.onIconItemClick = { item ->
                val location = IntArray(2)
                horizontalScrollView.getLocationOnScreen(location)
                val stubH = dpToPx(3f)
                val left =
                    item.bitmapRectF.left - horizontalScrollView.scrollX + location[0] - stubH
                var top =
                    item.bitmapRectF.top - verticalScrollView.scrollY + location[1] - stubH
                if (top < location[1]) {
                    // An icon scrolled above the chart's top is pinned there, so the highlight
                    // never covers the area above the scroll view.
                    top = location[1] - stubH
                }
                HighLightView.attachTo(
                    hostActivity as BaseActivity,
                    arrayListOf(
                        RectF(
                            left,
                            top,
                            item.rectF.right - horizontalScrollView.scrollX + location[0],
                            item.bitmapRectF.bottom - verticalScrollView.scrollY + location[1] + stubH,
                        )
                    )
                )
                showDetailDialog(this@FeedTrendFragment, item.item)
            }
            // One highlight is built per rectangle, each clamped to the visible vertical viewport;
            // the dialog then shows only the last item, so an empty list would throw at
            // items.last().
            trendView.onRectItemClick = { items ->
                val rects = items.map { it.rectF }
                val location = IntArray(2)
                horizontalScrollView.getLocationOnScreen(location)
                val stubH = dpToPx(3f)
                val highlights = arrayListOf<RectF>()
                rects.forEach { rect ->
                    val left = rect.left - horizontalScrollView.scrollX + location[0] - stubH
                    // The right edge is padded outward by 3dp, mirroring the left edge.
                    val right = rect.right - horizontalScrollView.scrollX + location[0] + stubH
                    val st = rect.top - verticalScrollView.scrollY + location[1] - stubH
                    val top = if (st < location[1]) {
                        // Tops scrolled above the viewport are pinned to its top edge minus the
                        // padding.
                        location[1] - stubH
                    } else st
                    var bottom = rect.bottom - verticalScrollView.scrollY + location[1] + stubH
                    // With a viewport at screen y 200 and height 800, a bottom computed as 1100 is
                    // capped to 1000 plus the padding.
                    bottom = if (bottom > location[1] + verticalScrollView.height) {
                        location[1] + verticalScrollView.height + stubH
                    } else bottom
                    highlights.add(
                        RectF(
                            left,
                            top,
                            right,
                            bottom,
                        )
                    )
                }
                HighLightView.attachTo(
                    hostActivity as BaseActivity,
                    list = highlights,
                )

                showDetailDialog(this@FeedTrendFragment, items.last().item)
            }
            viewCalendar.onClick {
                val dialog = SectionCalendarDialog()
                dialog.shows(childFragmentManager)
                // The chosen millis are copied into the fragment's own calendars before fetching,
                // so event-driven reloads through initData keep this range.
                dialog.onRangeSelected = { startCal, endCal ->
                    this@FeedTrendFragment.startCal.timeInMillis = startCal.timeInMillis
                    this@FeedTrendFragment.endCal.timeInMillis = endCal.timeInMillis
                    getData(startCal, endCal)
                    Analytics2.trackEvent("喂养趋势日期选择确定", null)
                }
                // The picker receives the fragment's calendar instances themselves, so it opens
                // with the current range marked.
                dialog.showAction = {
                    dialog.binding.calendarView.apply {
                        mStartCal = this@FeedTrendFragment.startCal
                        mEndCal = this@FeedTrendFragment.endCal
                        adapter?.notifyDataSetChanged()
                    }
                }
                AppUtils.trackEvent("Trending.TIME.C")
                Analytics2.trackEvent("喂养趋势日期选择", null)
            }
            vipMaskChildView.onClick { }
            btnBlurOpenVip.onViewClick {
                VipActivity.Launcher.start(hostActivity, "喂养趋势")
            }
        }
    }

    override fun initView() {
        // Registration lets the @Subscribe handlers below receive record, baby and VIP events.
        Analytics2.registerSubscriber(EventBus.getDefault(), this)
        binding.apply {
            // Ties the date axis to horizontal scrolling, the time axis to vertical scrolling and
            // the time view to the chart, so the axes follow the chart as it moves.
            dateView.bindScrollView(horizontalScrollView)
            timeScrollView.bindScrollView(verticalScrollView)
            timeView.bindTrendView(trendView)
            val context = requireContext()
            magicIndicator.navigator = CommonNavigator(context).apply {
                adapter = TitleAdapter(
                    titles = tabTitles,
                    unselectedTextColor = ContextCompat.getColor(context, R.color.gray_999),
                    selectedTextColor = ContextCompat.getColor(context, R.color.gray_444),
                    unselectedBackground = R.drawable.bg_gray_solid_r18,
                    selectedBackground = R.drawable.bg_white_solid_r18,
                    textSize = 13f,
                    paddingHorizontal = context.dp2px(21f).toInt(),
                    paddingVertical = context.dp2px(5f).toInt(),
                    marginHorizontal = context.dp2px(6f).toInt(),
                    indicator = this,
                    listener = {
                        selectedTab = it
                        onTabSelected(this@FeedTrendFragment, it)
                        when (it) {
                            // The tab listener first stores the index and applies the filter, then
                            // sends one analytics event per tab index.
                            0 -> {
                                Analytics2.trackEvent("喂养趋势全部点击", null)
                            }

                            1 -> {
                                Analytics2.trackEvent("喂养趋势喂养点击", null)
                            }

                            2 -> {
                                Analytics2.trackEvent("喂养趋势换尿布点击", null)
                            }

                            3 -> {
                                Analytics2.trackEvent("喂养趋势睡眠点击", null)
                            }
                        }
                    }
                )
                setLeftPadding(context.dp2px(8f).toInt())
                setRightPadding(context.dp2px(8f).toInt())
                // With clipToPadding off, tabs can scroll into the 8dp side padding instead of
                // being cut at it.
                clipToPadding = false
            }
            // The mask is hidden for VIP users; onOpenVipEvent re-checks the same condition.
            vipMaskView.isGone = AppUtils.isVip()
        }
    }

    override fun initData() {
        getData(startCal, endCal)
    }

    /**
     * Both bounds are formatted before the coroutine starts, so later changes to the calendars do
     * not affect this request.
     */
    private fun getData(startCal: Calendar, endCal: Calendar) {
        val start = CalendarHelper.formatCalendar(startCal, CalendarHelper.dateFormat)
        val end = CalendarHelper.formatCalendar(endCal, CalendarHelper.dateFormat)
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.statApi.getFeedTrend(start, end)
            }
            // On failure only a toast shows; the chart keeps whatever result it had before.
            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val data = result.data!!
            binding.apply {
                trendView.trendResult = data
                // Uses the fragment's endCal, which the range picker has already updated to match
                // the endCal argument.
                dateView.endCal = this@FeedTrendFragment.endCal
                dateRangeText.text = String.format(
                    "%s-%s",
                    CalendarHelper.formatCalendar(startCal, CalendarHelper.slashDateFormat),
                    CalendarHelper.formatCalendar(endCal, CalendarHelper.slashDateFormat),
                )
            }
            // Re-applies the stored tab so a reload keeps the user's filter.
            onTabSelected(this@FeedTrendFragment, selectedTab)
            // Scrolls to the right end, where the most recent day is drawn.
            binding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddRecordEvent(event: UpdateRecordEvent) {
        // A changed record refetches the current range, keeping the current tab.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        // Delivered on the main thread, so the binding can be touched directly.
        binding.vipMaskView.isGone = AppUtils.isVip()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a preview still pending from onResume, so the dialog never opens over a paused
        // page.
        binding.root.removeCallbacks(scalePreviewRunnable)
    }

    override fun onResume() {
        super.onResume()
        Analytics2.trackPage("喂养趋势页", null)
        // The preview is scheduled only for VIP users whose stored flag is still false, one second
        // after every resume.
        if (AppUtils.isVip() && !KVConfig.mmkv.getBoolean("is_show_scale_previewed", false)) {
            binding.root.postDelayed(scalePreviewRunnable, 1000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        // Switching baby refetches the same date range for the new data.
        initData()
    }
}
