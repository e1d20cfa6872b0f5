/*
 * Carries a nullable error code and message, defaulting to zero and empty text.
 */
package com.solnevik.updater.beans

import androidx.annotation.Keep

@Keep
data class ErrorMsgBean(
    var code: Int? = 0,
    var message: String? = "")
