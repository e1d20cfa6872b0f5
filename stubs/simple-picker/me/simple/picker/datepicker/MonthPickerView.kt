// Stands in for me.simple.picker's month wheel (me.simple.picker.datepicker.MonthPickerView).
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.widget.TextPickerView

open class MonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextPickerView(context, attrs)
