/*
 * Holds STS credential fields, an endpoint, a log store and a project name, plus two nullable
 * report flags.
 */
package com.solnevik.yftracker.protobuf

import android.annotation.SuppressLint

@SuppressLint("SyntheticAccessor")
data class StsAuthResponseDto(
    var sts_access_key_id: String?,
    var sts_access_key_secret: String?,
    var sts_token: String?,
    var endpoint: String?,
    var log_store: String?,
    var project: String?,
    private var is_report_event: Boolean? = true,
    private var is_report_active: Boolean? = true,
) {

    /**
     * Both getters turn a null flag into false, even though each constructor default is true.
     */
    fun getEventEnable(): Boolean {
        return is_report_event ?: false
    }

    fun getActiveEnable(): Boolean {
        return is_report_active ?: false
    }
}
