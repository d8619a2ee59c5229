package com.lanretro.starmobile.ncw.collector.device;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Looks up system services by name through the hidden android.os.ServiceManager.
 */
final class ServiceManagerProxy {

    private ServiceManagerProxy() {
    }

    /**
     * Returns the binder of the named service; reflection failures are thrown as RuntimeException.
     */
    static IBinder getService(String name) {
        try {
            Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
            return (IBinder) getService.invoke(null, name);
        } catch (Exception e) {
            throw new RuntimeException("Cannot get service " + name, e);
        }
    }
}
