/*
 * A dialog-style activity that asks whether to delete the leftover files of an uninstalled app.
 * start launches it in a new task, carrying the app and package names as extras. onCreate reads
 * those extras and finishes if either one is missing. The positive button sends a clean-up request
 * for the package and then closes the dialog, while the negative button only closes it.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

public class UninstallAlertDialogActivity extends AppCompatActivity {

    private String packageName;
    private String appName;

    @Bind(R.id.message)
    TextView mMessageView;

    public static void start(Context context, String appName, String packageName) {
        Intent intent = new Intent(context, UninstallAlertDialogActivity.class);
        // Needed when the caller's context is not an Activity, as startActivity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent.extra.APP_NAME", appName);
        intent.putExtra("intent.extra.PACKAGE_NAME", packageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features must be set before content is
        // added.
        supportRequestWindowFeature(1);
        setContentView(R.layout.activity_uninstall_alert_dialog);
        // A touch outside the dialog does not close it.
        setFinishOnTouchOutside(false);
        // Binds mMessageView and the two button handlers before the message is set.
        ButterKnife.bind(this);
        Intent i = getIntent();
        if (i == null) {
            Log2.e("UninstallAlertDialog","received null intent");
            finish();
        } else {
            appName = i.getStringExtra("intent.extra.APP_NAME");
            packageName = i.getStringExtra("intent.extra.PACKAGE_NAME");
            if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(packageName)){
                Log2.e("UninstallAlertDialog","received null app name or package name");
                finish();
            }
        }
        String message = String.format(getString(R.string.uninstall_dialog_statement_format), appName);
        mMessageView.setText(message);
    }

    /**
     * Builds an ON_APP_UNINSTALL_CLEAN_UP intent for DeviceCleanerNotificationIntentService
     * carrying the package name, hands it to LocalBroadcastManager.sendBroadcast, then closes.
     */
    @OnClick(R.id.positive_action)
    public void onDeleteResidualFiles() {
        Intent cleanUpIntent = new Intent(this, DeviceCleanerNotificationIntentService.class);
        cleanUpIntent.setAction("ON_APP_UNINSTALL_CLEAN_UP");
        // reason
        cleanUpIntent.putExtra("REASON", "APP_UNINSTALL");
        cleanUpIntent.putExtra("APP_UNINSTALL_DATA", packageName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(cleanUpIntent);
        finish();
    }

    @OnClick(R.id.negative_action)
    public void onDismiss() {
        finish();
    }
}
