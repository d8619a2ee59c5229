package com.lanretro.cleansweep.app;

import android.os.Bundle;

import com.lanretro.cleansweep.framework.FrameworkActivity;
import com.lanretro.cleansweep.home.HomeActivity;

/**
 * Opens the home screen once the EULA is agreed, otherwise the EULA page.
 */

public class LauncherActivity extends FrameworkActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new EulaHelper(this).isEulaAgreed()) {
            HomeActivity.startHomeActivity(this);
        } else {
            EulaActivity.start(this);
        }
        // Finishing keeps this routing activity off the back stack either way.
        finish();
    }
}
