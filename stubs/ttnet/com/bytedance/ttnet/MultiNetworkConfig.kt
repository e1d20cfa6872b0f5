// Stands in for TTNet's multi-network settings (com.bytedance.ttnet.MultiNetworkConfig).
package com.bytedance.ttnet

class MultiNetworkConfig {
    @JvmField var enable = false
    @JvmField var autoSwitch = false
    @JvmField var poorNetLevel = 0
    @JvmField var enableUserCtl = false
    @JvmField var CellToWifiDetectTargetHosts: List<String>? = null
}
