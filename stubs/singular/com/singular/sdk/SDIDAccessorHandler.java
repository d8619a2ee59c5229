package com.singular.sdk;

/**
 * Stand-in for the Singular SDK's device-id callbacks (SDK not served).
 */
public interface SDIDAccessorHandler {
    void didSetSdid(String sdid);

    void sdidReceived(String sdid);
}
