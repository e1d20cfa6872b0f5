package com.solnevik.yftracker.helpers

import android.content.Context
import com.google.protobuf.Value
import com.solnevik.yftracker.Constant
import com.solnevik.yftracker.IdsManager
import com.solnevik.yftracker.YfSDKConfig
import com.solnevik.yftracker.YfStatusCode
import com.solnevik.yftracker.entity.AttributeResult
import com.solnevik.yftracker.interf.ITrackerListener
import com.solnevik.yftracker.protobuf.ActiveAppRequest
import com.solnevik.yftracker.protobuf.ActiveAppRequestDto
import com.solnevik.yftracker.protobuf.Common
import com.solnevik.yftracker.protobuf.DeviceData
import com.solnevik.yftracker.protobuf.FusionAttr
import com.solnevik.yftracker.protobuf.Response
import com.solnevik.yftracker.protobuf.User
import com.solnevik.yftracker.util.EncryptUtils
import com.solnevik.yftracker.util.PfKeys
import com.solnevik.yftracker.util.PreferenceUtil
import com.solnevik.yftracker.util.YfLogUtil
import okhttp3.Request
import unnamed.GsonHelper as JsonUtils

object AttributeHelper {

    val TAG = "ActiveAppHelper"
    val DEFAULT_EMPTY_VALUE = ""

    /**
     * Runs at most once per install. Once the success flag is stored, later calls do nothing.
     */
    fun activeApp(context:Context, yfConfig: YfSDKConfig, listener: ITrackerListener?) {
        if (!PreferenceUtil.getBoolean(PfKeys.HAVE_ACTIVE_APP, false)){
            //获取激活by oaid
            if (yfConfig.oaid.isNullOrEmpty()) {
                // The OAID lookup is asynchronous, so activation only starts in the callback. A
                // null OAID becomes an empty string, so activation still goes ahead.
                IdsManager.getOAID(context){ oaid ->
                    yfConfig.setOaid(oaid ?: DEFAULT_EMPTY_VALUE)
                    toActiveApp(context, yfConfig, listener)
                }
            }else{
                // The OAID is stored only on this branch. A value obtained from IdsManager is not
                // written here.
                PreferenceUtil.put("key_oaid_util", yfConfig.oaid)
                toActiveApp(context, yfConfig, listener)
            }
        }
    }

    fun toActiveApp(context:Context, yfConfig: YfSDKConfig, listener: ITrackerListener?) {
        // Any exception while building or sending the request goes to the listener as
        // SDK_CODE_ERROR and never reaches the caller.
        runCatching {
            val common = Common(
                CommonPropertyHelper.getAppId(),
                report_time = System.currentTimeMillis(),
                pkg = CommonPropertyHelper.getBundleId() ?: DEFAULT_EMPTY_VALUE
            )
            // 设备标识仅在非空时做md5
            val deviceDataDto = DeviceData(
                if (!CommonPropertyHelper.getMImei().isNullOrEmpty())
                    EncryptUtils.md5(CommonPropertyHelper.getMImei() ?: DEFAULT_EMPTY_VALUE)
                else DEFAULT_EMPTY_VALUE,
                if (!yfConfig.oaid.isNullOrEmpty())
                    EncryptUtils.md5(yfConfig.oaid ?: DEFAULT_EMPTY_VALUE)
                else DEFAULT_EMPTY_VALUE,
                if (!CommonPropertyHelper.getDeviceId().isNullOrEmpty())
                    EncryptUtils.md5(CommonPropertyHelper.getDeviceId() ?: DEFAULT_EMPTY_VALUE)
                else DEFAULT_EMPTY_VALUE,
                CommonPropertyHelper.getUserAgent(context) ?: DEFAULT_EMPTY_VALUE,
                CommonPropertyHelper.getMDeviceModel() ?: DEFAULT_EMPTY_VALUE,
                CommonPropertyHelper.getMOsName() ?: DEFAULT_EMPTY_VALUE,
                "android",
                solnevik_did = IdsManager.mDistinctId,
                distinct_id = yfConfig.tdDistinctId ?: DEFAULT_EMPTY_VALUE,
                brand = CommonPropertyHelper.getMBrand() ?: DEFAULT_EMPTY_VALUE,
            )
            val deviceData = arrayListOf(deviceDataDto)
            val user = User(System.currentTimeMillis())
            val deviceId = CommonPropertyHelper.getDeviceId() ?: DEFAULT_EMPTY_VALUE
            val activeApp = ActiveAppRequestDto(
                common,
                deviceData,
                user,
                FusionAttr(deviceId, yfConfig.enableFusionAttr)
            )
            // The DTO is sent as a JSON string inside the protobuf ReportRequest, not as protobuf
            // fields.
            val reqDto = JsonUtils.toJson(activeApp)
            val reportRequestDto =
                ActiveAppRequest.ReportRequest.newBuilder().setReq(reqDto).build()
            // Despite its name, this holds the raw protobuf bytes, not Base64 text.
            val base64 = reportRequestDto.toByteArray()
            OkHttpManager.postProtoAsync(
                Constant.ACTIVE_APP, base64,
                null,
                object : ResultCallback<Response.ResponseDto>() {

                    // A transport error does not set HAVE_ACTIVE_APP, so the next activeApp call
                    // tries again.
                    override fun onError(request: Request, exception: Exception) {
                        YfLogUtil.w(TAG, "request sdk ACTIVE_APP onError, response: ${exception.message}")
                        listener?.onActiveCallBack(
                            AttributeResult(
                                YfStatusCode.ATTRIBUTE_API_ON_ERROR,
                                exception.message ?: "",
                                null
                            )
                        )
                    }

                    override fun onResponse(response: Response.ResponseDto) {
                        runCatching {
                            val struct = response.data
                            // A missing "rsp" field yields the default Value, whose stringValue is
                            // empty, so no null check is needed.
                            val rsp = struct.getFieldsOrDefault("rsp", Value.getDefaultInstance()).stringValue
                            if (rsp.isNotEmpty()){
                                YfLogUtil.w(TAG, "request sdk ACTIVE_APP onResponse, response: ${JsonUtils.toJson(rsp)}")
                            }
                            val activeRes = AttributeResult(response.code, response.msg, rsp)
                            // The app is marked activated for any parsed response, whatever
                            // response.code says, so a server-side failure is never retried.
                            PreferenceUtil.put(PfKeys.HAVE_ACTIVE_APP, true)
                            PreferenceUtil.put(PfKeys.ACTIVE_INFO, JsonUtils.toJson(activeRes))
                            listener?.onActiveCallBack(activeRes)
                        }.onFailure {
                            listener?.onActiveCallBack(
                                AttributeResult(
                                    YfStatusCode.SDK_CODE_ERROR,
                                    "toActiveApp 处理接口返回数据是出错, ${it.message ?: ""}",
                                    null
                                )
                            )
                        }

                    }
                })
        }.onFailure {
            listener?.onActiveCallBack(
                AttributeResult(
                    YfStatusCode.SDK_CODE_ERROR,
                    "toActiveApp create request failed, ${it.message ?: ""}",
                    null
                )
            )
        }

    }
}
