/*
 * Converts header maps into protobuf Envelope.Header lists, and builds or reads the Content-Type
 * header. application/octet-stream is the default whenever no type is given or found.
 */
package com.avast.android.vaar.envelope;

import com.avast.vaar.proto.Envelope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Miscellaneous utilities for working with Envelopes.
 */
public class EnvelopeUtils {

    public static Envelope.Header createContentTypeHeader(String contentType) {
        // A null type falls back to octet-stream, so the header always carries a value.
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return Envelope.Header.newBuilder()
                .setKey("Content-Type")
                .setValue(contentType)
                .build();
    }

    public static String getContentType(List<Envelope.Header> headers) {
        final String defaultContentType = "application/octet-stream";
        if (headers == null) {
            return defaultContentType;
        }
        // The match is exact and case-sensitive, and the first match wins. A header named
        // "content-type" is missed, so the default is returned.
        for (Envelope.Header h : headers) {
            if ("Content-Type".equals(h.getKey())) {
                return h.getValue();
            }
        }
        return defaultContentType;
    }

    /**
     * Always returns a new mutable ArrayList, empty for a null map, so callers can append to it.
     * Order follows the map's iteration order.
     */
    public static List<Envelope.Header> toHeaders(Map<String, String> headerMap) {
        List<Envelope.Header> headers = new ArrayList<>();
        if (headerMap != null) {
            for (Map.Entry<String, String> e : headerMap.entrySet()) {
                headers.add(
                        Envelope.Header.newBuilder()
                                .setKey(e.getKey())
                                .setValue(e.getValue())
                                .build()
                );
            }
        }
        return headers;
    }
}
