package com.lanretro.devicecleaner;

import java.util.regex.Pattern;

/**
 * One category read from the resource arrays: a label, an icon and a pattern matched against
 * paths.
 */
class UselessFileCategory {
	final UselessFileComponent owner;
	String name;
	int iconRes;
	Pattern pattern;

	UselessFileCategory(UselessFileComponent owner) {
		this.owner = owner;
	}
}
