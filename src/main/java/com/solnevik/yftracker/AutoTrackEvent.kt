/*
 * Maps each automatic event constant to the event-name string it carries.
 */
package com.solnevik.yftracker

internal enum class AutoTrackEvent(val eventName: String) {
    YF_APP_INSTALL("#yf_app_install"),
    YF_APP_START("#yf_app_start"),
    YF_APP_END("#yf_app_end");
}
