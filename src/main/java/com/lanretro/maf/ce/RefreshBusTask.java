/*
 * Scans installed services for a node bus and adds trackers for new ones. The background step
 * queries PackageManager for services handling the action com.lanretro.maf.ce and keeps those
 * whose describeComponent() details have the requested type at index 4 and whose package passes
 * the trust checker; the result step, on the main thread, adds untracked components and refreshes
 * the node.
 */
package com.lanretro.maf.ce;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class RefreshBusTask
extends AsyncTask<Object, Object, ArrayList<String[]>> {
	//----- instance variables -----
	final ClientEnvironment node;
	//----- constructor -----
	RefreshBusTask(ClientEnvironment instance) {
		super();
		node = instance;
	}
	//****** overridden
	@Override
	protected ArrayList<String[]> doInBackground(Object[] params) {
		return queryBusServices(params);
	}

	@Override
	protected void onPostExecute(ArrayList<String[]> result) {
		onBusServicesFound(result);
	}
	//----- protected methods -----
	protected final ArrayList<String[]> queryBusServices(Object... params) {
		Log.d("MAFCENode$ATRefreshBus", "doInBackground()");
		// Execute must pass a Context then the type name, in that order, or these casts fail.
		Context androidContext = (Context)params[0];
		String ceTypeName = (String)params[1];
		ArrayList<String[]> result = new ArrayList<String[]>();
		
		PackageManager pm = androidContext.getPackageManager();
		Intent intent = new Intent("com.lanretro.maf.ce");
		List<ResolveInfo> list = pm.queryIntentServices(intent, 0);
		
		if (list != null) {
			for (ResolveInfo targetApp : list) {
				ServiceInfo si = targetApp.serviceInfo;
				if (si != null) {
					String pkgName = si.packageName;
					String className = si.name;
					if ((pkgName != null) && (className != null)) {
						String[] details = ClientEnvironment.describeComponent(
							new ComponentName(pkgName, className), "");
						if (details == null) continue;
						if (!details[4].equals(ceTypeName)) continue;
						if (!node.trustChecker.isTrusted(pkgName)) continue;
						result.add(details);
					}
				}
			}
		}
		return result;
	}

	protected final void onBusServicesFound(ArrayList<String[]> existingComponents) {
		Log.d("MAFCENode$ATRefreshBus", "onPostExecute()");
		// The counter is cleared first; if more than one refresh was requested meanwhile, the scan
		// is rerun instead of using this result.
		int pendingRequests = node.pendingRefreshes.getAndSet(0);
		if ((node.state == 0)
			|| (node.state == 4)
		) return;
		if (pendingRequests > 1)
		node.requestRefresh();

		else {
			NodeTracker addedTracker = null;
			for (String[] details: existingComponents) {
				NodeTracker tracker = ClientEnvironment.findTracker(node, details);
				// Only whether any tracker was added matters below; addedTracker keeps the last
				// one.
				if (tracker == null)
				addedTracker = ClientEnvironment.addTracker(node, details, false);
			}

			if (addedTracker != null) {
				if (node.state == 2)
				ClientEnvironment.refreshState(node, false, true, false);

				// E.g. state 3 with a new tracker: reset, full refresh, state set to 2, so
				// scheduleNext() then runs too.
				if (node.state == 3) {
					node.reset();
					ClientEnvironment.refreshState(node, true, true, true);
					node.state = 2;
				}
			}
			if (node.state != 3)
			node.scheduleNext();
		}
	}
}
