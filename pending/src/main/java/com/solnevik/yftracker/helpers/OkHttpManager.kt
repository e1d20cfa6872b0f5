package com.solnevik.yftracker.helpers

import android.os.Handler
import android.os.Looper
import com.solnevik.yftracker.Constant
import com.solnevik.yftracker.protobuf.Response
import com.solnevik.yftracker.util.EncryptUtils
import com.solnevik.yftracker.util.YfLogUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shared HTTP helper; every result, success or failure, is posted to the main thread through
 * mHandler.
 */
object OkHttpManager {
    val TAG = "YfTrackerSDK.OkHttpManager"


    /**
     * One client for all calls, created on first use; connect, read and write each time out after
     * 20 seconds.
     */
    private val mOkHttpClient by lazy {
        OkHttpClient().newBuilder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun addCommonHeader(url: String, builder: Request.Builder) {
        builder.addHeader("Signature", signatureGet(url))
        builder.addHeader("origin", "ANDROID_SDK")
    }
    private fun appendUrl(url: String): String {
        return when {
            // Any url starting with "http" is used as given; anything else is treated as a path
            // under Constant.baseUrl.
            url.startsWith("http") -> url
            else -> {
                Constant.getBaseUrl() + url
            }
        }
    }

    private fun deliverResult(callback: ResultCallback<*>, request: Request) {
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                YfLogUtil.d(TAG,e.toString())
                sendFailureStringCallback(request,e,callback)
            }

            // A non-2xx status still reaches this method, so its body is parsed as a ResponseDto
            // like any other.
            override fun onResponse(call: Call, response: okhttp3.Response) {
                try {
                    val body = response.body
                    if (null != body) {
                        // A body that is not a valid ResponseDto throws here and is reported
                        // through onError with the request url.
                        val rsbody = Response.ResponseDto.parseFrom(body.bytes())
                        sendSuccessResultCallback(rsbody, callback as ResultCallback<Any>)
                    } else {
                        sendFailureStringCallback(
                            request,
                            IOException("request:${request.url}==>response is null"),
                            callback
                        )
                    }
                } catch (e: Exception) {
                    sendFailureStringCallback(
                        request,
                        IOException("request:${request.url}==>${e.message}"),
                        callback
                    )
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * For {a=1, b=2} this gives "?a=1&b=2"; an empty map gives "?". Keys and values are appended
     * without URL encoding.
     */
    private fun mapToGet(map: MutableMap<String, Any>): String {
        val sb = StringBuffer()
        sb.append("?")
        map.entries.forEach {
            var value = it.value
            sb.append(it.key)
            sb.append("=")
            if (null == value) {
                value = ""
            }
            sb.append(value)
            sb.append("&")

        }
        return if(sb.endsWith("&")){
            sb.substring(0,sb.toString().length-1)
        }else{
            sb.toString()
        }
    }

    private fun signatureGet(url: String): String {
        // an empty signature is sent when encryption fails
        return runCatching {
            EncryptUtils.md5(EncryptUtils.aes128Encrypt(url))
        }.getOrDefault("")
    }

    fun getAsync(
        url: String,
        map: MutableMap<String, Any>,
        otherHeaderMap: MutableMap<String, String>? = null,
        callback: ResultCallback<*>
    ) {
        // Any exception while building the request is swallowed, so the callback is then never
        // called.
        runCatching {
            val builder = Request.Builder()
            builder.header("Accept", "application/x-protobuf")
            // The signature covers the url with its query string but before the base url is
            // prepended.
            addCommonHeader(url + mapToGet(map), builder)
            otherHeaderMap?.forEach {
                builder.addHeader(it.key, it.value)
            }
            builder.url(appendUrl(url + mapToGet(map)))
            deliverResult(callback, builder.build())
        }
    }


    fun postAsync(url: String, paramsMap: MutableMap<String, String>, callback: ResultCallback<*>) {
        val formBodyBuilder = FormBody.Builder()
        // Entries with a null value are left out of the form.
        for (key in paramsMap.keys) {
            val paramsValue = paramsMap[key]
            if (null != paramsValue) {
                formBodyBuilder.add(key, paramsValue)
            }
        }

        var builder = Request.Builder()
        var request = builder
            .url(appendUrl(url))
            .post(formBodyBuilder.build())
            .build()
        // No Signature or origin header is added to form posts.
        deliverResult(callback, request)
    }

    fun postProtoAsync(
        url: String,
        paramsByteArray: ByteArray,
        otherHeaderMap: MutableMap<String, String>? = null,
        callback: ResultCallback<*>
    ) {
        YfLogUtil.d(TAG, url + EncryptUtils.md5(paramsByteArray))
        val requestBody =
            paramsByteArray.toRequestBody("application/x-protobuf".toMediaTypeOrNull())
        val builder = Request.Builder()
        // Here the signature covers the url plus the MD5 of the body bytes, so the body cannot
        // change without changing the signature.
        addCommonHeader(url + EncryptUtils.md5(paramsByteArray), builder)
        otherHeaderMap?.forEach {
            builder.addHeader(it.key, it.value)
        }
        val request = builder
            .url(appendUrl(url))
            .post(requestBody)
            .build()
        deliverResult(callback, request)
    }

    fun sendFailureStringCallback(request: Request, exception: Exception, callback: ResultCallback<*>) {
        mHandler.post(Runnable {
            callback.onError(request, exception)
        })
    }

    fun sendSuccessResultCallback(
        mObject: Response.ResponseDto,
        callback: ResultCallback<Any>
    ) {
        mHandler.post(Runnable {
            callback.onResponse(mObject)
        })
    }

}
