package com.solnevik.babycarer.beans.event

/**
 * 通知退出登录的事件
 */
class LogoutEvent
