package com.solnevik.babycarer.pages.widget

import android.content.Context

/** 选择宝宝弹窗的主题，随页面创建 */
class BabyCarerTheme(context: Context)
