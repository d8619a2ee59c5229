package com.lanretro.devicecleaner;

import android.os.Binder;

/**
 * Passes the service object to in-process clients.
 */
public class DeviceCleanerBinder extends Binder {
	final DeviceCleanerService service;

	public DeviceCleanerBinder(DeviceCleanerService service) {
		this.service = service;
	}

	DeviceCleanerService getService() {
		return this.service;
	}
}
