// Stands in for TTNet's HttpClient support switch (com.bytedance.ttnet.IHttpClientSupportDepend).
package com.bytedance.ttnet

interface IHttpClientSupportDepend : IMNetClientBaseDepend {
    fun enableHttpClientSupport(): Boolean
}
