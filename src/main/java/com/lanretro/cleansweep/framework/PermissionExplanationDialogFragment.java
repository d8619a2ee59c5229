/*
 * Shows a dialog with the explanation text passed in its arguments. Continue asks the system for
 * the permission on behalf of the target fragment, and Cancel only dismisses the dialog.
 */
package com.lanretro.cleansweep.framework;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lanretro.cleansweep.R;

/**
 * Dialog explaining why a permission is needed before requesting it.
 */
public class PermissionExplanationDialogFragment extends android.support.v4.app.DialogFragment {
    private RuntimePermissionManager permissionManager;
    private String permissionType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // These argument keys must match the ones RuntimePermissionManager.showExplanationDialog
        // writes.
        permissionType = getArguments().getString("permission_type");
        String explanation = getArguments().getString("permission_explanation_message");

        Dialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage(explanation)
                .setTitle(R.string.permission_explanation_dialog_title)
                .setPositiveButton(getString(R.string.permission_explanation_dialog_button_continue),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }
                        })
                .setNegativeButton(R.string.permission_explanation_dialog_button_cancel, null /* default listener to dismiss the dialog */)
                .create();

        return dialog;
    }

    /**
     * Creates the manager on first use and attaches it to the target fragment with no listeners,
     * so the system's result goes to that fragment. Passing false skips the explanation branch, so
     * this dialog does not reopen and the system prompt appears unless the permission is already
     * granted.
     */
    void requestPermission() {
        if (permissionManager == null) {
            permissionManager = new RuntimePermissionManager();
        }
        permissionManager.attach(getTargetFragment(), new CompatibilityListener[0]);
        permissionManager.requestPermission(permissionType, false);
    }
}
