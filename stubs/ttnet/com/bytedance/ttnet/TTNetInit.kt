// Stands in for TTNet's setup (com.bytedance.ttnet.TTNetInit): the HTTP DNS settings are kept, there is no TTNet to use them.
package com.bytedance.ttnet

object TTNetInit {
    var bizHttpDnsEnabled = false
        private set
    var bizHttpDnsDomain: String? = null
        private set

    @JvmStatic
    fun enableTTBizHttpDns(enable: Boolean, domain: String?, authId: String?, authKey: String?, tempDomain: Boolean, extra: Any?) {
        bizHttpDnsEnabled = enable
        bizHttpDnsDomain = domain
    }
}
