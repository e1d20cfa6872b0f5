package com.solnevik.yftracker.util

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

object PropertyUtils {

    private const val TAG = "YfTrackerSDK.PropertyUtils"

    // 以字母开头，只能包含数字、字母和下划线，最长 50 个字符
    private val NAME_PATTERN = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,49}$")

    fun isInvalidName(name: String?): Boolean {
        return name == null || !NAME_PATTERN.matches(name)
    }

    /** 属性名要合法，属性值只能是字符串、数字、布尔、日期、JSON 数组或对象 */
    fun checkProperty(properties: JSONObject?): Boolean {
        if (properties == null) return true
        val keys = properties.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (isInvalidName(key)) {
                YfLogUtil.w(TAG, "Property name[$key] is invalid")
                return false
            }
            val value = properties.opt(key)
            if (!(value is String || value is Number || value is Boolean || value is Date ||
                        value is JSONArray || value is JSONObject)) {
                YfLogUtil.w(TAG, "Property value of [$key] is invalid: $value")
                return false
            }
        }
        return true
    }
}
