package com.lanretro.starmobile.common.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * HttpURLConnection based {@link UrlConnectionWrapper}; subclasses supply default headers and timeouts.
 */
public abstract class HttpResponses implements UrlConnectionWrapper {

    private final URL url;

    protected HttpResponses(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    /**
     * True for a 2xx status.
     */
    public static boolean isSuccess(int code) {
        return code >= 200 && code < 300;
    }

    @Override
    public String getUrl() {
        return url.toString();
    }

    /**
     * Headers sent with every request of this connection.
     */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public int getConnectTimeout() {
        return 30000;
    }

    public int getReadTimeout() {
        return 30000;
    }

    @Override
    public void send(byte[] body, Map<String, String> headers, ResponseHandler handler) throws IOException {
        HttpURLConnection connection = open(headers, handler);
        try {
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream os = connection.getOutputStream();
            os.write(body);
            os.close();
            respond(connection, handler);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void postFile(File file, Map<String, String> headers, ResponseHandler handler) throws IOException {
        HttpURLConnection connection = open(headers, handler);
        try {
            connection.setFixedLengthStreamingMode(file.length());
            OutputStream os = connection.getOutputStream();
            InputStream is = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
            os.close();
            respond(connection, handler);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void get(Map<String, String> headers, ResponseHandler handler) throws IOException {
        HttpURLConnection connection = open(headers, handler);
        try {
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            respond(connection, handler);
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(Map<String, String> headers, ResponseHandler handler) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(getConnectTimeout());
        connection.setReadTimeout(getReadTimeout());
        put(connection, getHeaders());
        put(connection, headers);
        put(connection, handler.getHeaders());
        return connection;
    }

    private static void put(HttpURLConnection connection, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // the streaming mode above sets the length itself
            if (!"Content-Length".equalsIgnoreCase(header.getKey())) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }

    private static void respond(HttpURLConnection connection, ResponseHandler handler) throws IOException {
        int code = connection.getResponseCode();
        Map<String, String> wanted = handler.getResponseHeaders();
        if (wanted != null) {
            for (String name : wanted.keySet()) {
                wanted.put(name, connection.getHeaderField(name));
            }
        }
        InputStream body = isSuccess(code) ? connection.getInputStream() : connection.getErrorStream();
        try {
            handler.onResponse(code, body);
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }
}
