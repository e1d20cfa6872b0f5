package com.solnevik.babycarer.pages.data

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.TodayDataItem
import com.solnevik.babycarer.beans.item.WeekBreastFeedItem
import com.solnevik.babycarer.beans.item.WeekChangeDiaperItem
import com.solnevik.babycarer.beans.item.WeekFeedItem
import com.solnevik.babycarer.beans.item.WeekItem
import com.solnevik.babycarer.beans.item.WeekSleepItem
import com.solnevik.babycarer.beans.resp.WeekFeedResult
import com.solnevik.babycarer.binders.data.TodayDataItemBinder
import com.solnevik.babycarer.dialogs.ChoiceWeekDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.pages.data.binders.WeekBreastFeedItemBinder
import com.solnevik.babycarer.pages.data.binders.WeekChangeDiaperItemBinder
import com.solnevik.babycarer.pages.data.binders.WeekFeedItemBinder
import com.solnevik.babycarer.pages.data.binders.WeekSleepItemBinder
import com.solnevik.babycarer.views.calendar.CalendarViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.Analytics2
import unnamed.BaseFragment
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentFeedStatBinding
import unnamed.ItemAdapter
import org.greenrobot.eventbus.Subscribe
import unnamed.ViewUtils
import unnamed.readAssetText
import java.util.Calendar

//喂养统计
@SuppressLint("NotifyDataSetChanged")
class FeedStatFragment : BaseFragment<FragmentFeedStatBinding>() {

    private val weekItems = arrayListOf<Any>()
    private val adapter = ItemAdapter(weekItems)

    private var todayCal = CalendarHelper.startOfToday()
    private var weekStartCal = CalendarHelper.startOfWeek(todayCal)
    /**
     * The end is today plus (7 - weekday index), not the start of the week plus 7. With an index
     * of 3, the end lands 4 days after today.
     */
    private var weekEndCal = CalendarHelper.copyCalendar(todayCal).apply {
        add(Calendar.DAY_OF_YEAR, 7 - CalendarHelper.getWeekdayIndex(todayCal))
    }

