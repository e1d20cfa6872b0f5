package unnamed

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** The record sheets' window: full width across the bottom, over a transparent background. */
fun DialogFragment.applyDialogStyle() {
    dialog?.window?.apply {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        setBackgroundDrawableResource(android.R.color.transparent)
    }
}
