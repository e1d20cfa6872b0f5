/*
 * A DatePickerView subclass that inflates its own year, month and day picker layout into itself,
 * then configures the year and month pickers. The three pickers are looked up lazily by id, so
 * they resolve only after the inflate in init.
 */
package com.solnevik.babycarer.views.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.solnevik.babycarer.R
import me.simple.picker.datepicker.DatePickerView
import me.simple.picker.datepicker.DayPickerView
import me.simple.picker.datepicker.MonthPickerView
import me.simple.picker.datepicker.YearPickerView

class AppDatePickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : DatePickerView(
    context, attributeSet
) {

    private val yearView by lazy {
        findViewById<YearPickerView>(R.id.year_picker_view)
    }

    private val monthView by lazy {
        findViewById<MonthPickerView>(R.id.month_picker_view)
    }

    private val dayView by lazy {
        findViewById<DayPickerView>(R.id.day_picker_view)
    }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_app_date_picker_view,
            this,
            true
        )
        // Runs only after inflation; a lazy lookup touched earlier would find nothing and cache
        // null.
        yearView.g()
        monthView.c {
        }
    }

}
