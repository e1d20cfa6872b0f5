package com.solnevik.yftracker.protobuf

import com.google.protobuf.CodedInputStream
import com.google.protobuf.Struct
import com.google.protobuf.WireFormat

/**
 * 接口统一返回体（proto3）：1 code，2 msg，3 data。
 */
object Response {

    class ResponseDto(
        val code: Int = 0,
        val msg: String = "",
        val data: Struct = Struct.getDefaultInstance()
    ) {
        companion object {
            fun parseFrom(bytes: ByteArray): ResponseDto {
                val input = CodedInputStream.newInstance(bytes)
                var code = 0
                var msg = ""
                var data = Struct.getDefaultInstance()
                while (true) {
                    val tag = input.readTag()
                    if (tag == 0) break
                    when (WireFormat.getTagFieldNumber(tag)) {
                        1 -> code = input.readInt32()
                        2 -> msg = input.readStringRequireUtf8()
                        3 -> data = Struct.parseFrom(input.readBytes())
                        else -> input.skipField(tag)
                    }
                }
                return ResponseDto(code, msg, data)
            }
        }
    }
}
