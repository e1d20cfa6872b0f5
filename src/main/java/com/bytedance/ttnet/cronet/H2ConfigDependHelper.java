/*
 * Turns the HTTP/2 settings exposed by a client dependency into a text fragment of JSON members.
 * The fragment holds an optional preconnect-URL map followed by a "ttnet_h2_config" object with
 * session-check and ping keep-alive settings. Booleans become 1 or 0, and host lists are joined
 * onto a fixed default entry through the shared constructJsonArray helper. Every value is then
 * substituted into one format template. The output is a run of comma-terminated members rather
 * than a complete object, and it is empty when the dependency lacks the HTTP/2 interface or
 * supplies no config.
 */
package com.bytedance.ttnet.cronet;

import android.text.TextUtils;

import com.bytedance.ttnet.Http2Config;
import com.bytedance.ttnet.IHttp2Depend;
import com.bytedance.ttnet.IMNetClientBaseDepend;

import java.util.List;
import java.util.Map;

public class H2ConfigDependHelper {
    /**
     * Builds the "ttnet_h2_config" fragment, preceded by "ttnet_preconnect_urls" when preconnect urls are set.
     */
    public static String buildConfigJson(IMNetClientBaseDepend iMNetClientBaseDepend) {

        // An empty string means no HTTP/2 members are emitted at all, not even the default hosts.
        if (!(iMNetClientBaseDepend instanceof IHttp2Depend)) {
            return "";
        }

        Http2Config http2Config = ((IHttp2Depend) iMNetClientBaseDepend).getHttp2Config();

        if (http2Config == null) {
            return "";
        }
        // Both host arrays start with the same quoted default entry, so even with no configured
        // hosts each JSON array holds one element.
        StringBuilder supportPingProbeHosts = new StringBuilder("\"httpdns.volcengineapi.com:443\"");
        StringBuilder supportHttp2SessionCheckHosts = new StringBuilder("\"httpdns.volcengineapi.com:443\"");
        int http2PingKeepAliveEnable = http2Config.pingKeepAliveEnabled ? 1 : 0;
        int pingKeepAliveInterval = http2Config.pingKeepAliveInterval;
        int pingKeepAliveTimeout = http2Config.pingProbeTimeout;
        List<String> httpdnsWhiteListPingProbe = http2Config.pingKeepAliveHosts;
        if (!(null == httpdnsWhiteListPingProbe || httpdnsWhiteListPingProbe.isEmpty())) {
            // A comma is appended after the default entry before the configured hosts are handed
            // to constructJsonArray, and the builder it returns replaces the original.
            supportPingProbeHosts = BizDefaultCronetDepend.constructJsonArray(httpdnsWhiteListPingProbe, supportPingProbeHosts.append(","));
        }
        List<String> httpdnsWhiteListForHttp2SessionCheck = http2Config.sessionCheckHosts;
        if (!(null == httpdnsWhiteListForHttp2SessionCheck || httpdnsWhiteListForHttp2SessionCheck.isEmpty())) {
            supportHttp2SessionCheckHosts = BizDefaultCronetDepend.constructJsonArray(httpdnsWhiteListForHttp2SessionCheck, supportHttp2SessionCheckHosts.append(","));
        }
        int httpdnsWhiteListForHttp2SesssionCheckInterval = http2Config.sessionCheckInterval;
        int httpdnsWhiteListForHttp2SesssionCheckEnable = http2Config.sessionCheckEnabled ? 1 : 0;

        Map<String, Integer> preconnectUrls = http2Config.preconnectUrls;

        String h2PreConfig = "";
        if (null != preconnectUrls && !preconnectUrls.isEmpty()) {
            // preconnect_urls
            StringBuilder preconnectUrlBuilder = new StringBuilder();

            for (Map.Entry<String, Integer> entry : preconnectUrls.entrySet()) {
                String url = entry.getKey();
                int num = entry.getValue();
                // Entries with an empty URL or a count of zero or less are skipped, and a null
                // count throws NullPointerException when unboxed. Example: {"a":2,"b":0} appends
                // only "\"a\":2,".
                if (!TextUtils.isEmpty(url) && num > 0) {
                    preconnectUrlBuilder.append("\"");
                    preconnectUrlBuilder.append(url);
                    preconnectUrlBuilder.append("\":");
                    preconnectUrlBuilder.append(String.valueOf(num));
                    preconnectUrlBuilder.append(",");
                }
            }

            if (preconnectUrlBuilder.length() > 0) {
                // Cuts from the last comma onward, so "\"a\":2,\"c\":1," becomes
                // "\"a\":2,\"c\":1". If every entry was skipped the builder is empty and no
                // preconnect member is written.
                String subString = preconnectUrlBuilder.substring(0, preconnectUrlBuilder.lastIndexOf(","));
                h2PreConfig = "\"ttnet_preconnect_urls\": {  " + subString + " },";
            }
        }

        String h2ConfigTemplate = " %s " +
                "       \"ttnet_h2_config\":{" +
                "        \"h2_session_check_enabled\":%d," +
                "        \"h2_session_check_interval\":%d," +
                "        \"ping_keepalive_hosts\":[" +
                "            %s" +
                "        ],"+
                "        \"ping_keepalive_enabled\":%d," +
                "        \"ping_keepalive_interval\":%d," +
                "        \"ping_probe_timeout\":%d," +
                "        \"session_check_hosts\":[" +
                "            %s" +
                "        ]" +
                "    }," +
                "";
        // Arguments must follow the placeholder order: preconnect fragment, session-check enable
        // and interval, ping hosts, ping enable, interval and timeout, then session-check hosts.
        return String.format(h2ConfigTemplate, h2PreConfig, httpdnsWhiteListForHttp2SesssionCheckEnable, httpdnsWhiteListForHttp2SesssionCheckInterval,
                supportPingProbeHosts.toString(), http2PingKeepAliveEnable, pingKeepAliveInterval, pingKeepAliveTimeout,
                supportHttp2SessionCheckHosts.toString());
    }
}
