/*
 * Holds the SDK settings in one shared instance that is created lazily under synchronization.
 * Callers get it through instance(channel), which stores the channel in the companion object and
 * returns the shared object. Setters write private fields and return the object so calls can be
 * chained, and read-only properties expose the values. logEnable forwards straight to the logging
 * utility instead of storing a flag.
 */
package com.solnevik.yftracker

import com.solnevik.yftracker.util.YfLogUtil

/**
 *
 * Description   : 配置元件
 */
class YfSDKConfig private constructor() {

    private var mAppId: String? = null
    private var mHostUrl: String? = null
    private var mTdDistinctId: String? = null
    private var mOaid: String? = null
    /**
     * Unlike the other fields this one is publicly writable and has no chained setter.
     */
    var mAndroidId: String? = null


    /**
     * Attribution defaults to on; fusion attribution and DEBUG_ONLY mode default to off and
     * NORMAL.
     */
    private var mEnableAttribute: Boolean = true

    /** 是否启用融合归因功能 */
    private var mEnableFusionAttr: Boolean = false

    private var mMode: ModeEnum = ModeEnum.NORMAL

    /**
     * Changes logging globally through YfLogUtil and stores nothing in this object.
     */
    fun logEnable(enable: Boolean): YfSDKConfig {
        YfLogUtil.setEnableLog(enable)
        return instance
    }

    val appId: String?
        get() = mAppId

    fun setAppId(appId: String): YfSDKConfig {
        mAppId = appId
        return this
    }

    val channel: String?
        get() = mChannel

    companion object {

        /**
         * Lives in the companion object, so each instance(channel) call overwrites the channel for
         * everyone.
         */
        private var mChannel: String ?= null

        /**
         * SYNCHRONIZED mode ensures concurrent first callers all get the same single instance.
         */
        private val configHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { YfSDKConfig() }

        fun instance(channel: String): YfSDKConfig {
            mChannel = channel
            return instance
        }

        private val instance: YfSDKConfig
            get() = configHolder


    }

    val hostUrl: String?
        get() = mHostUrl

    fun setHostUrl(hostUrlPs: String): YfSDKConfig {
        mHostUrl = hostUrlPs
        return this
    }

    val tdDistinctId: String?
        get() = mTdDistinctId

    fun setTdDistinctId(tdDistinctId: String): YfSDKConfig? {
        mTdDistinctId = tdDistinctId
        return this
    }

    val oaid: String?
        get() = mOaid

    fun setOaid(oaid: String): YfSDKConfig? {
        mOaid = oaid
        return this
    }

    val enableAttribute: Boolean
        get() = mEnableAttribute

    fun setEnableAttribute(mEnableAttribute: Boolean): YfSDKConfig? {
        this.mEnableAttribute = mEnableAttribute
        return this
    }

    val enableFusionAttr: Boolean
        get() = mEnableFusionAttr

    fun setEnableFusionAttr(mEnableFusionAttr: Boolean): YfSDKConfig? {
        this.mEnableFusionAttr = mEnableFusionAttr
        return this
    }

    /**
     * 是否要强制更新 AndroidId = false，默认不更新。
     */
    var forceUpdateAndroidId = false


    val mode: ModeEnum
        get() = mMode

    fun setMode(mode: ModeEnum): YfSDKConfig {
        mMode = mode
        return this
    }



    /**
     * 调试模式选项 默认 [ModeEnum.NORMAL]
     */
    enum class ModeEnum {
        NORMAL,
        DEBUG_ONLY
    }

}
