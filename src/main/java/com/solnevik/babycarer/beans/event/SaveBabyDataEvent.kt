package com.solnevik.babycarer.beans.event

/**
 * 更换宝宝信息
 */
class SaveBabyDataEvent
