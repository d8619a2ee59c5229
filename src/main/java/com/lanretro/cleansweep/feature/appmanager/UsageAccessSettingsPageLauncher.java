/*
 * Opens the system usage access settings screen and, after the start call returns, shows a long
 * instruction toast through CleanSweepToast. If no activity handles the intent, startActivity
 * throws before the toast line, so the error is only logged and no toast appears.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

class UsageAccessSettingsPageLauncher {

    Context context;

    UsageAccessSettingsPageLauncher(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void launch() {
        try {
            Intent gotoUsageAccessSettings = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            context.startActivity(gotoUsageAccessSettings);

            new CleanSweepToast(context).showResource(R.string.usage_access_toast_instruction, Toast.LENGTH_LONG);
        } catch (ActivityNotFoundException e) {
            Log2.error("UsageAccessSettingsPageLauncher", "launch usage access settings page failed. message: " + e.getMessage());
        }
    }
}
