package com.solnevik.yftracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.solnevik.yftracker.entity.EventTimer
import com.solnevik.yftracker.entity.StatusEntity
import com.solnevik.yftracker.util.YfLogUtil
import com.solnevik.yftracker.util.YfUtils
import java.lang.ref.WeakReference
import java.lang.reflect.Array
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *
 * Description   : 应用生命周期回调
 */
class YfLifecycleCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Shared by every log call so the SDK's lifecycle messages can be filtered by one tag.
     */
    private val TAG: String = "YfTrackerSDK.YfLifecycleCallback"

    /**
     * Written on the callback thread and through updateShouldTrackEvent, so it is volatile. True
     * only between an app start event and its matching end event, so each end is sent at most once
     * per start.
     */
    @Volatile
    private var shouldTrackEndEvent = false

    /**
     * Starts true so the very first start event fires even though the app was never in the
     * background.
     */
    @Volatile
    private var isLaunch: Boolean = true

    /**
     * Guards mStartedActivityList. JVM monitors are reentrant, so notStartedActivity may lock
     * again while a caller already holds it.
     */
    private val mActivityLifecycleCallbacksLock = Any()

    //已启动的 Activity
    private val mStartedActivityList: ArrayList<WeakReference<Activity?>> = ArrayList<WeakReference<Activity?>>()

    //应用计时器
    private var startTimer: EventTimer? = null

    private var resumeFromBackground: Boolean = false

    /**
     * Held weakly so a finished Activity can still be garbage collected.
     */
    private var mCurrentActivity: WeakReference<Activity?>? = null

    private val currentActivity: Activity?
        get() = mCurrentActivity?.get()

    //上次启动埋点的时间
    private var lastTimeForTrackStart: Long = 0L

    //启动埋点最小间隔，1秒
    private val TIME_INTERNAL = 1 * 1000


    /**
     * 检查当前Activity是否已启动
     *
     * @param activity 待检查的Activity
     * @param skipActivity 找到时是否将其从列表中移除
     *
     * @return true：未启动，false：已启动
     */
    private fun notStartedActivity(activity: Activity, skipActivity: Boolean): Boolean {
        // 使用可重入锁
        synchronized(mActivityLifecycleCallbacksLock) {
            // A reference whose Activity was collected returns null here and never matches, so it
            // stays in the list.
            for (_activity in mStartedActivityList) {
                if (_activity.get() === activity) {
                    if (skipActivity) {
                        // Removing while iterating is only allowed because the loop returns right
                        // after, before the iterator advances again.
                        mStartedActivityList.remove(_activity)
                    }
                    return false
                }
            }
            return true
        }
    }

    private fun trackAppStart(activity: Activity) {
        // Runs only on a cold launch or a return from the background. Switching between activities
        // inside the app sends no start event.
        if (isLaunch || resumeFromBackground) {
            try {
                // Wall-clock throttle: a second start within 1000 ms of the last one is dropped.
                // The listener is told with EVENT_LESS_THAN_INTERVAL.
                if (System.currentTimeMillis() - lastTimeForTrackStart < TIME_INTERNAL) {
                    YfLogUtil.d(TAG, "trackAppStart 间隔太近丢弃")
                    YfTrackerSDKImpl.mITrackerListener?.onTrackCallBack(
                        StatusEntity(
                            YfStatusCode.EVENT_LESS_THAN_INTERVAL,
                            "less than time internal: trackAppStart"
                        )
                    )
                    return
                }
                lastTimeForTrackStart = System.currentTimeMillis()

                // Cleared once the throttle has passed, so later starts depend only on
                // resumeFromBackground.
                isLaunch = false
                val properties: MutableMap<String, Any> = LinkedHashMap()
                properties["#resume_from_background"] = resumeFromBackground
                val startReason: String = getStartReason()
                // An empty JSONObject prints as "{}". This skips the reason when there is no
                // deeplink and no extras.
                if (startReason != JSONObject().toString()) {
                    properties["#start_reason"] = startReason
                }
                YfUtils.getScreenNameAndTitleFromActivity(properties, activity)
                // startTimer exists only after an end event. The gap between that stop and now is
                // sent as the background time.
                if (startTimer != null) {
                    val eventBeginTime: Long = SystemClock.elapsedRealtime()
                    val eventDurationFromStart = startTimer!!.duration(eventBeginTime)
                    properties["#background_duration"] = eventDurationFromStart.toDouble()
                }
                YfTrackerSDKImpl.autoTrack(AutoTrackEvent.YF_APP_START.eventName, properties)
                // Starts timing the end event now, so its duration covers this whole foreground
                // session.
                YfTrackerSDKImpl.timeEvent(AutoTrackEvent.YF_APP_END.eventName)
                shouldTrackEndEvent = true
            } catch (e: Exception) {
                e.printStackTrace()
                YfLogUtil.e(TAG, e.toString())
            }
            try {
                // Kept in a separate try so it still runs when building the start event throws.
                // The timer is then cleared, so the next start only reports background time if a
                // new end event sets it again.
                YfTrackerSDKImpl.appBecomeActive()
                startTimer = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取 deeplink 和 intent extras 数据
     * { "url":"https://www.baidu.com/", "data": { "key": "value" } }
     * @return JSON 字符串
     */
    fun getStartReason(): String {
        // Result has the shape {"url": dataString, "data": {extras}}. Either key is left out when
        // its source is missing.
        val properties = JSONObject()
        val dataMap = JSONObject()
        if (mCurrentActivity != null) {
            try {
                // The Activity may already be collected. The resulting exception is swallowed, and
                // whatever was collected so far is returned.
                val intent = currentActivity!!.intent
                if (intent != null) {
                    val dataString = intent.dataString
                    if (!TextUtils.isEmpty(dataString)) {
                        properties.put("url", dataString)
                    }
                    val bundle = intent.extras
                    if (bundle != null) {
                        for (key in bundle.keySet()) {
                            val v: Any? = bundle[key]
                            // Extras whose value is null or cannot be converted by wrap are
                            // dropped rather than stored as JSON null.
                            if (wrap(v) != null && wrap(v) != JSONObject.NULL) {
                                dataMap.put(key, wrap(v))
                            }
                        }
                        properties.put("data", dataMap)
                    }
                }
            } catch (e: Exception) {
            }
        }
        return properties.toString()
    }

    /**
     * @param activity activity
     * @param savedInstanceState savedInstanceState
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        YfLogUtil.w(TAG, "onActivityCreated")
        // Lets getStartReason read the intent of the most recently created Activity.
        mCurrentActivity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        synchronized(mActivityLifecycleCallbacksLock) {
            // Handles an Activity whose onActivityStarted ran before this callback was registered.
            // It is registered late, and if it is the only one, it counts as the app start.
            if (notStartedActivity(activity, false)) {
                YfLogUtil.i(TAG, "onActivityPaused: the SDK was initialized after the onActivityStart of $activity")
                mStartedActivityList.add(WeakReference(activity))
                // 处于后台状态，需要触发 trackAppStart 事件
                if (mStartedActivityList.size == 1) {
                    trackAppStart(activity)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(mActivityLifecycleCallbacksLock) {
            // Same late-registration recovery as in onActivityPaused, for the resume callback.
            if (notStartedActivity(activity, false)) {
                YfLogUtil.i(TAG, "onActivityResumed: the SDK was initialized after the onActivityStart of $activity")
                mStartedActivityList.add(WeakReference(activity))
                // 处于后台状态，需要触发 trackAppStart 事件
                if (mStartedActivityList.size == 1) {
                    trackAppStart(activity)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        YfLogUtil.w(TAG, "onActivityStarted")
        mCurrentActivity = WeakReference(activity)

        try {
            // should track start
            synchronized(mActivityLifecycleCallbacksLock) {
                // An empty list means no Activity is visible, so this start brings the app to the
                // foreground. The check must run before the add below.
                if (mStartedActivityList.isEmpty()) {
                    trackAppStart(activity)
                }
                // Finding it already in the list means an earlier stop was never seen. It is not
                // added twice.
                if (notStartedActivity(activity, false)) {
                    mStartedActivityList.add(WeakReference(activity))
                } else {
                    YfLogUtil.w(TAG, "Unexpected state. The activity might not be stopped correctly: $activity")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        YfLogUtil.w(TAG, "onActivityStopped")
        try {
            synchronized(mActivityLifecycleCallbacksLock) {
                // should track end
                if (notStartedActivity(activity, true)) {
                    YfLogUtil.i(TAG, "onActivityStopped: the SDK might be initialized after" + " the onActivityStart of $activity")
                    return
                }
                // The last visible Activity stopped, so the app has gone to the background.
                if (mStartedActivityList.isEmpty()) {
                    mCurrentActivity = null
                    if (shouldTrackEndEvent) {
                        try {
                            YfTrackerSDKImpl.appEnterBackground()
                            resumeFromBackground = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val properties: MutableMap<String, Any> = LinkedHashMap()
                        try {
                            try {
                                YfUtils.getScreenNameAndTitleFromActivity(properties, activity)
                            } catch (e: Exception) {
                                YfLogUtil.i(TAG, e)
                            }
                        } finally {
                            // In finally so the end event is always sent, even if reading the
                            // screen name fails.
                            YfTrackerSDKImpl.autoTrack(AutoTrackEvent.YF_APP_END.eventName, properties)
                            shouldTrackEndEvent = false
                        }
                        try {
                            val eventBeginTime: Long = SystemClock.elapsedRealtime()
                            // Marks the moment the app left the foreground. trackAppStart reads it
                            // as background time.
                            startTimer = EventTimer(
                                TimeUnit.SECONDS,
                                eventBeginTime
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ////////下面的是JsonUtil方法//////////
     */
    @Throws(JSONException::class)
    fun toJSONArray(array: Any): JSONArray {
        val result = JSONArray()
        // Accepts any JVM array, including primitive ones such as int[]. Any other value throws
        // JSONException.
        if (!array.javaClass.isArray) {
            throw JSONException("Not a primitive array: " + array.javaClass)
        }
        val length: Int = Array.getLength(array)
        for (i in 0 until length) {
            result.put(wrap(Array.get(array, i)))
        }
        return result
    }

    /**
     * Converts a value into a form JSONObject accepts. null becomes JSONObject.NULL. Collections,
     * arrays and maps are converted element by element. Anything it cannot convert returns null.
     */
    fun wrap(o: Any?): Any? {
        if (o == null) {
            return JSONObject.NULL
        }
        if (o is JSONArray || o is JSONObject) {
            return o
        }
        if (o == JSONObject.NULL) {
            return o
        }
        try {
            if (o is Collection<*>) {
                return JSONArray(o as Collection<*>)
            } else if (o.javaClass.isArray) {
                return toJSONArray(o)
            }
            if (o is Map<*, *>) {
                return JSONObject((o as Map<*, *>?)!!)
            }
            if (o is Boolean ||
                o is Byte ||
                o is Char ||
                o is Double ||
                o is Float ||
                o is Int ||
                o is Long ||
                o is Short ||
                o is String
            ) {
                return o
            }
            /**
             * java. 包下的类，toString 后展示
             */
            if (o.javaClass.getPackage().name.startsWith("java.")) {
                return o.toString()
            }
        } catch (e: Exception) {
            /* forget it */
        }
        return null
    }

    /**
     * Lets the SDK enable or cancel the pending end event from outside the lifecycle callbacks.
     */
    fun updateShouldTrackEvent(shouldTrackEndEvent: Boolean) {
        this.shouldTrackEndEvent = shouldTrackEndEvent
    }

}
