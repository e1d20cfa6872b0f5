/*
 * Pairs an integer result type with a non-null MainDataResult.DetailData payload, with no logic.
 */
package com.solnevik.babycarer.beans.event

import com.solnevik.babycarer.beans.resp.MainDataResult

class VoiceRecordAnalyzeEvent(
    val type: Int, //分析结果类型
    val data: MainDataResult.DetailData
)
