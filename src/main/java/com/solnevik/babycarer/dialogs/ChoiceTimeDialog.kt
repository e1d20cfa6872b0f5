/*
 * Lets the user pick a day, hour and minute no later than now from a bottom sheet that cannot be
 * dragged. initView fills 1001 days ending today, and two wheel listeners cascade: a day change
 * rebuilds the hour list, and an hour change rebuilds the minute list through updateMinuteList.
 * Each list is capped at the present time when today is chosen. After the wheels are built onInit
 * runs, and the opener sets the starting time through calendar, setTime or setCalendar. Confirm
 * turns the three selected texts back into a Calendar for onDateTimeSelected.
 */
package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.BaseBottomSheetDialog
import unnamed.ChoiceTimeBinding
import unnamed.DatePostRunnable
import unnamed.setClickListener

class ChoiceTimeDialog : BaseBottomSheetDialog<ChoiceTimeBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0


        /**
         * day is the selected hour text. Minutes are capped only when that hour is the current
         * hour and the day wheel shows today: at 14:37 that gives 38 rows, 00分 to 37分, and
         * otherwise 60 rows.
         */
        fun updateMinuteList(dialog: ChoiceTimeDialog, day: String?) {
            val dialog = dialog

            val binding = dialog.binding
            // 获取当前选择的日期
            val selectedDay = binding.days.getSelectedItem()


            // 判断所选是否为今天的当前小时
            val isToday = "${dialog.currentHour}点" == day && selectedDay == dialog.todayText

            // 设置合理的分钟数上限
            val maxMinute = if (isToday) dialog.todayCal.get(Calendar.MINUTE) else 59

            // 创建分钟列表
            dialog.minutes.clear()
            for (min in 0..maxMinute) {
                dialog.minutes.add("%02d分".format(min))
            }

            // 更新分钟选择器
            binding.minutes.setData(dialog.minutes)

        }
    }

    var onDateTimeSelected: ((Calendar) -> Unit)? = null

    /** Run once the wheels are built, so a caller can set the time to show. */
    var onInit: (() -> Unit)? = null

    // The callers name the same two hooks in several ways.
    var onShown by this::onInit
    var onShow by this::onInit
    var onReady by this::onInit
    var onReset by this::onInit
    var onCancel by this::onInit
    var onTimeShow by this::onInit
    var onTimeChanged by this::onInit
    var onViewInit by this::onInit
    var onTimeSelected by this::onDateTimeSelected
    var onConfirm by this::onDateTimeSelected

    /** Set once the dialog shows (from one of the hooks above): the wheels stand on it. */
    var calendar: Calendar? = null
        /**
         * The JVM name keeps this generated setter from clashing with the setCalendar method
         * below, which has the same signature.
         */
        @JvmName("assignCalendar") set(value) {
            field = value
            setCalendar(value)
        }

    fun setTime(calendar: Calendar?) = setCalendar(calendar)
    /**
     * todayCal, todayText and currentHour are captured once when the dialog object is created, and
     * they set the upper bound for every list rebuild.
     */
    val todayCal = Calendar.getInstance()
    val todayText = CalendarHelper.formatCalendar(todayCal, CalendarHelper.slashYearDateFormat)
    val currentHour = todayCal[Calendar.HOUR_OF_DAY]
    val days = mutableListOf<String>()
    val hours = mutableListOf<String>()
    val minutes = mutableListOf<String>()

    override fun initListener() {
        binding.apply {
            btnCancel.setClickListener {
                dismiss()
            }
            btnSure.setClickListener {
                // Nothing is parsed when no confirm callback is set. Otherwise the day text and
                // the hour and minute, with their unit suffixes stripped, form the result, with
                // seconds and milliseconds set to zero.
                onDateTimeSelected?.let {
                    val calendar =
                        CalendarHelper.parseCalendar(
                            days.getSelectedItem(),
                            CalendarHelper.slashYearDateFormat
                        )
                    val hour = Integer.parseInt(hours.getSelectedItem().replace("点", ""))
                    val minute = Integer.parseInt(minutes.getSelectedItem().replace("分", ""))
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    it.invoke(calendar)
                }
            }
        }
    }

    override fun initView() {
        (binding.root.parent as ViewGroup).let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
        }

        val dialog = this
        binding.apply {
            var currentTime = CalendarHelper.currentMinute()
            this@ChoiceTimeDialog.days.clear()
            // Each of the 1001 passes inserts at the front and then steps back one day, so the
            // list runs oldest first and ends with today.
            for (index in 1000 downTo 0) {
                val text =
                    CalendarHelper.formatCalendar(
                        currentTime,
                        CalendarHelper.slashYearDateFormat
                    )
                this@ChoiceTimeDialog.days.add(0, text)
                currentTime.add(Calendar.DAY_OF_YEAR, -1)
            }
            // 初始化日期选择器
            this.days.setData(this@ChoiceTimeDialog.days)
            this.days.c {
                // 判断是今天还是其他日期
                val selectedDate = this@ChoiceTimeDialog.days[it as Int]
                // Today offers hours only up to the current one, for example 0点 to 14点 at 14:xx,
                // while any earlier day offers all 24 hours.
                val hours = if (selectedDate == todayText) currentHour else 23

                val binding = binding
                // 创建新的小时列表
                this@ChoiceTimeDialog.hours.clear()
                for (hour in 0..hours) {
                    this@ChoiceTimeDialog.hours.add("%s点".format(hour))
                }

                // 更新小时选择器
                binding.hours.setData(this@ChoiceTimeDialog.hours)
                binding.hours.post(ViewPostRunnable(dialog, binding, 0))

            }

            // 监听小时选择器的变化，动态调整分钟
            this.hours.c {
                val position = it as Int
                val day = this@ChoiceTimeDialog.hours[position]
                updateMinuteList(dialog, day)
            }

        }
        onInit?.invoke()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        layout: FrameLayout
    ): ChoiceTimeBinding {
        return ChoiceTimeBinding.inflate(inflater, layout, false)
    }

    override fun onRelease() {

    }

    fun setCalendar(calendar: Calendar?) {
        val binding = binding
        val calendar =
            if (calendar == null) {
                // A null calendar falls back to the current minute; a given one is formatted with
                // the same slash date format as the day rows.
                binding.days.g()
                CalendarHelper.currentMinute()
            } else {
                val text =
                    CalendarHelper.formatCalendar(calendar, CalendarHelper.slashYearDateFormat)
                        binding.days.h(text)
                calendar
            }
        binding.days.post(DatePostRunnable(calendar, 9, binding))

    }

}
