/*
 * Activity that exists only to show one dialog about battery optimization. The positive button
 * opens the battery optimization settings through PermissionUtils and then finishes. The negative
 * button and cancelling both just finish, so the activity never outlives its dialog.
 */
package com.pritario.permission;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.avast.android.ui.dialogs.InAppDialog;
import com.avast.android.ui.dialogs.interfaces.ICancelDialogListener;
import com.avast.android.ui.dialogs.interfaces.IPositiveButtonDialogListener;

public class BatteryOptimizationFragmentActivity extends AppCompatActivity implements IPositiveButtonDialogListener, ICancelDialogListener {

    /**
     * The request code is ignored, so any close of the dialog finishes the activity.
     */
    private void onDialogClosed(int requestCode) {
        this.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setRequestedOrientation(1);
        this.supportRequestWindowFeature(1);
        // The app name is substituted into the message's format argument.
        String string = this.getResources().getString(R.string.battery_optimization_message, this.getString(R.string.app_name));

        InAppDialog.builder(this, this.getSupportFragmentManager()).setTitle(R.string.battery_optimization_title)
                .setMessage(string)
                .setPositiveButtonText(R.string.battery_optimization_button)
                .setPositiveListener(this)
                .setNegativeListener(requestCode -> this.onDialogClosed(requestCode))
                .show();
    }

    @Override
    public void onCancelled(int n) {
        this.finish();
    }

    @Override
    public void onPositiveButtonClicked(int n) {
        new PermissionUtils().openBatteryOptimizationSettings(this);
        this.finish();
    }
}
