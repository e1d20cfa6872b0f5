/*
 * Handles phone-number sign-in, verification-code requests and phone binding from a fragment shown
 * inside a LoginDialog. Each request runs in a coroutine tied to the fragment's lifecycle. The
 * network call runs on the IO dispatcher. Back on the main dispatcher, the code hides the loading
 * view, and a failed response shows a toast and ends that flow. A successful sign-in or binding
 * ends by dismissing the parent dialog.
 */
package com.solnevik.babycarer.pages.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.nets.ErrorReporter
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.Analytics
import qj.AppConfig
import unnamed.Analytics as EventTracker
import unnamed.UserStore

/**手机号登录
 */
class PhoneLoginFragment  : Fragment(){

    /** Run once a phone sign-in has saved the user, before the dialog closes. */
    var onChildCareDone: (() -> Unit)? = null

    private fun phoneLogin(body : PhoneLoginBody){
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiClient.authApi().phoneLogin(body)
            }
            // The loading view is hidden before the failure check, so it clears on both outcomes.
            binding.loadingView.visibility = View.GONE
            if (result.isFailure()){
                showToast(result.msg)
                EventTracker.track("N.UserLogin.Failure", mapOf("loginType" to "6"))
                return@launch
            }
            val user = result.data!!
            // Success and failure are both tracked with loginType "6".
            EventTracker.track("N.UserLogin.Success", mapOf("loginType" to "6"))
            // new users trigger the register attribution event when attribution is set up
            if (user.isNew && AppConfig.attribution != null) {
                // runCatching keeps an analytics error from stopping the save and dismiss steps
                // below; the error is reported instead.
                runCatching {
                    Analytics.onEvent("register_attribution", JSONObject())
                }.onFailure {
                    ErrorReporter.report(it)
                }
            }
            // The user is saved before onChildCareDone runs, as its doc comment requires.
            UserStore.saveUser(user)
            onChildCareDone?.invoke()
            (parentFragment as LoginDialog).dismissAllowingStateLoss()
        }
    }

    private fun getCode(body : GetCodeBody){
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiClient.authApi().getCode(body)
            }
            binding.loadingView.visibility = View.GONE
            // Nothing follows a successful response, so this request only shows errors.
            if (result.respIsFail()){
                showToast(result.msg)
                return@launch
            }
        }
    }

    private fun bindPhone(body : PhoneLoginBody){
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ApiClient.authApi().bindPhone(body)
            }
            binding.loadingView.visibility = View.GONE
            if (result.respIsFail()){
                showToast(result.msg)
                return@launch
            }

            // The dialog is dismissed inside the refresh callback rather than right after binding
            // succeeds.
            Repo.refreshUserInfo {
                (parentFragment as? LoginDialog)?.dismissAllowingStateLoss()
            }
        }
    }

}
