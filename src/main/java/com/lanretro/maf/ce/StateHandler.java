/*
 * Runs node lifecycle work on the looper of the thread that created it, mapping what codes 0 to 6
 * to announcements, tracker removal and the node's start, stop, pause, resume and shutdown
 * methods.
 */
package com.lanretro.maf.ce;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class StateHandler
extends Handler {
	//----- instance variables -----
	private final WeakReference<ClientEnvironment> nodeRef;
	//----- constructor -----
	StateHandler(ClientEnvironment instance) {
		super();
		nodeRef = new WeakReference<ClientEnvironment>(instance);
	}
	//****** overridden
	@Override
	public final void handleMessage(Message msg) {
		final ClientEnvironment node = nodeRef.get();
		if (node != null) {
			switch (msg.what) {
				case 0:
				// Skipped in states 0 and 4; state 3 announces BusStable, any other Start, without
				// a version bump so only observers not yet told are called.
				if ((node.state != 0)
					&& (node.state != 4)
				) node.monitor.announce(node, (node.state != 3)
				? MAFCEMonitor.Announcement.Start : MAFCEMonitor.Announcement.BusStable, true);
				break;

				case 1:
				ClientEnvironment.removeTracker(node, (NodeTracker)msg.obj);
				break;

				case 2:
				node.startMonitoring();
				break;

				case 3:
				node.stopMonitoring();
				break;

				case 4:
				node.pauseClient();
				break;

				case 5:
				node.resumeClient();
				break;

				case 6:
				node.shutdownClient();
				break;

				default: break;
			}
		}
	}
}
