/*
 * Shows a sleep statistics page: which views are visible depending on login, a styled total sleep
 * duration, three count or duration cells, a seven-day average text, and two horizontal day-by-day
 * charts. initView registers the item binders and scroll listeners. initData resets both lists,
 * picks a date window from the baby's birthday, fills one item per day through loadWeekRange, and
 * starts collectors on two activity-scoped view models. Both lists hold the same TrendViewItem
 * objects, so one fill is shown by both charts. Reaching the left edge of either chart prepends an
 * earlier window, stopping at the birthday.
 */
package com.solnevik.babycarer.pages.data

import android.content.res.Configuration
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.BaseFragment as BaseSwimmingFragment

import com.bytedance.common.wschannel.server.d_2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.SaveBabyDataEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FeedVolumeItem
import com.solnevik.babycarer.beans.item.FootTrendViewItem
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.resp.toWithHour
import com.solnevik.babycarer.pages.feed.TrendViewBinder as EmptyItemViewBinder
import com.solnevik.babycarer.pages.feed.TrendItemViewBinder
import com.solnevik.babycarer.viewmodel.FeedingAdviceViewModel
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel

import binders.FootTrendViewBinder as FootTrendBinder

import java.math.BigDecimal
import java.math.RoundingMode

import ja.SpanBuilder

import unnamed.Analytics2 as EventBusHelper

import nj.SleepFragmentBinding
import com.solnevik.babycarer.pages.login.LoginActivity
import android.content.Intent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import unnamed.Analytics
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import unnamed.UserStore

/**
 * The binding type is fixed by the generic argument, and createBinding below supplies the instance
 * that every binding access in this class reads.
 */
class SleepFragment : BaseSwimmingFragment<SleepFragmentBinding>() {

    /**
     * activityViewModels returns the host activity's instances, so the flows collected here are
     * shared with the activity and its other fragments.
     */
    private val adviceViewModel: FeedingAdviceViewModel by activityViewModels()
    private val weekDataViewModel: FeedingWeekDataViewModel by activityViewModels()
    /**
     * Day items for the trend chart, oldest first, with one FootTrendViewItem kept last; every new
     * window is inserted at index 0, ahead of the existing days.
     */
    private val trendItems = arrayListOf<Any>()
    /**
     * Holds the same TrendViewItem objects as trendItems, because loadWeekRange adds each day item
     * to both lists, but it never holds the footer.
     */
    private val volumeItems = arrayListOf<Any>()
    /**
     * The adapter reads these lists directly, so every add or clear below is followed by a
     * matching notify call to keep the RecyclerView in step.
     */
    private val trendAdapter = MultiTypeAdapter(trendItems)
    private val volumeAdapter = MultiTypeAdapter(volumeItems)
    /**
     * Becomes false once the loaded window starts on the birthday, which stops the scroll
     * listeners from requesting more days.
     */
    private var canLoadEarlier = true

    // 用于分页加载的状态变量
    private var birthDate: LocalDate? = null
    /**
     * The oldest day loaded so far; loadNextWindow moves it back by one window on each load.
     */
    private var windowStart: LocalDate? = null
    /**
     * Days per window, counted inclusively. For a baby 100 days old the first window is today
     * minus 55 days through today, which is 56 days.
     */
    private val windowDays: Int = 56

    // 加载中标记，防止分页加载重复执行
    private var loadingInProgress = false
    /**
     * Kept so that initData can cancel the previous collectors before starting new ones; otherwise
     * each event that reruns initData would add another collector writing to the same views.
     */
    private var adviceJob: Job? = null
    private var weekDataJob: Job? = null

