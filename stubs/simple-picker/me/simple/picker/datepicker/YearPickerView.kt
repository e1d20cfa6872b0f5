// Stands in for me.simple.picker's year wheel (me.simple.picker.datepicker.YearPickerView).
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.widget.TextPickerView

open class YearPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextPickerView(context, attrs)
