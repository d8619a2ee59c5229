/*
 * Interface whose onConnectivityChanged ConnectivityMonitor calls for each connectivity broadcast.
 */
package com.lanretro.sysinfo;

public interface ConnectivityListener {
    void onConnectivityChanged();
}
