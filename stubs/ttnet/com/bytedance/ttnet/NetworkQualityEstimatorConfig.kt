// Stands in for TTNet's network quality settings (com.bytedance.ttnet.NetworkQualityEstimatorConfig).
package com.bytedance.ttnet

class NetworkQualityEstimatorConfig {
    @JvmField var enableFakeNetworkDetect = false
    @JvmField var fakeNetworkDetectHosts: List<String>? = null
    @JvmField var enableQuicPacketLossEstimator = false
    @JvmField var quicLossRateSampleWindowMs = 0
    @JvmField var quickLossRateSamplingPeriodMs = 0
    @JvmField var mostLossPacketsPreserved = 0
    @JvmField var mostLossWindowsPreserved = 0
}
