package com.solnevik.babycarer.services

import com.igexin.sdk.PushService

/**
 * 个推核心服务
 */
class AppPushService : PushService()
