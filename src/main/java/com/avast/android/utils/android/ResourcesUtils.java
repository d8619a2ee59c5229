package com.avast.android.utils.android;

import android.content.res.Resources;

/**
 * Resource look-ups.
 */
public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static int getColor(Resources resources, int colorId) {
        return resources.getColor(colorId, null);
    }
}
