package com.lanretro.devicecleaner;

/*
	CleanerComponentListener listens to the life cycle events
 */
interface CleanerComponentListener {
	void onComponentStarted(CleanerComponent component);

	void onComponentStopped(CleanerComponent component);

	/**
	 * foundBytes is the freeable size the component found in its scan.
	 */
	void onComponentFinished(CleanerComponent component, long foundBytes);
}
