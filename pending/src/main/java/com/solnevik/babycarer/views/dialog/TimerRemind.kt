package com.solnevik.babycarer.views.dialog

import android.view.View
import unnamed.NotificationHelper

/** Tells the user the timer reached the minute they asked to be reminded at. */
fun View.notifyTimerRemind() {
    val helper = NotificationHelper(context)
    if (!helper.isEnabled()) return
    val builder = helper.builder ?: return
    builder.setContentTitle("计时提醒").setContentText("已到设置的提醒时间").setAutoCancel(true)
    helper.notificationManager.notify(111, builder.build())
}
