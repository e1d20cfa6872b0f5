// Stands in for TTNet's multi-network settings and events (com.bytedance.ttnet.IMultiNetworkDepend).
package com.bytedance.ttnet

interface IMultiNetworkDepend : IMNetClientBaseDepend {
    fun getMultiNetworkConfig(): MultiNetworkConfig?
    fun onWiFiToCellStateChanged(oldSubLowState: Int, subLowState: Int)
    fun onMultiNetStateChanged(oldState: Int, newState: Int)
}
