/*
 * Produces the HTTP DNS portion of the JSON config from a client dependency's HttpDnsConfig. It
 * also forwards the same config's enable, domain and auth fields to TTNetInit. buildConfigJson
 * fills a fixed template with the timeouts and the prefer flag as integers, plus three optional
 * sub-objects that are each chosen by a boolean and otherwise left empty. It also writes five host
 * arrays built through constructJsonArray, after regex entries that fail to compile are dropped.
 * The result is comma-terminated JSON members, and it is empty when the dependency lacks the HTTP
 * DNS interface or returns no config.
 */
package com.bytedance.ttnet.cronet;

import android.text.TextUtils;

import com.bytedance.ttnet.HttpDnsConfig;
import com.bytedance.ttnet.IHttpDnsDepend;
import com.bytedance.ttnet.IMNetClientBaseDepend;
import com.bytedance.ttnet.TTNetInit;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class HttpDnsDependHelper {
    public static String buildConfigJson(IMNetClientBaseDepend iMNetClientBaseDepend) {
        if (!(iMNetClientBaseDepend instanceof IHttpDnsDepend)) {
            return "";
        }

        HttpDnsConfig httpDnsConfig = ((IHttpDnsDepend) iMNetClientBaseDepend).getHttpDnsConfig();

        if (null == httpDnsConfig) {
            return "";
        }

        // Each builder is handed to constructJsonArray below. The regex builder stays empty when
        // no regex list is set, which leaves that JSON array with no elements.
        StringBuilder supportHttpsHosts = new StringBuilder();
        StringBuilder supportHttpsRegexHosts = new StringBuilder();
        StringBuilder supportBatchHosts = new StringBuilder();
        StringBuilder forbiddeHtmlWildcharHosts = new StringBuilder();

        StringBuilder bypassStrDomains = new StringBuilder();

        int httpdnsTimeout = httpDnsConfig.httpdnsTimeout;
        int localdnsTimeout = httpDnsConfig.localdnsTimeout;
        // true becomes 1 and false becomes 0 for the "ttnet_http_dns_prefer" member.
        int ttHttpDnsPrefer = httpDnsConfig.httpdnsPrefer ? 1 : 0;

        String asyncHttpdnsConfig = "";
        // When disabled, the placeholder receives an empty string, so the member is omitted rather
        // than written with its settings turned off.
        if (httpDnsConfig.enableAsyncHttpdns) {
            asyncHttpdnsConfig = "\"ttnet_async_httpdns_config\":{" +
                    "            \"batch_size_threshold\":3," +
                    "            \"batch_timeout_threshold\":180," +
                    "            \"cache_stale_interval\":1800," +
                    "            \"enabled_wildcard_hosts\":[" +
                    "                \"*\"" +
                    "            ]" +
                    "        }," +
                    "";
        }

        String raceDnsStaleCacheConfig = "";
        // Follows the same pattern: fixed values that apply to every host through the "*"
        // wildcard, or nothing when disabled.
        if (httpDnsConfig.enableRaceDnsStaleCache) {
            raceDnsStaleCacheConfig = "\"race_dns_stale_cache_config\":{" +
                    "            \"quic_radical_enabled\":1," +
                    "            \"stale_interval\":432000," +
                    "            \"wildchar_hosts\":[" +
                    "                \"*\"" +
                    "            ]" +
                    "        }," +
                    "";
        }

        String persistentHostCacheConfig = "";
        if (httpDnsConfig.enablePersistentHostCache) {
            List<String> persistentHostCacheWildcharHosts = httpDnsConfig.persistentHostCacheWildCharHosts;
            // A list longer than persistentHostCacheCountLimit is rejected with
            // IllegalArgumentException; for example, a limit of 10 with 11 hosts throws. A null
            // list passes this check and is given to constructJsonArray as is.
            if (persistentHostCacheWildcharHosts != null && persistentHostCacheWildcharHosts.size() > httpDnsConfig.persistentHostCacheCountLimit) {
                throw new IllegalArgumentException("hosts exceed count limit");
            }
            StringBuilder stringBuilder = BizDefaultCronetDepend.constructJsonArray(persistentHostCacheWildcharHosts, new StringBuilder());
            String persistentHostCacheConfigTemplate = "\"ttnet_persistent_host_cache_param\":{" +
                    "            \"count_limit\":%d," +
                    "            \"first_saving_interval\":30," +
                    "            \"repeat_saving_interval\":300," +
                    "            \"stale_interval\":432000," +
                    "            \"sync_load_count_limit\":10," +
                    "            \"sync_load_wildchar_hosts\":[" +
                    "                %s" +
                    "            ]" +
                    "        }," +
                    "";
            // The configured limit fills count_limit and the joined hosts fill
            // sync_load_wildchar_hosts. The saving intervals, stale interval and sync load count
            // are fixed.
            persistentHostCacheConfig = String.format(persistentHostCacheConfigTemplate, httpDnsConfig.persistentHostCacheCountLimit, stringBuilder.toString());
        }

        StringBuilder supportHttpsHostsMappingBuilder = BizDefaultCronetDepend.constructJsonArray(httpDnsConfig.httpdnsWhiteListDomain, supportHttpsHosts);

        if (null != httpDnsConfig.httpdnsWhiteListRegex) {
            List<String> validRegex = new ArrayList<>();
            // Empty or non-compiling patterns are dropped silently, so a bad entry shrinks the
            // array instead of failing the build. Example: ["^a\\.com$", "(", ""] keeps only the
            // first entry.
            for (String regex : httpDnsConfig.httpdnsWhiteListRegex) {
                if (isPatternStringValid(regex)) {
                    validRegex.add(regex);
                }
            }
            supportHttpsRegexHosts = BizDefaultCronetDepend.constructJsonArray(validRegex, supportHttpsRegexHosts);
        }

        StringBuilder supportBatchHostsMappingBuilder = BizDefaultCronetDepend.constructJsonArray(httpDnsConfig.preloadBatchHosts, supportBatchHosts);
        StringBuilder supportHtmlWildcharHostsBuilder = BizDefaultCronetDepend.constructJsonArray(httpDnsConfig.httpdnsForbiddenWildcharHosts, forbiddeHtmlWildcharHosts);
        StringBuilder supportBypassStrDomainsBuilder = BizDefaultCronetDepend.constructJsonArray(httpDnsConfig.httpdnsBypassStrDomains, bypassStrDomains);

        // The template has eleven placeholders, and the three optional sub-objects sit together
        // before the fixed address-family member. The HTTP DNS and TT HTTP DNS flags are always
        // written as 1, and the Google flag is always written as 0.
        String configData = " \"ttnet_http_dns_addr\":{" +
                "        \"httpdns.volcengineapi.com\":\"101.36.166.16,101.36.166.18,101.36.166.17,101.36.166.19\"" +
                "    }," +
                "    \"ttnet_http_dns_enabled\":1," +
                "    \"ttnet_http_dns_google\":0," +
                "    \"ttnet_http_dns_prefer\":%d," +
                "    \"ttnet_http_dns_timeout\":%d," +
                "    \"ttnet_local_dns_time_out\":%d," +
                "    \"ttnet_local_dns_timeout_map\":{" +
                "        \"httpdns.volcengineapi.com\":1" +
                "    }," +
                "    %s" +
                "    %s" +
                "    %s" +
                "    \"ttnet_prefer_address_family\":0," +
                "    \"ttnet_http_dns_host_white_list\":[" +
                "       %s" +
                "    ]," +
                "    \"ttnet_http_dns_host_white_list_regex\":[" +
                "       %s" +
                "    ]," +
                "    \"ttnet_tt_http_dns_preload_batch_host\":[" +
                "       %s" +
                "    ]," +
                "    \"ttnet_http_dns_forbidden_wildchar_hosts\":[" +
                "       %s" +
                "    ]," +
                "    \"ttnet_http_dns_bypass_str_domains\":[" +
                "       %s" +
                "    ]," +
                "    \"ttnet_tt_http_dns\":1," +
                "";
        // Arguments follow template order: prefer, HTTP DNS timeout, local DNS timeout, the three
        // optional fragments, then the five host arrays. The last three builders are formatted
        // through their toString.
        return String.format(configData, ttHttpDnsPrefer, httpdnsTimeout, localdnsTimeout, asyncHttpdnsConfig, raceDnsStaleCacheConfig,
                persistentHostCacheConfig, supportHttpsHostsMappingBuilder.toString(), supportHttpsRegexHosts.toString(),
                supportBatchHostsMappingBuilder, supportHtmlWildcharHostsBuilder, supportBypassStrDomainsBuilder);
    }

    /**
     * Does nothing for dependencies without the HTTP DNS interface or without a config. Otherwise
     * it forwards enable, domain, authId and authKey, with false and null as the last two
     * arguments.
     */
    public static void enableTTBizHttpDns(IMNetClientBaseDepend iMNetClientBaseDepend) {
        if (!(iMNetClientBaseDepend instanceof IHttpDnsDepend)) {
            return;
        }

        HttpDnsConfig httpDnsConfig = ((IHttpDnsDepend) iMNetClientBaseDepend).getHttpDnsConfig();

        if (null == httpDnsConfig) {
            return;
        }

        TTNetInit.enableTTBizHttpDns(httpDnsConfig.enable, httpDnsConfig.domain, httpDnsConfig.authId, httpDnsConfig.authKey, false, null);
    }

    /**
     * A pattern is valid when it is non-empty and accepted by Pattern.compile. Any Throwable from
     * compiling, not just a syntax error, counts as invalid.
     */
    private static boolean isPatternStringValid(String regex) {
        if (TextUtils.isEmpty(regex)) {
            return false;
        }
        try {
            Pattern.compile(regex);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
