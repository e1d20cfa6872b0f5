/*
 * Mutable holder of log-upload settings whose fields all start with defaults, so callers assign
 * only the values they change.
 */
package com.solnevik.yftracker.asdk

class ASDKConfig {
    var endpoint: String = ""
    var project: String = ""
    var logStore: String = ""
    var topic: String = ""
    var source: String = "Native_SDK"               // 默认source
    /**
     * Null by default, which means no global tag map is set.
     */
    var tag: Map<String, String>? = null            // 日志全局tag
    var connectTimeoutSec: Int = 20            // connection超时，秒
    var sendTimeoutSec: Int = 20               // 发送日志超时，秒
    var appId: String = ""
    var appKey: String = ""
    var dropDelayLog: Int = 0                  // 丢弃超时日志
    var dropUnauthorizedLog: Int = 0           // 丢弃无权限日志

    var persistentMaxFileCount: Int = 10       // 缓存文件最大个数
    var persistentMaxFileSize: Int = 5         // 缓存文件大小限制
    var persistentMaxLogCount: Int = 65536     // 缓存内存日志数量
}
