package color

import android.widget.TextView
import unnamed.setTextColorHex

object ColorUtils {
    /** [color] is "#RRGGBB" or "#AARRGGBB". */
    fun applyTextColor(view: TextView, color: String) = view.setTextColorHex(color)
}
