package com.lanretro.devicecleaner;

/**
 * Here you can track the scan results
 */
public interface CleanerScanListener {

	/**
	 * Called on the main thread when the scan of a component has stopped.
	 * @param id specifies the component
	 * @param numberOfTasks specifies how many tasks have been found
	 * @param freeableBytes specifies how many bytes can be freed by cleaning
	 */
	void onComponentScanStopped(int id, int numberOfTasks, long freeableBytes);

	/**
	 * Called on the main thread when the scan has started.
	 */
	void onScanStarted();

	/**
	 * Called on the main thread when the scan has stopped.
	 * @param freeableBytes specifies total number of bytes that can be freed
	 */
	void onScanStopped(long freeableBytes);

	/**
	 * Called on the main thread when the scan has updated.
	 * @param freeableBytes specifies total number of bytes that can be freed
	 */
	void onScanUpdated(long freeableBytes);

}
