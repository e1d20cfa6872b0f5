// Stands in for TTNet's HTTP/2 settings source (com.bytedance.ttnet.IHttp2Depend).
package com.bytedance.ttnet

interface IHttp2Depend : IMNetClientBaseDepend {
    fun getHttp2Config(): Http2Config?
}
