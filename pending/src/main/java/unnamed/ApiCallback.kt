/*
 * Turns an API call's callback into a coroutine result: a response whose raw part succeeded
 * resumes with its body, any other response resumes with an HttpException, and a failed call
 * resumes with its Throwable.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

class ApiCallback(continuation: ContinuationCallbackImpl) : ResponseCallback<Any> {

    private val continuation: ContinuationCallback = continuation

    override fun onResponse(call: ApiCall<Any>, response: Response2<Any>) {

        if (response.raw.isSuccessful) continuation.resume(response.body) else continuation.resumeWithException(
            HttpException(response)
        )
    }

    override fun onFailure(call: ApiCall<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

}
