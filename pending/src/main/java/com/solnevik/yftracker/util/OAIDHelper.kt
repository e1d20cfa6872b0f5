package com.solnevik.yftracker.util

import android.content.Context

interface OAIDListener {
    fun onOAIDGetComplete(result: String)
    fun onOAIDGetError(error: Exception)
}

/**
 * OAID 取自厂商的移动安全联盟服务，本构建没有该 SDK，因此一律回调失败（IdsManager 不缓存，下次再试）。
 */
object OAIDHelper {
    fun getOAID(context: Context, listener: OAIDListener) {
        listener.onOAIDGetError(UnsupportedOperationException("OAID SDK unavailable"))
    }
}
