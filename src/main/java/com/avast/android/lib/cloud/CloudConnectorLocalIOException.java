package com.avast.android.lib.cloud;

/**
 * Raised when the local file of a transfer can't be read.
 */
public class CloudConnectorLocalIOException extends CloudConnectorException {

    public CloudConnectorLocalIOException(String message) {
        super(message);
    }

    public CloudConnectorLocalIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
