// Stands in for TTNet's obfuscated proxy thread (com.bytedance.ttnet.d.d_2): there is nothing to serve, so it ends at once.
package com.bytedance.ttnet.d

class d_2(val proxy: c_2) : Thread("ttnet-http-proxy")
