/*
 * A help screen for the device cleaner: it fills the base help layout with the cleaner's title and
 * text, and records an analytics event when a click leaves the help content shown.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.framework.BaseHelpFragment;

public class DeviceCleanerHelpFragment extends BaseHelpFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(getString(R.string.title_device_cleaner));
        setContent(getString(R.string.help_content_device_cleaner));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This is checked after the base handler runs, so the event fires only when that click
        // left the content visible.
        if (isContentShown()) {
            Analytics.getInstance(getContext()).trackUserEvent("Read - Device Cleaner Help", "Main App");
        }
    }
}
