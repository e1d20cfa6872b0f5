package com.solnevik.yftracker.helpers

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import com.blankj.utilcode.util.AppUtils
import com.solnevik.yftracker.AutoTrackEvent
import com.solnevik.yftracker.DataType
import com.solnevik.yftracker.IdsManager
import com.solnevik.yftracker.YfStatusCode
import com.solnevik.yftracker.YfTrackerSDKImpl
import com.solnevik.yftracker.asdk.ASDKManager
import com.solnevik.yftracker.entity.StatusEntity
import com.solnevik.yftracker.util.FormatJson
import com.solnevik.yftracker.util.PreferenceUtil
import com.solnevik.yftracker.util.YfLogUtil

import org.json.JSONObject

/**
 * 数据处理模块：在单独线程中整理事件数据，并通过ASDK上报
 */
class DataHandle {
    /**
     * Keys are stored as applicationContext, so an Activity and its Application share one
     * DataHandle.
     */
    private var TAG = "YfTrackerSDK.DataHandle"
    private var BACKGROUND_TYPE = 0
    private val FOREGROUND_TYPE = 1

    private val mHandlerLock = Any()
    private var mContext: Context? = null
    private var mHandler: Handler? = null
    private var mSaveMessageWorker: SaveMessageWorker? = null

    /**
     * 构造函数
     *
     * @param context 上下文，保存其applicationContext
     */
    constructor(context: Context) {
        // Only the application context is kept, so this instance does not hold on to an Activity.
        mContext = context.applicationContext
        // Building the worker starts a new HandlerThread, so every DataHandle instance owns one
        // background thread.
        mSaveMessageWorker = SaveMessageWorker()
    }

    private constructor()

    /**
     * 添加日志到worker中处理
     *
     * @param dataDescription 数据描述类，封装待存储的事件
     */
    fun addLog(dataDescription: DataDescription) {
        if (mSaveMessageWorker != null) {
            mSaveMessageWorker!!.addLog(dataDescription)
        } else {
            YfLogUtil.e(TAG, "DataHandle addLog mSaveMessageWorker==null")
        }
    }

