package com.lanretro.maf.ce;

import java.util.HashMap;

/**
 * Name-value pairs describing a client environment node.
 */

public class NodeProperties extends HashMap<String, String> {
	/**
	 * Constructs an empty Node Properties object.
	 */
	public NodeProperties () {
		super();
	}

	/**
	 * Copies the entries of map into a new map.
	 */
	public NodeProperties (HashMap<String, String> map) {
		super(map);
	}
}
