package unnamed

/** Reports this event name. */
fun String.action() = Analytics.trackEvent(this)

/** Reports this event name with [params]. */
fun String.actionWithParams(params: Map<String, Any?>) = Analytics.trackEvent(this, params)

/** A page view is reported only with a known source page. */
fun shouldTrackPage(source: String?): Boolean = !source.isNullOrEmpty()
