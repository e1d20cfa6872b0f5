package com.solnevik.babycarer.pages.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.event.AutoRefreshEvent
import com.solnevik.babycarer.beans.event.ChangeCurrentBabyEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.RecordWeekItem
import com.solnevik.babycarer.beans.item.WeekVpItem
import com.solnevik.babycarer.beans.resp.MainTopResult
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchCoroutine
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.record.RecordListFragment
import com.solnevik.babycarer.pages.record.binders.WeekVpItemBinder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseFragment
import unnamed.FragmentDailyRecordBinding
import unnamed.WeekDayItemBinder
import unnamed.registerEventBus

/**
 * Tab 0: the current baby, the last feed and diaper, a week strip to pick a day, and that day's
 * records (a [RecordListFragment] a day).
 */
@SuppressLint("NotifyDataSetChanged")
class DailyRecordFragment : BaseFragment<FragmentDailyRecordBinding>() {

    companion object {
        /** How many weeks back the strip reaches; its last page is this week. */
        private const val WEEKS = 52
    }

    private val weeks = mutableListOf<Any>()
    private val weekAdapter = MultiTypeAdapter(weeks)
    private var date = CalendarHelper.formatDate(Calendar.getInstance(), CalendarHelper.pattern())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDailyRecordBinding =
        FragmentDailyRecordBinding.inflate(inflater, container, false)

    override fun initView() {
        registerEventBus(this)
        weekAdapter.register(WeekVpItem::class.java, WeekVpItemBinder().apply {
            onDayClick = { showDay(it.date) }
        })
        binding.vpWeek.adapter = weekAdapter
        loadWeeks()
        showDay(date)
    }

    override fun onVisible() {
        loadTop()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun loadWeeks() {
        val now = Calendar.getInstance()
        val day = CalendarHelper.startOfWeek(now).apply { add(Calendar.WEEK_OF_YEAR, 1 - WEEKS) }
        weeks.clear()
        repeat(WEEKS) {
            weeks.add(WeekVpItem(List(7) { index ->
                RecordWeekItem(
                    CalendarHelper.formatDate(day, CalendarHelper.pattern()),
                    day.get(Calendar.DAY_OF_MONTH).toString(),
                    index + 1,
                    day.after(now)
                ).also { day.add(Calendar.DAY_OF_YEAR, 1) }
            }))
        }
        weekAdapter.notifyDataSetChanged()
        binding.vpWeek.setCurrentItem(WEEKS - 1, false)
    }

    private fun showDay(day: String) {
        date = day
        WeekDayItemBinder.selectedDate = day
        weekAdapter.notifyDataSetChanged()
        val calendar = CalendarHelper.parseCalendar(day, CalendarHelper.dateFormat)
        val today = CalendarHelper.isSameDay(calendar, Calendar.getInstance())
        binding.tvDate.text = CalendarHelper.formatCalendar(calendar, CalendarHelper.chineseDateFormat) +
            if (today) " 今天" else " 星期" + "一二三四五六日"[CalendarHelper.getWeekdayIndex(calendar) - 1]
        childFragmentManager.beginTransaction()
            .replace(binding.flRecord.id, RecordListFragment().apply { arguments = bundleOf("extra_date" to day) })
            .commitAllowingStateLoss()
    }

    private fun loadTop() {
        launchCoroutine {
            val result = withContext(Dispatchers.IO) { ApiHelper.mainApi.getMainTop() }
            if (result.isFailure()) return@launchCoroutine
            val top = result.data!!
            BabyDataHelper.babyData = top.babyData
            top.babyData?.let { binding.tvBabyName.text = "${it.name}  ${CalendarHelper.formatAge(it.birthday)}" }
            binding.tvNursing.text = topText("喂奶", top.recentNursing)
            binding.tvDiaper.text = topText("换尿布", top.recentDiaper)
        }
    }

    /** "上次喂奶" and how long ago, or a hint when nothing is recorded yet. */
    private fun topText(name: String, data: MainTopResult.TopData?): String {
        if (data == null || data.lastTime <= 0L) return "上次${name}\n暂无记录"
        val minutes = ((System.currentTimeMillis() - data.lastTime) / 60_000L).coerceAtLeast(0)
        val ago = if (minutes < 60) "${minutes}分钟前" else "${minutes / 60}小时${minutes % 60}分钟前"
        return "上次${name} ${CalendarHelper.formatMillis(data.lastTime, CalendarHelper.timeFormat)}\n${data.typeName} $ago"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        loadTop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoRefreshEvent(event: AutoRefreshEvent) {
        loadTop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCurrentBabyEvent(event: ChangeCurrentBabyEvent) {
        showDay(date)
    }
}
