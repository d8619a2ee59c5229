/*
 * Packs a request body with its content type and headers into envelope bytes, and reads an
 * Envelope.Response back from a reply body.
 */
package com.avast.android.vaar.envelope;

import com.avast.vaar.proto.Envelope;

import java.io.InputStream;
import java.util.Map;

/**
 * Converts between plain HTTP content and the envelope protocol.
 */
public interface EnvelopeConverter {

    Envelope.Response parseResponse(InputStream stream, String contentType) throws EnvelopeConversionException;

    TypedContent toRequest(byte[] body, String contentType, Map<String, String> headers);

    /**
     * A reply body that is not a readable envelope.
     */
    class EnvelopeConversionException extends Exception {
        public EnvelopeConversionException(String message) {
            super(message);
        }

        public EnvelopeConversionException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
