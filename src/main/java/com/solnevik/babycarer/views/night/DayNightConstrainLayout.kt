/*
 * A ConstraintLayout that, in night mode, sets each non-null background given to
 * setBackgroundDrawable to 90 percent alpha before applying it.
 */
package com.solnevik.babycarer.views.night

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class DayNightConstrainLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    override fun setBackgroundDrawable(background: Drawable?) {
        val isNight =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (isNight && background != null) {
            // 90 * 2.55 = 229.5, truncated to 229 on the 0–255 alpha scale.
            val alpha = ((90 * 2.55f).toInt())
            background.alpha = alpha
        }
        super.setBackgroundDrawable(background)
    }

}
