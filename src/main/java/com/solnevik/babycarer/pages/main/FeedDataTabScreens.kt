package com.solnevik.babycarer.pages.main

import android.app.Activity
import android.content.Intent
import com.solnevik.babycarer.pages.tools.AllToolsActivity

/** Starts screen [T] from [activity] unless that activity is going away. */
inline fun <reified T : Activity> safeIntent(activity: Activity) {
    // A finishing activity starts nothing.
    if (!activity.isFinishing) activity.startActivity(Intent(activity, T::class.java))
}

/**
 * The newer feeding-data tab's "+" and its page chip open the record pages of another version;
 * here the record kinds are added and edited on the record tools page (it opens in edit mode).
 */
typealias AddRecordActivity = AllToolsActivity

/**
 * This is the same target as AddRecordActivity, so both open the record tools page.
 */
typealias EditRecordActivity = AllToolsActivity
