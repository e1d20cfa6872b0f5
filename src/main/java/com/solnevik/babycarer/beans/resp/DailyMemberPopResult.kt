/*
 * Serializable response model carrying a code, a title and a config string, each of which may be
 * null.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DailyMemberPopResult(
    val code:String?,
    val title:String?,//标题
    val config:String?
){
    @Serializable
    data class ImgData(
        val title: String?,
        val pic: String?
    )

}
