/*
 * Builds one process-wide Properties set and serves it through getters that throw until initialize
 * has run. initialize, called once on the main thread, loads the asset files named in the manifest
 * meta-data, overlays the runtime file from the companion app when its signature matches, and
 * writes the merged result to runtime.properties in the app's files directory. Merging uses
 * putAll, so a later source overrides an earlier one: library assets, then the app's asset, then
 * the companion app's file.
 */
package com.lanretro.propertymanager;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.RestrictTo;
import androidx.core.content.FileProvider;

import com.lanretro.symlog.SymLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyManager {
    /**
     * Set once by initialize; its being non-null is what the getters test to decide whether
     * initialization happened.
     */
    private static Context appContext;
    private static Properties properties;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public enum FileType {
        ASSET,
        EXTERNAL_URI,
        INTERNAL,
        EXTERNAL
    }

    public static void initialize(Context context) {
        if (!isOnMainThread()) {
            throw new RuntimeException("init not called on main thread");
        } else if (appContext != null) {
            SymLog.d("PropertyManager", "PropertyManager is already initialized");
        } else {
            appContext = context.getApplicationContext();
            try {
                Properties readManifestProperties = readManifestProperties();
                loadPropertiesFromManagerApp(readManifestProperties);
                properties = readManifestProperties;
            } catch (RuntimeException e) {
                appContext = null;
                throw e;
            }
            // The merged set is rewritten on every first initialize; a failed write is only logged
            // by storeProperties and does not stop initialization.
            storeProperties(appContext.getFilesDir() + File.separator + "runtime.properties", properties);
        }
    }

    private static boolean isOnMainThread() {
        // Compares thread ids, so it is true only on the thread that owns the main looper.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    private Boolean isTelevision() {
        UiModeManager uiModeManager = (UiModeManager) appContext.getSystemService("uimode");
        if (uiModeManager == null) {
            // A missing UI mode service is reported as not a television.
            return false;
        }
        return Boolean.valueOf(uiModeManager.getCurrentModeType() == 4);
    }

    private static Properties readManifestProperties() {
        Properties properties2 = new Properties();
        try {
            Bundle metaData = getMetaData();
            for (String str : metaData.keySet()) {
                // Order among several library keys follows the Bundle's key iteration and is not
                // fixed by this code, so two library files defining the same key have no defined
                // winner.
                if (str.startsWith("com.lanretro.properties") && !"com.lanretro.properties.app".equals(str)) {
                    // A named asset that cannot be opened throws RuntimeException from
                    // loadProperties and aborts initialize.
                    properties2.putAll(loadProperties(metaData.getString(str), FileType.ASSET));
                }
            }
            // the app's own properties are applied last so they override the libraries'
            if (metaData.keySet().contains("com.lanretro.properties.app")) {
                properties2.putAll(loadProperties(metaData.getString("com.lanretro.properties.app"), FileType.ASSET));
            }
            SymLog.d("PropertyManager", "default properties read from manifests:" + properties2);
            return properties2;
        } catch (PackageManager.NameNotFoundException unused) {
            // The app's own package must always be found; the checked exception is rethrown
            // unchecked.
            throw new RuntimeException("self package not found");
        }
    }

    /**
     * Returns true once the set is written, false on an IOException; the stream is closed in
     * finally either way, and a close failure is only logged.
     */
    public static boolean storeProperties(String str, Properties properties2) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(str);
            properties2.store(fileOutputStream, "");
            return true;
        } catch (IOException e) {
            SymLog.e("PropertyManager", "exception occured while writing " + str + " file " + e.getMessage());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    SymLog.e("PropertyManager", "exception occured while closing " + str + " file " + e2.getMessage());
                }
            }
        }
    }

    private static Bundle getMetaData() throws PackageManager.NameNotFoundException {
        return appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128).metaData;
    }

    /**
     * With a '/' separator, ("/data/files", "com.x") gives
     * "/data/files/properties/com.x/runtime.properties".
     */
    public static String buildRuntimePropertiesPath(String str, String str2) {
        String str3 = File.separator;
        return str + str3 + "properties" + str3 + str2 + str3 + "runtime.properties";
    }

    /**
     * The FileType picks how the string is read: an asset name, a content URI parsed and opened
     * through the ContentResolver, a file name in the app's private files directory, or a plain
     * filesystem path. appContext must already be set. Any IOException, including a missing file,
     * becomes a RuntimeException naming the source.
     */
    public static Properties loadProperties(String str, FileType fileType) {
        Properties properties2 = new Properties();
        InputStream inputStream = null;
        try {
            switch (fileType) {
                case ASSET:
                    inputStream = appContext.getAssets().open(str);
                    break;
                case EXTERNAL_URI:
                    inputStream = appContext.getContentResolver().openInputStream(Uri.parse(str));
                    break;
                case INTERNAL:
                    inputStream = appContext.openFileInput(str);
                    break;
                case EXTERNAL:
                    inputStream = new FileInputStream(str);
                    break;
                default:
                    break;
            }
            properties2.load(inputStream);
        } catch (IOException unused) {
            throw new RuntimeException("properties file does not exists:" + str);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                    SymLog.e("PropertyManager", "error  occured while closing file input stream " + str);
                }
            }
        }
        return properties2;
    }

    private static void loadPropertiesFromManagerApp(Properties properties2) {
        // Only when the companion app's signature matches this app's (checkSignatures returning 0)
        // is its file read; otherwise the manifest properties stand unchanged.
        int checkSignatures = appContext.getPackageManager().checkSignatures(appContext.getPackageName(), "com.lanretro.propertymanagerapp");
        if (checkSignatures != 0) {
            SymLog.d("PropertyManager", "signature do not match " + checkSignatures);
            return;
        }
        // The path is built from this app's own files directory and package, then turned into a
        // content URI through the companion app's FileProvider authority.
        File file = new File(buildRuntimePropertiesPath(appContext.getFilesDir().getAbsolutePath(), appContext.getPackageName()));
        try {
            properties2.putAll(loadProperties(FileProvider.getUriForFile(appContext, "com.lanretro.propertymanagerapp.FilesProvider", file).toString(), FileType.EXTERNAL_URI));
        } catch (SecurityException e) {
            SymLog.e("PropertyManager", "security exception occurred while calling getUriForFile" + e.getMessage());
            return;
        } catch (RuntimeException e) {
            SymLog.e("PropertyManager", "exception occurred while reading properties from PropertyManagerApp " + e.getMessage());
            return;
        }
        SymLog.d("PropertyManager", "properties read from PropertyManagerApp:" + properties2);
    }

    public Properties getProperties() {
        if (appContext != null) {
            return properties;
        }
        throw new IllegalStateException("PropertyManager not initialized");
    }

    public String getProperty(String str) {
        if (appContext != null) {
            return properties.getProperty(str);
        }
        throw new IllegalStateException("PropertyManager not initialized");
    }

    public String getUserAgent() {
        String str;
        if (appContext != null) {
            try {
                str = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                SymLog.e("PropertyManager", "Cannot get package name " + e.getMessage());
                str = "Unknown";
            }
            // Produces "productname/version/platform/release", for example
            // "Unknown/1.2/Android/13" when no product name property is set; a missing version
            // name also becomes "Unknown".
            return String.format("%s/%s/%s/%s", properties.getProperty("useragent.productname", "Unknown"), str, isTelevision().booleanValue() ? "AndroidTV" : "Android", Build.VERSION.RELEASE);
        }
        throw new IllegalStateException("PropertyManager not initialized");
    }
}
