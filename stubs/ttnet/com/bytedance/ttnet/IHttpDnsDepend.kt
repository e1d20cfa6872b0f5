// Stands in for TTNet's HTTP DNS settings source (com.bytedance.ttnet.IHttpDnsDepend).
package com.bytedance.ttnet

interface IHttpDnsDepend : IMNetClientBaseDepend {
    fun getHttpDnsConfig(): HttpDnsConfig?
}
