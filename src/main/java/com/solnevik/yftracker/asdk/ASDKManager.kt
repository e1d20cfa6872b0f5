/*
 * Keeps one shared log-producer client that stores tracking events and uploads them, and keeps its
 * credentials up to date. initAliSDK must run first: it builds the LogProducerConfig from an
 * ASDKConfig, turns on on-disk persistence and creates the client with an upload callback. addLog
 * turns a map into a Log and passes it to that client, unless the mode is DEBUG_ONLY or reporting
 * is closed. When an upload fails as invalid parameters or unauthorized, resetAkToken posts a
 * protobuf auth request. It decrypts the reply into StsAuthResponseDto, and bindToken writes the
 * token, and the project, logstore and endpoint when all are present, into the same config. The
 * flags needRequestWholeAuth and isRequesting are shared by all these paths.
 */
package com.solnevik.yftracker.asdk

import android.content.Context
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.blankj.utilcode.util.NetworkUtils
import com.google.protobuf.Value
import com.solnevik.yftracker.Constant
import com.solnevik.yftracker.IdsManager
import com.solnevik.yftracker.YfSDKConfig
import com.solnevik.yftracker.YfStatusCode
import com.solnevik.yftracker.YfTrackerSDKImpl
import com.solnevik.yftracker.entity.ASDKState
import com.solnevik.yftracker.entity.StatusEntity
import com.solnevik.yftracker.helpers.AttributeHelper
import com.solnevik.yftracker.helpers.CommonPropertyHelper
import com.solnevik.yftracker.helpers.OkHttpManager
import com.solnevik.yftracker.helpers.ResultCallback
import com.solnevik.yftracker.interf.ITrackerListener
import com.solnevik.yftracker.protobuf.Response
import com.solnevik.yftracker.protobuf.SlsSdkNew
import com.solnevik.yftracker.protobuf.StsAuthResponseDto
import com.solnevik.yftracker.util.EncryptUtils
import com.solnevik.yftracker.util.FileUtil
import com.solnevik.yftracker.util.YfLogUtil
import unnamed.GsonHelper
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * A singleton: the constructor is private and the only instance is the lazy INSTANCE in the
 * companion.
 */
class ASDKManager private constructor(){

    private val TAG = "YfTrackerSDK.ASDKManager"
    /**
     * Assigned only by initAliSDK; resetAkToken checks isInitialized before use, and the access in
     * createErrorMsgByResultCode sits inside a catch-all.
     */
    private lateinit var mLogProducerConfig: LogProducerConfig

