package com.solnevik.yftracker


/**
 * 属性名称
 */
internal object PropertyName {

    /** 操作系统类型 */
    const val KEY_OS: String = "#os"

    /** 操作系统版本 */
    const val KEY_OS_VERSION: String = "#os_version"

    /** Android ID */
    const val KEY_ANDROID_ID: String = "#android_id"

    /** 设备型号 */
    const val KEY_DEVICE_MODEL: String = "#device_model"

    /** 设备品牌 */
    const val KEY_DEVICE_BRAND: String = "#device_brand"

    /** IMEI */
    const val KEY_IMEI: String = "#imei"

    /** MAC地址 */
    const val KEY_MAC: String = "#mac"

    /** 设备ID */
    const val KEY_DEVICE_ID: String = "#device_id"

    /** 运营商信息 */
    const val KEY_CARRIER: String = "#carrier"

    /** 系统语言 */
    const val KEY_SYSTEM_LANGUAGE: String = "#system_language"

    /** 屏幕宽度 */
    const val KEY_SCREEN_WIDTH: String = "#screen_width"

    /** 屏幕高度 */
    const val KEY_SCREEN_HEIGHT: String = "#screen_height"

    /** 应用渠道 */
    const val KEY_APP_CHANNEL: String = "#app_channel"

    /** 应用版本号 */
    const val KEY_APP_VERSION: String = "#app_version"

    /** ZoneOffset */
    const val KEY_ZONE_OFFSET: String = "#zone_offset"

    /** 网络类型连接*/
    const val KEY_NETWORK_TYPE: String = "#network_type"

    /** 应用程序的包名, Bundle Identifier */
    const val KEY_BUNDLE_ID: String = "#bundle_id"

    /** 时间戳 */
    const val KEY_EVENT_TIME: String = "#event_time"

    /** 关键事件的类型, #ui_click or #user_login */
    const val KEY_EVENT_TYPE: String = "#event_type"

    /** 内部事件名 */
    const val KEY_EVENT_NAME: String = "#event_name"

    /** 当前页面的标题 */
    const val KEY_PAGE_TITLE: String = "#page_title"

    /** Session ID */
    const val KEY_SESSION_ID: String = "#session_id"

    /** 数据来源 */
    const val KEY_DATA_SOURCE: String = "#data_source"

    /** UUID */
    const val KEY_UUID: String = "#uuid"

    /** 安装渠道 */
    const val KEY_INSTALL_CHANNEL: String = "#install_channel"

    /** 安装时间 */
    const val KEY_INSTALL_TIME: String = "#install_time"

    /** 安装版本号 */
    const val KEY_INSTALL_APP_VERSION: String = "#install_app_version"

    /** 分辨率 */
    const val KEY_RESOLUTION: String = "#resolution"

    /** 当前OS磁盘容量 */
    const val KEY_DISK: String = "#disk"

    /** 内存 */
    const val KEY_RAM: String = "#ram"

    /** 设备唯一标识 */
    const val KEY_SOLNEVIK_DID: String = "#solnevik_did"

    /** 用户id */
    const val KEY_SOLNEVIK_USERID: String = "#solnevik_userid"

    /** 用户数据触发时间 */
    const val KEY_USER_PROPERTY_TIME: String = "#time"

    /** AppKey */
    const val KEY_APP_KEY: String ="#app_key"

    /** SDK Type*/
    const val KEY_SDK_TYPE: String ="#sdk_type"

    /** SDK Version*/
    const val KEY_SDK_VERSION: String ="#sdk_version"

    /** Account ID*/
    const val KEY_ACCOUNT_ID: String ="#account_id"

    /**From Background*/
    const val KEY_RESUME_FROM_BACKGROUND: String ="#resume_from_background"

    /**Event Duration*/
    const val KEY_EVENT_DURATION: String ="#event_duration"

    /**Open Reason*/
    const val KEY_START_REASON: String ="#start_reason"

    /**Type*/
    const val KEY_TYPE: String ="#type"

    /**Background Duration*/
    const val KEY_BACKGROUND_DURATION: String = "#background_duration"

    /**Device TYPE */
    const val KEY_DEVICE_TYPE = "#device_type"
    /**Is Reception*/
    const val KEY_IS_RECEPTION ="#is_reception"

    /**YF应用ID*/
    const val YF_APP_ID = "yf_app_id"
}