    /**
     * Runs again for each handled event, so it clears both lists and all paging state before
     * rebuilding them, rather than adding to what is already there.
     */
    override fun initData() {
        // 控制登录状态视图显示状态
        binding.loggedInView.isVisible = UserStore.isLogin()
        binding.loggedInContent.isVisible = UserStore.isLogin()
        binding.loggedOutView.isVisible = !UserStore.isLogin()
        binding.loggedOutView2.isVisible = !UserStore.isLogin()

        adviceJob?.cancel()
        weekDataJob?.cancel()
        // The sizes are read before clear() because notifyItemRangeRemoved needs the old counts;
        // after clearing, both sizes are zero.
        val oldTrendSize = trendItems.size
        val oldVolumeSize = volumeItems.size
        trendItems.clear()
        volumeItems.clear()
        trendAdapter.notifyItemRangeRemoved(0, oldTrendSize)
        volumeAdapter.notifyItemRangeRemoved(0, oldVolumeSize)
        // 重置分页加载状态
        canLoadEarlier = true
        loadingInProgress = false

        // 添加初始尾部项
        trendItems.add(FootTrendViewItem(1))
        // The footer is the only item at this point, so it starts at index 0, and later inserts at
        // index 0 keep it at the end.
        trendAdapter.notifyItemRangeInserted(0, trendItems.size)


        // 解析宝宝生日字符串
        val babyBirth = BabyInfoHolder.babyData()?.birthday

        //格式化
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // The birthday must match the pattern; LocalDateTime.parse throws DateTimeParseException
        // on any other format. A null or empty string leaves birthDate null.
        birthDate = if (!babyBirth.isNullOrEmpty()) {
            // 使用 formatter 解析
            LocalDateTime.parse(babyBirth, formatter).toLocalDate()
        } else {
            // 处理无生日数据情况
            null
        }


        // Without a birthday, seven empty days from tomorrow are loaded. Inside loadWeekRange the
        // span is 6 days plus 1, which is 7, so no padding days are added. A placeholder total is
        // drawn, and the early return skips both collectors.
        if (birthDate == null) {
            val todayLocalDate = LocalDate.now()
            val tomorrowDate = todayLocalDate.plusDays(1)
            loadWeekRange(tomorrowDate, tomorrowDate.plusDays(6))
            // context is null while the fragment is detached, and requireActivity would throw in
            // that state, so the text is only built when attached.
            if (context != null) {
                val purpleColor = ContextCompat.getColor(requireActivity(), R.color.purple)
                val primaryColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)
                // 数字部分的大小（24dp）
                val numberTextSize = 24
                // 单位部分的大小（13dp）
                val unitTextSize = 13

                // 构建样式化文本
                val styledText = SpanBuilder()
                    .append("--", ForegroundColorSpan(primaryColor), AbsoluteSizeSpan(
                        numberTextSize,
                        true
                    ), StyleSpan(Typeface.BOLD))
                    .append("h", ForegroundColorSpan(purpleColor), AbsoluteSizeSpan(unitTextSize, true), StyleSpan(
                        Typeface.NORMAL))
                    .append("--", ForegroundColorSpan(primaryColor), AbsoluteSizeSpan(
                        numberTextSize,
                        true
                    ), StyleSpan(Typeface.BOLD))
                    .append("min", ForegroundColorSpan(purpleColor), AbsoluteSizeSpan(
                        unitTextSize,
                        true
                    ), StyleSpan(Typeface.NORMAL))

                binding.sleepTotalText.setText(styledText)
            }
            return
        } else {
            // 加载从窗口起点到今天的数据
            val today = LocalDate.now()
            // Example: a baby born 100 days ago gives 100, which is above 56, so the window starts
            // 55 days ago. A baby born 30 days ago starts the window at the birthday.
            val daysBetween = birthDate?.until(today, ChronoUnit.DAYS)?.toInt() ?: 0
            windowStart = if (daysBetween > windowDays) {
                today.minusDays(windowDays - 1L)
            } else {
                birthDate
            }
            // birthDate is non-null in this branch. When the window starts exactly on the
            // birthday, there is nothing earlier to page in.
            canLoadEarlier = windowStart?.isAfter(birthDate) ?: false
            windowStart?.let { start ->
                loadWeekRange(start, today)
            }
            // Scrolling to the last positions shows the newest days; in the trend list the last
            // item is the footer.
            binding.trendRecycler.scrollToPosition(trendItems.size - 1)
            binding.volumeRecycler.scrollToPosition(volumeItems.size - 1)
        }

