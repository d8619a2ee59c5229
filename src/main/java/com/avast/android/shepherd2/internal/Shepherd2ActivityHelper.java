package com.avast.android.shepherd2.internal;

import android.content.Context;

/**
 * The helper class for Shepherd2 activity elements.
 */
public class Shepherd2ActivityHelper {

    /**
     * Process-wide singleton: the first getInstance call captures the application context and the
     * shared Settings. Later calls return that same object whatever context they pass.
     */
    private static Shepherd2ActivityHelper sInstance = null;

    private final Context mContext;

    private final Settings mSettings;

    private Shepherd2ActivityHelper(Context context) {
        mContext = context.getApplicationContext();

        mSettings = Settings.getInstance(context);
    }

    public static synchronized Shepherd2ActivityHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Shepherd2ActivityHelper(context);
        }

        return sInstance;
    }
}
