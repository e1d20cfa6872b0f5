// Stands in for Umeng share's WeChat callback screen (com.umeng.socialize.weixin.view.WXCallbackActivity).
package com.umeng.socialize.weixin.view

import android.app.Activity
import android.os.Bundle

/** WeChat never calls back here, so the screen only closes, as the SDK's does once it has handed on the result. */
open class WXCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
