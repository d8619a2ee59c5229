package com.avast.android.utils.android;

import android.content.Context;
import android.content.res.Resources;

/**
 * Navigation bar facts.
 */
public final class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    /** Height of the system navigation bar in pixels, 0 when the system names none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