    /**
     * 事件数据处理SaveMessageWorker,单独线程处理
     * 1 处理事件的各种格式问题
     * 2 处理不同类型事件间的统一公共属性
     */
    internal inner class SaveMessageWorker {
        init {
            // The looper is read straight after start(). HandlerThread.getLooper waits until the
            // looper exists, so mHandler is set before the constructor returns.
            val thread = HandlerThread(
                THREAD_NAME_SAVE_WORKER,
                Thread.MIN_PRIORITY
            )
            thread.start()
            val looper = thread.looper
            mHandler = AnalyticsSaveMessageHandler(looper)
        }

        fun addLog(dataDescription: DataDescription) {
            // Events are queued on the worker thread and handled one at a time in the order they
            // were sent, so the calling thread never formats or uploads anything.
            val msg = Message.obtain()
            msg.what = ENQUEUE_EVENTS
            msg.obj = dataDescription
            // If the handler is missing, the event is dropped without any log.
            if (mHandler != null) {
                mHandler!!.sendMessage(msg)
            }
        }

        inner class AnalyticsSaveMessageHandler(looper: Looper) :
            Handler(looper) {
            private fun addCommonProperty(
                datatype: String,
                logParams: MutableMap<String, Any>
            ) {

                // 添加公共属性 '#is_reception 前后台' 以及 '系统相关的属性'
                val isReception = if (datatype == AutoTrackEvent.YF_APP_START.eventName) {
                    // App start is always tagged with BACKGROUND_TYPE (0) and app end with
                    // FOREGROUND_TYPE (1). Every other event falls through to the h_2.g.f check.
                    BACKGROUND_TYPE
                } else if (datatype == AutoTrackEvent.YF_APP_END.eventName) {
                    FOREGROUND_TYPE
                } else {
                    if (AppUtils.isAppForeground()) {
                        FOREGROUND_TYPE
                    } else {
                        BACKGROUND_TYPE
                    }
                }
                logParams["#is_reception"] = isReception
                // Base properties go in after "#is_reception" and the id fields, so any key they
                // share replaces the earlier value.
                val mapCommonProperty = CommonPropertyHelper.currentBaseProperties()
                logParams.putAll(mapCommonProperty as Map<String, Any>)
            }

            private fun addIdProperty(
                dataDescription: DataDescription,
                logParams: MutableMap<String, Any>,
                eventName: String?
            ) {
                // uuid 取 DS 所给
                logParams["#uuid"] = dataDescription.uuidForEvent
                // Ids that are empty or null are left out rather than written as empty strings.
                val accountId = PreferenceUtil.getString("#account_id")
                if (accountId.isNotEmpty()) {
                    logParams["#account_id"] = accountId
                }

                // 匿名id
                val solnevikDid = IdsManager.mDistinctId
                if (solnevikDid.isNotEmpty()) {
                    logParams["#solnevik_did"] = solnevikDid
                }
                val userId = CommonPropertyHelper.mUserId
                if (!userId.isNullOrEmpty()) {
                    logParams["#solnevik_userid"] = CommonPropertyHelper.mUserId!!
                }
                // 生成一个新的session_id
                logParams["#session_id"] = IdsManager.generateUUId()
            }

            private fun handleDuration(
                eventName: String,
                logParams: MutableMap<String, Any>
            ) {
                try {
                    val eventDuration =
                        YfTrackerSDKImpl.getEventDuration(eventName, SystemClock.elapsedRealtime())
                    // A duration is only written when it is greater than zero, so zero or negative
                    // results leave the key out.
                    if (eventDuration.first.toDouble() > 0) {
                        logParams["#event_duration"] =
                            eventDuration.first
                    }

                    // "#background_duration" is only written for the app-end event.
                    if (eventDuration.second.toDouble() > 0 && eventName == AutoTrackEvent.YF_APP_END.eventName) {
                        logParams["#background_duration"] = eventDuration.second
                    }
                } catch (e: Throwable) {
                    YfLogUtil.e(
                        TAG,
                        "[DataHandle] trackEventBase, getEventDuration 获取时长异常",
                        e
                    )
                }
            }

            private fun handleInProperty(
                properties: Map<String, Any>?,
                logParams: MutableMap<String, Any>
            ) {
                // Merge order sets priority: custom super properties first, then dynamic ones,
                // then the event's own properties. For example, if "k" is 1 in custom properties
                // and 2 in the event properties, the event sends 2.
                val customParams: MutableMap<String, Any> = HashMap()
                if (!CommonPropertyHelper.customProperties.isNullOrEmpty()) {
                    if (CommonPropertyHelper.customProperties != null) {
                        customParams.putAll(CommonPropertyHelper.customProperties!! as Map<String, Any>)
                    }
                }
                // An error from the dynamic properties callback is reported to the listener and
                // does not stop the event. The custom and event properties are still sent.
                try {
                    if (YfTrackerSDKImpl.dynamicSuperPropertiesTracker != null) {
                        val dynamicSuperPropertiesMap =
                            YfTrackerSDKImpl.dynamicSuperPropertiesTracker?.dynamicSuperProperties()
                        if (!dynamicSuperPropertiesMap.isNullOrEmpty()) {
                            // If the dynamic map fails checkProperty, the whole map is skipped,
                            // not just the bad keys.
                            if (YfTrackerSDKImpl.checkProperty(dynamicSuperPropertiesMap)) {
                                customParams.putAll(dynamicSuperPropertiesMap)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (YfTrackerSDKImpl.mITrackerListener != null) {
                        YfTrackerSDKImpl.mITrackerListener!!.onTrackCallBack(
                            StatusEntity(
                                YfStatusCode.API_EXCEPTION,
                                "动态设置dynamicSuperProperties出错," + e.message
                            )
                        )
                    }
                }
                if (properties != null && !properties.isEmpty()) {
                    customParams.putAll(properties)
                }
                // All properties are nested under one "properties" JSON object, not at the top
                // level.
                logParams["properties"] = JSONObject(customParams)
            }

            private fun printLog(logParams: Map<String, Any?>) {
                // Logging errors are caught so that a failure to format the log never stops the
                // upload.
                try {
                    YfLogUtil.v(
                        TAG,
                        "事件名称，eventName = ${logParams["#event_name"]}"
                    )
                    YfLogUtil.v(
                        TAG,
                        FormatJson.format(JSONObject(logParams).toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    YfLogUtil.w(
                        TAG,
                        "FormatJson.format(Gson().toJson(logParams))",
                        e
                    )
                }
            }

            /**
             * User events only carry the uuid, type, time and ids. They have no session id,
             * duration or common properties.
             */
            fun addUserEventCommon(
                type: String,
                totalProperties: MutableMap<String, Any>,
                dataDescription: DataDescription
            ) {
                // uuid 取 DS 所给
                totalProperties["#uuid"] = dataDescription.uuidForEvent
                totalProperties["#type"] = type
                totalProperties["#time"] = dataDescription.timeCreate
                val accountId = PreferenceUtil.getString("#account_id")
                if (accountId.isNotEmpty()) {
                    totalProperties["#account_id"] = accountId
                }
                // 匿名id
                val solnevikDid = IdsManager.mDistinctId
                if (solnevikDid.isNotEmpty()) {
                    totalProperties["#solnevik_did"] = solnevikDid
                }
                val userId = CommonPropertyHelper.mUserId
                if (!userId.isNullOrEmpty()) {
                    totalProperties["#solnevik_userid"] = CommonPropertyHelper.mUserId!!
                }
            }

            /**
             * 处理用户主动调用的用户事件
             * @param dataDescription DataDescription
             * @return 处理过程中出现的异常，无异常时为null
             */
            private fun handleUserEvent(dataDescription: DataDescription): Exception? {
                try {
                    // If the parameters fail the check, the event is dropped and null is returned,
                    // so no failure is reported.
                    if (!YfTrackerSDKImpl.checkProperty(dataDescription.mRecordParams)) {
                        return null
                    }
                    val logParams: MutableMap<String, Any> = HashMap()
                    addUserEventCommon(dataDescription.dataType.toString(), logParams, dataDescription)
                    if(!dataDescription.mRecordParams.isNullOrEmpty()){
                        logParams["properties"] = JSONObject(dataDescription.mRecordParams!!)
                    }else {
                        // An empty "properties" object is always sent, so the key is never
                        // missing.
                        logParams["properties"] = JSONObject()
                    }
                    printLog(logParams)
                    ASDKManager.INSTANCE.addLog(logParams)
                }catch (e:Exception){
                    // The exception is returned instead of thrown, so handleMessage reports it
                    // with the dt_user_event label and not through reportFailure.
                    return e
                }
                return null
            }

            private fun reportUserEventFailure(
                dataDescription: DataDescription,
                e1: Exception
            ) {
                e1.printStackTrace()
                // Errors thrown while reporting are swallowed so the handler thread keeps running.
                try {
                    if (YfTrackerSDKImpl.mITrackerListener != null) {
                        var status: StatusEntity = YfStatusCode.HANDLE_DATA_FAILED
                        status.msg = (status.msg + ",dt_user_event,errMsg=" + e1.message
                                + ",data=" + DescriptionFormatter.format(
                            dataDescription
                        ))
                        YfTrackerSDKImpl.mITrackerListener!!.onTrackCallBack(status)
                    }
                } catch (e: Throwable) {
                }
            }

            private fun reportFailure(msg: Message, e: Exception) {

                e.printStackTrace()
                try {
                    if (YfTrackerSDKImpl.mITrackerListener != null) {
                        var status: StatusEntity = YfStatusCode.HANDLE_DATA_FAILED
                        status.msg =
                            (status.msg + ",errMsg=" + e.message + ",data=" + DescriptionFormatter.format(
                                msg.obj as DataDescription
                            ))
                        YfTrackerSDKImpl.mITrackerListener!!.onTrackCallBack(status)
                    }
                } catch (e: Throwable) {
                }
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                try {
                    when (msg.what) {
                        ENQUEUE_EVENTS -> {
                            val dataDescription = msg.obj as DataDescription

                            // Unknown description types are ignored on purpose through the empty
                            // else branch.
                            when (dataDescription.descriptionType) {
                                DataDescription.DT_PRE_TRACK -> {
                                    // A failed check returns early, and the event is dropped
                                    // without reaching the catch.
                                    if (!YfTrackerSDKImpl.checkProperty(dataDescription.mRecordParams)) {
                                        return
                                    }
                                    trackEventBase(
                                        dataDescription.eventName!!,
                                        DataType.TRACK.type,
                                        CommonPropertyHelper.EVEN_TYPE_PRE,
                                        dataDescription.mRecordParams,
                                        null,
                                        dataDescription
                                    )
                                }
                                DataDescription.DT_AUTO_TRACK -> {
                                    // Auto-track parameters are passed as extraParams, so they
                                    // land at the top level and override earlier keys. They are
                                    // not nested under "properties", and they are not put through
                                    // checkProperty.
                                    trackEventBase(
                                        dataDescription.eventName!!,
                                        DataType.TRACK.type,
                                        CommonPropertyHelper.EVEN_TYPE_PRE,
                                        null,
                                        dataDescription.mRecordParams,
                                        dataDescription
                                    )
                                }
                                DataDescription.DT_TRACK -> {
                                    // Only DT_TRACK checks the event name. The preset and auto
                                    // paths assume eventName is not null, and a null name throws
                                    // and is caught by reportFailure.
                                    if (!YfTrackerSDKImpl.checkEventName(dataDescription.eventName)) {
                                        return
                                    }
                                    if (!YfTrackerSDKImpl.checkProperty(dataDescription.mRecordParams)) {
                                        return
                                    }
                                    trackEventBase(
                                        dataDescription.eventName!!,
                                        DataType.TRACK.type,
                                        CommonPropertyHelper.EVEN_TYPE_CUSTOM,
                                        dataDescription.mRecordParams,
                                        null,
                                        dataDescription
                                    )
                                }
                                DataDescription.DT_USER_EVENT -> {
                                    val e1 = handleUserEvent(dataDescription)
                                    if (e1 != null) {
                                        // 对应异常日志，并上报异常事件
                                        reportUserEventFailure(dataDescription, e1)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from formatting or upload ends up here, so one bad event does
                    // not stop the queue.
                    reportFailure(msg, e)
                }
            }

            /**
             * 每个事件通用的数据处理
             *
             * @param eventName         事件名
             * @param type              数据类型
             * @param eventType         事件类型
             * @param properties        放入properties中的事件属性
             * @param extraParams       直接放入顶层的额外参数
             * @param dataDescription   原始数据
             */
            fun trackEventBase(
                eventName: String,
                type: String,
                eventType: Int,
                properties: Map<String, Any>?,
                extraParams: Map<String, Any>?,
                dataDescription: DataDescription
            ) {
                // LinkedHashMap keeps insertion order, so the logged JSON lists keys in the order
                // they were added. Later puts replace earlier values.
                val logParams = LinkedHashMap<String, Any>()
                logParams["#event_name"] = eventName

                // 时间重新绑定到 DataDescription
                logParams["#event_time"] = dataDescription.timeCreate
                // The app key is read fresh for every event, so a change takes effect on the next
                // event.
                logParams["#app_key"] = PreferenceUtil.getString("#app_key")

                // 添加事件发生时长
                handleDuration(eventName, logParams)
                logParams["#type"] = type
                logParams["#event_type"] = eventType

                addIdProperty(dataDescription, logParams, eventName)

                // 先将properties的参数放入logParam，再加入属性properties
                handleInProperty(properties, logParams)

                // 在添加一部分属性
                addCommonProperty(eventName, logParams)

                // 当预置事件时传入额外信息
                if (extraParams != null && !extraParams.isEmpty()) {
                    // extraParams go in last and can override any key set above, including
                    // "#event_name" or "#type".
                    logParams.putAll(extraParams)
                }
                // 控制台打印事件
                printLog(logParams)

                // 通过ASDK发送到统一接口
                ASDKManager.INSTANCE.addLog(logParams)
            }
        }
    }

    companion object {
        private val sInstances: MutableMap<Context?, DataHandle?> = LinkedHashMap()
        private const val EMPTY_QUEUE = 1
        private const val EMPTY_QUEUE_END = 3
        private const val ENQUEUE_EVENTS = 0
        private const val THREAD_NAME_SAVE_WORKER: String = "com.solnevik.yftracker.helpers.saveMessageWorker"
        private const val TRIGGER_FLUSH = 2

        /**
         * 单例模式，获取DataHandle对象
         *
         * @param messageContext 上下文，按其applicationContext缓存实例
         * @return DataHandle
         */
        fun getInstance(messageContext: Context): DataHandle {
            // The lock stops two threads from creating two instances, each with its own worker
            // thread, for the same context.
            synchronized(sInstances) {
                val appContext = messageContext.applicationContext
                var sInstance = sInstances[appContext]
                // containsKey is used instead of a null check, but stored values are never null,
                // so both give the same result here.
                if (!sInstances.containsKey(appContext)) {
                    sInstance = DataHandle(appContext)
                    sInstances[appContext] = sInstance
                }
                return sInstances[appContext]!!
            }
        }
    }
}