        // 收集喂养建议数据流 (包含睡眠时长和频率)
        adviceJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses this block while the view is below STARTED. Each emission
            // recomputes the total and the three cells from scratch.
            adviceViewModel.adviceDataFlow.collect { adviceData ->
                // 提取睡眠数据
                val sleepData = adviceData?.sleepData

                // 处理总时长
                val totalMinutes = sleepData?.dataNum?.div(60)?.toInt() ?: 0
                // dataNum is taken as seconds and cut down to whole minutes. Example: 5430 s gives
                // 90 min, which is 1 h and 30 min.
                val totalHours = totalMinutes / 60
                val remainMinutes = totalMinutes % 60

                // 格式化小时数
                var hoursStr = totalHours.toString()

                // 格式化分钟数
                var minsStr = remainMinutes.toString()

                // 显示逻辑
                when {
                    // A zero total is shown as dashes for both parts instead of 0h0min.
                    totalHours == 0 && remainMinutes == 0 -> {
                        hoursStr = "--"
                        minsStr = "--"
                    }
                }

                // Always draws the full hours-and-minutes form first. The two blocks below
                // overwrite it for the cases with a single unit: 45 min first becomes 0h45min and
                // is then replaced by 45min.
                context?.let {
                    val purpleColor = ContextCompat.getColor(requireActivity(), R.color.purple)
                    val primaryColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)
                    // 数字部分的大小（24dp）
                    val numberTextSize = 24
                    // 单位部分的大小（13dp）
                    val unitTextSize = 13

                    // 构建样式化文本
                    val styledText = SpanBuilder()
                        .append(hoursStr, ForegroundColorSpan(primaryColor), AbsoluteSizeSpan(
                            numberTextSize,
                            true
                        ), StyleSpan(Typeface.BOLD))
                        .append("h", ForegroundColorSpan(purpleColor), AbsoluteSizeSpan(
                            unitTextSize,
                            true
                        ), StyleSpan(Typeface.NORMAL))
                        .append(minsStr, ForegroundColorSpan(primaryColor), AbsoluteSizeSpan(
                            numberTextSize,
                            true
                        ), StyleSpan(Typeface.BOLD))
                        .append("min", ForegroundColorSpan(purpleColor), AbsoluteSizeSpan(
                            unitTextSize,
                            true
                        ), StyleSpan(Typeface.NORMAL))

                    binding.sleepTotalText.setText(styledText)
                }
                // Only minutes: replaces the text set just above with the minutes part alone.
                if(totalHours == 0 && remainMinutes > 0) {
                    val purpleColor = ContextCompat.getColor(requireActivity(), R.color.purple)
                    val primaryColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)
                    // 数字部分的大小（24dp）
                    val numberTextSize = 24
                    // 单位部分的大小（13dp）
                    val unitTextSize = 13

                    // 构建样式化文本
                    val styledText = SpanBuilder()
                    styledText.append(minsStr, ForegroundColorSpan(primaryColor), AbsoluteSizeSpan(
                        numberTextSize,
                        true
                    ), StyleSpan(Typeface.BOLD))
                        .append("min", ForegroundColorSpan(purpleColor), AbsoluteSizeSpan(
                            unitTextSize,
                            true
                        ), StyleSpan(Typeface.NORMAL))

