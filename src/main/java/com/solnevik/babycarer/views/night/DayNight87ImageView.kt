/*
 * An image view that, when the configuration reports night mode, lowers each non-null drawable
 * passed to setImageDrawable to 87 percent alpha before showing it.
 */
package com.solnevik.babycarer.views.night

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DayNight87ImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(
    context,
    attributeSet
) {

    override fun setImageDrawable(drawable: Drawable?) {
        val isNight =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (isNight && drawable != null) {
            // 87 percent of the 0–255 alpha scale: 87 * 2.55 = 221.85, truncated to 221.
            val alpha = ((87 * 2.55f).toInt())
            drawable.alpha = alpha
        }
        super.setImageDrawable(drawable)
    }

}
