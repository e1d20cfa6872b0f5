/*
 * Parses a JSON string into three optional banner items, keyed all, vip and novip, using org.json
 * rather than kotlinx serialization. fromJson is the entry point, and it hands each nested object
 * to parseItem.
 */
package com.solnevik.babycarer.beans.resp

import org.json.JSONObject

data class VipFreeBanner(
        val all: VipFreeItem?,
        val vip: VipFreeItem?,
        val novip: VipFreeItem?
) {
    companion object {
        /**
         * A missing nested object gives a null item, and a missing key inside it gives a null
         * field.
         */
        private fun parseItem(jsonObject: JSONObject?): VipFreeItem? {
            if (jsonObject == null) return null
            return VipFreeItem(
                    jsonObject.optString("pic", null),
                    jsonObject.optString("url", null),
                    jsonObject.optString("startTime", null),
                    jsonObject.optString("endTime", null)
            )
        }

        fun fromJson(json: String?): VipFreeBanner? {
            if (json.isNullOrEmpty()) return null
            return try {
                val jsonObject = JSONObject(json)
                VipFreeBanner(
                        parseItem(jsonObject.optJSONObject("all")),
                        parseItem(jsonObject.optJSONObject("vip")),
                        parseItem(jsonObject.optJSONObject("novip"))
                )
            } catch (ignored: Exception) {
                // Malformed JSON makes the whole banner null rather than a partly filled one.
                null
            }
        }
    }
}
