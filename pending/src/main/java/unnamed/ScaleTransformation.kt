/*
 * Scales a bitmap to fill a square whose side is the larger requested pixel dimension, using the
 * source's own dimension for any side not given in pixels, and centers it so the overflow is
 * cropped.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

class ScaleTransformation(): BitmapTransform {

    override val name: String = ScaleTransformation::class.java.name


    override fun transform(source: Bitmap, w: BitmapOptions): Bitmap {
        val outWidth = when(w.width){
            is Size.Pixels -> {
                w.width.px
            }
            else -> {
                source.width
            }
        }
        val outHeight = when(w.height){
            is Size.Pixels -> {
                w.height.px
            }
            else -> {
                source.height
            }
        }
        // Example: a request of 200x100 gives a 200x200 output.
        val outW = outWidth.coerceAtLeast(outHeight)
        val outH = outW
        var result = source
        val paint = DrawPaints.paint

        // Returns the source itself, uncopied, when it already has the square size.
        if (result.width == outW && result.height == outH) {
            return result
        }
        result = result.run {
            val scale: Float
            val dx: Float
            val dy: Float
            val m = Matrix()
            // Compares aspect ratios without dividing: a wider source scales to fill the height
            // and is centered horizontally, e.g. 400x200 into 200x200 gives scale 0.5? no, 200/200
            // = 1.0 and dx = (200 - 400) * 0.5 = -100.
            if (width * outH > outW * height) {
                scale = outH / height.toFloat()
                dx = (outW - width * scale) * 0.5f
                dy = 0f
            } else {
                scale = outW / width.toFloat()
                dx = 0f
                dy = (outH - height * scale) * 0.5f
            }
            m.setScale(scale, scale)
            // Offsets are rounded to whole pixels by adding 0.5 and truncating.
            m.postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())
            Bitmap.createBitmap(outW, outH, config ?: Bitmap.Config.ARGB_8888).apply {
                setHasAlpha(this@run.hasAlpha())
                val canvas = Canvas(this)
                canvas.drawBitmap(this@run, m, paint)
                canvas.setBitmap(null)
            }
        }
        return result
    }
}
