package com.lanretro.devicecleaner;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;

/*
	CleanerComponent control the life cycle of what is internally called a "task"
 */
abstract class CleanerComponent {
	abstract void scan(Context context, CleanerComponentListener callback);

	abstract void stop();

	abstract void reset();

	abstract void release();

	abstract boolean isScanning();

	abstract Collection<CleanerItem> getItems();

	/**
	 * By default a component has no items for a package. Components that track packages override
	 * this.
	 */
	Collection<CleanerItem> getItemsFor(String packageName) {
		return Collections.emptyList();
	}

	abstract int getCategory();

	abstract String getComponentName();
}
