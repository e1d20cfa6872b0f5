/*
 * Gathers app, device and user attributes for a tracking SDK and merges them into property maps
 * keyed by names that start with '#'. Each attribute comes from a getter that reads it on first
 * use and caches it in a field of this singleton. Some values are also saved through
 * PreferenceUtil so they survive restarts: device id, IMEI, MAC address, channels, user id and
 * custom properties. getSystemInfo has to run first to get complete data, because it stores the
 * application context and fills the version, install, RAM, disk and bundle fields before it builds
 * the device snapshot. currentBaseProperties then combines fixed SDK fields, install and channel
 * data with that snapshot, which is built once and then reused.
 */
package com.solnevik.yftracker.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebSettings
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.solnevik.yftracker.YfStatusCode
import com.solnevik.yftracker.YfTrackerSDKImpl
import com.solnevik.yftracker.entity.StatusEntity
import com.solnevik.yftracker.util.PfKeys
import com.solnevik.yftracker.util.PreferenceUtil
import com.solnevik.yftracker.util.YfLogUtil
import com.solnevik.yftracker.util.YfUtils
import java.lang.reflect.Type
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.blankj.utilcode.util.AppUtils
import unnamed.GsonHelper
import com.blankj.utilcode.util.PhoneUtils

/**
 * All callers share this state through plain fields. Only mDeviceId, _imei and _macAddress are
 * volatile, and only getDeviceId and the start of the user-agent load take a lock.
 */
internal object CommonPropertyHelper {

    val TAG = "YfTrackerSDK.CommonPropertyHelper"

    val EVEN_TYPE_CUSTOM = 0
    val EVEN_TYPE_PRE = 1

    var mAppVersionName: String? = null //应用版本名称
    /**
     * Loaded from the stored "#install_app_version" value, so it keeps the version seen on the
     * first run even after upgrades. getSystemInfo sets it.
     */
    var mFirstInstallAppVersionName: String? = null //A/B包下第一次安装上报的版本名称
    /**
     * Stays 0 until getSystemInfo reads the package info, so base properties built earlier report
     * an install time of 0.
     */
    var mFirstInstallTime: Long = 0 //首次安装时间，预置则为安装时间

    @Volatile
    private var mDeviceId: String? = null //获取用户ID, Android手机为ANDROID_ID, iOS为IDFV

    private var _userId: String? = null //用户id
    private var _customProperties: MutableMap<String, Any?>? = null //自定义属性值
    private var _installChannel: String? = null //安装渠道
    private var _appChannel: String? = null //应用渠道

    private var _ScreenW: Int? = null //屏幕宽度
    private var _ScreenH: Int? = null //屏幕高度
    private var _deviceModel: String? = null //设备型号
    private var _brand: String? = null //品牌
    private var _osName: String? = null //操作系统名称
    private var _osVersion: String? = null //操作系统版本号
    private var _systemLanguage: String? = null//系统语言
    private var _deviceType: String? = null//设备类型
    private var _zoneOffset: Long? = null //时区
    private var _carrier: String? = null //运营商
    var mRamInfo: String? = null//手机内存
    var mDisk: String? = null//磁盘
    var mBundleId: String? = null//包名

    @Volatile
    private var _imei: String? = null

    @Volatile
    private var _macAddress: String? = null
    private var mHasPermission = false
    /**
     * Device snapshot built by setUpDeviceInfo. Once it is set, currentBaseProperties reuses it
     * instead of rebuilding it, so values such as network type reflect the moment it was built.
     */
    private var mDeviceInfo: Map<String, Any?>? = null
    /**
     * True when the package's first install time equals its last update time, as computed in
     * getSystemInfo.
     */
    private var hasNotUpdated = false
    var mUserAgent: String? = null     // 手机userAgent
    /**
     * Pending background load of the WebView user agent. It is created at most once under lock,
     * and its coroutine writes mUserAgent when it completes.
     */
    private var deferred: Deferred<String>? = null
    private val lock = Any()
    /**
     * Application context stored by getSystemInfo. Until it is set, getDeviceId passes null and
     * the id falls back to random hex.
     */
    private var mAppContext: Context? = null

