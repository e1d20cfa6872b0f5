/*
 * create always returns the same YfTrackerSDKImpl object as ITrackerApi.
 */
package com.solnevik.yftracker

import com.solnevik.yftracker.interf.ITrackerApi

object YfTrackerSdk {

    /**
     * 创建
     */
    fun create(): ITrackerApi {
        return YfTrackerSDKImpl
    }
}
