/*
 * Login screen that offers WeChat and phone sign-in, both allowed only once the user-agreement
 * checkbox is ticked. WeChat sign-in goes through the UMShare SDK: login() asks for platform info
 * with a LoginAuthListener, and onActivityResult passes results back to the SDK. The suspending
 * login(body) sends a LoginBody to the user API on the IO dispatcher. On success the data goes to
 * AppUtils.onLoginSuccess and the page closes, and any LoginSuccessEvent on the main EventBus also
 * closes it. onDestroy releases the SDK and resets the shared token-error flag.
 */
package com.solnevik.babycarer.pages.login

import unnamed.Analytics2
import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.req.LoginBody
import com.solnevik.babycarer.databinding.ActivityLoginBinding
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.CheckTokenInterceptor
import com.solnevik.babycarer.pages.account.AccountManageActivity
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity
import com.solnevik.babycarer.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.click
import unnamed.onClick
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.setupStatusBar as immersiveStatusBar

class LoginActivity : ViewBindingActivity<ActivityLoginBinding>() {

    object Launcher {
        fun start(activity: AccountManageActivity, clearTask: Boolean, spm: String?) {
            activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                // With clearTask the login page becomes the root of a fresh task and every
                // activity already in the task is removed.
                if (clearTask) {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            })
            // The page view is tracked only when spm is non-null and non-empty.
            spm?.takeIf { it.isNotEmpty() }?.let {
                Analytics2.trackPage("登录页面", it)
            }
        }
    }

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // This registration is what lets onLoginSuccessEvent receive events posted to the default
        // bus.
        Analytics2.registerEventBus(EventBus.getDefault(), this)
        AppUtils.onEvent("N.UserLogin.Show")
        immersiveStatusBar()
        // Keep the back button below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack) { view, insets ->
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            // The insets are returned as they came, so views further down the hierarchy still
            // receive them.
            insets
        }
    }

    override fun initData() = viewBinding<ActivityLoginBinding> {
        ivBack.click { finish() }
        // Tapping the agreement text toggles the checkbox too, so users don't have to hit the
        // small box itself.
        viewProtocol.onClick {
            checkbox.isChecked = !checkbox.isChecked
        }
        weChatLogin.click {
            login()
            // The click is reported even when login() stops at the unchecked-agreement toast.
            reportEvent("loginType", "1", "N.UserLogin.C")
        }
        tvUserProtocol.click {
            WebActivity.Launcher.start(
                this@LoginActivity,
                "http://b.agreements.example/agreement/?key=baby_user",
                "用户协议"
            )
        }
        tvPrivacyProtocol.click {
            WebActivity.Launcher.start(
                this@LoginActivity,
                "http://b.agreements.example/agreement/?key=baby_privacy",
                "隐私政策"
            )
        }
        phoneLogin.click {
            // Same gate as WeChat login: with the box unticked only a toast appears and nothing is
            // started.
            if (!checkbox.isChecked) {
                toast("请先勾选用户协议")
                return@click
            }
            startActivity(Intent(this@LoginActivity, PhoneLoginActivity::class.java).apply {
                putExtra("extra_is_bind", false)
            })
        }
    }

    override fun initListeners() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK must get this result to finish the WeChat authorization that getPlatformInfo
        // started; without it the listener would not be called back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun login() {
        // Authorization is wrapped in a lambda so nothing touches the SDK until the checkbox check
        // passes.
        val authorize = {
            UMShareAPI.get(this).apply {
                val config = UMShareConfig()
                // Asks the SDK to authorize whenever user info is fetched.
                config.isNeedAuthOnGetUserInfo(true)
                setShareConfig(config)
                getPlatformInfo(this@LoginActivity, SHARE_MEDIA.WEIXIN, LoginAuthListener(this@LoginActivity))
            }
        }
        if (!binding.checkbox.isChecked) {
            toast("请先勾选用户协议")
        } else {
            authorize()
        }
    }

    suspend fun login(body: LoginBody) {
        val resp = withContext(Dispatchers.IO) { ApiHelper.getUserApi().login(body) }
        // The loading indicator is hidden before either branch runs, so it goes away on failure as
        // well as success.
        hideLoading()
        if (resp.isFailure()) {
            // When the response has no message, an empty toast is shown.
            toast(resp.msg ?: "")
            AppUtils.onEventParams("N.UserLogin.Failure", mapOf("loginType" to "1"))
        } else {
            // Success is taken to mean data is present; a null here throws.
            val loginData = resp.data!!
            reportEvent("loginType", "1", "N.UserLogin.Success")
            AppUtils.onLoginSuccess(this, loginData)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared CheckTokenInterceptor flag is cleared whenever this page is destroyed.
        CheckTokenInterceptor.tokenErrorShown = false
        UMShareAPI.get(this@LoginActivity).release()
    }

    /**
     * Delivered on the main thread, so finish() is called safely whichever screen posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        finish()
    }
}
