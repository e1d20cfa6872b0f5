package com.solnevik.yftracker.helpers

import okhttp3.Request

/**
 * Both methods are called on the main thread, and only one of them is called per request.
 */
abstract class ResultCallback<T> {

    /**
     * 请求成功时调用此方法
     *
     * @param response
     */
    abstract fun onResponse(response: T)


    /**
     * 请求失败时调用此方法
     *
     * @param request
     * @param e
     */
    abstract fun onError(request: Request, e: Exception)


}
