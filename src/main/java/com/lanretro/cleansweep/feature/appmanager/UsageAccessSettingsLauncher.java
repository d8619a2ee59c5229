/*
 * Opens the system usage access settings screen and shows an instruction toast on top of it.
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
import com.lanretro.symlog.SymLog;

class UsageAccessSettingsLauncher {

    Context context;

    UsageAccessSettingsLauncher(Context context) {
        this.context = context;
    }

    // Permission control for usage access settings added in Lollipop
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void launch() {
        // TargetApi only silences the lint check, and the settings action exists from Lollipop on,
        // so callers must check the SDK version first.
        try {
            Intent usageAccessIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            context.startActivity(usageAccessIntent);
            // The toast appears only after startActivity returns; when no activity handles the
            // intent, the catch logs the failure and no toast is shown.
            ToastHelper toastHelper = new ToastHelper(context);
            toastHelper.showMessage(R.string.usage_access_toast_instruction, Toast.LENGTH_LONG);
        } catch (ActivityNotFoundException e) {
            SymLog.logError("UsageAccessSettingsPageLauncher",
                    "launch usage access settings page failed. message: " + e.getMessage());
        }
    }
}
