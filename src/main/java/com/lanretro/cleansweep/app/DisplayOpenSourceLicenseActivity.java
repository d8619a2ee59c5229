/*
 * Shows the open source license screen from its layout and has no other logic; AboutActivity opens
 * it when the licenses text is tapped.
 */
package com.lanretro.cleansweep.app;

import android.os.Bundle;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkActivity;

public class DisplayOpenSourceLicenseActivity extends FrameworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_open_source_license);
    }
}
