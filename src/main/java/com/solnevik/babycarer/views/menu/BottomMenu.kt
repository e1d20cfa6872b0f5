/*
 * A bottom-navigation entry that inflates an icon-and-label layout into itself and switches both
 * between a normal and a checked look. Callers assign normalImageRes, checkedImageRes and text,
 * then call setChecked to apply the matching icon and text color.
 */
package com.solnevik.babycarer.views.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R

class BottomMenu @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Resolved on first use, after init has inflated the layout that holds iv_menu and tv_menu.
     */
    private val ivMenu by lazy {
        findViewById<ImageView>(R.id.iv_menu)
    }
    private val tvMenu by lazy {
        findViewById<TextView>(R.id.tv_menu)
    }
    var normalImageRes = 0
    var checkedImageRes = 0

    /**
     * Getters rather than stored values, so each setChecked call reads the color from resources
     * afresh.
     */
    private val checkedColor get() = ContextCompat.getColor(context, R.color.textColor)
    private val normalColor get() = ContextCompat.getColor(context, R.color.textColorSecondary)

    var text: String = ""
        set(value) {
            field = value
            tvMenu.text = value
        }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_bottom_menu, this
        )
    }

    fun setChecked(checked: Boolean) {
        val imageRes = if (checked) checkedImageRes else normalImageRes
        ivMenu.setImageResource(imageRes)
        val textColor = if (checked) checkedColor else normalColor
        tvMenu.setTextColor(textColor)
    }
}
