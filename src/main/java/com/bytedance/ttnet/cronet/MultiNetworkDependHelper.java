/*
 * Builds multi-network JSON members from a client dependency's MultiNetworkConfig, and forwards
 * two state-change callbacks to the dependency when it implements the multi-network interface.
 * When enabled, the config path writes a "ttnet_multinetwork_config" object whose cell-to-Wi-Fi
 * detect hosts are joined into a quoted list. It then adds a user-control member when
 * enableUserCtl is set, and the two parts are joined with a space. Dependencies without the
 * interface produce an empty string and ignore the callbacks.
 */
package com.bytedance.ttnet.cronet;

import com.bytedance.ttnet.IMNetClientBaseDepend;
import com.bytedance.ttnet.IMultiNetworkDepend;
import com.bytedance.ttnet.MultiNetworkConfig;

public class MultiNetworkDependHelper {
    /**
     * Builds the "ttnet_multinetwork_config" fragment and, when user control is enabled, the "multinetwork" fragment.
     */
    public static String buildConfigJson(IMNetClientBaseDepend iMNetClientBaseDepend) {
        if (!(iMNetClientBaseDepend instanceof IMultiNetworkDepend)) {
            return "";
        }

        MultiNetworkConfig multiNetworkConfig = ((IMultiNetworkDepend) iMNetClientBaseDepend).getMultiNetworkConfig();

        if (null == multiNetworkConfig) {
            return "";
        }

        String multiNetwork = "";
        if (multiNetworkConfig.enable) {

            // With no detect hosts or fewer than two, the whole method returns empty. The
            // user-control member below is then dropped too, even when enableUserCtl is set.
            if (multiNetworkConfig.CellToWifiDetectTargetHosts == null || multiNetworkConfig.CellToWifiDetectTargetHosts.size() < 2) {
                return "";
            }

            StringBuilder multiNetworkCellToWifiDetectTargetHostsBuilder = new StringBuilder();
            // Quotes each host and puts commas only between entries, so hosts a and b become
            // "\"a\",\"b\"". Hosts are inserted as is, without escaping.
            for(int i = 0;i<multiNetworkConfig.CellToWifiDetectTargetHosts.size();i++){
                multiNetworkCellToWifiDetectTargetHostsBuilder.append("\"");
                multiNetworkCellToWifiDetectTargetHostsBuilder.append(multiNetworkConfig.CellToWifiDetectTargetHosts.get(i));
                multiNetworkCellToWifiDetectTargetHostsBuilder.append("\"");
                if(i!=(multiNetworkConfig.CellToWifiDetectTargetHosts.size()-1)){
                    multiNetworkCellToWifiDetectTargetHostsBuilder.append(",");
                }

            }

            // Only enable, auto_switch, poor_net_level and the detect hosts vary. The retry filter
            // is an empty array, and the trigger windows, detect interval and recovery RTT are
            // fixed.
            String multiNetworkConfigTemplate =
                    "\"ttnet_multinetwork_config\":{" +
                            "                \"enable\":%d," +
                            "                \"auto_switch\":%d," +
                            "                \"retry_paths_filter\":[" +
                            "                    " +
                            "]," +
                            "                \"wifi_to_cellular_conf\":{" +
                            "                    \"poor_net_level\":%d," +
                            "                    \"trigger_window_ms\":7000" +
                            "                }," +
                            "                \"cellular_to_wifi_conf\":{" +
                            "                    \"detect_target_hosts\":[" +
                            "                       %s" +
                            "                    ]," +
                            "                    \"detect_interval_ms\":3000," +
                            "                    \"recover_rtt_ms\":100," +
                            "                    \"trigger_window_ms\":30000" +
                            "                }" +
                            "            }," +
                            "";

            // This branch runs only when enable is true, so the enable member is always written as
            // 1.
            multiNetwork = String.format(multiNetworkConfigTemplate, multiNetworkConfig.enable ? 1 : 0,
                    multiNetworkConfig.autoSwitch ? 1 : 0,
                    multiNetworkConfig.poorNetLevel,
                    multiNetworkCellToWifiDetectTargetHostsBuilder.toString());
        }

        String userMultiNetwork = "";
        if (multiNetworkConfig.enableUserCtl) {
            userMultiNetwork = "\"multinetwork\":{ \"enable_user_ctl\":1 },";
        }

        // With neither part present the result is a single space. With only one part present, the
        // space sits before or after it.
        return multiNetwork + " " + userMultiNetwork;
    }

    /**
     * Passes the old and new states straight through, and dependencies without the multi-network
     * interface drop the event.
     */
    public static void onWiFiToCellStateChanged(IMNetClientBaseDepend iMNetClientBaseDepend, int oldSubLowState, int subLowState) {
        if (!(iMNetClientBaseDepend instanceof IMultiNetworkDepend)) {
            return;
        }
        ((IMultiNetworkDepend) iMNetClientBaseDepend).onWiFiToCellStateChanged(oldSubLowState, subLowState);
    }

    /**
     * Applies the same forwarding rule as the Wi-Fi-to-cellular callback, here for overall
     * multi-network state changes.
     */
    public static void onMultiNetStateChanged(IMNetClientBaseDepend iMNetClientBaseDepend, int oldState, int newState) {
        if (!(iMNetClientBaseDepend instanceof IMultiNetworkDepend)) {
            return;
        }
        ((IMultiNetworkDepend) iMNetClientBaseDepend).onMultiNetStateChanged(oldState, newState);
    }
}
