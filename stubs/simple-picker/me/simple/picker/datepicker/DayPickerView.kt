// Stands in for me.simple.picker's day wheel (me.simple.picker.datepicker.DayPickerView).
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.widget.TextPickerView

open class DayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextPickerView(context, attrs)
