/*
 * A title bar that inflates its own layout in the constructor. It exposes setters for the back
 * button, the title text, the text colour and back icon, and an optional "more" button. The child
 * views are looked up lazily on first use.
 */
package com.solnevik.babycarer.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solnevik.babycarer.R
import unnamed.InsetsListener
import unnamed.onViewClick
import unnamed.visible

class TitleBar : FrameLayout {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Kotlin runs property initializers before the constructor body. A non-lazy findViewById would
     * run before inflation and find nothing, so the lookup is lazy.
     */
    private val titleBarBack by lazy {
        findViewById<ImageView>(R.id.iv_title_bar_back)
    }

    private val titleBarTitle by lazy {
        findViewById<TextView>(R.id.tv_title_bar)
    }

    private val ivTitleMore by lazy {
        findViewById<ImageView>(R.id.iv_title_more)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_top_title_bar, this, true)
        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(14))
    }

    fun setBackClick(onClick: () -> Unit) {
        titleBarBack.onViewClick {
            onClick.invoke()
        }
    }

    fun setTitle(text: CharSequence) {
        titleBarTitle.text = text
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space.
     */
    fun setBarBackIsVisible(visible: Boolean) {
        titleBarBack.visibility = if (visible) VISIBLE else GONE
    }

    fun applyWhiteStyle() {
        titleBarBack.setImageResource(R.mipmap.pic_white_back_fill)
        titleBarTitle.setTextColor(Color.WHITE)
    }

    /**
     * The more button stays in its layout-defined state until a click handler is set, and becomes
     * visible only then.
     */
    fun setMoreClick(onClick: () -> Unit) {
        ivTitleMore.visible()
        ivTitleMore.onViewClick {
            onClick.invoke()
        }
    }
}
