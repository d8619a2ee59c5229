/*
 * I/O failure of an envelope call: the reply could not be unpacked.
 */
package com.avast.android.vaar.envelope;

import java.io.IOException;

/**
 * Thrown by the envelope interceptor when a 200 reply holds no readable envelope.
 */
public class EnvelopeException extends IOException {
    public EnvelopeException(String message) {
        super(message);
    }

    public EnvelopeException(String message, Throwable cause) {
        super(message, cause);
    }
}
