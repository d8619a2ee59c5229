/*
 * Base activity that locks itself to portrait, sends one analytics screen event per fresh
 * creation, named after the class, and forwards lifecycle callbacks to an optional delegate that
 * is dropped after onDestroy. It also keeps a stopped flag, set by onSaveInstanceState and onStop
 * and cleared by onCreate, onStart, onResume and onRestoreInstanceState, which callers read
 * through isStopped.
 */
package com.lanretro.cleansweep.framework;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.featurelib.FeatureActivity;

public class FrameworkActivity extends FeatureActivity {
    private ActivityDelegate presenter;

    private boolean stopped;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (savedInstanceState == null) {
            // we only want to send this once, no need to send again when recreating
            Analytics.getInstance(this).trackScreen(getScreenName());
        }

        stopped = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // keep the activity in portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Portrait is requested before super so the base class already sees the locked
        // orientation.
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            presenter.onConfigurationChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopped = false;

        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.onStop();
        }

        // stopped is cleared in onCreate, onStart, onResume and onRestoreInstanceState.
        stopped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();

            // Cleared so no callback after onDestroy reaches the destroyed delegate.
            presenter = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set here as well, since onSaveInstanceState may run before onStop.
        stopped = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stopped = false;
    }

    /**
     * Class simple name minus a trailing "Activity", e.g. SettingsActivity gives Settings, and a
     * class named just Activity gives an empty name; subclasses may override it.
     */
    protected String getScreenName() {
        // Remove any "Activity" suffix
        String name = getClass().getSimpleName();
        if (name.endsWith("Activity")) {
            name = name.substring(0, name.length() - "Activity".length());
        }
        return name;
    }


    /**
     * True from onSaveInstanceState or onStop until the next onStart, onResume or
     * onRestoreInstanceState.
     */
    public boolean isStopped() {
        return stopped;
    }
}
