package com.lanretro.android.machineidentifier;

/**
 * Called on the main thread. mid may be null when refreshMid finds that the UUID is gone.
 */
public interface MidCallback {
    /**
     * On MID received.
     * @param mid the MID
     */
    void onMidReceived(String mid);
}
