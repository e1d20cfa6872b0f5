/*
 * Bottom bar of a dialog that inflates two TextView buttons into itself and exposes them as
 * btnCancel and btnSure. init sets the dialog background and dp(20f) of top and bottom padding,
 * keeping the horizontal padding.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.babycarer.R
import unnamed.dp

/**
 * @description: 底部栏
 */
class DialogBottomBar @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    /**
     * Looked up lazily on first access, which comes after init has inflated the layout into this
     * view.
     */
    private val cancelButton: TextView by lazy { findViewById<TextView>(R.id.tvLeftBar) }
    private val sureButton: TextView by lazy { findViewById<TextView>(R.id.tvRightBar) }

    init {
        setBackgroundResource(R.drawable.dialog_layout_bg)
        val paddingSize = dp(20f).toInt()
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_bar_dialog, this, true)
        setPadding(paddingLeft, paddingSize, paddingRight, paddingSize)
    }


    val btnCancel: TextView
        get() = cancelButton

    val btnSure: TextView
        get() = sureButton
}
