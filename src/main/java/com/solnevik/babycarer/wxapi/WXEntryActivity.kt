/*
 * Declares an activity that takes all of its behaviour from the Umeng WeChat callback activity and
 * adds nothing.
 */
package com.solnevik.babycarer.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class  WXEntryActivity : WXCallbackActivity(){

}
