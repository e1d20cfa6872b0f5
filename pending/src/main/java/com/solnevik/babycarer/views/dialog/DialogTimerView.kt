package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.VibrateUtils
import com.bytedance.common.wschannel.server.d_2
import com.solnevik.babycarer.R
import kotlin.properties.Delegates

/**
 * Tap-to-toggle timer card: states go 0 to 1 on the first tap, then alternate between 1 and 2.
 */
class DialogTimerView : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dialog_timer, this, true)
        d_2.P0(viewContent, ::onContentClick)

        val array = context.obtainStyledAttributes(attrs, R.styleable.DialogTimerView, 0, 0)
        array.getString(0).takeUnless { it.isNullOrEmpty() }?.let {
            tvText.text = it
        }
        array.recycle()
    }

    private val viewContent: View by lazy { findViewById<View>(R.id.viewContent) }
    private val ivState: ImageView by lazy { findViewById<ImageView>(R.id.ivState) }
    private val viewSetRemind: View by lazy { findViewById<View>(R.id.viewSetRemind) }
    private val tvText: TextView by lazy { findViewById<TextView>(R.id.tvText) }
    private val tvTime: TextView by lazy { findViewById<TextView>(R.id.tvTime) }
    private val tvRemind: TextView by lazy { findViewById<TextView>(R.id.tvRemind) }
    private val ivRemindArrow: ImageView by lazy { findViewById<ImageView>(R.id.ivRemindArrow) }
    private val normalColor: Int by lazy { ContextCompat.getColor(context, R.color.ff739a) }
    private val recordingColor: Int by lazy { Color.WHITE }

    /**
     * 0初始化，1记录中，2已暂停
     */
    private var state: Int = 0

    var duration: Long by Delegates.observable(0L) { _, _, newValue ->
        val second = newValue * 1000L / 1000L
        val minute = second / 60L
        val remainingSecond = second % 60L
        val minuteStr = if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }
        val remainingSecondStr = if (remainingSecond < 10) {
            "0$remainingSecond"
        } else {
            "$remainingSecond"
        }
        tvTime.text = "$minuteStr:$remainingSecondStr"
        updateRemindText()
        //设置了提醒，且在计时中，且达到要提醒的时间点
        if (remindMinute != 0 && state == 1 && !remindNotified && newValue == remindMinute * 60L) {
            remindNotified = true
            VibrateUtils.vibrate(1000L)
            notifyTimerRemind()
        }
    }

    /**
     * Write-only: the getter always returns null, and each set replaces the click listener.
     */
    var remindClick: (() -> Unit)?
        get() = null
        set(value) {
            viewSetRemind.setOnClickListener {
                value?.invoke()
            }
        }

    var onStart: (() -> Unit)? = null
    var onPause: (() -> Unit)? = null
    var onResume: (() -> Unit)? = null

    /**
     * Any change, even to the same minute, re-arms the reminder and refreshes the text.
     */
    var remindMinute: Int by Delegates.observable(0) { _, _, _ ->
        remindNotified = false
        updateRemindText()
    }
    private var remindNotified: Boolean = false

    private fun onContentClick(it: View) {
        when (state) {
            0 -> {
                //开始计时
                state = 1
                viewContent.setBackgroundResource(R.drawable.shape_ff739a_dark)
                ivState.setImageResource(R.drawable.ic_recording)
                tvText.setTextColor(recordingColor)
                tvTime.setTextColor(recordingColor)
                onStart?.invoke()
            }
            1 -> {
                //暂停
                pause()
            }
            2 -> {
                //继续
                resume()
            }
        }
    }

    fun pause() {
        // Ignored before the timer has started, so onPause never fires from state 0.
        if (state == 0) return
        state = 2
        viewContent.setBackgroundResource(R.drawable.shape_ff99ab_dark)
        ivState.setImageResource(R.drawable.ic_recording_paused)
        tvText.setTextColor(normalColor)
        tvTime.setTextColor(normalColor)
        onPause?.invoke()
    }

    /**
     * No state check: calling this from state 0 also enters recording, but fires onResume, not
     * onStart.
     */
    fun resume() {
        state = 1
        viewContent.setBackgroundResource(R.drawable.shape_ff739a_dark)
        ivState.setImageResource(R.drawable.ic_recording)
        tvText.setTextColor(recordingColor)
        tvTime.setTextColor(recordingColor)
        onResume?.invoke()
    }

    /**
     * Three cases: no reminder, reminder still ahead, reminder time reached or passed (duration
     * compared in seconds against minutes times 60).
     */
    fun updateRemindText() {
        when {
            remindMinute == 0 -> {
                tvRemind.text = "未设置计时提醒"
                tvRemind.setTextColor(ContextCompat.getColor(context, R.color.color262633_dark_white40))
                ivRemindArrow.setImageResource(R.drawable.ic_arrow_right)
            }
            duration < remindMinute * 60 -> {
                tvRemind.text = String.format("计时%s分钟后提醒", remindMinute)
                tvRemind.setTextColor(ContextCompat.getColor(context, R.color.ff739a))
                ivRemindArrow.setImageResource(R.drawable.ic_arrow_right_ffbed0)
            }
            else -> {
                tvRemind.text = String.format("已计时%s分钟", remindMinute)
                tvRemind.setTextColor(ContextCompat.getColor(context, R.color.color262633_dark_white40))
                ivRemindArrow.setImageResource(R.drawable.ic_arrow_right)
            }
        }
    }
}
