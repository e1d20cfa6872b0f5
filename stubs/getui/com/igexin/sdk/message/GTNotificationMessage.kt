// Stands in for Getui's notification message (com.igexin.sdk.message.GTNotificationMessage).
package com.igexin.sdk.message

class GTNotificationMessage(val content: String?)
