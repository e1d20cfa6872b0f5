/*
 * Shows the diaper statistics page: two horizontal lists of per-day TrendViewItems, a summary for
 * today and a seven-day average, with panels switched by VIP status. initData resets both lists,
 * works out the day range from the current baby's birthday, inserts one item per day and then
 * starts DiaperAdviceCollector and DiaperTrendCollector, which write into this fragment's views
 * and lists. Both lists hold the same item objects, so records attached to a day appear in both
 * panels. loadMore prepends earlier days in steps of at most maxDays until the birthday is
 * reached, and the birthday, VIP and login events rerun initData from scratch.
 */
package com.solnevik.babycarer.pages.data

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import unnamed.BaseFragment as BaseSwimmingFragment

import binders.FootTrendViewBinder
import android.content.Intent
import androidx.core.widget.NestedScrollView
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.pages.feed.TrendViewBinder
import com.solnevik.babycarer.pages.feed.DiaperVolumeBinder

import com.bytedance.common.wschannel.server.P0
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.SaveBabyDataEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FootTrendViewItem
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.resp.toWithHour
import com.solnevik.babycarer.viewmodel.FeedingAdviceViewModel
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel

import unnamed.Analytics
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import unnamed.UserStore

import databinding.DiaperBinding

import unnamed.Analytics2.registerSubscriber

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class DiaperFragment : BaseSwimmingFragment<ViewBinding>(){

    private val adviceViewModel: FeedingAdviceViewModel by activityViewModels()
    private val weekDataViewModel: FeedingWeekDataViewModel by activityViewModels()
    
    /**
     * Earliest day currently in the lists; loadMore steps back from it, and it stays null when
     * there is no birthday.
     */
    private var currentDate: LocalDate? = null
    /**
     * Parsed from the current baby's birthday in initData; null when the birthday is null or
     * empty.
     */
    private var birthDate: LocalDate? = null
    /**
     * Guards loadMore against re-entry; it is set and cleared within the same call.
     */
    private var loading = false
    /**
     * Trend list content: day items in date order with a FootTrendViewItem kept last, because
     * addDateRangeItems always inserts new days at index 0.
     */
    val trendItems = mutableListOf<Any>()
    /**
     * Volume list content: the same TrendViewItem objects as trendItems but without the footer, so
     * day positions match in both lists apart from the trend list's trailing footer.
     */
    val volumeItems = mutableListOf<Any>()
    
    // 趋势面板适配器
    val trendAdapter = MultiTypeAdapter(trendItems)
    
    // 奶量面板适配器
    val volumeAdapter = MultiTypeAdapter(volumeItems)
    
    /**
     * The initial window and each loadMore step cover at most this many days.
     */
    private val maxDays = 56

    /**
     * Becomes false once currentDate has reached birthDate, which stops loadMore.
     */
    private var hasMore = true
    /**
     * Kept so a rerun of initData can cancel the previous collectors before launching new ones;
     * without that, each event would add another collector writing into the same views.
     */
    private var adviceJob: Job? = null
    private var weekDataJob: Job? = null

    /**
     * Rebuilds the page from scratch each time; the event handlers below call it again after
     * birthday, VIP or login changes.
     */
    override fun initData() {
        // 初始化VIP Banner
        binding<DiaperBinding>().vipBanner.visibility = if (UserStore.isVip()) View.VISIBLE else View.GONE
        binding<DiaperBinding>().memberPanel.visibility = if (UserStore.isVip()) View.VISIBLE else View.GONE
        binding<DiaperBinding>().guestPanel.visibility = if (UserStore.isVip()) View.GONE else View.VISIBLE
        binding<DiaperBinding>().guestTips.visibility = if (UserStore.isVip()) View.GONE else View.VISIBLE
        
        adviceJob?.cancel()
        weekDataJob?.cancel()
        // 清空数据
        trendItems.clear()
        volumeItems.clear()
        // The lists are emptied and the adapters told before new items go in, so no rows from the
        // previous run remain.
        trendAdapter.notifyDataSetChanged()
        volumeAdapter.notifyDataSetChanged()
        
        loading = false
        hasMore = true
        // 添加尾部项
        trendItems.add(FootTrendViewItem(1))
        trendAdapter.notifyItemRangeInserted(0, trendItems.size)
        
        // 获取宝宝生日
        val babyBirthday = BabyInfoHolder.currentBaby()?.birthday
        
        // The birthday must match yyyy-MM-dd HH:mm:ss, otherwise parse throws; only the date part
        // is kept.
        birthDate = if (!babyBirthday.isNullOrEmpty()){
            LocalDateTime.parse(
                babyBirthday,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            ).toLocalDate()
        } else {
            null
        }

        // 没有生日时只加载默认的日期区间
        if (birthDate == null) {
            val defaultStart = LocalDate.now().plusDays(1L)
            addDateRangeItems(defaultStart, defaultStart.plusDays(6L))
            return
        }
        
        val today = LocalDate.now()
        
        val daysSinceToday = birthDate?.until(today, ChronoUnit.DAYS)?.toInt() ?: 0
        
        // Example: a baby born 100 days ago starts at today minus 55, a 56-day window with hasMore
        // true; one born 10 days ago starts at the birthday with hasMore false.
        val startDate = if (daysSinceToday > maxDays) {
            today.minusDays(maxDays - 1L)
        } else {
            birthDate
        }
        
        currentDate = startDate
        hasMore = startDate != null && startDate.isAfter(birthDate ?: startDate)
        
        currentDate?.let {
            addDateRangeItems(it, today)
        }
        
        // 滑动到最后
        binding<DiaperBinding>().trendList.scrollToPosition(trendItems.size - 1)
        binding<DiaperBinding>().volumeList.scrollToPosition(volumeItems.size - 1)

        // launchWhenStarted on the view lifecycle suspends collection while the view is below
        // STARTED and ends it when the view is destroyed.
        adviceJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adviceViewModel.adviceDataFlow.collect(DiaperAdviceCollector(this@DiaperFragment))
        }

        weekDataJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            weekDataViewModel.weekDataFlow.collect(DiaperTrendCollector(this@DiaperFragment))
        }
    }

    override fun initListeners() {
        // The trend's more button opened a record screen of another version that the tree doesn't hold.
        binding<DiaperBinding>().guestPanel.P0 {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        binding<DiaperBinding>().guestTips.P0 {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        binding<DiaperBinding>().scrollView.setOnScrollChangeListener { _: NestedScrollView, x: Int, y: Int, oldx: Int, oldy: Int ->
        }

    }

    override fun initAdapters() {
        // The @Subscribe handlers below depend on this fragment being registered with the default
        // EventBus.
        registerSubscriber(EventBus.getDefault(), this)
        
        // 夜间模式下隐藏
        binding<DiaperBinding>().nightMask.visibility = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Every item type a list holds must be registered before the adapter binds, or
        // MultiTypeAdapter finds no binder for it; the volume list registers only TrendViewItem
        // because it has no footer.
        trendAdapter.register(TrendViewItem::class.java, TrendViewBinder(true, 1))
        trendAdapter.register(FootTrendViewItem::class.java, FootTrendViewBinder(true, 2))

        volumeAdapter.register(TrendViewItem::class.java, DiaperVolumeBinder(true, 0))

        binding<DiaperBinding>().trendList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding<DiaperBinding>().trendList.adapter = trendAdapter

        binding<DiaperBinding>().volumeList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding<DiaperBinding>().volumeList.adapter = volumeAdapter

        binding<DiaperBinding>().trendList.addOnScrollListener(TrendScrollListener(this))
        binding<DiaperBinding>().volumeList.addOnScrollListener(VolumeScrollListener(this))
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding =
        DiaperBinding.inflate(inflater, group, false)

    /**
     * Builds one TrendViewItem per day from startDateParam to endDateParam inclusive, attaches
     * records already held by the week-data flow, and inserts the batch at the front of both
     * lists; a null bound adds nothing.
     */
    fun addDateRangeItems(startDateParam: LocalDate?, endDateParam: LocalDate?) {
        if (startDateParam == null || endDateParam == null) return
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val startDate = startDateParam
        val endDate = endDateParam

        val newTrendItems = mutableListOf<TrendViewItem>()
        val newVolumeItems = mutableListOf<TrendViewItem>()
        
        // 获取当前的周数据流值，只保留区间内的记录
        val weekData = weekDataViewModel.weekDataFlow.value
        // Each record's timeStr must begin with a 10-character ISO date, because both this filter
        // and the per-day match below compare on that prefix.
        val todayDataList = weekData?.hnbTodayDataFromSelectedCategories?.map { it.toWithHour() }
            ?.filter { item ->
                val recordDate = LocalDate.parse(item.base.timeStr.substring(0, 10), DateTimeFormatter.ISO_LOCAL_DATE)
                !recordDate.isBefore(startDate) && !recordDate.isAfter(endDate)
            } ?: emptyList()

        var date: LocalDate = startDate
        while (!date.isAfter(endDate)) {
            // Day keys are formatted as yyyy-MM-dd 00:00:00; only their first 10 characters are
            // matched against records, and DiaperTrendCollector matches on the same prefix.
            val timeStr = formatter.format(LocalDateTime.of(date, LocalTime.MIDNIGHT))
            val trendItem = TrendViewItem(3, timeStr)
            
            // 找到对应日期的尿布记录数据
            val dayRecords = todayDataList.filter { item ->
                item.base.timeStr.startsWith(timeStr.substring(0, 10))
            }
            trendItem.withHourList.addAll(dayRecords)
            
            // 趋势面板和奶量面板使用同一个TrendViewItem对象
            newTrendItems.add(trendItem)
            newVolumeItems.add(trendItem)
            date = date.plusDays(1L)
        }
        
        //如果宝宝年龄小于7天，则在每天默认的基础上再多跳后面的7减去自然天数的数据
        val ageInDays = (birthDate ?: startDate).until(endDate, ChronoUnit.DAYS).toInt() + 1
        if (ageInDays < 7) {
            val extraDays = 7 - ageInDays
            var extraDate = endDate.plusDays(1L)
            for (i in 0 until extraDays) {
                val timeStr = formatter.format(
                    LocalDateTime.of(
                        extraDate,
                        LocalTime.MIDNIGHT
                    )
                )
                // These future days get no records here; DiaperTrendCollector can still fill them
                // when a record's date matches.
                val trendItem = TrendViewItem(3, timeStr)
                // 使用同一个对象添加到两个列表
                newTrendItems.add(trendItem)
                newVolumeItems.add(trendItem)
                extraDate = extraDate.plusDays(1L)
            }
        }
        
        
        // 添加到顶部并更新
        trendItems.addAll(0, newTrendItems)
        volumeItems.addAll(0, newVolumeItems)
        
        trendAdapter.notifyItemRangeInserted(0, newTrendItems.size)
        volumeAdapter.notifyItemRangeInserted(0, newVolumeItems.size)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackPage("换尿布统计页", null)
    }

    /**
     * Each of these handlers runs on the main thread and rebuilds the page through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBabyDataEvent(event: SaveBabyDataEvent){
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        initData()
    }

    companion object {
        // 加载更多数据的函数
        fun loadMore(fragment: DiaperFragment) {
            // Prepends up to maxDays days before currentDate, clamped at birthDate.
            if (fragment.loading || (!fragment.hasMore)) return
            fragment.loading = true

            // endDate holds the earlier date and is passed as the range start, so the range runs
            // from maxDays days before currentDate to the day before it.
            var endDate = fragment.currentDate?.minusDays(fragment.maxDays.toLong())
            val startDate = fragment.currentDate?.minusDays(1L)

            // 限制在出生日期
            if (endDate != null && endDate.isBefore(fragment.birthDate ?: endDate)) {
                endDate = fragment.birthDate
            }

            // Example: with currentDate at today minus 55 and a birthday at today minus 80, the
            // start of today minus 111 is clamped to the birthday, 25 days are added and hasMore
            // turns false; a birthday at today minus 200 adds 56 days and leaves hasMore true.
            fragment.addDateRangeItems(endDate, startDate)

            fragment.currentDate = endDate

            // With no birthday both sides are null, so the first call adds nothing and sets
            // hasMore to false.
            fragment.hasMore = fragment.currentDate != fragment.birthDate

            // The whole load runs synchronously, so the flag is cleared before returning.
            fragment.loading = false
            
        }
    }
}
