/*
 * Holds the status code, an optional header map and the raw body bytes of one REST call; the
 * two-argument constructor leaves the headers null. toString reports only the code, the header
 * count and the body length, and counts a null as zero.
 */
package com.lanretro.oxygen;

import java.util.Map;

@Deprecated
public class RestClientResponse {
    protected Map headers;
    protected int statusCode;
    /**
     * Read directly by classes in this package, which parse it as protobuf.
     */
    protected byte[] body;

    public RestClientResponse(int statusCode, byte[] body) {
        this(statusCode, null, body);
    }

    public RestClientResponse(int statusCode, Map headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        int size;
        int bodyLength = 0;
        if (this.headers != null) {
            size = this.headers.size();
        } else {
            size = 0;
        }
        if (this.body != null) {
            bodyLength = this.body.length;
        }
        return "Response Code: " + this.statusCode + "\nResponse Header size: " + size + "\nResponse Msg Byte Len: " + bodyLength;
    }

    public Map<String, java.util.List<String>> getHeaders() {
        return (Map<String, java.util.List<String>>) this.headers;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
