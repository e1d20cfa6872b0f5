package unnamed

import android.view.View

/** New top and bottom padding; left and right stay. */
fun View.setPaddingTopBottom(top: Int, bottom: Int) = setPadding(paddingLeft, top, paddingRight, bottom)
