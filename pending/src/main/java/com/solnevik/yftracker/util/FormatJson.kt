package com.solnevik.yftracker.util

import org.json.JSONArray
import org.json.JSONObject

object FormatJson {

    /** 缩进后的 JSON 文本，解析不了时原样返回 */
    fun format(json: String): String {
        val text = json.trim()
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(4)
                text.startsWith("[") -> JSONArray(text).toString(4)
                else -> json
            }
        } catch (e: Exception) {
            json
        }
    }
}
