/*
 * Keeps, per node class, the last announced node and a byte version counter, and tells each
 * registered observer about the newest announcement once. announce() updates the state, then
 * repeatedly picks an observer whose stored version differs, records the current version for it
 * under the lock and calls it outside the lock. register() seeds a new observer with
 * Integer.MAX_VALUE, which no byte version matches, so the next announce reaches it.
 */
package com.lanretro.maf.ce;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MAFCEMonitor {
	private final HashMap<Class<?>, ListenerState> listenerStates;


	/**
	 * Creates the class's state on first use; every caller holds the listenerStates lock.
	 */
	private ListenerState stateFor(Class<?> nodeClass) {

		ListenerState result = listenerStates.get(nodeClass);
		if (result == null) {
			result = new ListenerState();
			listenerStates.put(nodeClass, result);
		}
		return result;
	}


	public MAFCEMonitor() {
		this.listenerStates = new HashMap<Class<?>, ListenerState>();
	}

	private static MAFCEMonitor instance = null;

	public static synchronized MAFCEMonitor getInstance() {
		if (instance == null)
			instance = new MAFCEMonitor();
		return instance;
	}

	// Notifies, one at a time, every observer not yet told about the current version.
	final void announce(ClientEnvironment node, Announcement announcement, boolean skipVersionSet) {
		final ListenerState state;
		synchronized (listenerStates) {
			state = stateFor(node.getClass());
			// After Stop the node is cleared, so a later register() does not trigger
			// notifyObservers().
			state.node = (announcement != Announcement.Stop)
			             ? node : null;

			// The byte version wraps from 127 to -128; with skipVersionSet only observers still
			// behind, such as new ones, are called.
			if (!skipVersionSet)
				++state.version;
		}

		for (;;) {
			NodeObserver listener;
			synchronized (listenerStates) {
				Iterator<Map.Entry<NodeObserver, Integer>> it = state.observerVersions.entrySet().iterator();
				for (;;) {
					if (!it.hasNext()) {
						listener = null;
						break;
					}
					Map.Entry<NodeObserver, Integer> entry = it.next();
					if (entry.getValue() != state.version) {
						listener = entry.getKey();
						break;
					}
				}
				if (listener == null)
					return;
				// Recorded before the callback so the next pass skips this observer; each pass
				// rescans, seeing registrations made meanwhile.
				state.observerVersions.put(listener, (int)state.version);
			}
			switch(announcement) {
			case Start:
				listener.onStart(node);
				break;
			case Stop:
				listener.onStop(node);
				break;
			case BusStable:
				listener.onBusStable(node);
				break;
			}
		}
	}


	public final void register(NodeObserver listener, Class<?> nodeClass) {

		if ((listener == null) || (nodeClass == null)) throw new IllegalArgumentFault();
		synchronized (listenerStates) {
			for (Map.Entry<Class<?>, ListenerState> stateEntry : listenerStates.entrySet()) {
				// An observer may be registered for only one class at a time.
				if (stateEntry.getValue().observerVersions.containsKey(listener)) throw new IllegalArgumentFault();
			}
			final ListenerState state = stateFor(nodeClass);
			state.observerVersions.put(listener, Integer.MAX_VALUE);


			if (state.node != null) {
				state.node.notifyObservers();
			}
		}
	}

	public final void unregister(NodeObserver listener) {

		if (listener == null) throw new IllegalArgumentFault();

		synchronized (listenerStates) {
			for (Map.Entry<Class<?>, ListenerState> stateEntry : listenerStates.entrySet()) {
				// Stops at the first match, since register() allows one class per observer; an
				// unknown observer is ignored.
				if (stateEntry.getValue().observerVersions.remove(listener) != null)
				break;
			}
		}
	}

	static enum Announcement {

		//----- enumeration constants -----
		Start,

		//----- enumeration constants -----
		Stop,

		//----- enumeration constants -----
		BusStable
	}



}
