package com.lanretro.starmobile.ncw.collector.network;

import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.Map;

/**
 * Utility class for providing a cached URL connection object by the URL
 */
public final class CachedUrlConnection extends HttpResponses {
    private static String cachedUrl;
    private static UrlConnectionWrapper instance;


    private CachedUrlConnection(String url) throws MalformedURLException {
        super(url);
    }

    public static synchronized UrlConnectionWrapper getInstance(String url) throws IOException {
        if (instance == null || !url.equalsIgnoreCase(cachedUrl)) {
            instance = new CachedUrlConnection(url);
            cachedUrl = url;
        }
        return instance;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // don't really need to send header information to server
        return Collections.emptyMap();
    }

    @Override
    public final int getReadTimeout() {
        // allow up to 10 minutes per connection
        return 600000;
    }
}
