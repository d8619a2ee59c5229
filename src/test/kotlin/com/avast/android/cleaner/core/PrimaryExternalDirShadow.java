/*
 * Test host: on a device the user's shared-storage directories start with the primary volume's
 * path, which Environment.isExternalStorageManager and the app-specific external directories
 * (getExternalFilesDir, getExternalCacheDir) are built from; Robolectric's list stays empty
 * unless a test adds a directory, so that check fails with an index error. While a test adds
 * none, this shadow answers with the external storage directory, the primary volume's path of
 * PrimaryStorageVolumeShadow. Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(className = "android.os.Environment$UserEnvironment", isInAndroidSdk = false)
public class PrimaryExternalDirShadow extends ShadowEnvironment.ShadowUserEnvironment {

    @Implementation
    @Override
    protected File[] getExternalDirs() {
        File[] added = super.getExternalDirs();
        return added.length > 0 ? added : new File[] {Environment.getExternalStorageDirectory()};
    }
}
