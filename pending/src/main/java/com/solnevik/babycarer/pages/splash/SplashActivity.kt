package com.solnevik.babycarer.pages.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.AgreeProtocolDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.MainActivity
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import java.lang.reflect.InvocationTargetException
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.DelayedNavigateThread
import unnamed.IdJoiner
import unnamed.ImeiGetter
import androidx.viewbinding.ViewBinding
import unnamed.MeidGetter
import unnamed.OaidCallback
import unnamed.PermissionCallback
import unnamed.SplashBinding
import unnamed.ViewUtils
import unnamed.showBottomDialog

class SplashActivity : ViewBindingActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The app theme is set before super.onCreate so it applies when the window and views are
        // created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout root must be a ConstraintLayout; any other root type fails the cast here.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        return SplashBinding(view as ConstraintLayout)
    }

    override fun initViews() {
        // A launcher intent reaching a non-root instance means the app's task already exists, so
        // this copy closes instead of stacking a second splash over the running screens.
        if (!isTaskRoot && intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true && intent?.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        Analytics2.trackPage("启动页面")
        ViewUtils.setupWindow(this)
        if (!AppConfig.isAgreeProtocol()) {
            val dialog = AgreeProtocolDialog()
            AppUtils.showFragmentDialog(dialog, supportFragmentManager)
            // The agreement flag is written before SDK initialisation, so the next launch takes
            // the DelayedNavigateThread branch.
            dialog.onAgreed = {
                AppConfig.CONFIG.prefs.edit().putBoolean("is_agree_protocol", true).apply()
                App.AppHelper.initSdks()
                if(KVConfig.mmkv.getBoolean("repo_activate_success",false)){
                    navigateAfterSplash()
                }else{
                    // The device-info prompt appears only below Android 10 and outside channel
                    // "3301"; every other case skips straight to the OAID request with no
                    // identifier.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q&&AppConfig.CHANNEL != "3301") {
                        try {
                            val alertDialog = BottomAlertDialog()
                            AppUtils.showFragmentDialog(alertDialog, supportFragmentManager)
                            alertDialog.showAction = {
                                alertDialog.setMessage("权限设置")
                                alertDialog.setTitle("获取设备信息，用于消息通知以及崩溃日志收集")
                                alertDialog.setRightButton("确定") {
                                    // The dialog is dismissed before the permission request, with
                                    // state loss allowed so a saved instance state does not throw.
                                    alertDialog.dismissAllowingStateLoss()
                                    PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                                        .callback(PermissionCallback(granted = {
                                            var result = ""
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                                val tm =
                                                    Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                                // From API 26 the split IMEI/MEID getters are used;
                                                // older versions fall to the property and reflection
                                                // lookups.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    result = IdJoiner.join(
                                                        ImeiGetter.getImei(tm),
                                                        MeidGetter.getMeid(tm),
                                                    )
                                                } else {
                                                    var device1 = ""
                                                    try {
                                                        val clazz = Class.forName("android.os.SystemProperties")
                                                        val method = clazz.getMethod("get", String::class.java, String::class.java)
                                                        // Reflection reaches the hidden
                                                        // SystemProperties.get; the empty default plus the
                                                        // swallowed exception leave device1 empty when the
                                                        // property or method is unavailable, which falls
                                                        // through to the TelephonyManager path.
                                                        device1 = method.invoke(clazz, "ril.gsm.imei", "") as String
                                                    } catch (_: Exception) {
                                                    }
                                                    // The system property may hold two comma-separated
                                                    // identifiers; trailing empty pieces are dropped
                                                    // first, so "A,B," still splits into two parts.
                                                    result = if (!TextUtils.isEmpty(device1)) {
                                                        val split =
                                                            device1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                                        // Two parts are joined in the same way as the
                                                        // IMEI/MEID pair above; any other count keeps only
                                                        // the first part.
                                                        if(split.size == 2){
                                                            IdJoiner.join(split[0],split[1])
                                                        }else{
                                                            split[0]
                                                        }
                                                    }else{
                                                        // Single-slot identifier for the default SIM; it may
                                                        // be null, which the length check below leaves as
                                                        // is.
                                                        var device0 = tm.deviceId
                                                        var device2: String? = ""
                                                        try {
                                                            val clazz: Class<out TelephonyManager?> = tm.javaClass
                                                            val method = clazz.getMethod("getDeviceId", Int::class.javaPrimitiveType)
                                                            // Slot index 1 asks for the second SIM's identifier;
                                                            // on any reflection failure below, device2 falls
                                                            // back to empty so the join still runs.
                                                            device2 = method.invoke(tm, 1) as String?
                                                        } catch (e: NoSuchMethodException) {
                                                            e.printStackTrace()
                                                            device2 = ""
                                                        } catch (e: IllegalAccessException) {
                                                            e.printStackTrace()
                                                            device2 = ""
                                                        } catch (e: InvocationTargetException) {
                                                            e.printStackTrace()
                                                            device2 = ""
                                                        }
                                                        // Identifiers shorter than 15 characters are blanked
                                                        // before joining, so only values of at least 15
                                                        // characters are passed on; null values pass through
                                                        // unchanged.
                                                        if (device0 != null && device0.length < 15) {
                                                            device0 = ""
                                                        }
                                                        if (device2 != null && device2.length < 15) {
                                                            device2 = ""
                                                        }
                                                        IdJoiner.join(device0,device2)
                                                    }
                                                }
                                            }
                                            try {
                                                // The OAID request is wrapped so an SDK failure is
                                                // reported rather than blocking navigation;
                                                // navigateAfterSplash runs whether or not it throws.
                                                UMConfigure.getOaid(
                                                    App.AppHelper.getAppContext(),
                                                    OaidCallback(2,result)
                                                )
                                            } catch (e: Throwable) {
                                                NetHelper.reportCrash(e)
                                            }
                                            navigateAfterSplash()
                                        }, denied = {
                                            try {
                                                // On denial the OAID callback gets null instead of
                                                // an identifier string.
                                                UMConfigure.getOaid(App.AppHelper.getAppContext(), OaidCallback(2,null))
                                            } catch (e: Throwable) {
                                                NetHelper.reportCrash(e)
                                            }
                                            navigateAfterSplash()
                                        }))
                                        .request()
                                }
                                alertDialog.setLeftButton {
                                    alertDialog.dismissAllowingStateLoss()
                                    try {
                                        UMConfigure.getOaid(App.AppHelper.getAppContext(), OaidCallback(2,null))
                                    } catch (e: Throwable) {
                                        NetHelper.reportCrash(e)
                                    }
                                    navigateAfterSplash()
                                }
                                alertDialog.isCancelable = false
                                showBottomDialog(alertDialog)
                            }
                        } catch (t: Throwable) {
                            try {
                                UMConfigure.getOaid(App.AppHelper.getAppContext(), OaidCallback(2,null))
                            } catch (e: Throwable) {
                                NetHelper.reportCrash(e)
                            }
                            navigateAfterSplash()
                        }
                    } else {
                        try {
                            UMConfigure.getOaid(App.AppHelper.getAppContext(), OaidCallback(2,null))
                        } catch (e: Throwable) {
                            NetHelper.reportCrash(e)
                        }
                        navigateAfterSplash()
                    }
                }
            }
        } else {
            // Users who already agreed skip every dialog and leave the splash through the delayed
            // thread.
            DelayedNavigateThread(this).start()
        }
    }

    /**
     * Routes to exactly one of login, main or baby check-in, and always finishes the splash so
     * back does not return to it.
     */
    fun navigateAfterSplash(){
        val currentUser = AppUtils.getCurrentUser()
        if (currentUser == null){
            startActivity(Intent(this, LoginActivity::class.java))
            //登录页面
            if("启动".isNotEmpty()){
                Analytics2.trackPage("登录页面","启动")
            }
            finish()
            return
        }
        // Requested only for a signed-in user, before the user id is passed to the analytics
        // login.
        Repo.getVipConfig()
        val config = AppConfig.CONFIG
        AppUtils.getCurrentUser()?.let {
            // A null user id is sent as an empty string.
            Analytics2.thinkingSdk?.login(it.id?:"")
        }
        // Users with no baby recorded go to check-in instead of the main screen.
        if(AppUtils.getCurrentUser()?.hasBaby() == true){
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        BabyCheckInActivity.Launcher.start(this,false)
        finish()
    }


    override fun initData() = Unit

    override fun initListeners() = Unit
}
