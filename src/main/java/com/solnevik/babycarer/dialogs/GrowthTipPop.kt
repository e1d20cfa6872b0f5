/*
 * A popup for the growth curve screen that shows a fixed layout on a transparent background and
 * closes when the user touches outside it.
 */
package com.solnevik.babycarer.dialogs

import android.graphics.Color
import com.solnevik.babycarer.pages.data.GrowthCurveFragment
import razerdp.basepopup.BasePopupWindow

class GrowthTipPop(context: GrowthCurveFragment?) : BasePopupWindow(context) {

    init {
        setContentView(2131493200)

        setBackgroundColor(Color.TRANSPARENT)

        setOutSideDismiss(true)

    }
}
