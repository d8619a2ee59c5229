package com.lanretro.starmobile.common.shasta.manager;

/**
 * Holds only the response enum; each revoke request gets one value that decides which thread
 * performs the revoke.
 */
public class RevokeManager {
    /**
     * Used to represent the request response which is returned to indicate how
     * to handle a revoke operation.
     */
    public enum REVOKE_REQUEST_RESPONSE {
        PERFORM_REVOKE, //Indicate that this thread should perform the revoke.
        WAIT_FOR_REVOKE_COMPLETE,//Indicate that this thread should wait until the revoke is completed by another thread.
        NO_REVOKE_REQUIRED, //Indicate that no revoke is required.
    }
}
