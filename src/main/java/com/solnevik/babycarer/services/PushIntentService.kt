/*
 * Handles callbacks from the push SDK. Notifications that arrive or are clicked are only logged. A
 * new client id is stored in MMKV under "push_id" and passed to Repo for binding.
 */
package com.solnevik.babycarer.services

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTNotificationMessage
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.ktx.logD
import com.solnevik.babycarer.nets.Repo

class PushIntentService : GTIntentService() {
    /**
     * 通知消息抵达时回调
     */
    override fun onNotificationMessageArrived(context: Context?, messageText: GTNotificationMessage?) {
        logD("PushIntentService -- onNotificationMessageArrived = ${messageText?.content}")
    }

    /**
     * 通知被点击时回调
     */
    override fun onNotificationMessageClicked(context: Context?, content: GTNotificationMessage?) {
        logD("onNotificationMessageClicked -- onNotificationMessageClicked = ${content?.content}")
    }

    /**
     * 接收 cid
     */
    override fun onReceiveClientId(context: Context?, clientId: String?) {
        super.onReceiveClientId(context, clientId)
        logD("PushIntentService -- cliendId = $clientId")
        // A null id is stored as an empty string, but the raw value, which may be null, is still
        // passed to bindPushId.
        KVConfig.mmkv.putString("push_id", clientId ?: "").apply()
        Repo.bindPushId(clientId)
    }
}
