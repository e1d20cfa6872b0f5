// Stands in for Honor push's result callback (com.hihonor.push.sdk.HonorPushCallback).
package com.hihonor.push.sdk

interface HonorPushCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(errorCode: Int, errorString: String?)
}
