/*
 * Turns system broadcasts into callbacks for three separate listener lists: connectivity changes,
 * power and battery events, and screen on or off. Each add method registers its broadcast receiver
 * lazily, only when a new listener was really added and no receiver exists yet. Each remove method
 * unregisters the receiver once its list becomes empty, so at most one receiver per kind is
 * registered with the application context. Receivers run notifyListeners, which calls each
 * listener on a copy of its list. The power receiver rebuilds its filter on power connect or
 * disconnect so that it follows the current charging state.
 */
package com.lanretro.constraintsscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.List;

class ConstraintsManager {
    interface ConstraintListener {
        void onConstraintChanged();
    }

    private final Context context;
    private final List<ConstraintListener> connectivityListeners;
    private final List<ConstraintListener> powerListeners;
	private final List<ConstraintListener> screenListeners;
	private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver powerReceiver;
    private BroadcastReceiver screenReceiver;

    ConstraintsManager(Context context) {
        // The application context keeps registrations independent of the caller's lifetime, and
        // the same context must be used later for unregisterReceiver.
        this.context = context.getApplicationContext();
        connectivityListeners = new ArrayList<>();
        powerListeners = new ArrayList<>();
		screenListeners = new ArrayList<>();
    }

    void addConnectivityListener(ConstraintListener listener) {
        if (addListener(connectivityListeners, listener) && (null == connectivityReceiver)) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    notifyListeners(connectivityListeners);
                }
            };
			IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(connectivityReceiver, filter);
        }
    }

    void removeConnectivityListener(ConstraintListener listener) {
        removeListener(connectivityListeners, listener);
        if (connectivityListeners.isEmpty() && (null != connectivityReceiver)) {
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    void addPowerListener(ConstraintListener listener) {
        if (addListener(powerListeners, listener) && (null == powerReceiver)) {
            powerReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    Log2.debug("ConstraintsManager", "Received broadcast for action : " + action);
                    notifyListeners(powerListeners);
					// On a connect or disconnect, the filter chosen in registerPowerReceiver is
					// out of date. The receiver is unregistered, powerReceiver is nulled, and it
					// is restored and registered again with a filter for the new charging state
					// only if listeners remain. The null check skips this when a listener callback
					// above already removed the last power listener and unregistered the receiver.
					if ((null != powerReceiver) && (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action))) {
                        ConstraintsManager.this.context.unregisterReceiver(powerReceiver);
                        BroadcastReceiver receiver = powerReceiver;
                        powerReceiver = null;
                        if (!powerListeners.isEmpty()) {
                            powerReceiver = receiver;
                            registerPowerReceiver();
                        }
                    }
                }
            };
            registerPowerReceiver();
        }
    }

    private void registerPowerReceiver() {
        if (powerReceiver == null) {
            Log2.debug("ConstraintsManager", "Instance must be created before using this method");
            return;
        }

        // While charging, the receiver listens for battery changes and for disconnection;
        // otherwise it listens only for connection, which triggers the re-registration in
        // onReceive.
        IntentFilter filter = new IntentFilter();

        if (ConstraintsProvider.getInstance().createConstraintsUtils().isBatteryCharging(context)) {
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        } else {
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
        }

        context.registerReceiver(powerReceiver, filter);
    }

    void removePowerListener(ConstraintListener listener) {
        removeListener(powerListeners, listener);
        if (powerListeners.isEmpty() && (null != powerReceiver)) {
            context.unregisterReceiver(powerReceiver);
            powerReceiver = null;
        }
    }

	void addScreenListener(ConstraintListener listener) {
		if (addListener(screenListeners, listener) && screenReceiver == null) {
			screenReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					notifyListeners(screenListeners);
				}
			};
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			context.registerReceiver(screenReceiver, filter);
		}
	}

    void removeScreenListener(ConstraintListener listener) {
        removeListener(screenListeners, listener);
        if (screenListeners.isEmpty() && (null != screenReceiver)) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    /**
     * Returns false for a duplicate, found through equals via contains, and the add methods use
     * that to skip creating a second receiver.
     */
    private boolean addListener(List<ConstraintListener> list, ConstraintListener listener) {
        if (list.contains(listener)) {
            Log2.debug("ConstraintsManager", "listener already registered");
            return false;
        }
        return list.add(listener);
    }

    void removeListener(List<ConstraintListener> list, ConstraintListener listener) {
        if (list.contains(listener)) {
            list.remove(listener);
        }
    }

    void notifyListeners(List<ConstraintListener> list) {
        // Iterating a copy lets a listener add or remove listeners from inside onConstraintChanged
        // without a ConcurrentModificationException on the original list.
        List<ConstraintListener> observers = new ArrayList<>(list);
        for (ConstraintListener listener : observers) {
            listener.onConstraintChanged();
        }
        observers.clear();
    }
}
