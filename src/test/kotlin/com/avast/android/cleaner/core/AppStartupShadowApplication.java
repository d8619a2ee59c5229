/*
 * Test host: on a device the platform creates the manifest's content providers, App Startup's
 * InitializationProvider among them, before Application.onCreate; Robolectric 4.18 creates none.
 * This shadow creates that provider when the application's onCreate reaches Application.onCreate
 * (its super call), so the manifest's initializers run first, as they would on a device.
 * Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.app.Application;
import androidx.startup.InitializationProvider;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

@Implements(Application.class)
public class AppStartupShadowApplication extends ShadowApplication {

    @Implementation
    protected void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.avast.android.cleaner.androidx-startup");
    }
}
