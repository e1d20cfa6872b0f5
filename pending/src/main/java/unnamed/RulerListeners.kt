package unnamed

import android.view.ViewTreeObserver
import com.solnevik.babycarer.dialogs.BodyRecordDialog
import yanzhikai.ruler.BooheeRuler
import yanzhikai.ruler.RulerCallback

/** Once the ruler is laid out, it stands again on its scale (the range it got before layout). */
class RulerPreDrawListener(private val ruler: BooheeRuler) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        ruler.viewTreeObserver.removeOnPreDrawListener(this)
        ruler.c.b(ruler.a)
        return true
    }
}

/** The body ruler's value (scale × factor) becomes the dialog's pick. */
class RulerValueListener(private val slot: Int, private val dialog: BodyRecordDialog) : RulerCallback {
    override fun onScaleChanging(scale: Float, value: Float) {
        dialog.selectedValue = value
    }
}