    /**
     * Starts true and is set to false once bindToken applies a token, even when the project fields
     * were empty. It is set back to true when handling an auth reply throws. It is also sent out
     * as the inverse flag in ASDKState.
     */
    internal var needRequestWholeAuth = true
    /**
     * Set before an auth request goes out and cleared on every exit path: onError, after
     * onResponse, and when building the request throws. While it is true, further resetAkToken
     * calls return at once.
     */
    var isRequesting = false
    /**
     * The most recent auth reply that bindToken accepted; bindToken is the only writer.
     */
    private var mASDKConfigRsp:StsAuthResponseDto?=null
    private var client: LogProducerClient? = null
    /**
     * Receives status events; it is replaced on each initAliSDK call.
     */
    internal var mTrackerCallback: ITrackerListener? = null
    /**
     * 校验返回的sts鉴权数据并进行处理
     */
    private fun bindToken(stsAuthRsp: StsAuthResponseDto, decrypted: String) {
        // All three credential fields are required. If any is empty, the raw decrypted text is
        // reported and the method returns before touching the config or needRequestWholeAuth, so
        // the next unauthorized upload starts another request.
        if (stsAuthRsp.sts_access_key_id.isNullOrEmpty() || stsAuthRsp.sts_access_key_secret.isNullOrEmpty() || stsAuthRsp.sts_token.isNullOrEmpty()) {
            mTrackerCallback?.onTrackCallBack(
                StatusEntity(
                    YfStatusCode.INIT_ERROR_REQUEST_STS_SERVER_DATA_ERROR,
                    "stsAuthRsp:$decrypted"
                )
            )
            return
        }

        // The credentials are reset before the project fields are checked, so a reply without a
        // project still refreshes the token.
        stsAuthRsp.run {
            //后台返回的STS数据，动态设置进阿里云配置
            mLogProducerConfig.resetSecurityToken(sts_access_key_id,sts_access_key_secret,sts_token)
            //有些配置使用动态返回或者动态为空时，使用本地化配置
            if (project.isNullOrEmpty() || log_store.isNullOrEmpty() || endpoint.isNullOrEmpty()) {
                // The error is reported only while the first full auth is pending; later replies
                // with empty fields quietly keep the endpoint, project and logstore set in
                // initAliSDK.
                if (needRequestWholeAuth) {
                    mTrackerCallback?.onTrackCallBack(
                        StatusEntity(
                        YfStatusCode.INIT_ERROR_REQUEST_STS_SERVER_DATA_ERROR,
                            "needRequestWholeAuth = $needRequestWholeAuth," +
                                    "but have empty params stsAuthRsp:$decrypted"
                        )
                    )
                }
            }else {
                // The three target fields are replaced together, only when all three are
                // non-empty.
                mLogProducerConfig.setProject(project)
                mLogProducerConfig.setLogstore(log_store)
                mLogProducerConfig.setEndpoint(endpoint)
            }
            //完整鉴权只请求一次，不管成功或失败
            needRequestWholeAuth = false
            mASDKConfigRsp = stsAuthRsp
            // INIT_SUCCESS is sent on every path that passes the credential check, including right
            // after the empty-params error above.
            mTrackerCallback?.onTrackCallBack(YfStatusCode.INIT_SUCCESS)
        }
    }
    /**
     * 根据状态码及错误信息message，sdk内部机械化增加
     */
    private fun createErrorMsgByResultCode(resultCode: Int, errorMessage: String): String {
        // Any Throwable, for example from serializing the config, falls back to the plain message.
        try {
            //当阿里云上报异常信息提示参数错误且非首次认证，进行错误前置加工
            if (resultCode == LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID.ordinal &&!needRequestWholeAuth){
                // Matches by enum ordinal. The config dump is added only after the first full
                // auth. Example: PARAMETERS_INVALID with needRequestWholeAuth false gives
                // "errorMessage:<msg>,config:<json>".
                return "errorMessage:$errorMessage,config:${GsonHelper.toJson(mLogProducerConfig)}"
            }
        }catch (e:Throwable){ }
        return errorMessage
    }

