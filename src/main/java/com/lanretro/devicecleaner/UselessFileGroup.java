/*
 * Collects the paths matched under one label and icon. It starts with no icon, no label and an
 * empty set, and the HashSet drops duplicate paths.
 */
package com.lanretro.devicecleaner;

import java.util.HashSet;
import java.util.Set;

class UselessFileGroup {
	final UselessFileComponent owner;
	int iconRes;
	String label;
	Set<String> paths;

	UselessFileGroup(UselessFileComponent owner) {
		this.owner = owner;

		iconRes = 0;
		label = null;
		paths = new HashSet<>(0);
	}
}
