/*
 * Process-wide broadcast receiver that passes WiFi state changes on to registered listeners. init
 * stores the context and creates the listener list once. The receiver is registered for
 * WIFI_STATE_CHANGED_ACTION when its first listener is added and unregistered when the last one is
 * removed, and the registered flag keeps these two calls paired. onReceive passes the new state to
 * every listener.
 */
package com.lanretro.sysinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class WifiStateReceiver extends BroadcastReceiver
{

    // thread-safe
    private List<WifiStateListener> listeners;

    private static final WifiStateReceiver instance = new WifiStateReceiver();

    private boolean registered = false;

    /**
     * Sets the context used to register the receiver. Only the first call has an effect.
     *
     * @param aContext application context
     */
    public synchronized void init(Context aContext)
    {
        // The context doubles as the first-call test, so a later init with another context is
        // ignored and the listener list is never replaced.
        if (context == null)
        {
            context = aContext;
            listeners = new CopyOnWriteArrayList<WifiStateListener>();
        }
    }

    private Context context;

    public static synchronized WifiStateReceiver getInstance()
    {
        return instance;
    }

    /**
     * Listeners MUST call removeListener when done to avoid memory leaks.
     *
     * @param listener the listener to register for state changes
     */
    public synchronized void addListener(WifiStateListener listener)
    {
        // Duplicates are ignored, so each listener is notified once per broadcast.
        if (!listeners.contains(listener))
        {
            listeners.add(listener);

            // addListener and removeListener use the context and list created by init, so init
            // must run first.
            if ((listeners.size() == 1) && !registered)
            {
                context.registerReceiver(
                        this,
                        new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
                registered = true;
            }
        }
    }

    public synchronized void removeListener(WifiStateListener listener)
    {
        listeners.remove(listener);
        // Not registering if there are no listeners
        if (listeners.isEmpty() && registered)
        {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public synchronized void
            onReceive(Context c, Intent intent)
    {
        String action = intent.getAction();

        if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION))
        {
            // A broadcast without the extra delivers WIFI_STATE_UNKNOWN.
            int state = intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN);

            if (!listeners.isEmpty())
            {
                for (WifiStateListener l : listeners)
                {
                    l.onWifiStateChanged(state);
                }
            }
        }
    }
}
