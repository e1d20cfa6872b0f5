// Stands in for EasyFloat (com.lzf.easyfloat.EasyFloat): a float view over the current activity's content that can be dragged, hidden, shown and dismissed by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

class EasyFloat private constructor() {

    class Builder internal constructor(private val activity: Activity) {
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var location: Pair<Int, Int>? = null
        private var sidePattern = SidePattern.DEFAULT
        private var tag: String = DEFAULT_TAG
        private val callbacks = FloatCallbacks()

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLocation(x: Int, y: Int) = apply { location = x to y }

        fun setSidePattern(pattern: SidePattern) = apply { sidePattern = pattern }

        /**
         * The pattern is ignored, so the float always sits in this activity's content view; the
         * library can instead keep it over other activities or other apps, according to the
         * pattern.
         */
        fun setShowPattern(pattern: ShowPattern) = apply {}

        fun setTag(tag: String?) = apply { this.tag = tag ?: DEFAULT_TAG }

        fun registerCallback(block: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.builder.block() }

        /**
         * Neither createResult nor show is called back here, unlike the library, which reports
         * both to the registered callbacks.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            if (floats[tag]?.parent != null) return
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val at = location
            if (at != null) {
                val origin = IntArray(2).also { content.getLocationOnScreen(it) }
                view.x = (at.first - origin[0]).toFloat()
                view.y = (at.second - origin[1]).toFloat()
            } else {
                params.gravity = gravity
                view.translationX = offsetX.toFloat()
                view.translationY = offsetY.toFloat()
            }
            content.addView(view, params)
            floats[tag] = view
            invokeView?.invoke(view)
            view.setOnTouchListener(DragListener(content, sidePattern, callbacks))
        }
    }

    private class DragListener(
        val content: ViewGroup,
        val sidePattern: SidePattern,
        val callbacks: FloatCallbacks
    ) : View.OnTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var dragged = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    dragged = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragged && Math.hypot(dx.toDouble(), dy.toDouble()) < 8 * view.resources.displayMetrics.density) {
                        return false
                    }
                    dragged = true
                    view.x = (view.x + dx).coerceIn(0f, (content.width - view.width).toFloat().coerceAtLeast(0f))
                    view.y = (view.y + dy).coerceIn(0f, (content.height - view.height).toFloat().coerceAtLeast(0f))
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!dragged) return false
                    // Only RESULT_HORIZONTAL is acted on after a drag here; the library honours
                    // its other side patterns too.
                    if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        val toLeft = view.x + view.width / 2f < content.width / 2f
                        view.x = if (toLeft) 0f else (content.width - view.width).toFloat()
                    }
                    callbacks.dragEnd?.invoke(view)
                }
            }
            return dragged
        }
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = HashMap<String, View>()

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        /**
         * Dismiss, hide and show call no callbacks here; the library reports them to the
         * registered callbacks.
         */
        @JvmStatic
        fun dismiss(tag: String?) {
            val view = floats.remove(tag ?: DEFAULT_TAG) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
        }

        @JvmStatic
        fun hide(tag: String?) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
        }

        @JvmStatic
        fun show(tag: String?) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun isShow(tag: String?): Boolean {
            val view = floats[tag ?: DEFAULT_TAG] ?: return false
            return view.parent != null && view.visibility == View.VISIBLE
        }

        @JvmStatic
        fun getFloatView(tag: String?): View? = floats[tag ?: DEFAULT_TAG]
    }
}
