/*
 * Shows a horizontal strip of feeding trend columns for the current baby, one column per date,
 * with a footer item at the end, and fills each column with records from a shared view model.
 * initData resets the list, works out the first date to show from the birth date, and starts
 * collecting the view model's week data. Each emission goes through fillWeekData, which clears and
 * refills every column. Scrolling to the leftmost column adds up to a week of earlier dates
 * through loadDateRange, guarded by the loading and canLoadMore flags. Login, OpenVipEvent and
 * baby data events rerun initData.
 */
package com.solnevik.babycarer.pages.data

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.BaseFragment as BaseSwimmingFragment

import binders.FootTrendViewBinder

import com.bytedance.common.wschannel.server.d_2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.event.ChangeCurrentBabyEvent
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.SaveBabyDataEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FootTrendViewItem
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.resp.FeedWeekDataResult
import com.solnevik.babycarer.beans.resp.toWithHour
import com.solnevik.babycarer.pages.feed.TrendViewBinder
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel

import databinding.AllFeedBinding

import org.greenrobot.eventbus.EventBus
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import unnamed.Analytics2 as ServerService

import unnamed.Analytics
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import unnamed.UserStore

/**
 * 全部页面的fragment
 */
class AllFeedFragment : BaseSwimmingFragment<AllFeedBinding>() {
    /**
     * Set while loadDateRange runs; the scroll listener skips loading while it is true.
     */
    private var loading = false
    /**
     * Earliest date loaded so far; each scroll load moves it back by up to seven days.
     */
    private var currentDate: LocalDate? = null
    private var birthDate: LocalDate? = null
    private val viewModel: FeedingWeekDataViewModel by activityViewModels()
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items = items)
    private var canLoadMore = true
    /**
     * Caps the first load at 56 days, so older babies need scroll loads to reach the birth date.
     */
    private val maxDays = 7 * 8
    /**
     * Record types passed to getTodayDataByTypes and to the filter screen; cleared by the
     * baby-change, login and OpenVipEvent handlers.
     */
    private var filterTypes = listOf<Int>()
    /**
     * Kept so initData can cancel the previous collector, leaving one active collector after
     * repeated reinitialisation.
     */
    private var weekDataJob: Job? = null

    override fun initData() {
        vb.cl.isVisible = UserStore.isLogin()
        vb.btnLoginView.isVisible = !UserStore.isLogin()
        // Clears state before rebuilding, because the event handlers call initData again on a view
        // that is already filled.
        weekDataJob?.cancel()
        items.clear()
        adapter.notifyDataSetChanged()
        loading=false
        canLoadMore=true
        // The footer is added first and day columns are always inserted at index 0, so the footer
        // stays at the right end.
        items.add(FootTrendViewItem(1))
        adapter.notifyItemRangeInserted(0,items.size)

        // A non-empty birthday must match the pattern or parse throws; an empty string gives a
        // null birth date.
        birthDate=BabyInfoHolder.currentBaby()?.birthday?.let { str->
            if (str.isNotEmpty()){
                val formatter=DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                LocalDateTime.parse(str,formatter).toLocalDate()
            }else{
                null
            }
        }

        // Without a birth date, it shows tomorrow plus the six days after it, then returns before
        // the collector below starts.
        if (birthDate==null){
            val defaultDate=LocalDate.now().plusDays(1)
            loadDateRange(defaultDate,defaultDate.plusDays(6))
            return
        }

        val today={
            LocalDate.now()
        }()

        // Example: birth 100 days ago gives 100, above 56, so the strip starts 55 days before
        // today and covers 56 days including today. Birth 10 days ago starts at the birth date.
        val days=birthDate?.until(today,ChronoUnit.DAYS)?.toInt()?:0

        currentDate=if (days>maxDays) {
            today.minusDays((maxDays-1).toLong())
        }else{
            birthDate
        }
        // More can load only while the first shown date is after the birth date. When the strip
        // starts at the birth date, this is false.
        canLoadMore=(currentDate?:today).isAfter(birthDate?:currentDate?:today)
        currentDate?.apply {
            loadDateRange(this,today)
        }
        // Scrolls to the footer at the right end, so the newest days are visible first.
        vb.recyclerView.scrollToPosition(items.size-1);

        // Every emission of weekDataFlow refills all columns with the current filterTypes.
        weekDataJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.weekDataFlow.collect { data ->
                fillWeekData(data)
            }
        }

    }

    override fun initListeners() {
        // The block given here opens PhoneLoginActivity, marked as coming from the main screen.
        d_2.P0(vb.btnLoginView) {
            putIntent<PhoneLoginActivity> {
                putExtra("from", PhoneLoginActivity.FROM_MAIN)
            }
        }
        d_2.P0(vb.filterImg) {
            // The comparison is true when the summaries are null or empty, so the filter screen
            // opens only when there is data to filter.
            if (viewModel.weekDataFlow.value?.daySummaries?.isEmpty() != false) {
                return@P0
            }
            putIntent<FeedFilterActivity>{
                putExtra("data", viewModel.weekDataFlow.value)
                putExtra("selected", filterTypes.toTypedArray())
            }

        }
        vb.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // Position 0 is the leftmost and earliest column, so reaching it means the user
                // scrolled to the start of the loaded range.
                if (firstVisible==0&&!loading&&canLoadMore){
                    // Posting defers the list change until after the current scroll callback.
                    recyclerView.post {
                        val birth=birthDate
                        currentDate?.takeIf { canLoadMore }?.let {
                            // This loads up to seven days before currentDate, not before the birth
                            // date, and moves currentDate to the first day loaded.
                            val start=it.minusDays(7).let { s-> if (birth!=null&&s.isBefore(birth)) birth else s }
                            currentDate=start
                            // Example: currentDate 20 days after birth gives start 13 days after
                            // birth, and loading stays possible. A start that is clamped to the
                            // birth date turns loading off.
                            canLoadMore=start.isAfter(birth?:start)
                            loadDateRange(start,it.minusDays(1))
                        }
                    }
                }
            }
        })
        vb.scrollView.setOnScrollChangeListener { _, _, scrollY, tx, ty ->

        }
    }

    override fun initView() {
        ServerService.registerEventBus(EventBus.getDefault(), this)
        adapter.register(TrendViewItem::class.java,TrendViewBinder(true,1))
        adapter.register(FootTrendViewItem::class.java,FootTrendViewBinder(true,2))
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        vb.recyclerView.layoutManager = layoutManager;
        vb.recyclerView.adapter = adapter

        vb.dailyRecommend.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Recommend()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AllFeedBinding {
        return AllFeedBinding.inflate(inflater, container, false)
    }

    /**
     * Null bounds do nothing. Otherwise it prepends one column per day from start to end
     * inclusive, with each date string at midnight.
     */
    private fun loadDateRange(start:LocalDate?,end:LocalDate?){
        if (start==null||end==null){
            return
        }
        loading=true
        val formatter=DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        try {
            val dates = mutableListOf<String>()
            var cu: LocalDate = start
            while (!cu.isAfter(end)) {
                val dateStr = formatter.format(LocalDateTime.of(cu, LocalTime.MIDNIGHT))
                dates.add(dateStr)
                cu = cu.plusDays(1)
            }
            // Counts days from the birth date, or from start when there is none, through end
            // inclusive. Example: birth three days before end gives 4.
            val childrenDays=(birthDate?:start)
                .until(end,ChronoUnit.DAYS).toInt()+1

            // In that example, three dates after end are added, so a young baby still gets seven
            // columns.
            if (childrenDays<7){
                var cu2=end.plusDays(1)
                for (i in 0 until 7-childrenDays){
                    val dateStr = formatter.format(LocalDateTime.of(cu2, LocalTime.MIDNIGHT))
                    dates.add(dateStr)
                    cu2 = cu2.plusDays(1)
                }

            }
            // Older ranges are always inserted before what is already there, which keeps the
            // columns in date order from left to right.
            items.addAll(0,dates.map { TrendViewItem(4, it) })
            // Refills all columns, including the new ones, from the latest value already held by
            // the flow.
            fillWeekData(viewModel.weekDataFlow.value)
        }finally {
            // Cleared in finally, so an exception while building dates cannot block later scroll
            // loads.
            loading=false
        }

    }
    /**
     * Clears every column's records and reassigns each filtered record to the column whose date
     * matches the first ten characters of its timeStr. Records with no matching column are
     * dropped.
     */
    fun fillWeekData(data: FeedWeekDataResult?){
        items.filterIsInstance<TrendViewItem>()
            .forEach {
                it.withHourList.clear()
            }
        data?.getTodayDataByTypes(filterTypes)?.run {
            // The outer fragment is bound to this name. The map lambda's own it shadows it, so
            // it.items below still reads the fragment's list.
            val it=this@AllFeedFragment
            map { it.toWithHour() }.forEach { singleFeed ->
                val trendViewItem = it.items.firstOrNull {
                    it is TrendViewItem && it.dateStr.startsWith(singleFeed.base.timeStr.substring(0,10))
                } as? TrendViewItem
                // For type 401 only, the begin date is taken from beginTime at a fixed UTC+8
                // offset. Comparing the ISO date strings as text orders them by date.
                if (singleFeed.base.type==401){
                    val dateStr1=LocalDateTime.ofEpochSecond(singleFeed.base.beginTime/1000, 0, ZoneOffset.ofHoursMinutesSeconds(8,0,0)).toLocalDate().toString()
                    val dateStr2=singleFeed.base.timeStr.substring(0,10)
                    // a record crossing midnight is split into one part per day
                    if (dateStr1<dateStr2){
                        val next=LocalDateTime.parse(dateStr2.plus(" 00:00:00"),DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        // Midnight at the start of the record's timeStr day, in the device time
                        // zone, in milliseconds.
                        val carryTime=ZonedDateTime.ofLocal(next, ZoneId.systemDefault(), null).toEpochSecond()*1000
                        // Example: 23:30 to 00:30 gives a first part of 1800 seconds, ending at
                        // midnight and placed in the begin date's column.
                        val startSingle=singleFeed.copy(base = singleFeed.base.copy(
                            duration = (carryTime-singleFeed.base.beginTime)/1000.0,
                            endTime = carryTime,
                            timeStr = dateStr1.plus(" 00:00:00"),
                            createAt = singleFeed.base.beginTime
                        ))
                        (items.firstOrNull {
                            it is TrendViewItem && it.dateStr.startsWith(dateStr1)
                        } as? TrendViewItem)?.withHourList?.add(startSingle)
                        // The second part runs from midnight to the original end time and stays in
                        // the timeStr day's column.
                        val endSingle=singleFeed.copy(base = singleFeed.base.copy(
                            duration = (singleFeed.base.endTime-carryTime)/1000.0,
                            createAt=carryTime
                        ))
                        trendViewItem?.withHourList?.add(endSingle)

                    }else{
                        trendViewItem?.withHourList?.add(singleFeed)
                    }

                }else{
                    trendViewItem?.withHourList?.add(singleFeed)
                }
            }
        }

        // A full refresh is needed because any column's contents may have changed.
        adapter.notifyDataSetChanged()
    }



    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: ChangeCurrentBabyEvent) {
        // Only resets the filter; the list is not rebuilt here.
        filterTypes = listOf()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // initData refills the list with the old filter, and the filter is cleared afterwards.
        initData()
        filterTypes = listOf()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        initData()
        filterTypes = listOf()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onSaveBabyDataEvent(event: SaveBabyDataEvent){
        // Rebuilds the strip so a changed birthday changes the range shown, keeping the current
        // filter.
        initData()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent){
    }



    override fun onResume() {
        super.onResume()
        // Records a page view each time the fragment resumes.
        Analytics.trackPage("全部统计页", null)
    }
}
