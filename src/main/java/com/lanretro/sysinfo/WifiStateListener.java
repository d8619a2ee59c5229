package com.lanretro.sysinfo;

/**
 * Listener for WiFi state changes. Use this listener using the
 * {@link WifiStateReceiver#addListener(WifiStateListener)}
 *
 */
public interface WifiStateListener
{
    /**
     * Called when the WiFi state changes
     *
     * @param state the new state
     */
    public void onWifiStateChanged(int state);
}
