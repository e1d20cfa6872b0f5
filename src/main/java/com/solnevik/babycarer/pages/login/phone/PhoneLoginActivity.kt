/*
 * Signs a user in with a phone number and verification code, or, when the "extra_is_bind" extra is
 * true, binds that number to the current account instead. The mode is read once and then drives
 * the title, arrow icon, button text and which request btnLogin sends. tvGetCode requests a code
 * for the typed phone and areaCode, then stores a CodeCountDownTimer in countDownTimer; onDestroy
 * cancels that timer. areaCode is shared by the picker, the label and every request body. Requests
 * run on Dispatchers.IO inside launchWithLoadingDefaults, and each calls hideLoading before
 * checking its result.
 */
package com.solnevik.babycarer.pages.login.phone

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.BindPhoneEvent
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityPhoneLoginBinding
import unnamed.ActivityResultHelper
import org.greenrobot.eventbus.EventBus as AppEventBus
import unnamed.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.CodeCountDownTimer
import unnamed.ActivityResultHelper.ResultCallback
import unnamed.ViewUtils
import unnamed.onClick

/**
 * 手机号登录页面
 */
class PhoneLoginActivity : ViewBindingActivity<ActivityPhoneLoginBinding>() {

    companion object {
        /** The "from" a page of the main screen's tabs gives when it sends the user here to sign in. */
        const val FROM_MAIN = "main"
    }

    /**
     * Set only after a code is sent successfully; while it holds a timer, tvGetCode taps are
     * ignored.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Replaced by the code the area picker returns and sent in all three request bodies.
     */
    private var areaCode = "86"

    /**
     * Read from the intent on the first isBind() call and cached; a missing extra means login
     * mode.
     */
    private val isBindLazy = lazy { intent.getBooleanExtra("extra_is_bind", false) }

    override fun createBinding(): ActivityPhoneLoginBinding = ActivityPhoneLoginBinding.inflate(layoutInflater)

    override fun initListeners() {
        // The callback stores the picked code and refreshes tvAreaCode at once, so the label
        // matches what later requests send.
        binding.viewAreaCode.onClick {
            ActivityResultHelper(this)
                .start(111, ResultCallback { code: String ->
                    areaCode = code
                    showAreaCode()
                })
        }

        binding.tvGetCode.onClick {
            // Returns from the click lambda when any timer is stored, so repeated taps send no
            // further requests.
            countDownTimer?.also { return@onClick }
            val phone = binding.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                ViewUtils.showToast("请输入手机号")
                return@onClick
            }

            KeyboardUtils.hideSoftInput(this)
            val body = GetCodeBody(phone, areaCode)
            launchWithLoadingDefaults {
                val result = withContext(Dispatchers.IO) { ApiHelper.getUserApi().getCode(body) }
                hideLoading()
                if (result.respIsFail()) {
                    ViewUtils.showToast(result.msg)
                    return@launchWithLoadingDefaults
                }
                ViewUtils.showToast("发送验证码成功")
                // Cancels any earlier timer before the new one replaces it, so an old one does not
                // keep running.
                countDownTimer?.cancel()
                countDownTimer = CodeCountDownTimer(this@PhoneLoginActivity).apply { start() }
            }
        }

