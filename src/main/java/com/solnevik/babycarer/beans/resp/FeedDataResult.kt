package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * 首页数据
 */
@Serializable
data class FeedDataResult(
    val detailData: MainDataResult.DetailData,
)
