/*
 * Pairs a bitmap drawable with a visibility flag; two entries are equal when their drawables are
 * equal and their flags match, and hashCode combines the same two values.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Stores a [Drawable] together with a visibility flag.
 */
class DrawableEntry(
    bitmap: BitmapDrawable,
    val visible: Boolean,
) {
    val drawable: Drawable get() = _drawable
    private val _drawable = bitmap

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableEntry && _drawable == other._drawable && visible == other.visible
    }

    override fun hashCode(): Int {
        var result = _drawable.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }
}
