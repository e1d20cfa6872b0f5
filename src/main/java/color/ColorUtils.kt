package color

import android.graphics.Color
import android.widget.TextView

object ColorUtils {
    /** [color] is "#RRGGBB" or "#AARRGGBB". */
    fun applyTextColor(view: TextView, color: String) = view.setTextColor(Color.parseColor(color))
}
