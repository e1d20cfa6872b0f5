/*
 * Sends the login body to the auth API off the main thread and then handles the result. On failure
 * it shows the message and tracks a failure event. On success it tracks a success event, stores
 * the user and closes the login dialog that hosts this fragment.
 */
package com.solnevik.babycarer.pages.login

import com.solnevik.babycarer.beans.req.LoginBody
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.nets.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.Analytics
import qj.AppConfig
import unnamed.Analytics as EventTracker
import unnamed.UserStore

suspend fun LoginFragment.performLogin(body: LoginBody) {
    val resp = withContext(Dispatchers.IO) {
        ApiClient.authApi().login(body)
    }
    dismissLoading()
    // On failure the server message is toasted, or an empty string if there is none, and no user
    // is saved.
    if (resp.isFailure) {
        showToast(resp.msg ?: "")
        EventTracker.track(
            "N.UserLogin.Failure",
            mapOf<String, Any?>(
                "loginType" to "1"
            )
        )
        return
    }
    val user = resp.data!!
    EventTracker.track(
        "N.UserLogin.Success",
        mapOf<String, Any?>(
            "loginType" to "1"
        )
    )
    if (user.isNew() && AppConfig.attribution != null) {
        // A throw from the attribution event is only reported, so saving the user and closing the
        // dialog still happen.
        runCatching {
            Analytics.trackAttribution("register_attribution", JSONObject())
        }.onFailure {
            ErrorReporter.report(it)
        }
    }
    UserStore.saveUser(user)
    // The user is stored before the callback runs and before the dialog closes.
    onChildCareDone?.invoke()
    val loginDialog = parentFragment as LoginDialog
    loginDialog.dismissAllowingStateLoss()
}
