/*
 * Names a bitmap operation that turns a source bitmap into another, using the given options.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapTransform {
    fun getName(): String
    fun transform(source: Bitmap, options: BitmapOptions): Bitmap
}
