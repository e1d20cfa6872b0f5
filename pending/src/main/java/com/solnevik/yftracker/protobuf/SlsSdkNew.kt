package com.solnevik.yftracker.protobuf

import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/**
 * 日志服务 STS 鉴权请求（proto3），空字段不写出。
 */
object SlsSdkNew {

    class SlsSdkNewAuthRequestDto private constructor(private val builder: Builder) {

        fun toByteArray(): ByteArray {
            val bytes = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(bytes)
            with(builder) {
                if (appid.isNotEmpty()) out.writeString(1, appid)
                if (getWhole) out.writeBool(2, getWhole)
                if (client.isNotEmpty()) out.writeString(3, client)
                if (imeiMd5.isNotEmpty()) out.writeString(4, imeiMd5)
                if (androidMd5.isNotEmpty()) out.writeString(5, androidMd5)
                if (oaidMd5.isNotEmpty()) out.writeString(6, oaidMd5)
                if (userAgent.isNotEmpty()) out.writeString(7, userAgent)
                if (model.isNotEmpty()) out.writeString(8, model)
            }
            out.flush()
            return bytes.toByteArray()
        }

        class Builder internal constructor() {
            internal var appid = ""
            internal var getWhole = false
            internal var client = ""
            internal var imeiMd5 = ""
            internal var androidMd5 = ""
            internal var oaidMd5 = ""
            internal var userAgent = ""
            internal var model = ""

            fun setAppid(value: String) = apply { appid = value }
            fun setGetWhole(value: Boolean) = apply { getWhole = value }
            fun setClient(value: String) = apply { client = value }
            fun setImeiMd5(value: String) = apply { imeiMd5 = value }
            fun setAndroidMd5(value: String) = apply { androidMd5 = value }
            fun setOaidMd5(value: String) = apply { oaidMd5 = value }
            fun setUserAgent(value: String) = apply { userAgent = value }
            fun setModel(value: String) = apply { model = value }
            fun build() = SlsSdkNewAuthRequestDto(this)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }
}
