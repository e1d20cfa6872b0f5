package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat

object ViewUtils {

    fun showToast(msg: String?) = unnamed.showToast(msg)

    fun toast(msg: String?) = unnamed.showToast(msg)

    /** The lookup the generated view bindings make: the first view under [root] with [id], or null. */
    fun findChildViewById(id: Int, root: View): View? = root.findViewById(id)

    fun dp(context: Context, dp: Float): Float = dpToPx(context, dp)

    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)

    fun dp2px(view: View, dp: Float): Float = dpToPx(view.context, dp)

    fun dpToPx(context: Context, dp: Float): Float = unnamed.dpToPx(context, dp)

    fun toPx(context: Context, dp: Float): Float = dpToPx(context, dp)

    /** Content drawn under a transparent status bar, with dark icons on the app's light pages. */
    fun setupStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(activity)
    }

    fun setupWindow(activity: Activity) = setupStatusBar(activity)

    fun setLightStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
