/*
 * Immutable pair of a content type and body bytes. The array is copied when stored and again on
 * every getBody call, so no caller can change the stored bytes.
 */
package com.avast.android.vaar.envelope;

import java.util.Arrays;

/**
 * Transport message for Vaar HTTP communication.
 */
public final class TypedContent {
    private final String contentType;
    private final byte[] body;

    public TypedContent(String contentType, byte[] body) {
        this.contentType = contentType;
        // A null body throws NullPointerException here, since body.length is read.
        this.body = Arrays.copyOf(body, body.length);
    }

    public byte[] getBody() {
        return Arrays.copyOf(body, body.length);
    }

    public String getContentType() {
        return contentType;
    }
}
