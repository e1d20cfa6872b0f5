package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.RecordWeekItem

/** One day of the day list's week strip: weekday over day of month; days still to come are greyed. */
class WeekDayItemBinder : ViewBindingItemBinder<RecordWeekItem, ItemRecordWeekBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRecordWeekBinding =
        ItemRecordWeekBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ItemRecordWeekBinding, item: RecordWeekItem) {
        // dayOfWeek runs 1 (Monday) to 7 (Sunday), as CalendarHelper.getWeekdayIndex gives it.
        binding.tvWeek.text = "一二三四五六日"[(item.dayOfWeek - 1).coerceIn(0, 6)].toString()
        binding.tvDay.text = item.dayOfMonth
        val selected = item.date == selectedDate
        binding.tvDay.setTextColor(
            Color.parseColor(if (selected) "#FFFF7697" else if (item.futureDay) "#FFCCCCCC" else "#FF333333")
        )
        binding.tvDay.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        /** The day the day list shows; every week page marks it. */
        var selectedDate: String? = null
    }
}
