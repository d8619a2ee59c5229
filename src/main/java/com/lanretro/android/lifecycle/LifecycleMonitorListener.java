/*
 * Binds the shared Lifecycle object to the bus: once the bus is stable it installs the client,
 * event handler and device listener, then flushes queued submissions; on stop it tears these down.
 */
package com.lanretro.android.lifecycle;

import com.lanretro.maf.ce.ClientEnvironment;
import com.lanretro.maf.ce.NodeObserver;

/**
 * A NodeObserver for the Lifecycle engine
 */
class LifecycleMonitorListener extends NodeObserver {
	
	final Lifecycle lifecycle;
	
	LifecycleMonitorListener(Lifecycle lifecycle) {
		this.lifecycle = lifecycle;
	}
	
	@Override
	public void onBusStable(final ClientEnvironment ce) {
		lifecycle.ceClient = ce;
		lifecycle.dispatcher = new LifecycleEventHandler(lifecycle.appContext, ce);

		lifecycle.deviceMonitor = new MachineIdListener(lifecycle.appContext);

		if(Lifecycle.isEnabled())
			lifecycle.resume();
		
		// submit the events queued while the bus was not stable
		for(Submission submission : lifecycle.pendingSubmissions)
			lifecycle.submit(submission);
		
		// Emptied only after every queued submission has been passed to submit, so a later stable
		// bus does not resend them.
		lifecycle.pendingSubmissions.clear();
	}

	@Override
	public void onStop(final ClientEnvironment ce) {
		lifecycle.ceClient = null;

		if(lifecycle.deviceMonitor != null) {
			lifecycle.deviceMonitor.unregister();
			lifecycle.deviceMonitor = null;
		}

		if(lifecycle.dispatcher != null) {
			// Pending handler work is cleared before the handler reference is dropped.
			lifecycle.dispatcher.clearPending();
			lifecycle.dispatcher = null;
		}
	}
}
