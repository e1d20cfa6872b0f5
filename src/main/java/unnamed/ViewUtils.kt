package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat

object ViewUtils {

    fun showToast(msg: String?) = unnamed.showToast(msg)

    fun toast(msg: String?) = unnamed.showToast(msg)

    /** The lookup the generated view bindings make: the first view under [root] with [id], or null. */
    fun findChildViewById(id: Int, root: View): View? = root.findViewById(id)

    // The density is the screen's, whichever page, view or context asks.
    fun dp(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun dp2px(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun dpToPx(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun toPx(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun <T> toArrayList(array: Array<out T>): ArrayList<T> = array.toArrayList()

    fun <T> toArrayList(list: Collection<T>): ArrayList<T> = ArrayList(list)

    fun setText(view: android.widget.TextView, text: CharSequence?) {
        view.text = text
    }

    fun setVerticalPadding(view: View, top: Int, bottom: Int) =
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)

    /** Content drawn under a transparent status bar, with dark icons on the app's light pages. */
    fun setupStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(activity)
    }

    fun setupWindow(activity: Activity) = setupStatusBar(activity)

    fun setupActivity(activity: Activity) = setupStatusBar(activity)

    fun initStatusBar(activity: Activity) = setupStatusBar(activity)

    fun setStatusBarStyle(activity: Activity) = setupStatusBar(activity)

    fun setStatusBarColor(activity: Activity) = setupStatusBar(activity)

    fun setLightStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
