package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.configs.TypeConfig
import prefs.ReminderPrefs

/**
 * 创建一条母乳记录
 */
class RecordBreastingItem : RecordingItem(TypeConfig.Type.BREAST.value(), ReminderPrefs.recordTime())
