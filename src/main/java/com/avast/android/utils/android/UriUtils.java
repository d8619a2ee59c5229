package com.avast.android.utils.android;

import android.net.Uri;

/**
 * Builds and reads "package:" URIs.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /** "package:com.example.app" for the given package name. */
    public static Uri getPackageUri(String packageName) {
        return Uri.fromParts("package", packageName, null);
    }

    /** The package name of a "package:" URI (as in package broadcasts), else null. */
    public static String getPackageName(Uri uri) {
        return "package".equals(uri.getScheme()) ? uri.getSchemeSpecificPart() : null;
    }
}
