package com.lanretro.starmobile.common.network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * A reusable connection to one server URL: posts a body or a file and hands the answer to a handler.
 */
public interface UrlConnectionWrapper {

    /**
     * The HTTP method of a request.
     */
    enum RequestMethod {
        GET,
        POST
    }

    /**
     * Receives the status code and body of one request.
     */
    interface ResponseHandler {
        /**
         * Called once per request; the stream is the error stream for a failure status and may be null.
         */
        void onResponse(int responseCode, InputStream body) throws IOException;

        /**
         * Extra request headers this handler wants sent, or null for none.
         */
        Map<String, String> getHeaders();

        /**
         * Names of the response headers this handler wants: each key's value is set to the response's header of that
         * name before onResponse; null for none.
         */
        default Map<String, String> getResponseHeaders() {
            return null;
        }
    }

    String getUrl();

    /**
     * POSTs body with the given headers and passes the response to handler before returning.
     */
    void send(byte[] body, Map<String, String> headers, ResponseHandler handler) throws IOException;

    /**
     * POSTs the content of file with the given headers and passes the response to handler.
     */
    void postFile(File file, Map<String, String> headers, ResponseHandler handler) throws IOException;

    /**
     * GETs the URL with the given headers and passes the response to handler.
     */
    void get(Map<String, String> headers, ResponseHandler handler) throws IOException;
}
