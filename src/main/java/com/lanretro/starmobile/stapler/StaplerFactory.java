/*
 * Static entry points: each getDatabase call opens a new StaplerDbHelper, getClassifierManager
 * returns Stapler.getInstance under the class lock, and createJobIdentity returns a fresh
 * ClassifierJobImpl.
 */
package com.lanretro.starmobile.stapler;

import android.content.Context;

public final class StaplerFactory {

    public static StaplerDatabase getDatabase(final Context context) {
        return new StaplerDbHelper(context);
    }

    public synchronized static ClassifierManager getClassifierManager(final Context context) {
        return Stapler.getInstance(context);
    }

    public static ClassifierJob createJobIdentity() {
        return new ClassifierJobImpl();
    }

}
