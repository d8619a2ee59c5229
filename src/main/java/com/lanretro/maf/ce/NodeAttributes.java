package com.lanretro.maf.ce;

import java.util.HashMap;

/**
 * Name-value pairs passed with an action on a client environment node.
 */

public class NodeAttributes extends HashMap<String, String> {

	public NodeAttributes () {
		super();
	}

	/**
	 * Copies the entries of map into a new map.
	 */
	public NodeAttributes (HashMap<String, String> map) {
		super(map);
	}
}
