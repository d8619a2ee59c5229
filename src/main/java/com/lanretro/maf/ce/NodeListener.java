package com.lanretro.maf.ce;

/**
 * Callbacks for actions on a client environment node.
 * The overridable single-node callbacks default to {@link #onStable(ClientEnvironment)}.
 */

public abstract class NodeListener {

	public abstract void onStableWithData(ClientEnvironment node, NodeAttributes data);


	public abstract void onStable(ClientEnvironment node);

	/**
	 * Default does nothing, unlike the other callbacks, which fall back to onStable.
	 */
	public void onStopWithData(ClientEnvironment node, NodeAttributes data) {
		/*-- no-op --*/
	}

	public void onStop(ClientEnvironment publisher) {
		onStable(publisher);
	}

	public void onStart(ClientEnvironment node) {
		onStable(node);
	}

	public void onAttach(ClientEnvironment node) {
		onStable(node);
	}

	public void onDetach(ClientEnvironment node) {
		onStable(node);
	}

	public void onRefresh(ClientEnvironment node) {
		onStable(node);
	}
}
