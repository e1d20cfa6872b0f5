package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/** The height of one line of text at the paint's size: from ascent to descent. */
fun Paint.textHeight(): Float = fontMetrics.let { it.descent - it.ascent }

/** Draws [text] with its bottom (descent) on [y]. */
fun Canvas.drawTextFromBottom(text: String, x: Float, y: Float, paint: Paint) {
    drawText(text, x, y - paint.fontMetrics.descent, paint)
}

/** Draws [text] with its top (ascent) on [y]. */
fun Canvas.drawTextFromTop(text: String, x: Float, y: Float, paint: Paint) {
    drawText(text, x, y - paint.fontMetrics.ascent, paint)
}

/** Draws [text] centred vertically on [y], aligned horizontally on [x] by [align]. */
fun Canvas.drawAlignedText(text: String, x: Float, y: Float, paint: Paint, align: Paint.Align) {
    val old = paint.textAlign
    paint.textAlign = align
    val metrics = paint.fontMetrics
    drawText(text, x, y - (metrics.ascent + metrics.descent) / 2f, paint)
    paint.textAlign = old
}

/** Redraws the view. */
fun View.refresh() = invalidate()
