package com.solnevik.yftracker

import com.solnevik.yftracker.entity.StatusEntity

/**
 *
 * Description   : 状态码
 */
object YfStatusCode {
    /**
     * Mixes full StatusEntity values with bare integer codes. Callers wrap a bare code with their
     * own message, as trackAppStart does with EVENT_LESS_THAN_INTERVAL. 0 means success, -1 means
     * not initialized, and errors fall in 9006xx and 9010xx–9010xx ranges.
     */
    val INIT_SUCCESS = StatusEntity(0, "success")

    val INIT_NOT_YET = StatusEntity(-1, "sdk has not been initialized yet! ")

    val INIT_ERROR = 900600
    val SDK_CODE_ERROR = 901000

    val INIT_ERROR_NO_APP_ID =
        StatusEntity(901001, "init failure,ware you set appId  in your manifest? ")

    // 格式校验错误
    val RECORD_ERROR = StatusEntity(901002, "isInvalidName！")

    // 自定义属性 值错误
    val PROPERTY_ERROR = StatusEntity(901003, "custom property error")


    val INIT_HANDLE_DATA_FAILED =
        StatusEntity(901004, "init method dataHandler has not been initialized yet! ")
    val HANDLE_DATA_FAILED = StatusEntity(901005, "dataHandler handle data failed")

    val ADD_LOG_SUCCESS = StatusEntity(901006, "add log success")

    val INIT_ERROR_REQUEST_STS_ERROR = 901007
    val INIT_ERROR_REQUEST_STS_SERVER_ERROR_CODE = 901008
    val INIT_ERROR_REQUEST_STS_SERVER_DATA_ERROR = 901009
    val INIT_ERROR_RESP_DEAL_ERROR = 901010


    val ATTRIBUTE_API_ON_ERROR = 901020

    val API_EXCEPTION = 901021

    /** 间隔时间太短 */
    val EVENT_LESS_THAN_INTERVAL = 901022


}
