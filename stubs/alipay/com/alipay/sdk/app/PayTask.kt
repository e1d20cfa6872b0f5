// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry here serves. No payment
// is made: every order is answered as cancelled by the user (resultStatus 6001), so nothing is ever paid.
// Only a test's own call may set another answer.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /** Blocks like the real SDK; call it off the main thread. */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to answer(orderInfo), "result" to "", "memo" to "")

    companion object {
        /** The answer of a payV2 call to its order string; "9000" would mean paid. */
        @JvmStatic
        var answer: (orderInfo: String) -> String = { "6001" }
    }
}
