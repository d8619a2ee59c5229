package com.lanretro.cleansweep.framework;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.a.v;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanretro.cleansweep.R;

/**
 * Runtime permission can be denied and user can select never ask again on dialog, the only way to ask permission for
 * that case is redirect to device settings.
 */
public class PermissionSettingsDialog extends android.support.v4.app.q {

    /** Permission type */
    private String permissionType;

    /**
     * Initialize the dialog with an open settings button
     * @param savedInstanceState saved instance state
     * @return the dialog
     */
    @Override
    public Dialog a(Bundle savedInstanceState) {
        // Must be read before createMessageView, because the message text depends on it.
        permissionType = i().getString("permission_type");
        return new v(l())
                .b(createMessageView())
                .a(R.string.title_access_required)
                .a(a(R.string.button_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes to the system app details screen, where the user can grant the
                        // permission by hand. Nothing here is notified when they come back.
                        openAppSettings();
                    }
                })
                .b(R.string.button_close, null)
                .b();
    }

    /**
     * Create dialog view
     * @return return dialog view
     */
    protected View createMessageView() {
        View permissionMessageView = LayoutInflater.from(l())
                .inflate(R.layout.fragment_permission_request_dialog, null);
        TextView permissionRequestTextView = (TextView) permissionMessageView
                .findViewById(R.id.permission_request_text);

        //Based on permission, need to show corresponding permission dialog
        if (permissionType != null) {
            // A null type gets the default statement. Any non-null type other than these two
            // leaves the text from the layout unchanged.
            if (permissionType.equals(Manifest.permission.READ_PHONE_STATE)) {
                permissionRequestTextView.setText(R.string.phone_permission_request_statement);
            } else if (permissionType.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRequestTextView.setText(R.string.external_storage_permission_request_statement);
            }
        } else {
            permissionRequestTextView.setText(R.string.default_permission_request_statement);
        }
        return permissionMessageView;
    }

    /**
     * Open settings page to grant permission
     */
    void openAppSettings() {
        // The "package:" URI selects this app's own page in the settings screen.
        Uri packageName = Uri.parse("package:" + l().getPackageName());
        Intent intent;
        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageName);
        a(intent);
    }
}
