/*
 * Test host: on a device, ConnectivityManager.requestNetwork(request, callback, timeoutMs) calls
 * the callback's onUnavailable once the timeout has passed without a network that satisfies the
 * request. Robolectric only registers the callback and never answers,
 * so a caller waiting for onUnavailable waits forever. This shadow keeps Robolectric's
 * registration and, after the timeout, calls onUnavailable on the main looper when the callback is
 * still registered and the active network does not satisfy the request.
 * Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowConnectivityManager;

@Implements(ConnectivityManager.class)
public class NetworkRequestTimeoutShadow extends ShadowConnectivityManager {

    @RealObject
    private ConnectivityManager realConnectivityManager;

    @Implementation
    @Override
    protected void requestNetwork(NetworkRequest request, ConnectivityManager.NetworkCallback networkCallback, int timeoutMs) {
        super.requestNetwork(request, networkCallback, timeoutMs);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!getNetworkCallbacks().contains(networkCallback)) {
                return;
            }
            Network active = realConnectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = active == null ? null : realConnectivityManager.getNetworkCapabilities(active);
            if (capabilities == null || !request.canBeSatisfiedBy(capabilities)) {
                networkCallback.onUnavailable();
            }
        }, timeoutMs);
    }
}
