package com.lanretro.devicecleaner;

import java.util.Collection;

/**
 * Null Object used while the DeviceCleanerManager is not bound to the service;
 * every call throws an exception.
 */
class DisconnectedCleanerService extends DeviceCleanerService {
	@Override
	public void startScan() {
		throwNotConnected();
	}

	@Override
	public Collection<CleanerItem> getTasks() {
		throwNotConnected();
		// Never reached, but needed because the method must return a value.
		return null;
	}

	@Override
	public Collection<CleanerItem> getTasksForPackage(String packageName) {
		throwNotConnected();
		return null;
	}

	/**
	 * Every call while disconnected fails with the same exception and message.
	 */
	private void throwNotConnected() {
		throw new IllegalStateException("device cleaner is not connected to service");
	}
}
