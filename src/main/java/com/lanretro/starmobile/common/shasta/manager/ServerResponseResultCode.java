package com.lanretro.starmobile.common.shasta.manager;

import com.lanretro.starmobile.common.StarLog;

/**
 * This enum is the Shasta server response result code.
 */
public enum ServerResponseResultCode {

    /**
     * Server response result code: unknown, none of the values listed below;
     */
    UNKNOWN(0),
    /**
     * Server response result code: success.
     */
    SUCCESS(1),
    /**
     * Server response result code: authentication failure.
     */
    AUTHENTICATION_FAILURE(2),
    /**
     * Server response result code: invalid request.
     */
    INVALID_REQUEST(3),
    /**
     * Server response result code: server error.
     */
    SERVER_ERROR(4),
    /**
     * Server response result code: product not registered.
     */
    PRODUCT_NOT_REGISTERED(5);

    /**
     * The wire value matched by valueOf. Keep codes unique, because the first constant with a
     * matching code wins.
     */
    private int code;

    ServerResponseResultCode(int code) {
        this.code = code;
    }

    /**
     * Return the ServerResponseResultCode corresponding to given integer value.
     * @param value Integer value of ServerResponseResultCode.
     * @return The ServerResponseResultCode corresponding to given int value.
     * If cannot find the corresponding ServerResponseResultCode with the given value,
     * ServerResponseResultCode.SERVER_ERROR will be returned.
     */
    public static ServerResponseResultCode valueOf(int value) {
        // This is a linear scan over all constants. Only 0 maps to UNKNOWN.
        for(ServerResponseResultCode type: ServerResponseResultCode.values()) {
            if(type.getValue() == value){
                return type;
            }
        }
        // Unmatched values such as 6 or -1 fall back to SERVER_ERROR, not to UNKNOWN.
        StarLog.error("Invalid ServerResponseResultCode value: %d, return SERVER_ERROR by default.", value);
        return SERVER_ERROR;
    }

    public final int getValue() {
        return code;
    }
}
