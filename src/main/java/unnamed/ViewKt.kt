/*
 * Small helpers for pages and views: throttled clicks, visibility switches, dp and sp to px,
 * toasts, dialogs and status bar padding. Most functions are aliases that forward to one
 * implementation (onClick, show, hide, dpToPx, showToast, showDialog), so a change there reaches
 * every alias. Conversions without a Context read the whole screen's density through
 * Resources.getSystem().
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils

/** Taps closer together than this are dropped, so a double tap can't open a page or save twice. */
private const val CLICK_INTERVAL = 500

/**
 * Each throttled alias below ends here. It builds a fresh ThrottledClickListener, and
 * setOnClickListener replaces any listener the view already had.
 */
fun View.onClick(block: (View) -> Unit) = setOnClickListener(ThrottledClickListener(CLICK_INTERVAL, block))

fun View.setOnClick(block: (View) -> Unit) = onClick(block)

fun View.onSingleClick(block: (View) -> Unit) = onClick(block)

fun View.click(block: (View) -> Unit) = onClick(block)

fun View.clickNoRepeat(block: (View) -> Unit) = onClick(block)

fun View.setClickListener(block: (View) -> Unit) = onClick(block)

fun View.onViewClick(block: (View) -> Unit) = onClick(block)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.setVisible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Example: at density 2.75, dpToPx(16f) is 44f.
 */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

fun dp2px(dp: Float): Float = dpToPx(dp)

@JvmName("dp2pxOf")
fun Context.dp2px(dp: Float): Float = dpToPx(this, dp)

fun dip(dp: Float): Float = dpToPx(dp)

/** Empty or missing messages (a failed call without msg) show nothing. */
fun showToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    // Utils.getApp() gives the application context, so a toast can be shown without a page at
    // hand.
    Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
}

fun toast(msg: String?) = showToast(msg)

@JvmName("showToastOf")
fun String?.showToast() = showToast(this)

@JvmName("toastOf")
fun String?.toast() = showToast(this)

/** Shows [dialog] unless the host already saved its state, where show() would throw. */
fun showDialog(dialog: DialogFragment, manager: FragmentManager) {
    // A dialog requested after the state is saved, or on a destroyed manager, is dropped, not
    // shown later.
    if (manager.isStateSaved || manager.isDestroyed) return
    dialog.show(manager, dialog.javaClass.simpleName)
}

@JvmName("showDialogOf")
fun DialogFragment.showDialog(manager: FragmentManager) = showDialog(this, manager)

fun showDialogFragment(dialog: DialogFragment, manager: FragmentManager) = showDialog(dialog, manager)

fun DialogFragment.showSafely(manager: FragmentManager) = showDialog(this, manager)

fun DialogFragment.shows(manager: FragmentManager) = showDialog(this, manager)

fun androidx.fragment.app.FragmentActivity.showBottomDialog(dialog: DialogFragment) =
    showDialog(dialog, supportFragmentManager)

fun View.onSafeClick(block: (View) -> Unit) = onClick(block)

fun View.longClick(block: (View) -> Unit) = setOnLongClickListener {
    block(it)
    // Returning true consumes the long press, so no normal click follows it.
    true
}

/** dp to px by the screen's density, callable inside any view, dialog or page. */
fun Any.dp(value: Float): Float = dpToPx(value)

/**
 * scaledDensity includes the user's font size setting, so sizes from here grow with it, unlike
 * dp().
 */
fun Any.spToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.scaledDensity

fun android.app.Activity.setupStatusBar() = ViewUtils.setupStatusBar(this)

@JvmName("setupStatusBarOf")
fun setupStatusBar(activity: android.app.Activity) = ViewUtils.setupStatusBar(activity)

/** Pads a bar drawn under the transparent status bar by the status bar's height. */
fun View.applyStatusBarPadding() {
    // Kept outside the listener because insets can arrive many times. Adding to the current
    // padding on each pass would grow the bar every time.
    val start = paddingTop
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val top = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(v.paddingLeft, start + top, v.paddingRight, v.paddingBottom)
        insets
    }
    // Asks for a new insets pass, so the listener runs even when the view is attached after the
    // first dispatch.
    androidx.core.view.ViewCompat.requestApplyInsets(this)
}

/**
 * Infix and binds tighter than ==, so uiMode is masked to its night bits before the comparison.
 */
fun android.content.res.Resources.isNightMode(): Boolean =
    configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES

fun <T> Array<out T>.toArrayList(): ArrayList<T> = arrayListOf(*this)
