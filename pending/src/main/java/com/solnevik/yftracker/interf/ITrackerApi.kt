package com.solnevik.yftracker.interf

import android.content.Context
import com.solnevik.yftracker.YfSDKConfig
import com.solnevik.yftracker.entity.AttributeResult
import com.solnevik.yftracker.helpers.DataDescription

/**
 * telemetry
 */
interface ITrackerApi {

    /**
     * The listener is optional and defaults to null, so callers that need no callbacks may omit
     * it.
     */
    fun init(context: Context, config: YfSDKConfig,listener: ITrackerListener ?= null)

    fun isInitialized(): Boolean

    /**
     * A mutable flag that callers may set at any time after construction.
     */
    fun getFlushRightNow(): Boolean

    fun setFlushRightNow(flushRightNow: Boolean)

    /**
     * sdk version
     */
    fun getSDKVersion(): String

    /**
     * Set global properties
     * @param properties Global properties
     */
    fun setSuperProperties(properties: Map<String, Any>?)

    /**
     * Set dynamically global properties
     * @param dynamicSuperPropertiesTracker Provider of global properties
     */
    fun setDynamicSuperPropertiesTracker(dynamicSuperPropertiesTracker: DynamicSuperPropertiesTracker)

    /**
     * login
     * @param distinctId Unique identifier
     */
    fun login(distinctId: String)


    /**
     * Report events
     * @param event Event Name
     * @param properties
     */
    fun trackEvent(event:String,properties: Map<String, Any>?):DataDescription

    /**
     * Overload for events that carry no properties of their own.
     */
    fun trackEvent(event:String):DataDescription

    /**
     * Properties are passed as a string-keyed map; values are typed as non-null Any.
     */
    fun userSet(properties: Map<String, Any>)

    fun userSetOnce(properties: Map<String, Any>)

    fun userLogin(properties: Map<String, Any>)

    fun userAdd(properties: Map<String, Any>)

   fun adEvent(properties: Map<String, Any>)

    fun uiLaunch(properties: Map<String, Any>)

    fun uiClick(properties: Map<String, Any>)

    fun orderEvent(properties: Map<String, Any>)

    fun getPresetProperties(): Map<String, Any?>

    /**
     * Pairs with login, which takes the distinct id.
     */
    fun logout()

    fun closeReport()

    fun getDeviceId(): String

    fun getDistinctId(): String

    fun getActiveAppResult(): AttributeResult?
}
