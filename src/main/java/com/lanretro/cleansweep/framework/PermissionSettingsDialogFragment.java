/*
 * Shows a dialog telling the user that a permission is needed, with text chosen by the permission
 * type argument. Its Settings button opens this app's system details page, where the permission
 * can be granted.
 */
package com.lanretro.cleansweep.framework;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanretro.cleansweep.R;

/**
 * Dialog pointing the user to the app settings to grant a denied permission.
 */
public class PermissionSettingsDialogFragment extends android.support.v4.app.DialogFragment {
    private String permissionType;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must be read before createContentView runs, because the builder call below inflates the
        // view and picks its text from this field.
        permissionType = getArguments().getString("permission_type");

        Dialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setView(createContentView())
                .setTitle(R.string.title_access_required)
                .setPositiveButton(getString(R.string.button_settings),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettings();
                            }
                        }
                )
                .setNegativeButton(R.string.button_close, null)
                .create();
        return dialog;
    }

    protected View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View permissionRequestReasonView = inflater.inflate(
                R.layout.fragment_permission_request_dialog, null);
        TextView permissionRequestText = (TextView) (permissionRequestReasonView.findViewById(
                R.id.permission_request_text));
        // A null type gets the default text, and phone state and external storage get their own
        // text; any other type keeps the text from the inflated layout.
        if (permissionType != null) {
            if (permissionType.equals(Manifest.permission.READ_PHONE_STATE)) {
                permissionRequestText.setText(R.string.phone_permission_request_statement);
            } else if (permissionType.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRequestText.setText(R.string.external_storage_permission_request_statement);
            }
        } else {
            permissionRequestText.setText(R.string.default_permission_request_statement);
        }
        return permissionRequestReasonView;
    }

    void openAppSettings() {
        // The package: URI carrying this app's package name tells the settings screen which app's
        // details to open.
        Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        startActivity(intent);
    }
}
