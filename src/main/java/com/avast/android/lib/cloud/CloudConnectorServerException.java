package com.avast.android.lib.cloud;

/**
 * Raised when the cloud server answers with an error; errorCode holds its HTTP status.
 */
public class CloudConnectorServerException extends CloudConnectorException {

    private int errorCode;

    public CloudConnectorServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
