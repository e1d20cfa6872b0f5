package com.solnevik.yftracker

/**
 * 事件名称
 */
internal object EventName {

    /** 用户登录事件 */
    const val KEY_USER_LOGIN = "#user_login"

    /** UI点击事件 */
    const val KEY_UI_CLICK = "#ui_click"

    /** UI启动事件 */
    const val KEY_UI_LAUNCH = "#ui_launch"

    /** 广告相关事件 */
    const val KEY_AD_EVENT = "#ad_event"

    /**订单信息*/
    const val KEY_ORDER_EVENT = "#order_event"

}
