package com.lanretro.devicecleaner;

/**
 * Defines event flow of cleaning down to individual items
 */
public interface CleanCallback {
	/**
	 * Called when an item has not been fully cleaned
	 */
	void onItemStarted(CleanerItem item);

	/**
	 * Called when cleaning of an item is finished, with the number of bytes freed.
	 */
	void onItemFinished(CleanerItem item, long freed);
}
