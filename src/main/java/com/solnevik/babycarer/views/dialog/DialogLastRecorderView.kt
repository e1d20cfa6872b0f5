/*
 * Small centered badge showing who made the last record. It is inflated from view_latest_record
 * with a yellow rounded background and padding of dp(8f) horizontally and dp(4f) vertically, and
 * setting data rewrites the name text.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.MainDataResult
import unnamed.dp

/**
 * @description: 上一次记录人
 */
class DialogLastRecorderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attr, defStyleAttr) {
    private val tvRecordName: TextView by lazy { findViewById<TextView>(R.id.tvRecordName) }

    /**
     * The text is the fixed label prefix plus familyRoles. String.format prints the word "null"
     * when either data or familyRoles is null.
     */
    var data: MainDataResult.DetailData? = null
        set(value) {
            field = value
            tvRecordName.text = String.format(
                "记录人：%s",
                value?.familyRoles
            )
        }

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.shape_round_yellow_fcf0_14)
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_latest_record, this, true)
        val paddingV = dp(4f).toInt()
        val paddingH = dp(8f).toInt()
        setPadding(paddingH, paddingV, paddingH, paddingV)
    }

}
