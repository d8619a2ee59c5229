/*
 * Hosts the app card screen: inflates its layout, uses the bound toolbar as the support action bar
 * with an up arrow and no title, and sets slide-out animations when leaving.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;

public class AppCardActivity extends FrameworkActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_card);
        // Must follow setContentView(), because binding looks up the toolbar in the layout that
        // was just inflated.
        ButterKnife.bind(this);

        // use the toolbar as action bar
        setSupportActionBar(mToolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is hidden, so the action bar shows only the up arrow.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on every pause, so any transition away from this screen slides right instead of
        // using the default animation.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