    @SuppressLint("MissingPermission")
    private fun getImeiMethod(): String {
        // Reads the IMEI only when READ_PHONE_STATE is granted and otherwise returns an empty
        // string. A stored value is reused. An empty stored value triggers a fresh read, and that
        // result is saved.
        return if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            var imeiStr = PreferenceUtil.getString(PfKeys.DEVICE_INFO_IMEI)
            if (imeiStr.isEmpty()) {
                imeiStr = PhoneUtils.getIMEI()
                PreferenceUtil.put(PfKeys.DEVICE_INFO_IMEI, imeiStr)
            }
            imeiStr
        } else {
            ""
        }
    }

    @SuppressLint("MissingPermission")
    private fun getMacAddressMethod(): String {
        // Requires both Wi-Fi permissions; without them the result is an empty string. A non-empty
        // stored address is returned as it is.
        return if (PermissionUtils.isGranted(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE)) {

            var macStr = PreferenceUtil.getString(PfKeys.DEVICE_INFO_MAC)
            if (macStr.isEmpty()) {

                macStr = DeviceUtils.getMacAddress()

                if (TextUtils.isEmpty(macStr)) {
                    val wifiStatus =
                        (Utils.getApp()
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                    // When the first read is empty and Wi-Fi is off, Wi-Fi is switched on and then
                    // off again before a second read. When Wi-Fi is already on, the empty result
                    // stands.
                    if (wifiStatus?.isWifiEnabled != true) {
                        (Utils.getApp()
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.apply {
                            if (!isWifiEnabled) {
                                isWifiEnabled = true
                            }
                        }
                        (Utils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.apply {
                            if (isWifiEnabled) {
                                isWifiEnabled = false
                            }
                        }
                        macStr = DeviceUtils.getMacAddress()
                    }
                }
                // The result is saved even when it is empty. Because an empty stored value counts
                // as missing, the whole lookup runs again on the next uncached call.
                PreferenceUtil.put(PfKeys.DEVICE_INFO_MAC, macStr)
                macStr
            }  else {
                macStr
            }
        } else {
            ""
        }
    }

    /**
     * Returns the persisted "#device_id" if there is one. Otherwise it picks, in order, the
     * configured mAndroidId, the Android ID from the context, or 16 random hex characters when the
     * context is null or the chosen value is empty. The chosen id is then saved.
     */
    private fun getRandomDeviceId(context: Context?): String {
        var deviceId = PreferenceUtil.getString("#device_id")
        try {
            if (deviceId.isEmpty()) {
                val androidId =
                    if (YfTrackerSDKImpl.mYfSDKConfig?.mAndroidId.isNullOrEmpty()) {
                        if (context == null) YfUtils.getRandomHEXValue(16) else YfUtils.getAndroidID(
                            context
                        )
                    } else {
                        YfTrackerSDKImpl.mYfSDKConfig?.mAndroidId ?: ""
                    }

                deviceId =
                    if (androidId.isEmpty()) {
                        YfUtils.getRandomHEXValue(16)
                    } else {
                        androidId
                    }

                // An id that parses as the integer zero is replaced with random hex. Ids that fail
                // to parse as an Int, such as hex with letters or values beyond Int range, throw,
                // and the exception is ignored, so the id is kept.
                try {
                    if (deviceId.toInt() == 0) {
                        deviceId = YfUtils.getRandomHEXValue(16)
                    }
                } catch (ignored: Exception) { }
                PreferenceUtil.put("#device_id", deviceId)
            }
        } catch (t: Throwable) {
            YfTrackerSDKImpl.mITrackerListener?.onTrackCallBack(
                StatusEntity(
                    YfStatusCode.SDK_CODE_ERROR,
                    "getRandomDeviceId exception, errMsg = ${t.message}"
                )
            )
        }
        return deviceId
    }

    /**
     * Builds the device part of the base properties. Optional keys are left out when their value
     * is null or empty. Zone offset, device type, model, network type, language, resolution, RAM,
     * disk and bundle id are always put, even as null.
     */
    private fun setUpDeviceInfo(): Map<String, Any?> {
        val properties = mutableMapOf<String, Any?>()
        //deviceID
        if (getDeviceId().isNullOrEmpty().not()) {
            properties["#device_id"] = getDeviceId()
        }
        //os
        if (getMOsName().isNullOrEmpty().not()) {
            properties["#os"] = getMOsName()
        }
        //os_version
        if (getMOsVersion().isNullOrEmpty().not()) {
            properties["#os_version"] = "${getMOsVersion()}"
        }
        //zoneoffset
        properties["#zone_offset"] = getMZoneOffset()
        //screen_height
        if (getMScreenH() != null) {
            properties["#screen_height"] = getMScreenH()
        }

        //screen_width
        if (getMScreenW() != null) {
            properties["#screen_width"] = getMScreenW()
        }

        //devicetype
        properties["#device_type"] = getMDeviceType()

        //devicemodel
        properties["#device_model"] = getMDeviceModel()

        //device_brand
        if (getMBrand().isNullOrEmpty().not()) {
            properties["#device_brand"] = getMBrand()
        }

        //network_type
        properties["#network_type"] = getNetworkType()

        //carrier
        if (getMCarrier().isNullOrEmpty().not()) {
            properties["#carrier"] = getMCarrier()
        }

        //systemLanguage
        properties["#system_language"] = getMSystemLanguage()

        //resolution
        properties["#resolution"] = "${getMScreenH()}*${getMScreenW()}"
        //ram
        properties["#ram"] = mRamInfo
        //disk
        properties["#disk"] = mDisk
        properties["#bundle_id"] = mBundleId
        //imei
        if (getMImei().isNullOrEmpty().not()) {
            properties["#imei"] = getMImei()
        }
        //mac
        if (getMMacAddress().isNullOrEmpty().not()) {
            properties["#mac"] = getMMacAddress()
        }
        //android_id
        if (getDeviceId().isNullOrEmpty().not()) {
            // The same device id is also reported under a second key.
            properties["#android_id"] = getDeviceId()
        }
        return properties
    }

    /**
     * Returns a new HashMap on each call. The fixed SDK, install and channel fields are added
     * first, and then the cached device snapshot, whose keys win on any clash.
     */
    fun currentBaseProperties(): MutableMap<String, Any?> {
        //基本信息
        val properties: MutableMap<String, Any?> = HashMap()
        properties["#sdk_type"] = "Android"
        properties["#sdk_version"] = "1.0.5"
        properties["#data_source"] = "Native_SDK"
        //install_time
        properties["#install_time"] = mFirstInstallTime
        //install_channel
        if (getInstallChannel().isNullOrEmpty().not()) {
            properties["#install_channel"] = getInstallChannel()
        }
        //app_channel
        if (getAppChannel().isNullOrEmpty().not()) {
            properties["#app_channel"] = getAppChannel()
        }
        //install_app_version
        if (mFirstInstallAppVersionName.isNullOrEmpty().not()) {
            properties["#install_app_version"] = mFirstInstallAppVersionName
        }
        //app_version
        if (mAppVersionName.isNullOrEmpty().not()) {
            properties["#app_version"] = mAppVersionName
        }

        try {
            // The snapshot is built lazily if getSystemInfo has not built it yet. A failure is
            // reported to the listener, and the map is returned without device fields.
            if (mDeviceInfo == null) mDeviceInfo = setUpDeviceInfo()
            properties.putAll(mDeviceInfo!!)
        } catch (t: Throwable) {
            YfTrackerSDKImpl.mITrackerListener?.onTrackCallBack(
                StatusEntity(
                    YfStatusCode.SDK_CODE_ERROR,
                    "setUpDeviceInfo exception, errMsg = ${t.message}"
                )
            )
        }
        return properties
    }

    @Suppress("UNCHECKED_CAST")
    val customProperties: Map<String, Any?>? get() {
        try {
            if (_customProperties == null || _customProperties!!.isEmpty()) {
                if (_customProperties == null) {
                    _customProperties = LinkedHashMap()
                }
                val customPropertiesString: String =
                    PreferenceUtil.getString(PfKeys.CUSTOM_PROPERTIES)
                if (customPropertiesString.isNotEmpty()) {

                    val type: Type = TypeToken.getParameterized(
                        MutableMap::class.java,
                        String::class.java,
                        Any::class.java
                    ).type
                    val customProperties =
                        GsonHelper.getGson()
                            .fromJson<MutableMap<String, Any?>?>(customPropertiesString, type)
                    // A blank or unparsable-to-empty stored map leaves the current (empty)
                    // in-memory map in place and returns it.
                    if (customProperties == null || customProperties.isEmpty()) {
                        return _customProperties
                    }
                    _customProperties!!.clear()
                    _customProperties!!.putAll(customProperties)
                }
            }
            return _customProperties
        } catch (e: Throwable) {
            YfLogUtil.e(TAG, "getCustomProperties failed", e)
        }
        return null
    }

    /**
     * On the first call this starts a one-time background read of the WebView default user agent
     * and returns mUserAgent right away. That value is usually still null until the coroutine
     * finishes, and later calls return the cached string.
     */
    fun getUserAgent(context: Context): String? {
        return mUserAgent ?: run {
            if (mUserAgent != null) {
                mUserAgent
            } else {
                try {
                    synchronized(lock) {
                        if (deferred == null) {
                            // load the WebView user agent off the calling thread
                            deferred = CoroutineScope(Dispatchers.IO).async {
                                val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
                                mUserAgent = defaultUserAgent
                                defaultUserAgent
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mUserAgent
            }
        }
    }

    /**
     * Updates the in-memory id and persists it, so mUserId can restore it after a restart.
     */
    fun setUserId(userId: String) {
        _userId = userId
        PreferenceUtil.put("#solnevik_userid", userId)
    }

    fun getAppId(): String {
        return PreferenceUtil.getString("#app_key")
    }

    /**
     * Loads from preferences only while _userId is null. The loaded string, even when empty, is
     * then cached and not reloaded.
     */
    val mUserId get() = if (_userId == null) {
        _userId = PreferenceUtil.getString("#solnevik_userid")
        _userId
    } else {
        _userId
    }

    /**
     * An empty cached value causes a new preference read on every call until a non-empty channel
     * is stored.
     */
    fun getInstallChannel(): String? {
        if (_installChannel.isNullOrEmpty()) {
            _installChannel = PreferenceUtil.getString("#install_channel")
        }
        return _installChannel
    }

    /**
     * 设置渠道名称
     * @param   channel 渠道
     */
    fun setChannel(channel: String) {
        // The install channel is written only when none is stored yet, so it keeps the first
        // channel ever set. The app channel is overwritten on each call and cached in memory.
        val oldChannel: String = PreferenceUtil.getString("#install_channel")
        val oldAppChannel: String = PreferenceUtil.getString("#app_channel")
        if (oldChannel.isEmpty()) {
            PreferenceUtil.put("#install_channel", channel)
        }
        PreferenceUtil.put("#app_channel", channel)
        _appChannel = channel
    }


    fun getAppChannel(): String? {
        if (_appChannel.isNullOrEmpty()) {
            _appChannel = PreferenceUtil.getString("#app_channel")
        }

        return _appChannel
    }

    /**
     * 设置自定义属性
     */
    fun setCustomProperties(customProperties: Map<String, Any?>?) {
        try {
            if (_customProperties == null) {
                _customProperties = LinkedHashMap()
            }
            _customProperties?.run {
                clear()
                if (customProperties != null) {
                    putAll(customProperties)
                    YfLogUtil.d (TAG, "setCustomProperties value = ${GsonHelper.toJson(customProperties)}")
                    PreferenceUtil.put(
                        PfKeys.CUSTOM_PROPERTIES,
                        GsonHelper.toJson(customProperties)
                    )
                } else {
                    YfLogUtil.d (TAG, "setCustomProperties value = $customProperties")
                    PreferenceUtil.put(PfKeys.CUSTOM_PROPERTIES, null)
                }
            }
        } catch (t: Throwable) {
            YfLogUtil.e(TAG, "setCustomProperties failed", t)
        }
    }

    /**
     * Uses double-checked locking on the volatile field, so the id is resolved once per process.
     * With forceUpdateAndroidId set, the configured mAndroidId is used directly when it is
     * non-null and skips the persisted id. Otherwise getRandomDeviceId supplies it.
     */
    fun getDeviceId(): String? {
        if (mDeviceId == null) {
            synchronized(this@CommonPropertyHelper) {
                if (mDeviceId == null) {
                    mDeviceId = if (YfTrackerSDKImpl.mYfSDKConfig?.forceUpdateAndroidId == true) {
                        YfTrackerSDKImpl.mYfSDKConfig?.mAndroidId ?: getRandomDeviceId(mAppContext)
                    } else {
                        getRandomDeviceId(mAppContext)
                    }
                }
            }
        }
        return mDeviceId
    }

    /**
     * Whole hours from the default time zone at the current instant. Integer division truncates,
     * so +5:30 (19,800,000 ms) becomes 5, and daylight saving is fixed at the first call.
     */
    fun getMZoneOffset(): Long {
        if (_zoneOffset == null) {
            val curDate = System.currentTimeMillis()
            val timeZone = TimeZone.getDefault()
            _zoneOffset =
                (timeZone.getOffset(curDate) / 1000 / 60 / 60).toLong()
        }
        return _zoneOffset as Long
    }

    /**
     * Real display size including system decorations, cached after the first call. When no
     * WindowManager is available it caches -1.
     */
    fun getMScreenW() = _ScreenW ?: run {
        _ScreenW = (Utils.getApp()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.run {
            val outSize = Point()
            defaultDisplay.getRealSize(outSize)
            outSize.x
        } ?: -1
        _ScreenW
    }

    fun getMScreenH() = _ScreenH ?: run {
        _ScreenH = (Utils.getApp()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.run {
            val outSize = Point()
            defaultDisplay.getRealSize(outSize)
            outSize.y
        } ?: -1
        _ScreenH
    }

    /**
     * Strips every whitespace character, so a model reported as "Pixel 7 Pro" becomes "Pixel7Pro".
     * On an exception the field stays null, and the next call tries again.
     */
    fun getMDeviceModel() = _deviceModel ?: run {
        _deviceModel = try {
            Build.MODEL?.trim { it <= ' ' }?.replace(Regex("\\s*"), "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            _deviceModel
        }
        _deviceModel
    }

    fun getMBrand() = _brand ?: run {
        _brand = try {
            Build.BRAND
        } catch (e: Exception) {
            e.printStackTrace()
            _brand
        }
        _brand
    }

    /**
     * Not cached, so each call reflects the current connection. Returns the enum constant name, or
     * null if the lookup throws.
     */
    fun getNetworkType() = try {
        NetworkUtils.getNetworkType().name
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun getMOsName() = _osName ?: run {
        _osName = try {
            YfUtils.osName()
        } catch (e: Exception) {
            e.printStackTrace()
            _osName
        }
        _osName
    }

    fun getMOsVersion() = _osVersion ?: run {
        _osVersion = try {
            YfUtils.osVersion()
        } catch (e: Exception) {
            e.printStackTrace()
            _osVersion
        }
        _osVersion
    }

    fun getBundleId(): String? {
        if (mBundleId == null) {
            try {
                mBundleId = AppUtils.getAppPackageName()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mBundleId
    }

    fun getMSystemLanguage() = _systemLanguage ?: run {
        _systemLanguage = try {
            YfUtils.systemLanguage
        } catch (e: Exception) {
            e.printStackTrace()
            _systemLanguage
        }
        _systemLanguage
    }

    /**
     * Any device whose telephony phone type is not PHONE_TYPE_NONE counts as "Phone", and every
     * other device counts as "tablet".
     */
    fun getMDeviceType() = _deviceType ?: run {
        _deviceType = try {
            val isPhone =
                ((Utils.getApp()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .phoneType != TelephonyManager.PHONE_TYPE_NONE)
            if (isPhone) "Phone" else "tablet"
        } catch (e: Exception) {
            e.printStackTrace()
            _deviceType
        }
        _deviceType
    }

    /**
     * Caches whatever getImeiMethod returns, including an empty string. Only a thrown exception
     * leaves the field null, so that a later call retries.
     */
    fun getMImei(): String? {
        if (_imei == null) {
            try {
                _imei = getImeiMethod()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return _imei
    }

    fun getMMacAddress(): String? {
        if (_macAddress == null) {
            try {
                _macAddress = getMacAddressMethod()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return _macAddress
    }


    /**
     * Known operator codes from the table map to display names, any other code is returned
     * unchanged, and a null SIM operator gives an empty string.
     */
    fun getMCarrier() = _carrier ?: run {
        _carrier = try {
            val manager =
                (Utils.getApp()
                    .getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
            manager.simOperator?.let {
                when (it) {
                    "46000", "46002", "46007", "46020" -> "中国移动"
                    "46001", "46006", "46009" -> "中国联通"
                    "46003", "46005", "46011" -> "中国电信"
                    else -> it
                }
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            _carrier
        }
        _carrier
    }

    /**
     * 获取运行内存
     */
    fun getRamInfo(context: Context): String? = mRamInfo ?: run {
        try {
            mRamInfo = YfUtils.getRAM(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRamInfo
    }

    /**
     * 获取磁盘存储
     */
    fun getDiskInfo(context: Context): String? = mDisk ?: run {
        try {
            mDisk = YfUtils.getDisk(context, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDisk
    }

    /**
     * Initializes the helper: it stores the application context and reads version and install
     * data. It then fills the RAM, disk and bundle fields and starts the user-agent load, all
     * before it builds the device snapshot that depends on them.
     */
    fun getSystemInfo(context: Context) {
        val start = System.currentTimeMillis()
        YfLogUtil.d(TAG, "getSystemInfo start = $start")
        mAppContext = context.applicationContext
        mHasPermission =
            YfUtils.checkHasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            mAppVersionName = packageInfo.versionName
            // The first version seen is saved once, so after an upgrade "#install_app_version"
            // keeps the old version while mAppVersionName holds the current one.
            var firstAppVersion: String? = PreferenceUtil.getString("#install_app_version")
            if (firstAppVersion.isNullOrEmpty()) {
                firstAppVersion = mAppVersionName
                PreferenceUtil.put(
                    "#install_app_version",
                    mAppVersionName
                )
            }
            mFirstInstallAppVersionName = firstAppVersion
            mFirstInstallTime = packageInfo.firstInstallTime
            hasNotUpdated = packageInfo.firstInstallTime == packageInfo.lastUpdateTime
            YfLogUtil.d (TAG, "First Install Time: " + packageInfo.firstInstallTime)
            YfLogUtil.d (TAG, "Last Update Time: " + packageInfo.lastUpdateTime)
        } catch (e: Exception) {
            YfLogUtil.d (TAG, "Exception occurred in getting app version")
        }

        getRamInfo(context)
        getDiskInfo(context)
        getBundleId()
        getUserAgent(context)
        try {
            // Rebuilds the snapshot unconditionally, so calling this again refreshes the device
            // fields that currentBaseProperties reuses.
            mDeviceInfo = setUpDeviceInfo()
        } catch (e: Exception) {
            YfLogUtil.d (TAG, "Exception occurred in setUpDeviceInfo")
        }

        YfLogUtil.d (TAG, "getSystemInfo end use time (ms) = ${System.currentTimeMillis() - start}")
    }
}
