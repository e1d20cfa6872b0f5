// Stands in for EasyFloat's callback builder (com.lzf.easyfloat.interfaces.FloatCallbacks).
package com.lzf.easyfloat.interfaces

import android.view.View

/**
 * Keeps one drag-end action, set by builder.
 */
class FloatCallbacks {
    var dragEnd: ((View) -> Unit)? = null
        private set

    inner class Builder {
        fun dragEnd(action: (View) -> Unit) {
            dragEnd = action
        }
    }

    val builder = Builder()
}
