package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a title bar drawn under the transparent status bar by the status bar's height. [source] only tells
 * the callers apart (TitleBar 14, ModifyOrAddBabyActivity 7); both get the same padding.
 */
class InsetsListener(private val source: Int) : OnApplyWindowInsetsListener {
    private var basePadding = -1

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (basePadding < 0) basePadding = v.paddingTop
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(v.paddingLeft, basePadding + top, v.paddingRight, v.paddingBottom)
        return insets
    }
}
