// Stands in for Aliyun SLS's producer settings (com.aliyun.sls.android.producer.LogProducerConfig): the settings are kept, nothing is sent.
package com.aliyun.sls.android.producer

import android.content.Context

class LogProducerConfig(context: Context, endpoint: String?, project: String?, logstore: String?) {
    val settings = linkedMapOf<String, Any?>("endpoint" to endpoint, "project" to project, "logstore" to logstore)
    val tags = LinkedHashMap<String, String?>()

    fun setEndpoint(endpoint: String?) {
        settings["endpoint"] = endpoint
    }

    fun setProject(project: String?) {
        settings["project"] = project
    }

    fun setLogstore(logstore: String?) {
        settings["logstore"] = logstore
    }

    /**
     * The access key secret passed here is dropped, unlike the library's config, which keeps it
     * with the key id and token for signing uploads.
     */
    fun resetSecurityToken(accessKeyId: String?, accessKeySecret: String?, securityToken: String?) {
        settings["accessKeyId"] = accessKeyId
        settings["securityToken"] = securityToken
    }

    fun setTopic(topic: String?) { settings["topic"] = topic }

    fun addTag(key: String, value: String?) { tags[key] = value }

    fun setAccessKeyId(id: String?) { settings["accessKeyId"] = id }

    /**
     * Only whether a secret was given is recorded here; the library keeps the secret itself.
     */
    fun setAccessKeySecret(secret: String?) { settings["accessKeySecretSet"] = secret != null }

    fun logProducerDebug() { settings["debug"] = true }

    fun setDropDelayLog(drop: Int) { settings["dropDelayLog"] = drop }

    fun setDropUnauthorizedLog(drop: Int) { settings["dropUnauthorizedLog"] = drop }

    fun setConnectTimeoutSec(seconds: Int) { settings["connectTimeoutSec"] = seconds }

    fun setSendTimeoutSec(seconds: Int) { settings["sendTimeoutSec"] = seconds }

    fun setSource(source: String?) { settings["source"] = source }

    fun setPersistent(persistent: Int) { settings["persistent"] = persistent }

    fun setPersistentFilePath(path: String?) { settings["persistentFilePath"] = path }

    fun setPersistentMaxFileCount(count: Int) { settings["persistentMaxFileCount"] = count }

    fun setPersistentMaxFileSize(size: Int) { settings["persistentMaxFileSize"] = size }

    fun setPersistentMaxLogCount(count: Int) { settings["persistentMaxLogCount"] = count }
}
