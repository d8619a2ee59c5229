/*
 * Supplies one process-wide HTTP connection wrapper whose requests carry fixed keep-alive headers.
 * getConnection keeps the cached wrapper while its URL equals the requested one and otherwise
 * builds a new one in its place. It is synchronized on the class, so concurrent callers asking for
 * the same URL get the same instance.
 */
package com.lanretro.starmobile.titan;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeepAliveConnection extends HttpResponses {
    private static final Map<String, String> defaultHeaders;
    private static UrlConnectionWrapper sharedConnection;

    static {
        final Map<String, String> headers = new HashMap<>();
        headers.put("X-Symantec-KeepAlive", "true");
        headers.put("connection", "keep-alive");
        headers.put("keep-alive", "300");
        defaultHeaders = headers;
    }

    private KeepAliveConnection(final String data) throws MalformedURLException {
        super(data);
    }

    public synchronized static UrlConnectionWrapper getConnection(final String serverUrl) throws MalformedURLException {
        if (sharedConnection == null || !sharedConnection.getUrl().equals(serverUrl)) {
            StarLog.debug("Create new URL connection wrapper.");
            sharedConnection = new KeepAliveConnection(serverUrl);
        }
        return sharedConnection;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Wraps the shared static map read-only, so no caller can change the headers that every
        // instance sends.
        return Collections.unmodifiableMap(defaultHeaders);
    }
}
