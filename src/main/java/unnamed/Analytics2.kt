/*
 * Forwards page views, events and clicks to Analytics, builds the fixed property maps of the
 * breastfeeding, sleep, save and audio events, routes EventBus registration through the
 * registerSafely extension, and formats durations and dates for display. Most members are
 * alternative names that end in one shared call, so changing that call changes all of its aliases.
 * No state is held here; the SDK handle is read from Analytics on each access.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.solnevik.babycarer.helpers.CalendarHelper
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Locale

/**
 * Helpers the screens reach through one name: event tracking (kept by [Analytics]), EventBus
 * registration, and the number, duration and date texts of the record and statistics rows.
 */
object Analytics2 {

    /**
     * A getter with no backing field, so each read returns whatever Analytics holds at that
     * moment.
     */
    val thinkingSdk get() = Analytics.thinkingSdk

    /**
     * This name and the next three all report through Analytics.trackPage with the same arguments.
     */
    fun trackPage(page: String, source: String? = null) = Analytics.trackPage(page, source)

    fun trackPageView(page: String, source: String? = null) = Analytics.trackPage(page, source)

    fun reportShow(page: String, source: String?) = Analytics.trackPage(page, source)

    fun reportPageShow(page: String, source: String?) = Analytics.trackPage(page, source)

    /**
     * The source comes from the intent's "source" extra; a null intent or a missing extra reports
     * a null source.
     */
    fun analyticsPageSourceWithIntent(page: String, intent: Intent?) =
        Analytics.trackPage(page, intent?.getStringExtra("source"))

    /**
     * The four event names from here down pass the event and its params to Analytics.trackEvent
     * unchanged.
     */
    fun trackEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun onEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun onEventMap(event: String, params: Map<String, Any?>?) = Analytics.trackEvent(event, params)

    fun logEvent(event: String, params: Map<String, Any?>? = null) = Analytics.trackEvent(event, params)

    fun trackClick(name: String, page: String?) = Analytics.trackClick(name, page)

    fun reportClick(name: String, page: String?) = Analytics.trackClick(name, page)

    fun trackBreastFeeding(left: Int, type: String, right: Int, time: String, way: String) =
        Analytics.trackEvent("breastfeeding", mapOf("left" to left, "right" to right, "type" to type, "time" to time, "way" to way))

    fun trackRecord(type: String, startTime: String, endTime: String, seconds: Long) =
        Analytics.trackEvent("sleep_record", mapOf("type" to type, "start" to startTime, "end" to endTime, "seconds" to seconds))

    /**
     * A new record reports type 创建 and an edited one 编辑; name and time go into the map as given.
     */
    fun reportRecordSaved(isNew: Boolean, name: String, time: String) =
        Analytics.trackEvent("record_save", mapOf("type" to if (isNew) "创建" else "编辑", "name" to name, "time" to time))

    fun trackAudioPlay(name: String?, page: String, isVip: Boolean?) =
        Analytics.trackEvent("audio_play", mapOf("name" to name, "page" to page, "vip" to isVip))

    fun trackPlay(name: String?, page: String, isVip: Boolean?) = trackAudioPlay(name, page, isVip)

    /**
     * Every register name below comes here, so all of them end in the EventBus registerSafely
     * extension.
     */
    fun register(bus: EventBus, subscriber: Any) = bus.registerSafely(subscriber)

    fun registerEventBus(bus: EventBus, subscriber: Any) = register(bus, subscriber)

    fun registerSafely(bus: EventBus, subscriber: Any) = register(bus, subscriber)

    fun registerSubscriber(bus: EventBus, subscriber: Any) = register(bus, subscriber)

    fun registerEvents(bus: EventBus, subscriber: Any) = register(bus, subscriber)

    fun cloneCalendar(calendar: Calendar): Calendar = CalendarHelper.copyCalendar(calendar)

    fun dpToPx(view: View, dp: Float): Float = dpToPx(view.context, dp)

    /** A timer's seconds as 05:09, or 1:05:09 from an hour on. */
    fun formatDuration(seconds: Long): String {
        // Worked example: 3909 seconds gives h 1, m 5, s 9, printed as 1:05:09; 309 seconds gives
        // 05:09. Hours are not padded, and the fixed locale keeps the text the same on every
        // device.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.CHINA, "%02d:%02d", m, s)
    }

    /** A record's time of day, from its epoch milliseconds. */
    fun formatTime(millis: Long): String = CalendarHelper.formatMillis(millis, CalendarHelper.timeFormat)

    /** A statistic's total seconds as 1小时5分钟, or 5分钟 under an hour. */
    fun formatNumber(seconds: Long): String {
        // Leftover seconds are dropped: 7260 gives 2小时1分钟, and 59 gives 0分钟.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        return if (h > 0) "${h}小时${m}分钟" else "${m}分钟"
    }

    fun formatCount(seconds: Long): String = formatNumber(seconds)

    /** The yyyy-MM-dd part of a birthday the server sends with its time. */
    fun formatBirthday(birthday: String?): String = birthday?.take(10) ?: ""

    /**
     * Same as formatBirthday: a null birthday gives an empty string, and a text shorter than 10
     * characters is kept whole.
     */
    fun formatBabyBirthday(birthday: String?): String = formatBirthday(birthday)

    fun formatBabyAge(birthday: String?): String = CalendarHelper.formatAge(birthday)
}
