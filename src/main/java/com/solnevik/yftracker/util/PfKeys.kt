/*
 * Holds fixed string keys for stored values such as custom properties, activation state and device
 * identifiers.
 */
package com.solnevik.yftracker.util

object PfKeys {

    val CUSTOM_PROPERTIES = "custom_properties"

    val HAVE_ACTIVE_APP = "have_active_app"
    val ACTIVE_INFO = "active_info_attribute_helper"
    val DEVICE_INFO_MAC = "device_info_mac"
    val DEVICE_INFO_IMEI = "device_info_imei"
    const val KEY_OAID_UTIL = "key_oaid_util"
}
