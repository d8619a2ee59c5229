package com.lanretro.devicecleaner;

/**
 * Held weakly by the manager. It is called each time the service binding connects.
 */
public interface CleanerConnectionListener {

	/**
	 * Notifies the client that the connection to the {@link DeviceCleanerService} is ready to use
	 */
	void onConnected();
}
