/*
 * Lists the device's non-loopback IP addresses per network interface and pushes changed lists to
 * registered callbacks. putHostAddresses builds the entries, and the collect methods refill the
 * shared addresses map from it and hand out copies. collectValuesFor also registers the callback
 * and subscribes to ConnectivityMonitor. On each connectivity change the list is rebuilt and
 * compared with the stored one, and callbacks hear of it only when it differs. The synchronized
 * methods share this object's lock, so a refill and a change check do not interleave.
 */
package com.lanretro.sysinfo;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class InetAddressAttribute extends DeviceMonitor implements ConnectivityListener {

    /**
     * Holds the entries from the latest read; onConnectivityChanged swaps in its new map rather
     * than clearing this one.
     */
    private Map<String, String> addresses = new HashMap<String, String>();

    public InetAddressAttribute(Context ctx, String[] packageKeys,
            String[] coreKeys) {
        super(packageKeys, coreKeys);
    }

    private static void putHostAddresses(Map<String, String> map) {
        boolean hasAddresses = false;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                // The index restarts at 0 for each interface, so an interface wlan0 with two
                // addresses yields keys ending "[wlan0].HostAddress[0]" and
                // "[wlan0].HostAddress[1]".
                int addrCount = 0;
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    if (addr.isLoopbackAddress()) {
                        continue;
                    }
                    hasAddresses = true;
                    String address = addr.getHostAddress();
                    if (addr instanceof Inet6Address) {
                        // IPv6 text can carry a scope suffix after '%'; for example,
                        // "fe80::1%wlan0" is stored as "fe80::1".
                        int tmpIx = address.indexOf('%');
                        if (tmpIx >= 0) {
                            address = address.substring(0, tmpIx);
                        }
                    }
                    // note - this key is always the NAME and not
                    // DISPLAY_NAME
                    String key = String.format(Locale.US,
                            "maf.si.java.net.InetAddress[%s].HostAddress[%s]",
                            iface.getName(), String.valueOf(addrCount));
                    addrCount++;
                    map.put(key, address);
                }
            }
        } catch (SocketException e) {
            // fall through
        }

        // Reached when only loopback addresses exist, and also when a SocketException occurs
        // before any address was seen. A SocketException after some addresses keeps the partial
        // entries without the error key.
        if (!hasAddresses) {
            map.put("maf.si.java.net.InetAddress.HostAddress/e", "null");
        }
    }

    @Override
    protected synchronized Map<String, String> collectValuesFor(
            InfoCallback cb, List<String> keys) {
        for (String key : keys) {
            if (matchesKey(key)) {
                // Refills the shared field, dropping entries from earlier reads. The caller gets a
                // copy.
                addresses.clear();
                putHostAddresses(addresses);
                // Registration happens on every matching call, after the fresh read, so later
                // connectivity changes are compared against this read.
                addCallback(cb);
                ConnectivityMonitor loader = ConnectivityMonitor.getInstance();
                loader.addListener(this);
                return new HashMap<String, String>(addresses);
            }
        }
        return new HashMap<String, String>();
    }

    @Override
    protected void unregister(InfoCallback cb) {
        super.unregister(cb);
        ConnectivityMonitor loader = ConnectivityMonitor.getInstance();
        // The monitor subscription is dropped whenever any callback unregisters.
        loader.removeListener(this);
    }

    @Override
    synchronized Map<String, String> collectValues(List<String> keys) {
        for (String key : keys) {
            if (matchesKey(key)) {
                addresses.clear();
                putHostAddresses(addresses);
                return new HashMap<String, String>(addresses);
            }
        }
        return new HashMap<String, String>();
    }

    @Override
    public synchronized void onConnectivityChanged() {
        HashMap<String, String> newmap = new HashMap<String, String>();
        putHostAddresses(newmap);
        // Callbacks run only when some key/address pair differs from the stored read, and start is
        // called before they are notified.
        if (!addresses.equals(newmap)) {
            start();
            notifyCallbacks(newmap);
            addresses = newmap;
        }
    }
}
