package unnamed

import android.view.View
import androidx.core.view.drawToBitmap
import com.solnevik.babycarer.views.guide.GuideView

/**
 * Copies [target] into [guideView], which draws it at the target's place on screen above the dimmed
 * guide. Posted to the target, so it runs once the target is laid out. [source] only tells callers apart.
 */
class ShowGuideRunnable(
    private val guideView: GuideView,
    private val source: Int,
    private val target: View
) : Runnable {
    override fun run() {
        if (target.width == 0 || target.height == 0) return
        guideView.bitmaps[target] = target.drawToBitmap()
        guideView.invalidate()
    }
}
