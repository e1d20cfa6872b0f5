package com.solnevik.babycarer.views.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.Utils

class GuideView : FrameLayout {
    val bitmaps = HashMap<View, Bitmap>()
    val viewsById = HashMap<Int, View>()
    val location = IntArray(2)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // FrameLayout skips onDraw by default; without this the bitmaps below would never be
        // drawn.
        setWillNotDraw(false)
    }
    private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(context)
        }
    fun inflateView(@LayoutRes id: Int, block: (View) -> Unit) {
        val view = layoutInflater.inflate(id, this, false)
        // Reusing a layout id replaces the map entry, but the earlier view stays added as a child.
        viewsById[id] = view
        addView(view)
        block.invoke(view)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (entry in bitmaps.entries) {
            // The shared location array is reused on every draw to avoid a new allocation per
            // frame.
            entry.key.getLocationOnScreen(location)
            val resources = Utils.getApp().resources
            val statusBarHeight = resources.getDimensionPixelSize(
                resources.getIdentifier("status_bar_height", "dimen", "android"))
            // getLocationOnScreen counts the status bar, so it is subtracted to get this view's
            // coordinates, e.g. a screen y of 300 with a 72px status bar draws at y 228.
            canvas.drawBitmap(entry.value, location[0].toFloat(), location[1]
                .toFloat() - statusBarHeight, null)
        }
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
    companion object {
        const val DEFAULT: Int = 0

    }
}