                    binding.sleepTotalText.setText(styledText)
                }
                // Whole hours only: 120 min is drawn first as 2h0min, and this block replaces it
                // with 2h.
                if(totalHours > 0 && remainMinutes <= 0 && context != null) {
                    val purpleColor = ContextCompat.getColor(requireActivity(), R.color.purple)
                    val primaryColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)
                    // 数字部分的大小（24dp）
                    val numberTextSize = 24
                    // 单位部分的大小（13dp）
                    val unitTextSize = 13

                    // 构建样式化文本
                    val styledText = SpanBuilder()
                    styledText.append(hoursStr, ForegroundColorSpan(primaryColor), AbsoluteSizeSpan(
                        numberTextSize,
                        true
                    ), StyleSpan(Typeface.BOLD))
                        .append("h", ForegroundColorSpan(purpleColor), AbsoluteSizeSpan(
                            unitTextSize,
                            true
                        ), StyleSpan(Typeface.NORMAL))

                    binding.sleepTotalText.setText(styledText)
                }

                // 处理频率数据
                val freqList = sleepData?.multipleData

                val secondCountText = binding.secondCountText
                val secondEmptyView = binding.secondEmptyView
                val thirdDurationText = binding.thirdDurationText
                val thirdEmptyView = binding.thirdEmptyView
                val firstEmptyView = binding.firstEmptyView
                val firstSubtitle = binding.firstCountText

                // Entries are used by position: index 0 and index 1 are counts and index 2 is a
                // duration. Any further entries are ignored, and cells without an entry keep what
                // an earlier emission set.
                if (!freqList.isNullOrEmpty()) {
                    freqList.forEachIndexed { index, item ->
                        when(index) {
                            0 -> {
                                // A zero count hides the number and shows that cell's empty view
                                // instead.
                                if (item.num == 0) {
                                    firstSubtitle.isGone = true
                                    firstEmptyView.visibility = View.VISIBLE
                                } else {
                                    firstSubtitle.isVisible = true
                                    firstEmptyView.visibility = View.GONE
                                    firstSubtitle.setText("${item.num}次")
                                }
                            }
                            1 -> {
                                if (item.num == 0) {
                                    secondCountText.isGone = true
                                    secondEmptyView.visibility = View.VISIBLE
                                } else {
                                    secondCountText.isVisible = true
                                    secondEmptyView.visibility = View.GONE
                                    secondCountText.setText("${item.num}次")
                                }
                            }
                            2 -> {
                                // 第三项显示时长
                                if (item.num == 0) {
                                    thirdDurationText.isGone = true
                                    thirdEmptyView.visibility = View.VISIBLE
                                } else {
                                    thirdDurationText.isVisible = true
                                    thirdEmptyView.visibility = View.GONE

                                    // dataNum is in seconds. 4500 s gives 75 min, shown as
                                    // 1h15min; 3600 s gives 1h; 1800 s gives 30min. A nonzero
                                    // count with under 60 s gives 0 min and shows 0h.
                                    val durSec = item.dataNum
                                    val durMin = (durSec / 60).toInt()
                                    val h = durMin / 60
                                    val m = durMin % 60
                                    thirdDurationText.text = when {
                                        m == 0 -> "${h}h"
                                        h == 0 -> "${m}min"
                                        else -> "${h}h${m}min"
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A null or empty list resets all three cells to their empty state.
                    firstSubtitle.isGone = true
                    firstEmptyView.visibility = View.VISIBLE

                    secondCountText.isGone = true
                    secondEmptyView.visibility = View.VISIBLE

                    thirdDurationText.isGone = true
                    thirdEmptyView.visibility = View.VISIBLE
                }
            }
        }

        // 收集 ViewModel 的 Flow 数据流
        weekDataJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission empties every day's hour list and refills it from the new records.
            // Records whose day is not loaded are dropped.
            weekDataViewModel.weekDataFlow.collect { weekData ->
                // 清空旧数据
                trendItems.filterIsInstance<TrendViewItem>().forEach { it.withHourList.clear() }
                volumeItems.filterIsInstance<FeedVolumeItem>().forEach { it.list.clear() }

                // 填充睡眠数据
                weekData?.sleepDataFromSelectedCategories?.let { records ->
                    val list = records.map { it.toWithHour() }
                    // The first 10 characters of timeStr are the yyyy-MM-dd day, and that day
                    // selects the matching item through its dateStr.
                    list.forEach {
                        val sleepStr = it.base.timeStr
                        // When the start time, read at a fixed +08:00 offset, falls on an earlier
                        // day than timeStr, the record is split at midnight of the timeStr day.
                        // For example, 22:00 to 06:00 gives 7200 s on the first day and 21600 s on
                        // the second. The two ISO dates compare correctly as strings.
                        val datetimeSubStr = sleepStr.substring(0, 10)

                        // 寻找当前记录对应的日期项
                        val oldItem = trendItems.firstOrNull { index ->
                            index is TrendViewItem && index.dateStr.contains(datetimeSubStr)
                        } as? TrendViewItem

                        // 计算当前记录的开始时间对应的日期
                        val currentDate = LocalDateTime.ofEpochSecond(
                            it.base.beginTime / 1000,
                            0,
                            ZoneOffset.ofHoursMinutesSeconds(8, 0, 0)
                        ).toLocalDate().toString()

                        // 如果记录跨日期
                        if (currentDate < it.base.timeStr.substring(0, 10)) {
                            // 计算当前日期的结束时间（当天 00:00:00 对应的时间戳）
                            val endOfDay = ZonedDateTime.ofLocal(
                                LocalDateTime.parse(
                                    it.base.timeStr.substring(0, 10) + " 00:00:00",
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                                ),
                                ZoneId.systemDefault(),
                                null
                            ).toEpochSecond() * 1000

                            // 分割：属于当前日期的部分
                            val currentDateRecord = it.copy(
                                base = it.base.copy(
                                    dataNum = (((endOfDay) - it.base.beginTime).toDouble() / 1000),
                                    beginTime = it.base.beginTime,
                                    endTime = endOfDay,
                                    timeStr = "$currentDate 00:00:00"
                                )
                            )

                            // 查找并添加到当前日期项中
                            val dateList = trendItems.firstOrNull { index ->
                                index is TrendViewItem && index.dateStr.contains(currentDate)
                            } as TrendViewItem?
                            dateList?.withHourList?.add(currentDateRecord)

                            // 分割：属于中间及下一天的部分
                            val nextDayPart = it.copy(
                                base = it.base.copy(
                                    dataNum = ((it.base.endTime - endOfDay) / 1000.0),
                                    beginTime = endOfDay
                                )
                            )

                            // The part after midnight goes to the timeStr day, and the part before
                            // midnight goes to the start day; if either day is not loaded, that
                            // part is dropped.
                            oldItem?.withHourList?.add(nextDayPart)
                        } else {
                            // 不是跨日期记录，直接添加
                            oldItem?.withHourList?.add(it)
                        }
                    }
                }

                // 通知适配器更新
                trendAdapter.notifyDataSetChanged()
                // A full refresh is used because any day's contents may have changed.
                volumeAdapter.notifyDataSetChanged()

                // 计算并更新过去7天平均睡眠时长
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                // The average covers the seven days before today, from today minus 7 through
                // yesterday. dateStr parses with this pattern because loadWeekRange builds it as a
                // day followed by 00:00:00.
                val todayLocalDate = LocalDate.now()

                // 过滤出今天之前7天内的数据
                val pastWeekItems = volumeItems
                    .filterIsInstance<TrendViewItem>()
                    .filter {
                        val day = LocalDate.parse(it.dateStr, formatter)
                        day.isBefore(todayLocalDate) && !day.isBefore(todayLocalDate.minusDays(7))
                    }
                // 计算每天的总睡眠时长（秒）并过滤掉当天为0的情况
                val nonZeroDailySleepSecs = pastWeekItems.mapNotNull { item ->
                    val dailySleepSec = item.withHourList.map { it.base.dataNum }
                        .filter { sleepSec -> sleepSec > 0 }
                        .sumOf { it }
                        .takeIf { it > 0 }
                    // Days whose total is not positive become null and are dropped, so only days
                    // with sleep count toward the average.
                    dailySleepSec
                }

                // 计算有记录天数的平均睡眠时长（秒）
                val validDaysCount = nonZeroDailySleepSecs.size
                val avgSleepSec = if (validDaysCount > 0) {
                    // Example: daily totals of 36000, 32400 and 0 seconds leave two days, which
                    // average 34200 s, or 570 minutes, shown as 9 hours 30 minutes.
                    nonZeroDailySleepSecs.sum().toDouble() / validDaysCount
                } else {
                    0.0
                }

                // 转换为分钟并四舍五入
                val avgMinutes = BigDecimal(avgSleepSec / 60)
                    .setScale(0, RoundingMode.HALF_UP)
                    .toInt()
                // HALF_UP rounds 570.5 minutes up to 571, which gives 9 hours and 31 minutes.
                val avgHours = avgMinutes / 60
                val avgMins = avgMinutes % 60

                binding?.adviceText?.apply {
                    text = when {
                        // The order of the cases matters: both zero shows dashes, then whole hours
                        // only, then minutes only, then both parts.
                        avgHours == 0 && avgMins == 0 -> "过去7天平均每天--小时--分钟"
                        avgMins == 0 -> "过去7天平均每天${avgHours}小时"
                        avgHours == 0 -> "过去7天平均每天${avgMins}分钟"
                        else -> "过去7天平均每天${avgHours}小时${avgMins}分钟"
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // The trend and volume headers opened detail screens of another version that the tree doesn't hold.
        d_2.P0(binding.loggedOutView) {
            // Either logged-out view opens the login screen. A successful login then reruns
            // initData through onLoginSuccessEvent.
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
        d_2.P0(binding.loggedOutView2) {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->

        }
    }

    override fun initView() {
        // Passes the default EventBus and this fragment; the @Subscribe methods at the end of this
        // class handle the events.
        EventBusHelper.register(EventBus.getDefault(), this)
        // The hint shows only when the current uiMode does not have the night flag set.
        binding.nightModeHint.isVisible = !(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)

        // 注册趋势图表项与对应绑定视图
        trendAdapter.register(TrendViewItem::class.java, EmptyItemViewBinder(true))
        // The trend list needs a binder for the footer type too. The volume list never holds a
        // footer, so it registers only the day type.
        trendAdapter.register(FootTrendViewItem::class.java, FootTrendBinder(true))

        // 注册日摄入量项与对应绑定视图
        volumeAdapter.register(TrendViewItem::class.java, TrendItemViewBinder(true))

        // Each RecyclerView gets its own LinearLayoutManager, since one manager cannot be attached
        // to two RecyclerViews at once.
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.trendRecycler.layoutManager = layoutManager
        binding.trendRecycler.adapter = trendAdapter

        val volumeLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.volumeRecycler.layoutManager = volumeLayoutManager
        binding.volumeRecycler.adapter = volumeAdapter


        // 左滑时动态获取更早的数据
        binding.trendRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return

                // Position 0 means the oldest loaded day is on screen, which triggers a load of
                // the previous window.
                val first = lm.findFirstVisibleItemPosition()

                // firstVisiblePos == 0 说明用户已经滑到最左侧 → 准备加载更早的数据
                if (first == 0 && !loadingInProgress && canLoadEarlier) {
                    // post defers the load until after this scroll callback, because RecyclerView
                    // does not allow adapter changes from inside a scroll callback.
                    recyclerView.post {
                        loadNextWindow()
                    }
                }
            }
        })

        // 左滑时动态获取更早的数据
        binding.volumeRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Same trigger for the volume chart. A load from either chart prepends to both lists,
            // since loadNextWindow fills both.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return

                val first = lm.findFirstVisibleItemPosition()

                // firstVisiblePos == 0 说明用户已经滑到最左侧 → 准备加载更早的数据
                if (first == 0 && !loadingInProgress && canLoadEarlier) {
                    recyclerView.post {
                        loadNextWindow()
                    }
                }
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SleepFragmentBinding {
        return SleepFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Builds one day item for each day from start to end, inclusive, and fills it from the view
     * model's current value. It prepends the result to both lists and returns without changes if
     * either bound is null.
     */
    private fun loadWeekRange(start: LocalDate?, end: LocalDate?) {
        if (start == null || end == null) return

        // Set for the whole fill; the finally block clears it even when parsing throws.
        loadingInProgress = true

        try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

            // 将 ViewModel 中的睡眠数据转换为 WithHour 数据
            val allMilkRecords = weekDataViewModel.weekDataFlow.value?.sleepDataFromSelectedCategories?.map { it.toWithHour() } ?: emptyList()

            val resultTrendItems = ArrayList<TrendViewItem>()
            val resultVolumeItems = ArrayList<TrendViewItem>()

            // 按日期填充数据
            var currentDate = start
            while (currentDate!! <= end) {
                val currentDateStr = formatter.format(currentDate!!.atStartOfDay())
                // dateStr has the form yyyy-MM-dd 00:00:00. The week-data collector matches days
                // on its date prefix, and the average parses it.
                val dateItem = TrendViewItem(2, currentDateStr)

                // 筛选当前日期的数据
                allMilkRecords.forEach {
                    // The record's start day, read at a fixed +08:00 offset, is compared with the
                    // day taken from timeStr to detect a record that crosses midnight.
                    val recordDate = LocalDateTime.ofEpochSecond(
                        it.base.beginTime / 1000,
                        0,
                        ZoneOffset.ofHoursMinutesSeconds(8, 0, 0)
                    ).toLocalDate()

                    val recordComparisonDate = LocalDate.parse(
                        it.base.timeStr.substring(0, 10),
                        DateTimeFormatter.ISO_LOCAL_DATE
                    )

                    // 如果记录跨日期
                    if (recordDate.isBefore(recordComparisonDate) &&
                        it.base.beginTime > 0L &&
                        it.base.endTime > 0L) {

                        // 计算当前日期的结束时间（当天 00:00:00 对应的时间戳）
                        val endOfDay = ZonedDateTime.ofLocal(
                            LocalDateTime.of(
                                recordComparisonDate,
                                LocalTime.MIDNIGHT
                            ),
                            ZoneId.systemDefault(),
                            null
                        ).toEpochSecond() * 1000

                        // 分割：属于当前日期的部分
                        if (recordDate == currentDate) {
                            // Part from the start time to midnight, placed on the start day.
                            val currentDatePart = it.copy(
                                base = it.base.copy(
                                    dataNum = (endOfDay - it.base.beginTime).toDouble() / 1000,
                                    beginTime = it.base.beginTime,
                                    endTime = endOfDay,
                                    timeStr = "$recordDate 00:00:00"
                                )
                            )
                            dateItem.withHourList.add(currentDatePart)
                        }
                        // 分割：属于中间及下一天的部分
                        if (recordComparisonDate == currentDate) {
                            // Part from midnight to the end time, placed on the timeStr day. The
                            // two parts fall on different days, so each is added during a
                            // different pass of the loop.
                            val nextDayPart = it.copy(
                                base = it.base.copy(
                                    dataNum = (it.base.endTime - endOfDay).toDouble() / 1000,
                                    beginTime = endOfDay
                                )
                            )
                            dateItem.withHourList.add(nextDayPart)
                        }
                    } else if (recordComparisonDate == currentDate) {
                        // 不是跨日期记录，直接添加
                        dateItem.withHourList.add(it)
                    }
                }

                // The same object goes into both lists, so changes to its hour list appear in both
                // charts.
                resultTrendItems.add(dateItem)
                resultVolumeItems.add(dateItem)

                currentDate = currentDate!!.plusDays(1)
            }

            // 填充不足7天的数据（如果需要）
            val daysBetween =
                (birthDate ?: start).until(end, ChronoUnit.DAYS).toInt() + 1
            // Counts days from the birthday (or from start when there is none) through end,
            // inclusive. Example: a baby born 3 days ago gives 4, so 3 empty days after end are
            // added to make 7.
            if (daysBetween < 7) {
                var currentDate = end!!.plusDays(1)
                val daysToAdd = 7 - daysBetween

                for (i in 0 until daysToAdd) {
                    val currentDateStr = formatter.format(currentDate!!.atStartOfDay())
                    val dateItem = TrendViewItem(2, currentDateStr)
                    resultTrendItems.add(dateItem)
                    resultVolumeItems.add(dateItem)
                    currentDate = currentDate!!.plusDays(1)
                }
            }

            // 合并数据（插入到列表开头）
            trendItems.addAll(0, resultTrendItems)
            volumeItems.addAll(0, resultVolumeItems)

            // 通知适配器更新
            trendAdapter.notifyItemRangeInserted(0, resultTrendItems.size)
            // Inserting at index 0 keeps the already loaded days and the footer after the new
            // ones, and the notify counts match the inserted sizes.
            volumeAdapter.notifyItemRangeInserted(0, resultVolumeItems.size)

        } finally {
            // Resets the flag whether or not the fill succeeded, so the scroll listeners can
            // request a load again.
            loadingInProgress = false
        }
    }

    // 连续加载下一窗口
    private fun loadNextWindow() {
        // Guards against overlapping loads and against loading once the birthday has been reached.
        if (loadingInProgress || !canLoadEarlier) return
        loadingInProgress = true

        // If windowStart is day D, the new range is D minus 56 through D minus 1, which is 56 days
        // and ends just before the days already shown.
        val newEnd = windowStart?.minusDays(1)
        val newStart = windowStart?.minusDays(windowDays.toLong())

        // 如果早于 birthDate，则最后一次加载后停止
        val finalStart = if (newStart != null && newStart.isBefore(birthDate ?: newStart)) {
            // Clamps the range to start on the birthday. When birthDate is null, newStart is
            // compared with itself, so it is kept unchanged.
            birthDate
        } else newStart

        loadWeekRange(finalStart, newEnd)

        windowStart = finalStart
        // Once the window starts on the birthday, further scroll triggers are ignored.
        canLoadEarlier = finalStart != birthDate

        loadingInProgress = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBabyDataEvent(event: SaveBabyDataEvent) {
        // ThreadMode.MAIN delivers these events on the main thread, which initData needs because
        // it touches views and adapters.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Passes this page's name on every resume, including each return from another screen.
        Analytics.trackPage("睡眠统计页", null)
    }

}
