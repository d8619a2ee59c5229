/*
 * Hosts the device cleaner layout. When an existing instance receives a new intent from a
 * notification, it copies the notification flag onto its current intent so that later reads of
 * getIntent() see it.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;

public class DeviceCleanerActivity extends FrameworkActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_cleaner);
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        if (newIntent.getBooleanExtra("STARTED_BY_NOTIFICATION", false)) {
            // onNewIntent does not replace getIntent(), so the flag is copied. A false extra never
            // clears an earlier true.
            getIntent().putExtra("STARTED_BY_NOTIFICATION", true);
        }
    }
}