    /**
     * 动态请求并设置鉴权信息
     * isGetWhole = true：全量更新sts鉴权
    */
    private fun resetAkToken(context: Context,requestWholeAuth:Boolean) {
        // Returns silently before initAliSDK has run or while a request is in flight; in both
        // cases no callback is fired.
        if (!this::mLogProducerConfig.isInitialized || isRequesting) return
        isRequesting = true
        runCatching {
            // Device identifiers are sent as md5 hashes. A missing device id or OAID sends
            // DEFAULT_EMPTY_VALUE unhashed, while a missing IMEI sends the hash of
            // DEFAULT_EMPTY_VALUE.
            val sendData = SlsSdkNew.SlsSdkNewAuthRequestDto.newBuilder()
                .setAppid(CommonPropertyHelper.getAppId())
                .setGetWhole(true) //全量更新sts鉴权
                .setClient("android")
                .setImeiMd5(EncryptUtils.md5(CommonPropertyHelper.getMImei() ?: AttributeHelper.DEFAULT_EMPTY_VALUE))
                .setAndroidMd5( if (CommonPropertyHelper.getDeviceId().isNullOrEmpty()) AttributeHelper.DEFAULT_EMPTY_VALUE else EncryptUtils.md5(CommonPropertyHelper.getDeviceId() ?: AttributeHelper.DEFAULT_EMPTY_VALUE))
                .setOaidMd5( if (IdsManager.OAIDSync.isNullOrEmpty()) AttributeHelper.DEFAULT_EMPTY_VALUE else EncryptUtils.md5(IdsManager.OAIDSync) )
                .setUserAgent(CommonPropertyHelper.getUserAgent(context) ?: AttributeHelper.DEFAULT_EMPTY_VALUE)
                .setModel(CommonPropertyHelper.getMDeviceModel() ?: AttributeHelper.DEFAULT_EMPTY_VALUE)
                .build()

            // The post is asynchronous, so isRequesting stays true until one of the callbacks
            // below clears it.
            OkHttpManager.postProtoAsync(Constant.STS_METHOD, sendData.toByteArray(), null, object : ResultCallback<Response.ResponseDto>() {
                override fun onError(request: Request, exception: Exception) {
                    try {
                        // Cleared first, so a later upload failure can start a new request even if
                        // the reporting below throws.
                        isRequesting = false
                        YfLogUtil.w(YfTrackerSDKImpl.TAG, "request sdk sts_method onError, response: ${exception.message}")
                        // The app is still activated with default arguments when the auth request
                        // fails.
                        YfTrackerSDKImpl.activeApp(context)
                        //鉴权错误上报
                        //本地网络是否可用判断
                        NetworkUtils.isAvailableAsync {
                            // The failure is reported from inside the async network check, so the
                            // status includes whether the network was reachable.
                            mTrackerCallback?.onTrackCallBack(StatusEntity(YfStatusCode.INIT_ERROR_REQUEST_STS_ERROR, "本地网络连接，NetworkUtils.isAvailable()= $it，${exception.message}"))
                        }
                    } catch (e: Throwable) {
                    }
                }

                override fun onResponse(response: Response.ResponseDto) {
                    runCatching {
                        // Only code 200 leads to decryption; any other code is reported with the
                        // server's code and msg.
                        if (response.code == 200) {
                            //解码
                            val aesData = response.data.getFieldsOrDefault("aes_data", Value.getDefaultInstance()).stringValue
                            val decrypted = EncryptUtils.decryptAes128Hex(aesData)
                            // A failed decryption or JSON parse throws here and lands in onFailure
                            // below.
                            val stsResponse = GsonHelper.getGson().fromJson(decrypted, StsAuthResponseDto::class.java)
                            YfLogUtil.d(YfTrackerSDKImpl.TAG, stsResponse.toString())
                            //返回阿里云日志是否上报
                            YfLogUtil.w(YfTrackerSDKImpl.TAG, "后台上报日志开关：getEventEnable = ${stsResponse.getEventEnable()}")
                            // Activation uses the server's active flag, whatever the event switch
                            // says.
                            YfTrackerSDKImpl.activeApp(context,stsResponse.getActiveEnable())

                            // When events are disabled, closeReport() is called instead of
                            // bindToken, so no token is installed.
                            if (stsResponse.getEventEnable()) {
                                bindToken(stsResponse, decrypted)
                            } else {
                                YfTrackerSDKImpl.closeReport()
                            }
                        } else {
                            val message  = "request sdk sts_method onError, response: code != 200}"
                            YfLogUtil.w(YfTrackerSDKImpl.TAG, message)
                            YfTrackerSDKImpl.activeApp(context)
                            mTrackerCallback?.onTrackCallBack(StatusEntity(YfStatusCode.INIT_ERROR_REQUEST_STS_SERVER_ERROR_CODE, "code:${response.code}, msg:${response.msg}"))
                        }
                    }.onFailure {
                        YfLogUtil.w(YfTrackerSDKImpl.TAG, "处理sts鉴权返回值出现异常")
                        // Restoring this makes the next bindToken report empty project fields
                        // again, and stops createErrorMsgByResultCode from adding the config dump.
                        needRequestWholeAuth = true //当前处理异常，要重新请求一次全量的
                        YfTrackerSDKImpl.activeApp(context)
                        mTrackerCallback?.onTrackCallBack(StatusEntity(YfStatusCode.INIT_ERROR_RESP_DEAL_ERROR, "${it.message?:""}"))
                    }
                    // runCatching swallows errors, so this runs after both the success and failure
                    // branches.
                    isRequesting = false
                }
            })
        }.onFailure {
            // Building or sending the request threw before any callback was registered, so the
            // flag must be cleared here.
            isRequesting = false
            mTrackerCallback?.onTrackCallBack(StatusEntity(YfStatusCode.SDK_CODE_ERROR, "resetAkToken create request failed, ${it.message ?:" +"}"))
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy init creates exactly one instance, even under concurrent first access.
         */
        val INSTANCE: ASDKManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ASDKManager()
        }
    }

