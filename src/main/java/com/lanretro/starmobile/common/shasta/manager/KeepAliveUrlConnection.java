package com.lanretro.starmobile.common.shasta.manager;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;

import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is subclass of HttpResponses which overrides some of its virtual functions to alter its behavior.
 *
 * It adds keep-alive headers, uses 5 second timeouts and reuses one connection as long as the URL stays the same.
 */
public class KeepAliveUrlConnection extends HttpResponses {

    /**
     * One cached connection is shared by every caller. Alternating between two URLs recreates it
     * on each switch.
     */
    private static UrlConnectionWrapper cachedConnection = null;

    static private final Map<String, String> defaultHeaders;
    static {
        defaultHeaders = new HashMap<>();
        // Sent as the default headers of every request made through this connection.
        defaultHeaders.put("X-Symantec-KeepAlive", "true");
        defaultHeaders.put("connection", "keep-alive");
        defaultHeaders.put("keep-alive", "300");
    }

    private KeepAliveUrlConnection(String urlStr) throws MalformedURLException {
        super(urlStr);
    }

    static public synchronized UrlConnectionWrapper getConnection(String url) throws MalformedURLException {

        // Exact string comparison, so any change in the query string counts as a new URL.
        if (cachedConnection == null || !(cachedConnection.getUrl().equals(url))) {
            StarLog.debug("Create new URL.");
            cachedConnection = new KeepAliveUrlConnection(url);
        }

        return cachedConnection;
    }

    /**
     * Gets the default headers for this request.
     */
    @Override
    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(defaultHeaders);
    }

    /**
     * Gets the connection timeout for this request.
     */
    @Override
    public int getConnectTimeout() {
        // 5 * 1000 = 5000 ms. The connect and read timeouts are kept equal.
        return 5 * 1000;
    }

    /**
     * Gets the read timeout for this request.
     */
    @Override
    public int getReadTimeout() {
        return 5 * 1000;
    }
}
