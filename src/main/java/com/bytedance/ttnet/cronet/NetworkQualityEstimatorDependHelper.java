/*
 * Produces network-quality JSON members from a client dependency's NetworkQualityEstimatorConfig
 * and relays estimator callbacks to that dependency. buildConfigJson requires fake network
 * detection to be enabled and at least one detect host. It then writes a fake-network-detect
 * object followed by a packet-loss estimator object whose values come straight from the config.
 * The callback methods forward their arguments unchanged and do nothing for dependencies lacking
 * the estimator interface.
 */
package com.bytedance.ttnet.cronet;

import com.bytedance.ttnet.IMNetClientBaseDepend;
import com.bytedance.ttnet.INetworkQualityEstimatorDepend;
import com.bytedance.ttnet.NetworkQualityEstimatorConfig;

import java.util.List;

public class NetworkQualityEstimatorDependHelper {
    public static String buildConfigJson(IMNetClientBaseDepend iMNetClientBaseDepend) {
        if (!(iMNetClientBaseDepend instanceof INetworkQualityEstimatorDepend)) {
            return "";
        }

        NetworkQualityEstimatorConfig networkQualityEstimatorConfig = ((INetworkQualityEstimatorDepend) iMNetClientBaseDepend).getNetworkQualityEstimatorConfig();

        // Both fragments are only emitted when fake network detection is enabled
        if (null == networkQualityEstimatorConfig || !networkQualityEstimatorConfig.enableFakeNetworkDetect) {
            // A config that enables only the QUIC packet-loss estimator therefore yields an empty
            // string.
            return "";
        }

        List<String> fakeNetworkDetectHosts = networkQualityEstimatorConfig.fakeNetworkDetectHosts;
        // Enabling detection without hosts throws IllegalArgumentException instead of writing an
        // empty host array.
        if (fakeNetworkDetectHosts == null || fakeNetworkDetectHosts.isEmpty()) {
            throw new IllegalArgumentException("you must set detect hosts");
        }

        StringBuilder fakeNetworkDetectHostsJsonBuilder = new StringBuilder();
        // Joins hosts as quoted entries separated by commas, with none after the last: a single
        // host a gives "\"a\"".
        for (int i = 0; i < fakeNetworkDetectHosts.size(); i++) {
            fakeNetworkDetectHostsJsonBuilder.append("\"");
            fakeNetworkDetectHostsJsonBuilder.append(fakeNetworkDetectHosts.get(i));
            fakeNetworkDetectHostsJsonBuilder.append("\"");

            if (i != (fakeNetworkDetectHosts.size() - 1)) {
                fakeNetworkDetectHostsJsonBuilder.append(",");
            }
        }

        // Apart from detect_enable and the hosts, every member is fixed: httpdns bypass set to 1,
        // a 3000 ms result timeout, a 5000 ms detect timeout and detect_types holding the single
        // value 1.
        String fakeNetworkDetectConfig =
                "\"ttnet_fake_network_detect_config\":{" +
                        "                    \"bypass_httpdns\":1," +
                        "                    \"detect_enable\":%d," +
                        "                    \"detect_hosts\":[" +
                        "                        %s" +
                        "                    ]," +
                        "                    \"detect_result_timeout_ms\":3000," +
                        "                    \"detect_timeout_ms\":5000," +
                        "                    \"detect_types\":[" +
                        "                        1" +
                        "                    ]" +
                        "                }," +
                        "";

        // This line is reachable only with detection enabled, so detect_enable is always formatted
        // as 1.
        String fakeNetworkDetectConfigTemplate = String.format(fakeNetworkDetectConfig, networkQualityEstimatorConfig.enableFakeNetworkDetect ? 1 : 0, fakeNetworkDetectHostsJsonBuilder.toString());

        // The five values map in order to enable, sample window, sampling period and the two
        // preservation limits. enable is 1 or 0 from enableQuicPacketLossEstimator.
        String packetLossEstimatorConfig = String.format("\"ttnet_packet_loss_estimator_config\": {" +
                        "    \"enable\": %d," +
                        "    \"quic_loss_rate_sample_window_ms\": %d," +
                        "    \"quic_loss_rate_sampling_peroid_ms\": %d," +
                        "    \"most_loss_packets_preserved\": %d," +
                        "    \"most_loss_windows_preserved\": %d" +
                        "  }," +
                        "",
                networkQualityEstimatorConfig.enableQuicPacketLossEstimator ? 1 : 0,
                networkQualityEstimatorConfig.quicLossRateSampleWindowMs,
                networkQualityEstimatorConfig.quickLossRateSamplingPeriodMs,
                networkQualityEstimatorConfig.mostLossPacketsPreserved,
                networkQualityEstimatorConfig.mostLossWindowsPreserved);

        // Both members end in commas and are joined by spaces, so the returned text is
        // comma-terminated rather than a closed object.
        return fakeNetworkDetectConfigTemplate + "    " + packetLossEstimatorConfig;
    }

    /**
     * Forwards the new effective connection type unchanged to the dependency.
     */
    public static void onEffectiveConnectionTypeChanged(IMNetClientBaseDepend iMNetClientBaseDepend, int type) {
        if (!(iMNetClientBaseDepend instanceof INetworkQualityEstimatorDepend)) {
            return;
        }

        ((INetworkQualityEstimatorDepend) iMNetClientBaseDepend).onEffectiveConnectionTypeChanged(type);
    }

    /**
     * Forwards the HTTP RTT, transport RTT and downstream throughput values unchanged and in that
     * order.
     */
    public static void onRTTOrThroughputEstimatesComputed(IMNetClientBaseDepend iMNetClientBaseDepend, int httpRttMs, int transportRttMs, int downstreamThroughputKbps) {
        if (!(iMNetClientBaseDepend instanceof INetworkQualityEstimatorDepend)) {
            return;
        }

        ((INetworkQualityEstimatorDepend) iMNetClientBaseDepend).onRTTOrThroughputEstimatesComputed(httpRttMs, transportRttMs, downstreamThroughputKbps);
    }
}
