/*
 * Carries android_id; attribution defaults to true unless explicitly set.
 */
package com.solnevik.yftracker.protobuf

data class FusionAttr(
    var android_id: String,
    var attribution: Boolean = true
)
