package unnamed

import android.util.Log
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import org.json.JSONObject

/**
 * The app's event tracking. The analytics SDKs it reported to are not in this build, so events
 * are only written to the log; every tracking name the screens call lands here.
 */
object Analytics {

    /** Set once the user agreed to the privacy terms (App.AppHelper.initSdks). */
    var thinkingSdk: ThinkingAnalyticsSDK? = null

    /**
     * Every overload ends here. The log line is written whether or not the SDK is set, and nothing
     * is sent to it while thinkingSdk is null.
     */
    private fun record(event: String, params: Map<String, Any?>?) {
        // A null or empty map logs the bare event name.
        Log.d("Analytics", if (params.isNullOrEmpty()) event else "$event $params")
        // A null map sends the event with no properties rather than an empty object.
        thinkingSdk?.track(event, params?.let { JSONObject(it) })
    }

    /**
     * With no params only the event name is recorded.
     */
    fun trackEvent(event: String, params: Map<String, Any?>? = null) = record(event, params)

    /** The screens' three-string form: one property key and value, then the event name. */
    fun trackEvent(key: String, value: String?, event: String) = record(event, mapOf(key to value))

    /**
     * Copies each property into a map, so JSON input is recorded like any other params.
     */
    fun trackEvent(event: String, props: JSONObject) =
        record(event, props.keys().asSequence().associateWith { props.opt(it) })

    /**
     * The names from here on only rename. Each reaches record with the same arguments, so an event
     * looks the same whichever name a screen calls.
     */
    fun onEvent(event: String, params: Map<String, Any?>? = null) = trackEvent(event, params)

    fun onEvent(key: String, value: String?, event: String) = trackEvent(key, value, event)

    /** An event with one unnamed value, e.g. where a screen was entered from. */
    fun onEvent(event: String, value: String) = trackEvent(event, mapOf("value" to value))

    fun onEvent(event: String, props: JSONObject) = trackEvent(event, props)

    fun track(event: String, params: Map<String, Any?>? = null) = trackEvent(event, params)

    fun track(key: String, value: String?, event: String) = trackEvent(key, value, event)

    fun event(key: String, value: String?, event: String) = trackEvent(key, value, event)

    fun event(event: String) = trackEvent(event)

    fun eventWithParams(event: String, params: Map<String, Any?>?) = trackEvent(event, params)

    fun log(key: String, value: String?, event: String) = trackEvent(key, value, event)

    fun trackOption(key: String, value: String?, event: String) = trackEvent(key, value, event)

    fun trackKeyValue(key: String, value: String?, event: String) = trackEvent(key, value, event)

    fun trackParam(key: String, value: String?, event: String) = trackEvent(key, value, event)

    fun trackWithParams(event: String, params: Map<String, Any?>?) = trackEvent(event, params)

    /**
     * The "source" key is always present, with a null value when there is none; no source check is
     * made here.
     */
    fun trackPage(page: String, source: String? = null) = record("page_view", mapOf("page" to page, "source" to source))

    fun trackPageView(page: String, source: String? = null) = trackPage(page, source)

    fun onPageView(page: String, source: String? = null) = trackPage(page, source)

    fun trackClick(name: String, page: String? = null) = record("click", mapOf("name" to name, "page" to page))

    /**
     * All three values go out under one "result" event, so the meaning of msg and extra lies with
     * the caller.
     */
    fun trackResult(result: String, msg: String?, extra: String?) =
        record("result", mapOf("result" to result, "msg" to msg, "extra" to extra))

    /** A saved record: new or edited, its type name, times, input (voice or hand) and way, remark and photos. */
    fun trackRecord(
        isCreate: Boolean, name: String, beginTime: Any?, endTime: Any?,
        input: String, way: String, remark: Boolean, pics: Any?,
    ) = trackEvent(
        "record_save",
        mapOf(
            "type" to if (isCreate) "创建" else "编辑", "name" to name, "begin" to beginTime, "end" to endTime,
            "input" to input, "way" to way, "remark" to remark, "pics" to pics,
        )
    )

    /**
     * Same "record_save" event as Analytics2.reportRecordSaved, but with begin, end, input, way,
     * remark and pics instead of one "time" key.
     */
    fun reportRecordSaved(
        isCreate: Boolean, name: String, beginTime: Any?, endTime: Any?,
        input: String, way: String, remark: Boolean, pics: Any?,
    ) = trackRecord(isCreate, name, beginTime, endTime, input, way, remark, pics)

    /** A page view whose source is read when it is reported. */
    fun registerListener(page: String, source: () -> String?) = trackPage(page, source())
}

/** `"logout" logEvent mapOf(...)`: the event name first, as the network layer writes it. */
infix fun String.logEvent(params: Map<String, Any?>?) = Analytics.trackEvent(this, params)

/** `"登录页面" pageError "令牌过期"`: a page opened because of an error, with the reason. */
infix fun String.pageError(reason: String) = Analytics.trackPage(this, reason)
