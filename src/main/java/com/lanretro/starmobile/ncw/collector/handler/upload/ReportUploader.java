package com.lanretro.starmobile.ncw.collector.handler.upload;

import android.util.Base64;

import com.lanretro.starmobile.common.network.HttpResponses;
import com.lanretro.starmobile.common.network.UrlConnectionWrapper;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.ncw.collector.CollectorConfig;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;
import com.lanretro.starmobile.ncw.collector.network.CachedUrlConnection;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Uploads collected report files to the backend server.
 * <p>
 * Basic Authentication is used when both username and password are set.
 */
public final class ReportUploader {
    private UploadRequest config = null;

    public ReportUploader(UploadRequest config) {
        this.config = config;
    }

    /**
     * True only when the server answers with a successful code. IOExceptions propagate, apart from
     * one retried EOFException.
     */
    public final boolean upload(File file) throws IOException {
        String type = "application/gzip";
        // Content type is chosen by extension alone. A case-insensitive ".zip" gives
        // application/zip, anything else application/gzip.
        if (file.getName().toLowerCase(Locale.US).endsWith(".zip")) {
            type = "application/zip";
        }
        UploadResponseHandler handler = new UploadResponseHandler();
        Map<String, String> headers = new HashMap<String, String>();
        // Version matches the one written into report extras by ReportWriter.
        headers.put("User-Agent", "NCW Client:40030002");

        // The Authorization header is added only when both values are non-null. getBytes() uses
        // the platform default charset.
        if (config.username != null && config.password != null) {
            String credentials = config.username + ":" + config.password;
            headers.put("Authorization",
                    "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        }

        headers.put("Content-Type", type);
        headers.put("Content-Length", Long.toString(file.length()));
        try {
            // An EOFException triggers exactly one retry with the same headers and handler. A
            // second EOFException propagates to the caller.
            CachedUrlConnection.getInstance(config.url).postFile(file, headers, handler);
        } catch (EOFException e) {
            CollectorUtils.logWarning(
                    "EOFException when uploading data, most likely tried to reuse a staled connection.", e);
            // a stale connection should be reopened.
            CachedUrlConnection.getInstance(config.url).postFile(file, headers, handler);
        }
        return handler.success;
    }

    /**
     * Handle response from the backend.
     */
    private static final class UploadResponseHandler implements UrlConnectionWrapper.ResponseHandler {
        boolean success = false;

        @Override
        public final void onResponse(int code, InputStream response) throws IOException {
            CollectorUtils.logDebugInfo("data upload to " + CollectorConfig.getServerUrl()
                    + ", response code is " + code);

            if (HttpResponses.isSuccess(code)) {
                CollectorUtils.logInfoMessage("200-OK NCW uploading is done!");
                success = true;
            }
            // The body is drained whatever the response code.
            FileUtils.drain(response);
        }

        @Override
        public final Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    }
}
