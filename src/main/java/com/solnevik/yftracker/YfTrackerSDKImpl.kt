/*
 * Acts as the single process-wide entry point of the tracker. init checks the process and app id,
 * stores the config and listener, prepares preferences, system info and the data handle, records a
 * first-install event and registers lifecycle callbacks, and only then sets the initialized flag.
 * Track, preset and user calls wrap their input in a DataDescription with a tag and pass it to
 * DataHandle.addLog; when no handle exists yet, they report INIT_HANDLE_DATA_FAILED to the
 * listener instead. Named timers in mTrackTimer are started by timeEvent, adjusted by the
 * background and foreground hooks, and consumed once by getEventDuration, always under the map's
 * own lock. closeReport clears the initialized flag, so init can run again.
 */
package com.solnevik.yftracker

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import com.blankj.utilcode.util.Utils
import com.solnevik.yftracker.asdk.ASDKConfig
import com.solnevik.yftracker.asdk.ASDKManager
import com.solnevik.yftracker.entity.AttributeResult
import com.solnevik.yftracker.entity.EventTimer
import com.solnevik.yftracker.entity.StatusEntity
import com.solnevik.yftracker.helpers.AttributeHelper
import com.solnevik.yftracker.helpers.CommonPropertyHelper
import com.solnevik.yftracker.helpers.DataDescription
import com.solnevik.yftracker.helpers.DataHandle
import com.solnevik.yftracker.interf.DynamicSuperPropertiesTracker
import com.solnevik.yftracker.interf.ITrackerApi
import com.solnevik.yftracker.interf.ITrackerListener
import com.solnevik.yftracker.util.PfKeys
import com.solnevik.yftracker.util.PreferenceUtil
import com.solnevik.yftracker.util.PropertyUtils
import com.solnevik.yftracker.util.YfLogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.GsonHelper as GsonProvider
import com.blankj.utilcode.util.ProcessUtils as ProcessHelper
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object YfTrackerSDKImpl : ITrackerApi {
    val TAG = "YfTrackerSDK"

    /**
     * 维护所有的track自定义的计时器
     */
    val mTrackTimer: MutableMap<String, EventTimer> = LinkedHashMap()

    /**
     * Set to true only as the last step of a successful init. It is cleared by closeReport.
     * getDeviceId and getDistinctId return an empty string while it is false.
     */
    var mIsInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * 回调接口
     */
    var mITrackerListener: ITrackerListener? = null

    /**
     * 设置自动采集的参数配置
     */
    var mYfSDKConfig: YfSDKConfig? = null

    /**
     * 数据采集的handle
     */
    @SuppressLint("StaticFieldLeak")
    var mDataHandle: DataHandle? = null

    /**
     * 动态公共属性接口
     */
    private var mDynamicSuperPropertiesTracker: DynamicSuperPropertiesTracker? = null

    /**
     * 关闭日志上报
     */
    var closeReport: Boolean = false

    /**
     * 是否立即上报日志
     */
    var enableFlushRightNow: Boolean = false
    var mtoken: String? = null

    /**
     * 获取App激活的信息
     */
    fun activeApp(context: Context, getActiveEnable: Boolean = true) {
        // Needs mYfSDKConfig, which only init assigns. When enableAttribute is false, nothing
        // happens and the listener gets no callback.
        YfLogUtil.w(TAG, "后台激活开关：getActiveEnable =$getActiveEnable")
        //sdk 初始化完成才可进行后台激活信息查询
        if (mYfSDKConfig != null) {
            if (getActiveEnable) {
                if (mYfSDKConfig!!.enableAttribute) {
                    AttributeHelper.activeApp(context, mYfSDKConfig!!, mITrackerListener)
                }
            } else {
                YfLogUtil.w(TAG, "activeApp, severEnable = false，不调用激活")
            }
        } else {
            mITrackerListener?.onTrackCallBack(StatusEntity(YfStatusCode.INIT_ERROR, "YfSDKConfig 初始化配置为空"))
        }
    }

    /**
     * 广告事件
     */
    override fun adEvent(params: Map<String, Any>) {
        // Shares handlePreEvent with uiClick, uiLaunch, orderEvent and userLogin; only the type
        // string passed along differs.
        handlePreEvent("#ad_event", params)
    }

    /**
     * APP前后台时统计定时器
     */
    fun appBecomeActive() {
        // Runs on return to the foreground. The time since startTime, which appEnterBackground
        // reset, is the time just spent in the background. It is added to backgroundDuration, and
        // startTime restarts at now. Example: startTime 1000, now 6000, backgroundDuration 2000
        // gives backgroundDuration 7000 and startTime 6000.
        synchronized(mTrackTimer) {
            try {
                val iterator = mTrackTimer.entries.iterator()
                while (iterator.hasNext()) {
                    val timerEntry = iterator.next()
                    val eventTimer = timerEntry.value
                    val duration =
                        SystemClock.elapsedRealtime() - eventTimer.startTime + eventTimer.backgroundDuration
                    eventTimer.startTime = SystemClock.elapsedRealtime()
                    eventTimer.backgroundDuration = duration
                }
            } catch (e: Exception) {
                YfLogUtil.i(TAG, "appBecomeActive error:${e.message}")
            }
        }
    }

    /**
     * APP前后台时统计定时器
     */
    fun appEnterBackground() {
        // Runs on entering the background. The foreground time since startTime is added to
        // eventAccumulatedDuration, and startTime is reset so appBecomeActive can measure the
        // background gap. The app-end timer is skipped and keeps running.
        synchronized(mTrackTimer) {
            try {
                val iterator = mTrackTimer.entries.iterator()
                while (iterator.hasNext()) {
                    val timerEntry = iterator.next()
                    if (AutoTrackEvent.YF_APP_END.eventName != timerEntry.key) {
                        val eventTimer = timerEntry.value
                        val duration = SystemClock.elapsedRealtime() - eventTimer.startTime
                        eventTimer.eventAccumulatedDuration =
                            eventTimer.eventAccumulatedDuration + duration
                        eventTimer.startTime = SystemClock.elapsedRealtime()
                    }
                }
            } catch (e: Exception) {
                YfLogUtil.i(TAG, "appEnterBackground error:${e.message}")
            }
        }
    }

    fun autoTrack(eventName: String, params: MutableMap<String, Any>) {
        //不需要校验
        val mHandle = mDataHandle
        if (mHandle != null) {
            // Auto-tracked events skip name and property checks and go straight to the handle
            // under the "dt_auto_track" tag.
            mHandle.addLog(DataDescription("dt_auto_track", eventName, params))
        } else {
            mITrackerListener?.onTrackCallBack(YfStatusCode.INIT_HANDLE_DATA_FAILED)
        }
    }

    /**
     * 校验事件名称
     */
    fun checkEventName(name: String?): Boolean {
        if (PropertyUtils.isInvalidName(name)) {
            YfLogUtil.w(
                TAG,
                "$name isInvalidName, 事件名称, 以字母开头，只能包含：数字，小写字母和下划线“_”，长度最大为50个字符，建议一个功能模块一个事件，行为通过属性拆分"
            )
            // Rejected names are reported to the listener as RECORD_ERROR, and the caller is told
            // to stop through the false return.
            mITrackerListener?.onTrackCallBack(YfStatusCode.RECORD_ERROR)
            return false
        }
        return true
    }

    /**
     * 校验属性，不合法时回调 PROPERTY_ERROR
     */
    fun checkProperty(property: Map<String, Any?>?): Boolean {
        // A null map has nothing to validate, so it passes. setSuperProperties therefore forwards
        // null on to CommonPropertyHelper.
        if (property == null) {
            return true
        }
        // The map is converted to a JSONObject so that PropertyUtils can check it.
        if (!PropertyUtils.checkProperty(JSONObject(property))) {
            mITrackerListener?.onTrackCallBack(YfStatusCode.PROPERTY_ERROR)
            return false
        }
        return true
    }

    /**
     * 关闭日志上报
     */
    override fun closeReport() {
        YfLogUtil.w(TAG, "关闭日志上报-closeReport")
        closeReport = true
        // Clearing the flag makes the device and distinct id getters return an empty string. It
        // also lets a later init pass its duplicate-call guard, and that init resets closeReport
        // to false.
        mIsInitialized.set(false)
    }

    /**
     * App归因激活信息
     */
    override fun getActiveAppResult(): AttributeResult? {
        var activeAppResult: AttributeResult? = null
        // Reads whatever JSON string is stored under ACTIVE_INFO. An empty string yields null, and
        // so does a string that fails to parse, which also sends SDK_CODE_ERROR to the listener.
        val activeResultStr = PreferenceUtil.getString(PfKeys.ACTIVE_INFO)
        try {
            if (activeResultStr.isNotEmpty()) {
                activeAppResult = GsonProvider.getGson().fromJson(activeResultStr, AttributeResult::class.java)
            }
        } catch (e: Throwable) {
            mITrackerListener?.onTrackCallBack(StatusEntity(YfStatusCode.SDK_CODE_ERROR, "getActiveAppResult 方法异常"))
        }
        return activeAppResult
    }

    /**
     * 获取设备ID，注意:初始化完成后才能调用
     */
    override fun getDeviceId(): String {
        if (!mIsInitialized.get()) {
            return ""
        }
        return CommonPropertyHelper.getDeviceId() ?: ""
    }

    /**
     * 获取distinctId
     */
    override fun getDistinctId(): String {
        if (!mIsInitialized.get()) {
            return ""
        }
        return IdsManager.mDistinctId
    }

    val dynamicSuperPropertiesTracker: DynamicSuperPropertiesTracker? get() {
        return mDynamicSuperPropertiesTracker
    }

    /**
     * Removes the timer while reading it, so each timed event yields its durations only once. A
     * name that was never started, or was already consumed, returns (0.0, 0.0). The timer is taken
     * out under the lock, and the arithmetic runs outside it.
     */
    fun getEventDuration(eventName: String, timeStamp: Long): Pair<Double, Double> {
        var timerEntry: EventTimer? = null
        synchronized(mTrackTimer) {
            timerEntry = mTrackTimer[eventName]
            mTrackTimer.remove(eventName)
        }
        var duration: Double = 0.0
        var backDuration: Double = 0.0
        if (timerEntry != null) {
            duration = timerEntry!!.duration(timeStamp).toDouble()
            backDuration = timerEntry!!.backgroundDuration.toDouble()
        }
        return Pair(duration, backDuration)
    }

    /**
     * 获取是否开启立即上报
     */
    override fun getFlushRightNow(): Boolean {
        return enableFlushRightNow
    }

    /**
     * 预置属性
     */
    override fun getPresetProperties(): Map<String, Any?> {
        // The account id is stored by login. logout stores an empty string, so after logout the
        // key is left out; likewise, the distinct id is added only when it is non-empty.
        val map = CommonPropertyHelper.currentBaseProperties()
        val account = PreferenceUtil.getString("#account_id")
        if (account.isNotEmpty()) {
            map["#account_id"] = account
        }
        if (IdsManager.mDistinctId.isNotEmpty()) {
            map["#solnevik_did"] = IdsManager.mDistinctId
        }
        return map
    }

    /**
     *  获取SDK版本号
     */
    override fun getSDKVersion(): String {
        return "1.0.5"
    }

    /**
     * 初始化SDK
     */
    override fun init(context: Context, yfConfig: YfSDKConfig, mITrackerListener: ITrackerListener?) {
        // Any process other than the one named after the package gets INIT_ERROR and no
        // initialization.
        if (Utils.getApp().packageName != ProcessHelper.getCurrentProcessName()) {
            mITrackerListener?.onTrackCallBack(StatusEntity(YfStatusCode.INIT_ERROR, "请在主进程中初始化，若主进程正常初始化，请忽略此错误"))
            return
        }

        // Holding the timer lock serializes concurrent init calls. Because of that, the
        // mIsInitialized check and the final set cannot interleave.
        synchronized(mTrackTimer) {
            try {
                if (mIsInitialized.get()) {
                    mITrackerListener?.onTrackCallBack(StatusEntity(YfStatusCode.INIT_ERROR, "SDK 已经初始化，请勿重复调用！"))
                    return
                }
                val fileAppId = getAppId(context)
                val sdkAppId = yfConfig.appId
                // The app id may come from the manifest meta-data or from the config. Init fails
                // only when both are missing, where a manifest value of "none" or an empty string
                // counts as missing.
                if (fileAppId?.isNotEmpty() != true ||
                    fileAppId == "none"
                ) {
                    if (sdkAppId.isNullOrEmpty()) {
                        mITrackerListener?.onTrackCallBack(YfStatusCode.INIT_ERROR_NO_APP_ID)
                        return
                    }
                }
                // A non-empty config id wins. Example: config "abc" with manifest "xyz" gives
                // "abc"; a null config id with manifest "xyz" gives "xyz".
                val mAppId = getAppId(sdkAppId, fileAppId)

                if (closeReport) {
                    closeReport = false
                }

                // Preferences must be ready before PreferenceUtil.put below and before
                // trackInstallApp reads the install key.
                PreferenceUtil.init(context)
                this.mITrackerListener = mITrackerListener
                mYfSDKConfig = yfConfig
                CommonPropertyHelper.setChannel(yfConfig.channel ?: "")

                //初始化阿里云SDK的配置
                val aSDKConfig = ASDKConfig()
                ASDKManager.INSTANCE.initAliSDK(context, aSDKConfig, mITrackerListener)

                PreferenceUtil.put("#app_key", mAppId)
                CommonPropertyHelper.getSystemInfo(context)
                // The handle is assigned before trackInstallApp, so the install event reaches
                // addLog rather than the INIT_HANDLE_DATA_FAILED branch.
                mDataHandle = DataHandle.getInstance(context)

                trackInstallApp()
                //监听 Activity 生命周期
                (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(
                    mAppLifecycleCallback
                )
                (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                    mAppLifecycleCallback
                )
                // Reached only when every step above completes. If any step throws, the flag stays
                // false and the listener receives SDK_CODE_ERROR with the exception message.
                mIsInitialized.set(true)
            } catch (e: Throwable) {
                mITrackerListener?.onTrackCallBack(
                    StatusEntity(
                        YfStatusCode.SDK_CODE_ERROR,
                        "sdk init 方法代码调用异常：" + e.message
                    )
                )
            }
        }
    }

    override fun isInitialized(): Boolean {
        return mIsInitialized.get()
    }

    /**
     * 登录，传入账户id
     */
    override fun login(accountId: String) {
        // Stored in preferences rather than in memory, so getPresetProperties keeps returning it
        // across restarts until logout.
        PreferenceUtil.put("#account_id", accountId)
    }

    /**
     * 登出
     */
    override fun logout() {
        PreferenceUtil.put("#account_id", "")
    }

    /**
     * 订单事件
     */
    override fun orderEvent(params: Map<String, Any>) {
        handlePreEvent("#order_event", params)
    }

    /**
     * 注册动态公共属性接口
     */
    override fun setDynamicSuperPropertiesTracker(dynamicSuperPropertiesTracker: DynamicSuperPropertiesTracker) {
        this.mDynamicSuperPropertiesTracker = dynamicSuperPropertiesTracker
    }

    /**
     * 设置是否立即刷新数据
     */
    override fun setFlushRightNow(flushRightNow: Boolean) {
        enableFlushRightNow = flushRightNow
    }

    /**
     * 设置公共属性，即通用的属性，出现在所有的事件中
     */
    override fun setSuperProperties(superProperties: Map<String, Any>?) {
        if (!checkProperty(superProperties)) {
            return
        }
        CommonPropertyHelper.setCustomProperties(superProperties)
    }

    /**
     * @param eventName 开始计时的事件名，以秒为单位
     */
    fun timeEvent(eventName: String) {
        // The start time is taken on the caller's thread, before the coroutine is queued, so any
        // dispatch delay is not counted. elapsedRealtime keeps counting through deep sleep and is
        // not affected by wall-clock changes.
        val timeStamp = SystemClock.elapsedRealtime()
        launchIoScope {
            try {
                // An invalid name is only logged at verbose level; the timer is still stored.
                if (PropertyUtils.isInvalidName(eventName)) {
                    YfLogUtil.v(TAG, "YfTrackerSDK, timeEvent event name[$eventName]")
                }
                synchronized(mTrackTimer) {
                    // put replaces any running timer of the same name, restarting its measurement.
                    mTrackTimer.put(eventName, EventTimer(TimeUnit.SECONDS, timeStamp))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 上报事件
     */
    override fun trackEvent(eventName: String): DataDescription {
        // Passes null, which trackEvent(eventName, params) treats as an empty property map.
        return trackEvent(eventName, null)
    }

    /**
     * UI点击事件
     */
    override fun uiClick(params: Map<String, Any>) {
        handlePreEvent("#ui_click", params)
    }

    /**
     * UI启动事件
     */
    override fun uiLaunch(params: Map<String, Any>) {
        handlePreEvent("#ui_launch", params)
    }

    /**
     * 用户相关的，累加属性，操作的是属性
     */
    override fun userAdd(params: Map<String, Any>) {
        // The user operations differ only in the dataType passed to handleUserEvent.
        handleUserEvent(DataType.USER_ADD.type, params)
    }

    /**
     * 用户登录事件
     */
    override fun userLogin(params: Map<String, Any>) {
        handlePreEvent("#user_login", params)
    }

    /**
     * 用户相关的，设置用户属性，操作的是属性
     */
    override fun userSet(params: Map<String, Any>) {
        handleUserEvent(DataType.USER_SET.type, params)
    }

    /**
     * 用户相关的，仅第一次设置用户属性，操作的是属性
     */
    override fun userSetOnce(params: Map<String, Any>) {
        handleUserEvent(DataType.USER_SET_ONCE.type, params)
    }

    private fun getAppId(sdkAppId: String?, fileAppId: String): String {
        return if (sdkAppId?.isNotEmpty() == true) {
            sdkAppId
        } else {
            fileAppId
        }
    }

    /**
     * Preset events carry the "dt_pre_track" tag, with the caller's type string in the event-name
     * slot.
     */
    private fun handlePreEvent(type: String, params: Map<String, Any>) {
        val mHandle = mDataHandle
        if (mHandle != null) {
            mHandle.addLog(DataDescription("dt_pre_track", type, params))
        } else {
            mITrackerListener?.onTrackCallBack(YfStatusCode.INIT_HANDLE_DATA_FAILED)
        }
    }

    private fun handleUserEvent(dataType: String, params: Map<String, Any>) {
        val mHandle = mDataHandle
        if (mHandle != null) {
            // User events have an empty event name. The operation kind travels in dataType, which
            // is set after construction and before addLog.
            val data = DataDescription(
                "dt_user_event",
                "",
                params
            )
            data.dataType = dataType
            mHandle.addLog(data)
        } else {
            mITrackerListener?.onTrackCallBack(YfStatusCode.INIT_HANDLE_DATA_FAILED)
        }
    }

    /**
     * Creates a fresh IO scope for each call and cancels it once the block ends. Exceptions from
     * the block are logged and not rethrown.
     */
    private fun launchIoScope(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                block()
            } catch (e: Exception) {
                YfLogUtil.w(TAG, "call", e)
                e.printStackTrace()
            }
            cancel()
        }
    }

    /**
     * App 首次安装触发
     */
    private fun trackInstallApp() {
        val key = AutoTrackEvent.YF_APP_INSTALL.eventName

        // The wall-clock time of the first init is saved under the install event name. Any later
        // init finds a positive value and returns early, so the install event is recorded once per
        // stored preferences.
        if (PreferenceUtil.getLong(key, -1) > 0) {
            return
        }
        val current = System.currentTimeMillis()
        PreferenceUtil.put(key, current)
        autoTrack(key, LinkedHashMap())
    }

    private fun getAppId(context: Context): String {
        val packageManager = context.packageManager
        return try {
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing key yields "none". Missing meta-data or a lookup failure yields an empty
            // string through the catch. init treats both values as no manifest app id.
            applicationInfo.metaData.getString("YF_APP_ID", "none")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Lazily created once and reused, so the unregister call in init removes the same instance
     * that an earlier init registered.
     */
    val mAppLifecycleCallback by lazy { YfLifecycleCallback() }

    override fun trackEvent(eventName: String, params: Map<String, Any>?): DataDescription {
        val property = LinkedHashMap<String, Any>()
        // Copies the caller's entries into a new ordered map, so the logged property map is not
        // the caller's own map object.
        if (params.isNullOrEmpty().not()) {
            property.putAll(params!!)
        }
        // Built before the handle check, so the DataDescription is returned whether it was queued,
        // rejected for lack of a handle, or hit an exception in addLog.
        val log = DataDescription("dt_track", eventName, property)
        try {
            val mHandle = mDataHandle
            if (mHandle != null) {
                mHandle.addLog(log)
            } else {
                mITrackerListener?.onTrackCallBack(
                    YfStatusCode.INIT_HANDLE_DATA_FAILED,
                    "isMainProcess = ${Utils.getApp().packageName == ProcessHelper.getCurrentProcessName()}"
                )
            }
        } catch (e: Throwable) {
            // 上报异常时忽略，仍返回事件描述
        }
        return log
    }

}
