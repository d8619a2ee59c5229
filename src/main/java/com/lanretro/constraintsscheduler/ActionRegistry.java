/*
 * Keeps a map of action strings and one receiver, and rebuilds the receiver's registrations when
 * an action is removed. removeAction drops the entry, unregisters the receiver, then registers it
 * again for each remaining value.
 */
package com.lanretro.constraintsscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Map;

class ActionRegistry {

	private Context context;
	private BroadcastReceiver receiver;
	private Map<String, String> actions;

	void removeAction(String action) {
		if (!actions.isEmpty()) {
			actions.remove(action);
		}

		ConstraintsProvider.getInstance().createScheduler(context).unregisterReceiver(receiver);

		registerActions();
	}

	protected void registerActions() {
		for (Map.Entry<String, String> entry : actions.entrySet()) {
			ConstraintsProvider.getInstance().createScheduler(context).registerReceiver(receiver, new IntentFilter(entry.getValue()));
		}
	}


}
