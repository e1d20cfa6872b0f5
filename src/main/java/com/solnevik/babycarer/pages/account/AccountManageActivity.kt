/*
 * Shows an account screen that lists the user's id with a copy button, the phone binding and the
 * WeChat binding, and offers logout and account deletion. initView builds the list rows, each of
 * which reads currentUser when it binds, and initListener wires the two bottom buttons. Each
 * binding or session change goes through a confirmation BottomAlertDialog and then an
 * ApiHelper.userApi call inside launchWithLoadingDefaults, where a failed response is shown as a
 * toast and stops the flow. After a successful bind or unbind, Repo.updateUser's callback
 * refreshes the list; after logout or deletion, clearUser's callback closes the screen and opens
 * LoginActivity.
 */
package com.solnevik.babycarer.pages.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.Utils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.BindPhoneEvent
import com.solnevik.babycarer.beans.req.BindWxBody
import com.solnevik.babycarer.beans.resp.NullBody
import com.solnevik.babycarer.databinding.AccountManageBinding
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import unnamed.onSingleClick
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity
import unnamed.Analytics2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics.trackEvent
import unnamed.AppUtils
import unnamed.AppUtils.trackEventWithParams
import unnamed.clearUser
import unnamed.currentUser
import unnamed.dp
import unnamed.registerSafely as safeRegister
import unnamed.setupStatusBar as fitStatusBar

/**
 * 账号管理
 */
class AccountManageActivity : ViewBindingActivity<ViewBinding>() {

