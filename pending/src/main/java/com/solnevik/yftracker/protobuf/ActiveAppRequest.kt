package com.solnevik.yftracker.protobuf

import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/**
 * 激活上报请求（proto3）：1 req，ActiveAppRequestDto 的 JSON 文本。
 */
object ActiveAppRequest {

    class ReportRequest private constructor(val req: String) {

        fun toByteArray(): ByteArray {
            val bytes = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(bytes)
            if (req.isNotEmpty()) out.writeString(1, req)
            out.flush()
            return bytes.toByteArray()
        }

        class Builder internal constructor() {
            private var req = ""
            fun setReq(value: String) = apply { req = value }
            fun build() = ReportRequest(req)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }
}
