/*
 * Creates a c_2 instance and calls start on a d_2 built from it unless that instance's flag c is
 * already set. It records success in a static flag, and the static accessors report that flag
 * together with the current instance's field b.
 */
package com.bytedance.ttnet.cronet;

import android.util.Log;

import com.bytedance.ttnet.IHttpClientSupportDepend;
import com.bytedance.ttnet.IMNetClientBaseDepend;
import com.bytedance.ttnet.d.c_2;
import com.bytedance.ttnet.d.d_2;

import java.io.IOException;

public class HttpClientDependHelper {
    private static final String TAG = "HttpClientDependHelper";
    private static volatile boolean sProxyServerStarted;
    private static volatile boolean sEnableSupportHttpClient;
    private static c_2 sTTNetHttpProxy;

    public static boolean isProxyServerStarted() {
        // Reported as started only when the flag is set, an instance exists and its field b is
        // positive.
        return sProxyServerStarted && null != sTTNetHttpProxy && sTTNetHttpProxy.b > 0;
    }

    public static int getProxyPort() {
        return null != sTTNetHttpProxy ? sTTNetHttpProxy.b : 0;
    }

    /**
     * Only dependencies that implement the HTTP-client support interface and return true from
     * enableHttpClientSupport reach the start.
     */
    public static void tryStart(IMNetClientBaseDepend iMNetClientBaseDepend) {
        if (!(iMNetClientBaseDepend instanceof IHttpClientSupportDepend)) {
            return;
        }
        if (!((IHttpClientSupportDepend) iMNetClientBaseDepend).
                enableHttpClientSupport()) {
            return;
        }
        tryStart();
    }

    public static void tryStart() {
        try {
            // Each call replaces the static instance with a fresh one, so the guard below applies
            // only to that new instance.
            sTTNetHttpProxy = new c_2();
            c_2 ttNetHttpProxy = sTTNetHttpProxy;

            synchronized (ttNetHttpProxy) {
                if (!ttNetHttpProxy.c.get()) {
                    (new d_2(ttNetHttpProxy)).start();
                    ttNetHttpProxy.c.set(true);
                }
            }
            // Reached only when construction and start raise no IOException. Otherwise the flag
            // keeps its earlier value, and if that value is false the failure is logged below.
            sProxyServerStarted = true;

        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!sProxyServerStarted) {
            Log.e(TAG, "MNet support httpclient failed");
        }
    }
}
