package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.Color

/** A centred plain dialog sized to a share of the screen width, over a dimmed screen. */
abstract class BaseDialog3(context: Context) : Dialog(context) {

    /** Share of the screen width the dialog takes; 0 or less leaves the content's own width. */
    open fun widthRatio(): Float = 0f

    /**
     * 0 leaves the screen behind undimmed; 1 darkens it fully.
     */
    open fun getDimAmount(): Float = 0.5f

    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(getDimAmount())
            val ratio = widthRatio()
            if (ratio > 0f) {
                // E.g. a 1080 px wide screen with ratio 0.8 gives an 864 px dialog.
                val width = (context.resources.displayMetrics.widthPixels * ratio).toInt()
                setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
