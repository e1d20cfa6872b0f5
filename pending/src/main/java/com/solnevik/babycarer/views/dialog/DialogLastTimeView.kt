package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.babycarer.R
import unnamed.dp
import kotlin.properties.Delegates

/**
 * Compact pill showing when the last record was made; inflates its own row, so only use it empty
 * in layouts.
 */
class DialogLastTimeView : LinearLayoutCompat {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dialog_item_last_time, this, true)
        setBackgroundResource(R.drawable.common_radius_8_ff99ab_2)
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER
        val hPadding = dp(8f).toInt()
        val vPadding = dp(4f).toInt()
        setPadding(hPadding, vPadding, hPadding, vPadding)
    }

    private val tvLastTime: TextView by lazy { findViewById(R.id.tvLastTime) }

    /**
     * Setting this routes through lastTimeText, so the label is always rebuilt from the formatter;
     * an empty formatted result means nothing within 24 hours.
     */
    var lastTime: Long by Delegates.observable(0L) { _, _, newValue ->
        val s = DateFormatter.formatLastTime(newValue)
        lastTimeText = if (s.isEmpty()) {
            "24小时内无记录"
        } else {
            "上次：$s"
        }
    }

    /**
     * Can be set directly to bypass time formatting; an empty string falls back to the no-record
     * label rather than showing blank.
     */
    var lastTimeText: String by Delegates.observable("") { _, _, newValue ->
        if (newValue.isEmpty()) {
            tvLastTime.text = "暂无记录"
        } else {
            tvLastTime.text = newValue
        }
    }
}
