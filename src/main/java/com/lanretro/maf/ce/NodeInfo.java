package com.lanretro.maf.ce;

/**
 * Descriptive properties of a node.
 */

public class NodeInfo extends NodeProperties {

	/**
	 * Package-private: only this package creates instances.
	 */
	NodeInfo() {
	}
}
