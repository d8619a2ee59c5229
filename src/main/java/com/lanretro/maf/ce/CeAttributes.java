package com.lanretro.maf.ce;

/**
 * Extra name-value pairs that accompany a connect request.
 */

public class CeAttributes extends NodeProperties {

	/**
	 * Package-private: only this package creates instances.
	 */
	CeAttributes() {
	}
}
