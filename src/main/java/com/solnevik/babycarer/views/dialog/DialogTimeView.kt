/*
 * Dialog row that pairs a label with a chosen time and an optional right arrow. The label comes
 * from the first styled attribute or from leftText. The time text switches between a placeholder
 * in the color262633_dark_white40 colour and the value in color262633_dark_white.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solnevik.babycarer.R

class DialogTimeView : DialogItemLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dialog_item_time, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DialogTimeView, 0, 0)
        array.getString(0)?.let {
            tvItem.text = it
        }
        array.recycle()

        // The property initializer stores "" without running the setter, so this assignment is
        // what first shows the 请选择 placeholder and its colour.
        time = ""
    }

    private val tvItem: TextView by lazy { findViewById(R.id.tvItem) }
    private val tvTime: TextView by lazy { findViewById(R.id.tvTime) }
    private val ivRightArrow: ImageView by lazy { findViewById(R.id.ivRightArrow) }

    /**
     * Writes straight through to tvItem, replacing any label taken from the XML attribute.
     */
    var leftText: String = ""
        set(value) {
            field = value
            tvItem.text = value
        }

    var time: String = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                tvTime.text = "请选择"
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color262633_dark_white40))
            } else {
                tvTime.text = value
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color262633_dark_white))
            }
        }

    /**
     * Reads and writes the arrow's visibility directly and has no stored field.
     */
    var rightArrowIsVisible: Boolean
        get() = ivRightArrow.isVisible
        set(value) {
            ivRightArrow.isVisible = value
        }
}
