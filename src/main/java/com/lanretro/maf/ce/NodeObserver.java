package com.lanretro.maf.ce;

/**
 * Receives state changes of client environment nodes, as announced by {@link MAFCEMonitor}.
 */

public abstract class NodeObserver {

	/**
	 * @param node the node that has started
	 */
	public void onStart(ClientEnvironment node) {
		/*-- no-op --*/
	}

	/**
	 * @param node the node that has stopped
	 */
	public void onStop(ClientEnvironment node) {
		/*-- no-op --*/
	}

	/**
	 * @param node the node whose bus has become stable
	 */
	public void onBusStable(ClientEnvironment node) {
		/*-- no-op --*/
	}
}
