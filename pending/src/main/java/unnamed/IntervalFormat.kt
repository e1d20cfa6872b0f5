package unnamed

/** A reminder interval given in minutes, as 2小时30分钟 (or 30分钟 under an hour). */
fun formatInterval(minutes: Int): String = Analytics2.formatNumber(minutes * 60L)