    /**
     * Entry point for other screens; it takes only a Context and adds no extras, so every row gets
     * its content from currentUser.
     */
    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountManageActivity::class.java))
        }
    }

    companion object {
        const val defaultFlag = 0
    }

    /**
     * The binding is typed as the generic ViewBinding, so every later access casts it back to
     * AccountManageBinding.
     */
    override fun createBinding(): ViewBinding {
        return AccountManageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        fitStatusBar()
        // Registration happens before the rows are built, so a BindPhoneEvent posted while
        // PhoneLoginActivity is open can reach onBindPhoneEvent.
        EventBus.getDefault().safeRegister(this)
        Analytics2.trackPage("账号管理页", null)

        with(binding as AccountManageBinding) {
            titleBar.setTitle("账号安全")
            titleBar.setBackClick {
                finish()
            }

            // Rows are added in display order (id, phone, WeChat), and build() is called only
            // after all three addItem blocks.
            with(recyclerView) {
                addItem(R.layout.item_account_id) {
                    onBind {
                        setText(R.id.txtTitle, "萌芽喂养记录ID")
                        // When currentUser is null the row keeps only its title, with no id text
                        // and no copy handler set.
                        currentUser?.let {
                            setText(R.id.txtUserId, it.id ?: "")
                            // The listener captures the user from this bind, so it copies the id
                            // as of the last bind, or an empty string when id is null.
                            setOnClick(R.id.ivCopy) {
                                val cbMgr =
                                    Utils.getApp()
                                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // The clip label is the app's package name; the text part, which
                                // is what a paste yields, is the user id.
                                val data = ClipData.newPlainText(
                                    Utils.getApp().packageName,
                                    it.id ?: ""
                                )
                                cbMgr.setPrimaryClip(data)
                                toast("复制成功")
                            }
                        }
                    }
                    // Divider in the division_line color, inset on the start side by 14 dp
                    // converted to pixels, while size is passed as a plain 10 with no dp
                    // conversion.
                    divider {
                        normalDivider(
                            color = ContextCompat.getColor(this@AccountManageActivity, R.color.division_line),
                            startLeft = dp(14f).toInt(),
                            size = 10
                        )
                    }
                    onItemClick {
                    }
                }
                addItem(R.layout.item_account_manage) {
                    onBind {
                        setText(R.id.txtTitle, "手机号码")
                        currentUser?.let {
                            // isPhone picks the subtitle: a bound user sees their phone number,
                            // anyone else sees the unbound label.
                            val subTitle = if (it.isPhone) {
                                it.phone
                            } else {
                                "未绑定"
                            }
                            setText(R.id.txtSubTitle, subTitle)
                        }
                    }
                    onItemClick {
                        // The click splits on the same flag: a bound phone leads to the unbind
                        // confirmation, while a null user or an unbound phone opens
                        // PhoneLoginActivity.
                        if (currentUser?.isPhone == true) {
                            // The request is wrapped in a lambda so that it runs only from the
                            // dialog's confirm button and never on the row click itself.
                            val unbindPhone: () -> Unit = {
                                launchWithLoadingDefaults {
                                    // The request runs on Dispatchers.IO, and the result comes
                                    // back to the coroutine's own context for the toasts and the
                                    // refresh.
                                    val resp = withContext(Dispatchers.IO) {
                                        ApiHelper.userApi.unbindPhone(NullBody())
                                    }
                                    hideLoading()

                                    // On failure the server message is shown and Repo.updateUser
                                    // is not called, so the row keeps showing the phone number.
                                    if (resp.respIsFail()) {
                                        toast(resp.msg)
                                        return@launchWithLoadingDefaults
                                    }
                                    toast("解绑成功")
                                    // The list is redrawn only inside the updateUser callback, so
                                    // the rows rebind against currentUser as it stands when that
                                    // callback runs.
                                    Repo.updateUser {
                                        recyclerView.refresh()
                                    }
                                }
                            }

                            // The content lambda is set before the dialog is shown; the left
                            // button only dismisses, and the right one dismisses and then starts
                            // the unbind.
                            BottomAlertDialog().apply {
                                content = {
                                    setTitle("注意！")
                                    setMessage("确定要解除绑定吗？")
                                    setLeftButton {
                                        dismiss()
                                    }
                                    setRightButton("确定") {
                                        dismiss()
                                        unbindPhone.invoke()
                                    }
                                }
                            }.run {
                                AppUtils.showDialog(this, supportFragmentManager)
                            }

                        } else {
                            // No result is requested from this Intent, so this screen learns of a
                            // finished bind only through onBindPhoneEvent.
                            startActivity(
                                Intent(
                                    this@AccountManageActivity,
                                    PhoneLoginActivity::class.java
                                ).apply {
                                    putExtra("extra_is_bind", true)
                                })

                            Analytics2.trackPage("手机号绑定页", null)
                            Analytics2.trackClick("手机号码点击", null)
                        }
                    }

                    divider {
                        normalDivider(
                            color = ContextCompat.getColor(this@AccountManageActivity, R.color.division_line),
                            startLeft = dp(14f).toInt(),
                            size = 10
                        )
                    }
                }
                addItem(R.layout.item_account_manage) {
                    onBind {
                        setText(R.id.txtTitle, "微信账号")
                        currentUser?.let {
                            // The WeChat row shows only a bound or unbound label, never an account
                            // identifier.
                            val subTitle = if (it.isWx) {
                                "已绑定"
                            } else {
                                "未绑定"
                            }
                            setText(R.id.txtSubTitle, subTitle)
                        }
                    }
                    onItemClick {
                        // Same split as the phone row: a bound user gets the unbind confirmation,
                        // and anyone else starts WeChat authorization through UMShareAPI.
                        if (currentUser?.isWx == true) {
                            // Runs only after confirmation, with the same failure toast and
                            // updateUser refresh as the phone unbind.
                            val unbindWx: () -> Unit = {
                                launchWithLoadingDefaults {
                                    val resp = withContext(Dispatchers.Main) {
                                        ApiHelper.userApi.unbindWx(NullBody())
                                    }
                                    hideLoading()
                                    if (resp.respIsFail()) {
                                        toast(resp.msg)
                                        return@launchWithLoadingDefaults
                                    }
                                    toast("解绑成功")
                                    Repo.updateUser {
                                        recyclerView.refresh()
                                    }
                                }
                            }

                            BottomAlertDialog().apply {
                                content = {
                                    setTitle("注意！")
                                    setMessage("确定要解除绑定吗？")
                                    setLeftButton {
                                        dismiss()
                                    }
                                    setRightButton("确定") {
                                        dismiss()
                                        unbindWx.invoke()
                                    }
                                }
                            }.run {
                                AppUtils.showDialog(this, supportFragmentManager)
                            }
                        } else {
                            Analytics2.trackClick("微信账号点击", null)
                            // The config is set on the UMShareAPI instance before getPlatformInfo,
                            // so its auth-on-user-info option applies to this request.
                            val config = UMShareConfig()
                            config.isNeedAuthOnGetUserInfo(true)
                            UMShareAPI.get(this@AccountManageActivity).run {
                                this.setShareConfig(config)
                                this.getPlatformInfo(
                                    this@AccountManageActivity,
                                    SHARE_MEDIA.WEIXIN,
                                    object : UMAuthListener {
                                        // Both openid and unionid must be non-empty before any
                                        // request is sent, and each missing one gets its own toast
                                        // and ends the callback.
                                        override fun onComplete(
                                            medias: SHARE_MEDIA?,
                                            action: Int,
                                            params: MutableMap<String, String>,
                                        ) {
                                            hideLoading()
                                            val openid = params["openid"]
                                            val unionid = params["unionid"]
                                            if (openid.isNullOrEmpty()) {
                                                toast("openId获取失败")
                                                return
                                            }
                                            if (unionid.isNullOrEmpty()) {
                                                toast("unionId获取失败")
                                                return
                                            }
                                            // A new coroutine is launched for the bind request
                                            // because this listener callback is not a suspend
                                            // context.
                                            launchWithLoadingDefaults {
                                                // After the isNullOrEmpty checks above, openid and
                                                // unionid smart-cast to non-null String for
                                                // BindWxBody.
                                                val body = BindWxBody(openid, unionid)
                                                val resp = withContext(Dispatchers.Main) {
                                                    ApiHelper.userApi.bindWx(body)
                                                }
                                                hideLoading()

                                                if (resp.respIsFail()) {
                                                    toast(resp.msg)
                                                    return@launchWithLoadingDefaults
                                                }
                                                toast("绑定成功")

                                                // Only a successful bind reaches this refresh, so
                                                // the row switches to bound once updateUser calls
                                                // back.
                                                Repo.updateUser {
                                                    recyclerView.refresh()
                                                }
                                            }
                                        }

                                        // An authorization failure hides the loader shown in
                                        // onStart, shows a toast and records a failure event with
                                        // loginType "1".
                                        override fun onError(
                                            medias: SHARE_MEDIA?,
                                            action: Int,
                                            exception: Throwable?,
                                        ) {
                                            exception?.printStackTrace()
                                            hideLoading()
                                            toast("获取授权失败")
                                            trackEventWithParams(
                                                "N.UserLogin.Failure",
                                                mapOf("loginType" to "1")
                                            )
                                        }

                                        // Cancelling only hides the loader, with no toast or
                                        // tracking.
                                        override fun onCancel(
                                            medias: SHARE_MEDIA?,
                                            action: Int,
                                        ) {
                                            hideLoading()
                                        }

                                        // The loader shown here is hidden again in onComplete,
                                        // onError and onCancel, whichever one ends the request.
                                        override fun onStart(medias: SHARE_MEDIA?) {
                                            showLoading()
                                        }
                                    })
                            }
                        }
                    }
                }
                build()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Both buttons open a confirmation dialog and, on confirm, end the session the same way; they
     * differ in the API call, the tracking and the reason string passed to LoginActivity.
     */
    override fun initListener() {
        with(binding as AccountManageBinding) {
            btnLogout.onSingleClick {
                trackEvent("U.LogOut.Click")
                // Records that the dialog was shown; the buttons later log cancel or confirm under
                // the same "logout" event name through the action field.
                Analytics2.trackEvent("logout", mapOf("action" to "弹窗展示"))

                BottomAlertDialog().apply {
                    AppUtils.showDialog(this, supportFragmentManager)
                    content = {
                        setTitle("注意！")
                        setMessage("确定要退出登录吗？")

                        setLeftButton {
                            Analytics2.trackEvent("logout", mapOf("action" to "取消"))
                            dismiss()
                        }

                        setRightButton("确定") {
                            Analytics2.trackEvent("logout", mapOf("action" to "确定"))
                            dismiss()

                            // The explicit activity receiver is needed because inside apply and
                            // the button lambda this refers to the dialog, which has just been
                            // dismissed.
                            this@AccountManageActivity.launchWithLoadingDefaults {
                                showLoading()
                                val resp = withContext(Dispatchers.Main) {
                                    ApiHelper.userApi.logout(NullBody())
                                }
                                hideLoading()

                                // On failure the session is kept, the toast shows the server
                                // message and the user stays on this screen.
                                if (resp.respIsFail()) {
                                    toast(resp.msg)
                                    return@launchWithLoadingDefaults
                                }

                                // Closing this screen and opening LoginActivity happen only inside
                                // clearUser's callback, and the reason string tells logout apart
                                // from the deletion flow below.
                                clearUser {
                                    finish()
                                    LoginActivity.Launcher.start(this@AccountManageActivity, true, "登出")
                                }
                            }
                        }
                    }
                }
                // Runs on every tap right after the dialog setup, whatever button is chosen later.
                Analytics2.trackClick("退出登录点击", null)
            }
            // Account deletion follows the logout flow, with a stronger warning that all data is
            // deleted and cannot be recovered.
            delUser.onSingleClick {
                trackEvent("U.DeleteUser.Click")

                BottomAlertDialog().apply {
                    AppUtils.showDialog(this, supportFragmentManager)
                    content = {
                        setTitle("注意！")
                        setMessage("确定要注销账号吗？账号注销后所有数据都将被删除且无法恢复，请谨慎操作")

                        setLeftButton {
                            dismiss()
                        }

                        setRightButton("确定") {
                            dismiss()

                            showLoading()
                            this@AccountManageActivity.launchWithLoadingDefaults {
                                val resp = withContext(Dispatchers.Main) {
                                    ApiHelper.userApi.deleteUser(NullBody())
                                }
                                hideLoading()

                                if (resp.respIsFail()) {
                                    toast(resp.msg)
                                    return@launchWithLoadingDefaults
                                }

                                // Same exit path as logout, except that the reason string passed
                                // to LoginActivity is the deletion one.
                                clearUser {
                                    finish()
                                    LoginActivity.Launcher.start(this@AccountManageActivity, true, "注销")
                                }
                            }
                        }
                    }
                }
                Analytics2.trackClick("账号注销点击", null)
            }
        }
    }

    /**
     * Delivered on the main thread because it touches the RecyclerView; the refresh rebinds every
     * row against currentUser and then a success toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneEvent(event: BindPhoneEvent) {
        (binding as AccountManageBinding).recyclerView.refresh()
        toast("绑定成功")
    }
}
