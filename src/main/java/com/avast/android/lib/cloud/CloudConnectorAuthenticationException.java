package com.avast.android.lib.cloud;

import android.content.Intent;

/**
 * Raised when the session is not authenticated; a resolution intent, when set, lets the user fix it.
 */
public class CloudConnectorAuthenticationException extends CloudConnectorException {

    private Intent resolutionIntent;

    public CloudConnectorAuthenticationException(String message) {
        super(message);
    }

    public CloudConnectorAuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }

    public Intent getResolutionIntent() {
        return resolutionIntent;
    }

    public void setResolutionIntent(Intent resolutionIntent) {
        this.resolutionIntent = resolutionIntent;
    }
}
