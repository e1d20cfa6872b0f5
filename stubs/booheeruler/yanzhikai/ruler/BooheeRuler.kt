// Stands in for BooheeRuler (yanzhikai.ruler.BooheeRuler): a horizontal ruler dragged under a centre
// line; the scale under the line, times the factor, is the value. The app reads two of its
// obfuscated members: a (the current scale) and c (the inner ruler: b goes to a scale, c redraws).
package yanzhikai.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/** Hears the scale under the centre line and its value (scale × factor) as the ruler moves. */
fun interface RulerCallback {
    fun onScaleChanging(scale: Float, value: Float)
}

open class BooheeRuler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var minScale = 0
    var maxScale = 100
    var factor = 1f

    @JvmField
    var a = 0f

    @JvmField
    val c = InnerRuler()

    var currentScale: Float
        get() = a
        set(value) = c.b(value)

    /** The degree ruler runs backwards from 77: scale 400 at factor 0.1 reads 37.0 ℃. */
    val temperature: Float
        get() = ((77f - a * factor) * 10).roundToInt() / 10f

    private var callback: RulerCallback? = null
    private val tickSpacing = resources.displayMetrics.density * 10
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = resources.displayMetrics.density
    }
    private val linePaint = Paint(paint).apply {
        color = Color.parseColor("#FF7697")
        strokeWidth = resources.displayMetrics.density * 2
    }
    private var lastX = 0f

    fun setCallback(callback: RulerCallback) {
        this.callback = callback
    }

    inner class InnerRuler {
        /** Moves to [scale] (kept in range, whole steps) and reports it. */
        fun b(scale: Float) {
            a = scale.roundToInt().coerceIn(minScale, maxOf(minScale, maxScale)).toFloat()
            callback?.onScaleChanging(a, a * factor)
            invalidate()
        }

        fun c() {
            requestLayout()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        val first = (a - centre / tickSpacing).toInt().coerceAtLeast(minScale)
        val last = (a + centre / tickSpacing).toInt().coerceAtMost(maxScale)
        for (scale in first..last) {
            val x = centre + (scale - a) * tickSpacing
            val tall = if (scale % 10 == 0) height * 0.6f else if (scale % 5 == 0) height * 0.45f else height * 0.3f
            canvas.drawLine(x, 0f, x, tall, paint)
        }
        canvas.drawLine(centre, 0f, centre, height.toFloat(), linePaint)
    }

    /**
     * No fling here: the ruler stops where the finger lifts.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val steps = ((lastX - event.x) / tickSpacing).toInt()
                if (steps != 0) {
                    lastX -= steps * tickSpacing
                    c.b(a + steps)
                }
            }
        }
        return true
    }
}