    /**
     * 步骤1：初始化一个LogProducerConfig
     * 步骤2：初始化一个LogProducerClient
     * 步骤3：通过LogProducerClient实例addLog发送一条数据，代表一条日志
     */

    /**
     * 新增单日志事件
     * 生命周期事件，公共属性
     */
    fun addLog(logParams: Map<String, Any?>){
        //DEBUG_ONLY：本地调试，只打印数据格式，不入库
        if (YfTrackerSDKImpl.mYfSDKConfig?.mode == YfSDKConfig.ModeEnum.DEBUG_ONLY){
            // In DEBUG_ONLY mode nothing is built or queued and no status callback is fired.
            YfLogUtil.d(TAG, "[ASDKManager] addLog, YfTrackerSDK mode is DEBUG_ONLY, data just print,have not add to db")
            return
        }
        try {
            val log = Log()
            // Int, Long, Boolean, Float, Double and JSON values use typed putContent overloads.
            // Null values are dropped, and every other type is stored through toString().
            for (entry in logParams) {
                val key = entry.key
                when (val value = entry.value) {
                    is Int -> log.putContent(key, value)
                    is Long -> log.putContent(key, value)
                    is Boolean -> log.putContent(key, value)
                    is Float -> log.putContent(key, value)
                    is Double -> log.putContent(key, value)
                    is JSONObject -> log.putContent(key, value)
                    is JSONArray -> log.putContent(key, value)
                    null -> {}
                    else -> log.putContent(key, value.toString())
                }
            }
            // Checked on each call; if initAliSDK has not run, client is null and the log is
            // silently discarded.
            if (!YfTrackerSDKImpl.closeReport) {

                // The second argument 1 is used only while enableFlushRightNow is set; otherwise
                // the default queued addLog is used.
                if (YfTrackerSDKImpl.enableFlushRightNow) {
                    //客户主动上报不排队
                    client?.addLog(log, 1)
                }else{
                    client?.addLog(log)
                }

            } else {
                YfLogUtil.w(TAG, "阿里云日志SDK未初始化或因配置参数不上报")

                // Each rejected log produces its own API_EXCEPTION status.
                mTrackerCallback?.onTrackCallBack(
                    StatusEntity(
                        YfStatusCode.API_EXCEPTION,
                        "closeReport==true, 日志上报被关闭，不记录不上传"
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions from building or adding the log are logged and swallowed; the caller gets
            // no signal.
            e.printStackTrace()
            YfLogUtil.w(TAG, "addLog failed", e)
        }

    }

    /**
     * 阿里云sdk初始化，生成全局唯一的一个上报类实例
     */
    fun initAliSDK(context: Context, config: ASDKConfig,callback: ITrackerListener? = null) {
        // Calling again replaces the callback, the config and the client, and creates a new
        // LogProducerClient each time.
        mTrackerCallback = callback
        mLogProducerConfig = LogProducerConfig(
            context,
            config.endpoint,
            config.project,
            config.logStore
        )
        //阿里云日志topic
        if(config.topic.isNotEmpty()) {
            mLogProducerConfig.setTopic(config.topic)
        }
        //阿里云日志固定字段,非lg.key
        if (config.tag?.isNotEmpty() == true) {
            config.tag?.forEach {
                mLogProducerConfig.addTag(it.key, it.value)
            }
        }
        //ak
        if (config.appId.isNotEmpty() && config.appKey.isNotEmpty()){
            // Static keys are set only when both appId and appKey are non-empty; otherwise the
            // credentials come from the token that bindToken installs.
            mLogProducerConfig.setAccessKeyId(config.appId)
            mLogProducerConfig.setAccessKeySecret(config.appKey)
        }
        //日志输出
        mLogProducerConfig.logProducerDebug()
        //其它配置根据客户实际情况配置
        mLogProducerConfig.setDropDelayLog(config.dropDelayLog)
        mLogProducerConfig.setDropUnauthorizedLog(config.dropUnauthorizedLog)
        mLogProducerConfig.setConnectTimeoutSec(config.connectTimeoutSec)
        mLogProducerConfig.setSendTimeoutSec(config.sendTimeoutSec)
        if (config.source.isNotEmpty()) {
            mLogProducerConfig.setSource(config.source)
        }
        // 启用本地文件系统，连接恢复后先当前临时存储中发送，后续上报从本地文件读取，防止丢数据。
        mLogProducerConfig.setPersistent(1)
        mLogProducerConfig.setPersistentFilePath(FileUtil.getPersistentFilePath(context))
        mLogProducerConfig.setPersistentMaxFileCount(config.persistentMaxFileCount)
        // The configured size is in megabytes and is converted to bytes; for example, 2 becomes
        // 2*1024*1024 = 2097152.
        mLogProducerConfig.setPersistentMaxFileSize((config.persistentMaxFileSize * 1024 * 1024))
        mLogProducerConfig.setPersistentMaxLogCount(config.persistentMaxLogCount)

        // callback，上传到阿里云后的回调。
        val producerCallback = object : LogProducerCallback {
            // Called by the producer after each send attempt; it captures context so it can start
            // a token refresh.
            override fun onCall(
                resultCode: Int,
                reqId: String?,
                errorMessage: String?,
                logBytes: Int,
                compressedBytes: Int
            ) {
                //优先处理日志上报开关
                if (YfTrackerSDKImpl.closeReport) {
                    YfLogUtil.w(
                        TAG,
                        "YfTrackerSDKImpl.closeReport == true,关闭日志输出"
                    )
                    // When reporting is closed, no token refresh is attempted and no ASDKState is
                    // sent out.
                    return
                }
                //LOG_PRODUCER_PARAMETERS_INVALID、LOG_PRODUCER_SEND_UNAUTHORIZED 类型的，可通过重置token进行解决
                val logResult = LogProducerResult.fromInt(resultCode)
                // Only these two results trigger a refresh, and the isRequesting guard stops
                // repeated failures from stacking requests. The ASDKState sent afterwards reads
                // needRequestWholeAuth before the async reply arrives, so it shows the earlier
                // state.
                if(logResult == LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID || logResult == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED) {
                    runCatching {
                        // runCatching here catches only synchronous throws; failures in the HTTP
                        // reply are handled inside resetAkToken's callbacks.
                        resetAkToken(context,needRequestWholeAuth)
                    }.onFailure {
                        YfLogUtil.w(TAG, "resetAkToken failed", it)
                    }
                }
                //sdk内部对外回调
                callback?.onASDKCallBack(ASDKState(
                    resultCode,
                    reqId,
                    createErrorMsgByResultCode(resultCode,errorMessage!!),
                    logBytes,
                    compressedBytes,
                    !needRequestWholeAuth))
                //code 0代表成功，否则为异常情况
                YfLogUtil.d(TAG,  "onLogSdkCallBack: resultCode=$resultCode\nreqId=$reqId\nerrorMessage=$errorMessage\nlogBytes=$logBytes\ncompressedBytes=$compressedBytes")
            }
        }
        // 定义日志发送对象Client，此处应该使用全局变量避免重复创建。
        client = LogProducerClient(mLogProducerConfig, producerCallback)
    }
}
