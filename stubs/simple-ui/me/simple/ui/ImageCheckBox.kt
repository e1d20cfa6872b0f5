// Stands in for me.simple.ui's image check box (me.simple.ui.ImageCheckBox).
package me.simple.ui

import android.content.Context
import android.util.AttributeSet

open class ImageCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CompoundImageView(context, attrs)
