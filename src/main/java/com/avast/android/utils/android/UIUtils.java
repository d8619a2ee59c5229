/*
 * Reads the default display's size in pixels through the WindowManager and converts dp values to
 * pixels using the context's display metrics.
 */
package com.avast.android.utils.android;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * Useful methods for app user interface.
 */
public class UIUtils {

    /**
     * Returns 0 for a null context or when no WindowManager is available; otherwise returns the x
     * value that Display.getSize fills in for the default display.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        final Display display = windowManager.getDefaultDisplay();

        final Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Same null handling as getScreenWidth, but returns the y value.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        final Display display = windowManager.getDefaultDisplay();

        final Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Used for converting dp to px inside given {@code Context}.
     *
     * @return Integer representation of number of pixels in given dp.
     */
    @SuppressWarnings("SameParameterValue")
    public static int dpToPx(final Context context, final int dp) {
        // applyDimension multiplies dp by the display density, and Math.round rounds half up: 3 dp
        // at density 1.5 gives 4.5, then 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