    override fun initView() {
        AppUtils.trackEvent("D.FeedDatePage.Show")
        Analytics2.registerEventBus(EventBus.getDefault(), this)

        adapter.register(TodayDataItem::class.java, TodayDataItemBinder())
        adapter.register(WeekBreastFeedItem::class.java, WeekBreastFeedItemBinder().apply {
            onItemClick = {
                val item = it as WeekBreastFeedItem
                showWeekDialog(item.type, this@FeedStatFragment, item.beginCal, item.endCal)
            }
        })

        adapter.register(WeekFeedItem::class.java, WeekFeedItemBinder().apply {
            onItemClick = {
                val item = it as WeekFeedItem
                showWeekDialog(item.type, this@FeedStatFragment, item.beginCal, item.endCal)
            }
        })
        adapter.register(WeekChangeDiaperItem::class.java, WeekChangeDiaperItemBinder().apply {
            onItemClick = {
                val item = it as WeekChangeDiaperItem
                showWeekDialog(item.type, this@FeedStatFragment, item.beginCal, item.endCal)
            }
        })
        adapter.register(WeekSleepItem::class.java, WeekSleepItemBinder().apply {
            onItemClick = {
                val item = it as WeekSleepItem
                showWeekDialog(item.type, this@FeedStatFragment, item.beginCal, item.endCal)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFeedStatBinding {
        return FragmentFeedStatBinding.inflate(inflater,container,false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        // A full redraw with no data change, so every row is bound again against the new
        // membership state.
        adapter.notifyDataSetChanged()
    }


    override fun loadData() {
        weekItems.clear()
        weekItems.add(TodayDataItem())
        // Each row gets its own clone of the week range. showWeekDialog overwrites a row's begin
        // and end in place, so sharing one Calendar would move every row's week together.
        weekItems.add(
            WeekBreastFeedItem(
                4,
                Analytics2.cloneCalendar(weekStartCal),
                Analytics2.cloneCalendar(weekEndCal)
            )
        )
        weekItems.add(
            WeekFeedItem(
                5,
                Analytics2.cloneCalendar(weekStartCal),
                Analytics2.cloneCalendar(weekEndCal)
            )
        )
        weekItems.add(
            WeekChangeDiaperItem(
                2,
                Analytics2.cloneCalendar(weekStartCal),
                Analytics2.cloneCalendar(weekEndCal)
            )
        )
        weekItems.add(
            WeekSleepItem(
                3,
                Analytics2.cloneCalendar(weekStartCal),
                Analytics2.cloneCalendar(weekEndCal)
            )
        )

        adapter.notifyDataSetChanged()
    }

    override fun onInvisible() {

    }

    /**
     * Stats are fetched on every resume, as well as on baby and record events. Two of these in a
     * row start overlapping requests for the same rows.
     */
    override fun onResume() {
        super.onResume()
        Analytics2.trackPage("喂养统计页", null)
        refreshStats()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        refreshStats()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        refreshStats()
    }

    private fun refreshStats() {
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.statApi.getTodayStat(CalendarHelper.formatCalendarDefault(todayCal))
            }
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }

            (weekItems.firstOrNull { it is TodayDataItem } as? TodayDataItem)?.let {
                it.result = result.data
            }

            adapter.notifyItemChanged(0)
        }

        // The network check decides between one request per week row and a single local asset.
        // Each row is loaded with its own type and its own begin/end range, so rows can show
        // different weeks.
        if (AppUtils.isNetworkAvailable()) {
            weekItems.filterIsInstance<WeekItem>().forEach {
                loadWeekStats(it.type, it.beginCal, it.endCal)
            }
        }else{
            //无网络时展示mock数据
            val jsonStr = App.context.assets.readAssetText("feed_stat.json")
            // The offline path does nothing when the asset is missing or empty. The rows keep
            // whatever data they already had.
            if(!jsonStr.isNullOrEmpty()){
                val weekFeedResult = NetHelper.json.decodeFromString<WeekFeedResult>(jsonStr)
                updateWeekData(weekFeedResult,0)
            }
        }
    }

    private fun loadWeekStats(type: Int, beginCal: Calendar, endCal: Calendar) {
        val beginCalStr = CalendarHelper.formatCalendar(beginCal, CalendarHelper.getDateFormat())
        val endCalStr = CalendarHelper.formatCalendar(endCal, CalendarHelper.getDateFormat())

        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.statApi.getWeekStat(beginCalStr, endCalStr, type)
            }

            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }

            // The data is read with !! right after the failure check. This treats a successful
            // response without data as impossible.
            updateWeekData(result.data!!, type)
        }
    }

    /**
     * Copies the week data into the matching week rows, then redraws the list. A type of ALL_TYPE
     * (0) fills every week row, which is how the offline fallback reaches all four cards at once.
     * Any other value touches only rows whose type equals it.
     */
    private fun updateWeekData(
        result: WeekFeedResult,
        type: Int
    ) {
        // Rows that are not a WeekItem pass the filter only for ALL_TYPE. The when below ignores
        // them, so the today row is never changed here.
        val items = weekItems.filter {
            (it is WeekItem && it.type == type) || (type == ALL_TYPE)
        }

        items.forEach {
            when (it) {
                is WeekBreastFeedItem -> {
                    it.data = result.qw
                }
                is WeekFeedItem -> {
                    it.mrpw = result.mrpw
                    it.nfpw = result.nfpw
                }
                is WeekChangeDiaperItem -> {
                    it.data = result.hnb
                }
                is WeekSleepItem -> {
                    it.data = result.sm
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val ALL_TYPE = 0

        private fun showWeekDialog(
            type: Int,
            fragment: FeedStatFragment,
            itemBeginCal: Calendar,
            itemEndCal: Calendar
        ) {
            val dialog = ChoiceWeekDialog()
            // The pager is reset to the current date, while the highlighted selection is the row's
            // week start.
            dialog.showAction = {
                CalendarViewPager.selectedCalendar = itemBeginCal

                dialog.binding.calendarPager.setCalendar(Calendar.getInstance())
            }

            AppUtils.showDialogFragment(dialog, fragment.childFragmentManager)

            // Builds the week for the picked day the same way as the initial range, from
            // startOfWeek to the day plus (7 - weekday index). It writes the result into the row's
            // own calendars, so reopening the dialog preselects the chosen week and later
            // refreshes reuse it.
            dialog.onDateSelected = { cal ->
                val beginCal = CalendarHelper.startOfWeek(cal)

                val intervalDays = CalendarHelper.getWeekdayIndex(cal)
                val endCal = CalendarHelper.copyCalendar(cal).apply {
                    add(Calendar.DAY_OF_YEAR, 7 - intervalDays)
                }

                itemBeginCal.timeInMillis = beginCal.timeInMillis
                itemEndCal.timeInMillis = endCal.timeInMillis

                fragment.loadWeekStats(type, beginCal, endCal)
            }
        }
    }

}
