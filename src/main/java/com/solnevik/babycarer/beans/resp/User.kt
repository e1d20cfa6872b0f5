/*
 * Holds a user account response read with kotlinx.serialization, plus helpers that read the baby
 * count and VIP fields.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must appear in the input, even if their value is null; the JSON key
 * headimgurl fills headImgUrl.
 */
@Serializable
data class User(val createTime: String?,
    val familySharingCode: String?,
    @SerialName("headimgurl")
    val headImgUrl: String?,
    val id: String?,
    val isVip: Boolean?,
    val loginType: Int?,
    val nickName: String?,
    val sex: Int?,
    val token: String?,
    val tokenValidTime: String?,
    val vipExpirationTime: String?,
    val babyCount:Int=0,
    val vip_type: String? ="",
    val family_id: String? = "",
    val ext_family_id: String? = "",//拓展家庭id
    val isNew: Boolean = false, //是否为新用户

    var isAdChannel: Boolean = false, //是否来自广告

    var isGuide: Boolean = true,

    val isPhone:Boolean=false, //是否绑定了手机号
    val phone:String="",
    val isWx:Boolean=false, //是否绑定了微信号
    var familyRoles: String? = null, //家庭身份，记录上显示为记录人
) {
    /**
     * A missing babyCount defaults to 0, so the result is false.
     */
    fun hasBaby():Boolean = babyCount > 0
    /**
     * Matches "2099" anywhere in the text, e.g. "2099-12-31" gives true; null gives false.
     */
    fun isForeverVip(): Boolean = vipExpirationTime != null && vipExpirationTime.contains("2099")
    /**
     * A null isVip counts as not VIP.
     */
    fun isVip(): Boolean = isVip == true
}
