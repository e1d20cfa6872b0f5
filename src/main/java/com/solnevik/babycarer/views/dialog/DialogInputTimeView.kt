/*
 * Horizontal, centered input row inflated from layout_input_time_dialog, with a label, an EditText
 * and a unit label. The label text comes from the dtv_label attribute, and the typed text is read
 * back either as a trimmed string or as an Int.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.babycarer.R

/**
 * @description: 绘制一个可输入的时间条
 */
class DialogInputTimeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayoutCompat(context, attr) {

    private val tvLeft: TextView by lazy { findViewById<TextView>(R.id.tvLabel) }
    private val tvRight: TextView by lazy { findViewById<TextView>(R.id.tvUnit) }
    private val etInput: EditText by lazy { findViewById<EditText>(R.id.etInput) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.layout_input_time_dialog, this, true)
        context.obtainStyledAttributes(attr, R.styleable.DialogInputTimeView, 0, 0).apply {
            val label = getString(R.styleable.DialogInputTimeView_dtv_label)
            // A missing or empty attribute keeps whatever text the inflated layout gives tvLabel.
            if (!label.isNullOrEmpty()) {
                tvLeft.text = label
            }
        }.recycle()
    }

    var inputText: String
        get() = etInput.text.toString().trim()
        set(value) {
            etInput.setText(value)
        }

    /**
     * Empty text gives 0 and "45" gives 45. Any other text goes to toInt untrimmed, unlike
     * inputText, so text that is not a whole Int, such as " 5" or "5.5", throws
     * NumberFormatException.
     */
    val inputValue: Int
        get() {
            val str = etInput.text.toString()
            return if (str.isEmpty()) 0 else str.toInt()
        }
}
