/*
 * A thin wrapper over LocalBroadcastManager for in-process broadcasts. The no-argument constructor
 * leaves manager null, so register and unregister need an instance built with a context.
 */
package com.lanretro.constraintsscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class LocalBroadcaster {
	private LocalBroadcastManager manager;

	LocalBroadcaster() {}

	LocalBroadcaster(Context context) {
		manager = LocalBroadcastManager.getInstance(context);
	}

	void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		manager.registerReceiver(receiver, filter);
	}

	void unregisterReceiver(BroadcastReceiver receiver) {
		manager.unregisterReceiver(receiver);
	}
}
