package com.solnevik.yftracker

import android.content.Context
import com.solnevik.yftracker.util.PreferenceUtil
import com.solnevik.yftracker.util.OAIDHelper
import com.solnevik.yftracker.util.OAIDListener
import java.util.UUID

internal object  IdsManager{

    @Volatile
    private var _distinctId: String? = null


    /**
     * The generated UUID is persisted so the same ID survives restarts until preferences are
     * cleared.
     */
    private fun getYfDistinctId(): String {
        var yfDistinctId = PreferenceUtil.getString(PropertyName.KEY_SOLNEVIK_DID)
        if (yfDistinctId.isEmpty()) {
            yfDistinctId = generateUUId()
            PreferenceUtil.put(PropertyName.KEY_SOLNEVIK_DID, yfDistinctId)
        }
        return yfDistinctId
    }

    /**
     * 生成uuid
     */
    fun generateUUId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * 获取当前的ID
     */
    val mDistinctId: String get() {
        // Double-checked locking on the volatile field keeps concurrent first callers from
        // generating two different stored IDs.
        if (_distinctId.isNullOrEmpty()) {
            synchronized(this) {
                if (_distinctId.isNullOrEmpty()) {
                    _distinctId = getYfDistinctId()
                }
            }
        }
        return _distinctId ?: ""

    }


    /**
     * 获取OAID的值
     */
    fun getOAID(context: Context, callback: (String?) -> Unit) {
        val oaid = PreferenceUtil.getString("key_oaid_util")
        // Only a non-empty cached value skips the lookup; errors and thrown exceptions both report
        // null and cache nothing, so the next call retries.
        if (oaid.isEmpty()) {
            kotlin.runCatching {
                // 获取OAID
                OAIDHelper.getOAID(context, object : OAIDListener {
                    override fun onOAIDGetComplete(result: String) {
                        PreferenceUtil.put("key_oaid_util", result)
                        callback(result)
                    }

                    override fun onOAIDGetError(error: Exception) {
                        callback(null)
                    }
                })
            }.onFailure {
                callback(null)
            }
        } else {
            callback(oaid)
        }
    }


    /**
     * Returns only the cached value and never triggers a lookup, so it is empty before getOAID has
     * succeeded once.
     */
    val OAIDSync: String get() {
        return PreferenceUtil.getString("key_oaid_util")
    }
}
