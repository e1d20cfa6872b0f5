// Stands in for me.simple.picker's date picker (me.simple.picker.datepicker.DatePickerView): year, month and day wheels kept to a date range.
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.util.Calendar

/**
 * The wheels are the year, month and day pickers found among this view's children, so a subclass
 * may inflate its own layout for them.
 */
open class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var minDate: Calendar = dayOf(Calendar.getInstance().apply { add(Calendar.YEAR, -100) })
    private var maxDate: Calendar = dayOf(Calendar.getInstance().apply { add(Calendar.YEAR, 100) })
    private var yearFormat = "%s年"
    private var monthFormat = "%02d月"
    private var dayFormat = "%02d日"
    private val selected: Calendar = dayOf(Calendar.getInstance())
    private var wired = false

    private val yearWheel get() = find(YearPickerView::class.java)
    private val monthWheel get() = find(MonthPickerView::class.java)
    private val dayWheel get() = find(DayPickerView::class.java)

    init {
        orientation = HORIZONTAL
    }

    /** Sets the range and the row texts, then shows the selected date kept inside it. */
    fun d(min: Calendar, max: Calendar, yearFormat: String, monthFormat: String, dayFormat: String) {
        minDate = dayOf(min)
        maxDate = dayOf(max)
        this.yearFormat = yearFormat
        this.monthFormat = monthFormat
        this.dayFormat = dayFormat
        refresh()
    }

    /** Selects the day of [calendar], kept inside the range. */
    fun c(calendar: Calendar) {
        selected.timeInMillis = dayOf(calendar).timeInMillis
        refresh()
    }

    fun setCalendar(calendar: Calendar) {
        c(calendar)
    }

    fun getCalendar(): Calendar = selected.clone() as Calendar

    override fun onFinishInflate() {
        super.onFinishInflate()
        refresh()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (!wired) post { refresh() }
    }

    private fun refresh() {
        val years = yearWheel ?: return
        val months = monthWheel ?: return
        val days = dayWheel ?: return
        if (!wired) {
            wired = true
            years.selectionWatchers += { pick(Calendar.YEAR, minDate.get(Calendar.YEAR) + it) }
            months.selectionWatchers += { pick(Calendar.MONTH, firstMonth() + it) }
            days.selectionWatchers += { pick(Calendar.DAY_OF_MONTH, firstDay() + it) }
        }
        if (selected.before(minDate)) selected.timeInMillis = minDate.timeInMillis
        if (selected.after(maxDate)) selected.timeInMillis = maxDate.timeInMillis

        years.setData((minDate.get(Calendar.YEAR)..maxDate.get(Calendar.YEAR)).map { yearFormat.format(it.toString()) })
        years.selectPosition(selected.get(Calendar.YEAR) - minDate.get(Calendar.YEAR))
        months.setData((firstMonth()..lastMonth()).map { monthFormat.format(it + 1) })
        months.selectPosition(selected.get(Calendar.MONTH) - firstMonth())
        days.setData((firstDay()..lastDay()).map { dayFormat.format(it) })
        days.selectPosition(selected.get(Calendar.DAY_OF_MONTH) - firstDay())
    }

    private fun pick(field: Int, value: Int) {
        if (selected.get(field) == value) return
        if (field == Calendar.DAY_OF_MONTH) {
            selected.set(field, value)
        } else {
            // A shorter month keeps the last day it has instead of rolling over.
            val day = selected.get(Calendar.DAY_OF_MONTH)
            selected.set(Calendar.DAY_OF_MONTH, 1)
            selected.set(field, value)
            selected.set(Calendar.DAY_OF_MONTH, minOf(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        refresh()
    }

    private fun sameYear(other: Calendar) = selected.get(Calendar.YEAR) == other.get(Calendar.YEAR)

    private fun sameMonth(other: Calendar) = sameYear(other) && selected.get(Calendar.MONTH) == other.get(Calendar.MONTH)

    private fun firstMonth() = if (sameYear(minDate)) minDate.get(Calendar.MONTH) else 0

    private fun lastMonth() = if (sameYear(maxDate)) maxDate.get(Calendar.MONTH) else 11

    private fun firstDay() = if (sameMonth(minDate)) minDate.get(Calendar.DAY_OF_MONTH) else 1

    private fun lastDay() =
        if (sameMonth(maxDate)) maxDate.get(Calendar.DAY_OF_MONTH) else selected.getActualMaximum(Calendar.DAY_OF_MONTH)

    private fun <T : View> find(type: Class<T>): T? = findIn(this, type)

    private fun <T : View> findIn(group: ViewGroup, type: Class<T>): T? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) findIn(child, type)?.let { return it }
        }
        return null
    }

    private fun dayOf(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
