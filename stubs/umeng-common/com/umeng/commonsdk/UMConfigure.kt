// Stands in for Umeng common's UMConfigure (the served com.umeng.umsdk:common classes don't pass the JVM's bytecode
// verifier): the OAID lookup the app calls. No OAID provider is on this machine, so the listener hears null.
package com.umeng.commonsdk

import android.content.Context
import com.umeng.commonsdk.listener.OnGetOaidListener

object UMConfigure {
    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) = listener.onGetOaid(null)
}
