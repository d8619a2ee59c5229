package com.lanretro.maf.ce;

/**
 * Implemented by clients to handle actions on a client environment node.
 */

public interface NodeBridge {
	/**
	 * @param node the node
	 * @return the {@link NodeProperties} of the node
	 */
	public NodeProperties getProperties(ClientEnvironment node);

	/**
	 * Same as connectWithExtras, but without the extra attributes.
	 */
	public void connect(ClientEnvironment node, NodeAttributes data, NodeInfo subscriber, NodeInfo publisher);

	public void connectWithExtras(ClientEnvironment node, NodeAttributes data, NodeInfo subscriber, NodeInfo publisher, CeAttributes extras);

	/**
	 * @param node the node
	 *
	 * @param paused true upon pause, false upon resume
	 */
	public void setPaused(ClientEnvironment node, boolean paused);

	public void disconnect(ClientEnvironment node);
}
