/*
 * Mutable data class recording the last send's result and the current send's raw and compressed
 * sizes.
 */
package com.solnevik.yftracker.entity

data class ASDKState(
    var resultCode: Int,        // 上次发送结果code
    var reqId: String?,         // 上次发送的reqid
    var errorMessage: String?,  // 上次发送的错误信息
    var logBytes: Int,          // 当前发送日志原始字节数
    var compressedBytes: Int,   // 当前发送日志压缩字节数
    var haveReceiveConfig: Boolean,  // 是否接收过配置文件
)
