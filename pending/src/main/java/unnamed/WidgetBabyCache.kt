package unnamed

import com.solnevik.babycarer.beans.resp.WidgetBabyDataResult

/** The widgets' baby data as last fetched in this run; the stored copy is "all_baby_data" in MMKV. */
var cachedBabyData: WidgetBabyDataResult? = null