        binding.btnLogin.onClick {
            // An empty field returns with no toast; a field of only spaces, e.g. "  " (length 2),
            // passes here and is then caught by the trimmed isEmpty check with a toast.
            if (binding.etCode.length() <= 0) {
                return@onClick
            }
            if (isBind()) {
                val phone = binding.etPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    ViewUtils.showToast("请输入手机号")
                    return@onClick
                }
                val code = binding.etCode.text.toString().trim()
                if (code.isEmpty()) {
                    ViewUtils.showToast("请输入验证码")
                    return@onClick
                }
                KeyboardUtils.hideSoftInput(this)
                val body = PhoneLoginBody(areaCode, phone, code)
                launchWithLoadingDefaults {
                    val result = withContext(Dispatchers.IO) { ApiHelper.getUserApi().bindPhone(body) }
                    hideLoading()
                    if (result.respIsFail()) {
                        ViewUtils.showToast(result.msg)
                        return@launchWithLoadingDefaults
                    }
                    // 绑定手机号成功
                    Repo.updateUser {
                        // Runs inside the callback given to Repo.updateUser, so the event is
                        // posted and the page closed only when that callback is invoked; posting
                        // comes before finish.
                        AppEventBus.getDefault().post(BindPhoneEvent())
                        finish()
                    }
                }
            }else{
                // Recorded on every tap in login mode, before validation, so taps with an empty
                // phone are counted too; the same loginType value is used for the failure and
                // success events.
                AppUtils.trackEvent("N.UserLogin.C", mapOf("loginType" to "6"))
                val phone = binding.etPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    ViewUtils.showToast("请输入手机号")
                    return@onClick
                }
                val code = binding.etCode.text.toString().trim()
                if (code.isEmpty()) {
                    ViewUtils.showToast("请输入验证码")
                    return@onClick
                }

                KeyboardUtils.hideSoftInput(this)
                val body = PhoneLoginBody(areaCode, phone, code)
                launchWithLoadingDefaults {
                    val result = withContext(Dispatchers.IO) { ApiHelper.getUserApi().phoneLogin(body) }
                    hideLoading()
                    // The login response is checked with isFailure, while the code and bind
                    // responses use respIsFail.
                    if (result.isFailure()) {
                        ViewUtils.showToast(result.msg)
                        AppUtils.trackEvent("N.UserLogin.Failure", mapOf("loginType" to "6"))
                        return@launchWithLoadingDefaults
                    }
                    // The !! assumes a successful login always carries data; a null here would
                    // throw.
                    val user = result.data!!
                    AppUtils.trackEvent("N.UserLogin.Success", mapOf("loginType" to "6"))
                    AppUtils.saveUser(this@PhoneLoginActivity, user)
                    finish()
                }
            }
        }
    }

    override fun initViews() {
        ViewUtils.setStatusBarStyle(this)
        binding.titleBar.apply {
          setTitle(if (isBind()) "绑定手机号" else "手机号登录")
            setBackClick { finish() }
        }
        binding.ivAreaArrow.setImageResource(if (isBind()) R.drawable.setting_arrow else R.drawable.login_area_arrow)
        binding.btnLogin.text = if (isBind()) "绑定" else "登录"
        // The watcher only fires when the text changes, so the button's look before any typing
        // comes from the layout.
        binding.etCode.addTextChangedListener(CodeInputWatcher(binding, this))
        showAreaCode()
    }

    override fun initData() {

    }

    private fun showAreaCode() {
        // With the default areaCode "86", the label reads "+86".
        binding.tvAreaCode.text = "+%s".format(areaCode)
    }

    private fun isBind() = isBindLazy.value

    override fun onDestroy() {
        // The timer was built with this activity, so it is cancelled before the activity is torn
        // down.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Switches btnLogin between enabled and disabled styling as the code field fills or empties;
     * btnLogin checks the field itself, so this watcher only affects the look.
     */
    private class CodeInputWatcher(private val binding: ActivityPhoneLoginBinding, private val activity: PhoneLoginActivity) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as length 0 and gets the disabled styling.
            if ((s?.length ?: 0) > 0) {
                binding.btnLogin.setTextColor(ContextCompat.getColor(activity, com.solnevik.babycarer.R.color.white))
                binding.btnLogin.setBackgroundResource(com.solnevik.babycarer.R.drawable.login_btn_bg_normal)
            } else {
                binding.btnLogin.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        com.solnevik.babycarer.R.color.color_999999
                    )
                )
                binding.btnLogin.setBackgroundResource(com.solnevik.babycarer.R.drawable.login_btn_bg_disable)
            }
        }
    }
}
