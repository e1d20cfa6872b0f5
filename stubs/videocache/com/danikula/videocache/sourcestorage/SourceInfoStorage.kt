// Stands in for AndroidVideoCache's source info store (com.danikula.videocache.sourcestorage.SourceInfoStorage): the length and type of each fetched URL.
package com.danikula.videocache.sourcestorage

import android.content.Context

class SourceInfoStorage(context: Context) {
    private val prefs = context.getSharedPreferences("video_cache_sources", Context.MODE_PRIVATE)

    fun mime(url: String): String? = prefs.getString("$url#mime", null)

    fun put(url: String, mime: String?) {
        prefs.edit().putString("$url#mime", mime).apply()
    }
}
