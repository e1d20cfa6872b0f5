/*
 * An image view that, in night mode, dims each non-null drawable passed to setImageDrawable to 90
 * percent alpha; in day mode the drawable is passed on unchanged.
 */
package com.solnevik.babycarer.views.night

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DayNightImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {

    override fun setImageDrawable(drawable: Drawable?) {
        // The night bits of uiMode are masked out first, so other uiMode flags do not affect the
        // check.
        val isNight =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (isNight && drawable != null) {
            val alpha = ((90 * 2.55f).toInt())
            drawable.alpha = alpha
        }
        super.setImageDrawable(drawable)
    }

}
