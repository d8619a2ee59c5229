package com.avast.android.lib.cloud;

/**
 * Raised by a cloud connector when an operation fails; the cause, if any, is kept.
 */
public class CloudConnectorException extends Exception {

    public CloudConnectorException(String message) {
        super(message);
    }

    public CloudConnectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
