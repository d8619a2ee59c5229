/*
 * Passes Android connectivity-change broadcasts on to registered listeners through one
 * process-wide receiver instance. init must run before addListener, because init creates the
 * listener list. The receiver is registered with the stored context when the list goes from empty
 * to one listener, and unregistered when a removal leaves it empty. The registered flag keeps
 * either step from running twice. All state changes and dispatch synchronize on the single
 * instance, and the copy-on-write list lets a listener remove itself during onReceive's loop
 * without breaking the iteration.
 */
package com.lanretro.sysinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ConnectivityMonitor extends BroadcastReceiver {

    private static final ConnectivityMonitor instance = new ConnectivityMonitor();

    private Context appContext;
    private List<ConnectivityListener> listeners;
    private boolean registered = false;

    public synchronized void init(Context context) {

        // Only the first init takes effect; later calls keep the original context and list.
        if (appContext == null) {
            appContext = context;
            listeners = new CopyOnWriteArrayList<>();
        }
    }

    public static ConnectivityMonitor getInstance() {
        return instance;
    }

    public synchronized void addListener(ConnectivityListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);

            // registers only once, with the first listener
            if (listeners.size() == 1) {
                register();
            }
        }
    }

    private synchronized void register() {
        if (!registered) {
            appContext.registerReceiver(this,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public synchronized void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);

        // unregister only once if needed
        if (listeners.isEmpty()) {
            unregister();
        }
    }

    private synchronized void unregister() {
        if (registered) {
            appContext.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            for (ConnectivityListener listener : listeners) {
                listener.onConnectivityChanged();
            }
        }
    }
}
