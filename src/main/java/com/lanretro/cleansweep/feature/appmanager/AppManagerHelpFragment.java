/*
 * Shows the App Manager help title and text through the base help fragment. It logs an analytics
 * event when a click leaves the help content shown.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.framework.BaseHelpFragment;

/**
 * Help fragment for the App Manager feature.
 */

public class AppManagerHelpFragment extends BaseHelpFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(getString(R.string.title_app_manager));
        setContent(getString(R.string.help_content_app_manager));
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checked after the base click handling, so the event reflects the state that handling
        // leaves.
        if (isContentShown()) {
            Analytics analytics = Analytics.getInstance(getContext());
            analytics.trackUserEvent("Read - App Manager Help", "Main App");
        }
    }

}
