// Stands in for TTNet's network quality settings and events (com.bytedance.ttnet.INetworkQualityEstimatorDepend).
package com.bytedance.ttnet

interface INetworkQualityEstimatorDepend : IMNetClientBaseDepend {
    fun getNetworkQualityEstimatorConfig(): NetworkQualityEstimatorConfig?
    fun onEffectiveConnectionTypeChanged(type: Int)
    fun onRTTOrThroughputEstimatesComputed(httpRttMs: Int, transportRttMs: Int, downstreamThroughputKbps: Int)
}
