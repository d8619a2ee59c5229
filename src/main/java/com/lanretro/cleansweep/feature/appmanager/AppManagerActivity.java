/*
 * Shows the app manager screen: it inflates the layout, fills the toolbar field, installs that
 * toolbar as the action bar and turns on the up arrow.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;

public class AppManagerActivity extends FrameworkActivity {

    @Bind(R.id.app_manager_toolbar)
    Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        // Must follow setContentView, because the toolbar is looked up in the inflated layout, and
        // precede setSupportActionBar, which reads mToolbar.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
