package com.lanretro.cleansweep.framework;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.a.v;

import com.lanretro.cleansweep.R;

/**
 * Before a runtime permission is requested, a dialog is shown first that confirms the user is ok with the
 * permission request. Once user presses continue, real runtime permission request goes on.
 */
public class PermissionExplanationDialog extends android.support.v4.app.q {
    /** Permission type */
    private String permissionType;

    /** Permission manager object */
    private PermissionManager permissionHelper;

    /**
     * Initialize and return the dialog; if user presses the continue button in dialog,
     * permission request dialog will pop out
     * @param savedInstanceState saved instance state
     * @return the dialog
     */
    @Override
    public Dialog a(Bundle savedInstanceState) {
        // These keys must match the ones PermissionManager.showPermissionExplanation puts in the
        // bundle.
        permissionType = i().getString("permission_type");
        String message = i().getString("permission_explanation_message");

        return new v(l())
                .b(message)
                .a(R.string.permission_explanation_dialog_title)
                .a(a(R.string.permission_explanation_dialog_button_continue),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue goes straight to the system request, without re-showing
                                // this explanation.
                                requestPermissionAgain();
                            }
                        })
                .b(R.string.permission_explanation_dialog_button_cancel, null)
                .b();
    }

    /**
     * real runtime permission request start here
     */
    void requestPermissionAgain() {
        // Created on first use and reused on later clicks.
        if (permissionHelper == null) {
            permissionHelper = new PermissionManager();
        }
        // Attached with an empty listener array, so a refreshCompatibility from this manager
        // notifies no one.
        permissionHelper.attach(j(),new CompatibilityListener[0]);
        // Passing false skips the explanation branch, so this dialog cannot reopen itself.
        permissionHelper.requestPermission(permissionType,false);
    }
}
