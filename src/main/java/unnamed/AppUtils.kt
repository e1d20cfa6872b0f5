/*
 * Gives screens one object for event reporting, dialog display, the signed-in user, sign-in
 * routing and sign-out, a network check, and the image loader. The many event names all end in
 * Analytics.trackEvent, and the dialog names all end in the top-level showDialog. The user getters
 * read the shared top-level currentUser, which exitLogin clears before posting LogoutEvent;
 * onLoginSuccess stores the user before it opens the next screen and finishes the current one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import coil.ImageLoader
import coil.imageLoader
import com.blankj.utilcode.util.Utils
import com.solnevik.babycarer.beans.event.LogoutEvent
import com.solnevik.babycarer.beans.resp.User
import org.greenrobot.eventbus.EventBus

object AppUtils {

    /**
     * Each event name from here to reportEvent passes its arguments to Analytics.trackEvent
     * unchanged.
     */
    fun trackEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun trackEvent2(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun onEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun onEventParams(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun track(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun trackEventWithParams(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun logEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun logEventWithParams(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun logEventParams(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun report(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun reportEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    /**
     * The label goes in as the only entry of the map, under the key "label"; a null label is kept
     * as a null value.
     */
    fun logEventLabel(event: String, label: String?) = Analytics.trackEvent(event, mapOf("label" to label))

    fun trackEventWithLabel(event: String, label: String?) = logEventLabel(event, label)

    /**
     * A click is reported as a plain event with no params.
     */
    fun trackClick(event: String) = Analytics.trackEvent(event)

    /**
     * The package qualifier is needed here, because an unqualified showDialog would resolve to
     * this member and call itself.
     */
    fun showDialog(dialog: DialogFragment, manager: FragmentManager) = unnamed.showDialog(dialog, manager)

    fun show(dialog: DialogFragment, manager: FragmentManager) = unnamed.showDialog(dialog, manager)

    fun showFragmentDialog(dialog: DialogFragment, manager: FragmentManager) = unnamed.showDialog(dialog, manager)

    fun showDialogFragment(dialog: DialogFragment, manager: FragmentManager) = unnamed.showDialog(dialog, manager)

    fun showCompat(dialog: DialogFragment, manager: FragmentManager) = unnamed.showDialog(dialog, manager)

    /** Shown at once (showNow), for callers that touch the dialog's views right after. */
    fun showDialogNow(dialog: DialogFragment, manager: FragmentManager) {
        // showNow commits at once, and it throws when the manager's state is already saved, so the
        // dialog is silently skipped then and after the manager is destroyed.
        if (manager.isStateSaved || manager.isDestroyed) return
        dialog.showNow(manager, dialog.javaClass.simpleName)
    }

    /**
     * All three user getters return the same shared currentUser, which is null after exitLogin.
     */
    fun getCurrentUser(): User? = currentUser

    fun currentUser(): User? = currentUser

    fun getLoginUser(): User? = currentUser

    /**
     * VIP status is read from UserStore, not from currentUser.
     */
    fun isVip(): Boolean = UserStore.isVip()

    fun isVipUser(): Boolean = isVip()

    /** The phone sign-in's save: the user goes on as after any sign-in. */
    fun saveUser(context: Context, user: User) = onLoginSuccess(context as Activity, user)

    /** After a sign-in: a user without a baby checks one in first, the others go to the main screen. */
    fun onLoginSuccess(activity: Activity, user: User) {
        unnamed.saveUser(user)
        // A user with a baby goes to MainActivity and one without goes to BabyCheckInActivity;
        // both are started by class name.
        val page = if (user.hasBaby()) "com.solnevik.babycarer.pages.MainActivity"
        else "com.solnevik.babycarer.pages.login.BabyCheckInActivity"
        activity.startActivity(Intent().setClassName(activity, page))
        // Finishing removes the sign-in screen, so Back does not return to it.
        activity.finish()
    }

    /** Signs out on a refused token; the caller opens the login page. */
    fun exitLogin() {
        // Cleared before the event is posted, so a subscriber that runs on the posting thread
        // already sees no user.
        currentUser = null
        EventBus.getDefault().post(LogoutEvent())
    }

    fun isNetworkAvailable(): Boolean {
        // The application context from Utils.getApp is used, so callers pass no context.
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities for it, the result is false.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The image loader comes from coil's context extension rather than a new instance.
     */
    fun imageLoader(context: Context): ImageLoader = context.imageLoader
}
