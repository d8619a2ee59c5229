/*
 * Android Service that listens for location updates and stops listening once the first fix
 * arrives. It cannot be bound, and its status and provider callbacks do nothing.
 */
package com.lanretro.starmobile.ncw.collector.model;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LocationService extends Service implements LocationListener {
    private static LocationService instance;
    protected LocationManager locationManager;

    private static Map<String, String> extras = new HashMap<String, String>();

    private static long lastTime = 0;
    /**
     * Provider names as LocationManager knows them, from passive to GPS.
     */
    private static final String[] providers = new String[] { "passive", "network", "gps" };

    /**
     * The fine and coarse location permission names.
     */
    private static final Set<String> permissions =
            new HashSet<String>(Arrays.asList(android.Manifest.permission.ACCESS_FINE_LOCATION,
                                              android.Manifest.permission.ACCESS_COARSE_LOCATION));

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is only logged and is not stored; the listener then unregisters itself, so
        // updates stop after the first one.
        CollectorUtils.logDebug("location changed on callback");

        //stop listening for location updates
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
