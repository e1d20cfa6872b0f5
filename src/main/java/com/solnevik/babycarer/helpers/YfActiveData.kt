package com.solnevik.babycarer.helpers

/**
 * Every field is nullable, so an instance can be built from a payload that omits any key, and each
 * reader has to handle null. Because this is a data class, equality and copy() cover all thirty
 * fields, including ts, active_expire and callback_time.
 */
data class YfActiveData(
    val lid: String?,//广告跟踪id
    val attr_appid: String?,//媒体账号id
    val channel: String?,
    val ad_device_id: String?,// 设备id
    val active_expire: Long?,// 字段过期时间
    val idfa_md5: String?,// 广告标示符
    val ip: String?,// 设备IP
    val ua: String?,// 设备UA
    val model: String?,// 手机型号
    val os: String?,// 操作系统
    val client: String?,// 客户端
    val user_type: Int?,//用户类型
    val third_user_id: String?,//第三方媒体填写渠道id
    val ad_account_id: String?,//巨量广告的广告主id字段，非巨量广告主填写该媒体的开发者帐号信息
    val ad_id: String?,//巨量广告计划id，非巨量广告计划填写媒体的计划id
    val ad_plan_id: String?,// 巨量广告点位id， 非巨量广告点位填写媒体的点位id
    val ad_group_id: String?,//巨量广告组id，非巨量广告组填写媒体
    val ad_creative_id: String?,//巨量广告创意id，非巨量广告创意填写媒体的创意id
    val ad_name: String?,//巨量广告商品素材，巨量正式帐号不需要填写，无素材可以copy计划信息给到会更准确，非巨量广告主填写该媒体的创意信息
    val ad_plan_name: String?,
    val ad_group_name: String?,
    val c_site: String?,
    val ts: Long?,//时间戳
    val callback_time: Long?,
    val feedback_param: String?,//自定义透传参数
    val feedback_url: String?,//巨量广告主的feedback_url有值，非巨量广告主填写该媒体自定义的feedback_url
    val element_title: String?,//非巨量广告主填写素材标题
    val element_video: String?,//非巨量广告主填写素材ID
    val project_id: String?,//项目id
    val c_type: String?,//素材类型
)
