package com.lanretro.cleansweep.framework;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.r;

import com.lanretro.cleansweep.R;

/**
 *Permission manager class deal with runtime permission request.
 */

public class PermissionManager {
    /**
     * Used for both system requests and the explanation dialog. onPermissionResult ignores any
     * other code.
     */
    protected static final int PERMISSION_REQUEST_CODE = 10;
    /**
     * Name of the shared preferences file that holds the first-time-asking flags.
     */
    protected static final String KEY_SHARED_PREFERENCE = "Runtime_Permission_Data";
    /** Flag key telling whether the phone state permission is asked for the first time */
    private static final String KEY_PHONE_STATE_PERMISSION_FIRST_TIME_ASKING =
            "Phone_State_Permission_First_Time_Asking";

    /** Fragment object which permission request happens from */
    private r fragment;

    /** Context object */
    private Context context;

    /** Old compatibility state for notifying change */
    private Compatibility compatibility;

    /** Compatibility listeners */
    private CompatibilityListener[] listeners;

    /** should show rationale dialog or not */
    private boolean showRationale = false;

    /**
     * Attaches to fragment
     *
     * @param fragment            fragment object
     * @param compatibilityListeners an array of change listeners
     */
    public void attach(r fragment, CompatibilityListener[] compatibilityListeners) {
        // Must run before any other method, because fragment, context and listeners stay null
        // until then.
        this.fragment = fragment;
        context = fragment.k().getApplicationContext();
        listeners = compatibilityListeners;
    }


    /**
     * Checks whether required permission has been granted or not
     *
     * @param permissionType permission name to check
     * @return true if permission has been granted or false otherwise
     */
    public boolean isGranted(String permissionType) {
        return PackageManager.PERMISSION_GRANTED == android.support.v4.content.h.a(context, permissionType);
    }

    /**
     * Requests permission
     *
     * @param permissionType permission name to request
     */
    public void requestPermission(String permissionType) {
        // The single-argument form allows the explanation dialog to be shown.
        requestPermission(permissionType, true);
    }

    /**
     * Return whether it is first time to ask for the given key
     *
     * @param permissionType flag key
     * @return true if it is first time to ask permission, otherwise it returns false
     */
    boolean isFirstTimeAsking(String permissionType) {
        SharedPreferences preferences = fragment.k()
                .getSharedPreferences(KEY_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        // A key that was never saved reads as true, so a fresh install counts as the first time.
        return preferences.getBoolean(permissionType, true);
    }

    /**
     * Saves flag to sharedPreferences
     *
     * @param key  key
     * @param flag flag
     */
    void saveFlag(String key, boolean flag) {
        SharedPreferences preference =
                context.getSharedPreferences(KEY_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean(key, flag);
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        editor.apply();
    }

    /**
     * Requests permission
     *
     * @param permissionType      permission name to request
     * @param showPermissionDialog show permission explanation dialog or not.
     */
    public void requestPermission(String permissionType, boolean showPermissionDialog) {
        // If the permission is already granted, nothing is requested and no result callback
        // follows.
        if (!isGranted(permissionType)) {
            // Kept in a field because onPermissionResult compares it with the rationale state
            // after the user answers.
            showRationale = shouldShowRationale(permissionType);
            // Only READ_PHONE_STATE, with the dialog allowed, can get the explanation first. Every
            // other case goes straight to the system request.
            if (Manifest.permission.READ_PHONE_STATE.equals(permissionType) && showPermissionDialog) {
                // check if it is first time to ask for a permission
                if (isFirstTimeAsking(KEY_PHONE_STATE_PERMISSION_FIRST_TIME_ASKING) || showRationale) {
                    // Shown on the first phone-state request, or whenever the system says a
                    // rationale is warranted.
                    showPermissionExplanation(permissionType);
                } else {
                    fragment.a(new String[]{permissionType}, PERMISSION_REQUEST_CODE);
                }
            } else {
                fragment.a(new String[]{permissionType}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Permission grant operations.
     *
     * @param requestCode  the request code
     * @param permissions  the permission array
     * @param grantResults the grant result array
     * @param screen       the screen name
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults, String screen) {
        // Other request codes and empty results are ignored. Only the first permission is
        // inspected, since requests here carry one.
        if (PERMISSION_REQUEST_CODE == requestCode && grantResults.length > 0) {
            GrantAnalytics grantAnalytics = new GrantAnalytics(context);
            if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                // Rationale still allowed after a denial means the user can be asked again, so
                // only the first-time flag is cleared.
                if (shouldShowRationale(permissions[0])) {
                    if (Manifest.permission.READ_PHONE_STATE.equals(permissions[0])
                            && isFirstTimeAsking(KEY_PHONE_STATE_PERMISSION_FIRST_TIME_ASKING)) {
                        saveFlag(KEY_PHONE_STATE_PERMISSION_FIRST_TIME_ASKING, false);
                    }
                } else {
                    // denied without rationale: only the settings screen can grant it now
                    if (!showRationale) {
                        // This runs only if the rationale was false before the request too. If it
                        // was true before and false now, no settings dialog is shown for this
                        // denial.
                        showSettingsDialog(permissions[0]);
                    }
                }
            }
            // Logged for both grant and denial.
            grantAnalytics.trackGrant(permissions[0], screen);

        }
    }

    /**
     * To check whether rationale needs to be shown to the user or not
     *
     * @param permission permission for which rationale needs to be checked
     * @return true if rationale needs to be shown, false otherwise
     */
    public boolean shouldShowRationale(String permission) {
        // requestPermission stores this result in showRationale before asking.
        return android.support.v4.app.a_2.a(fragment.l(), permission);
    }

    /**
     * Shows the explanation dialog before requesting the permission
     *
     * @param permissionType permission type
     */
    private void showPermissionExplanation(String permissionType) {
        // check to see what explanation statement need to show based on permission type
        String message;
        // Picks the explanation text. Any permission other than READ_PHONE_STATE gets the default
        // statement.
        if (Manifest.permission.READ_PHONE_STATE.equals(permissionType)) {
            message = context.getResources().getString(R.string.phone_state_permission_explanation_statement);
        } else {
            message = context.getResources().getString(R.string.default_permission_explanation_statement);
        }
        PermissionExplanationDialog dialog = new PermissionExplanationDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones PermissionExplanationDialog reads.
        bundle.putString("permission_type", permissionType);
        bundle.putString("permission_explanation_message", message);
        dialog.g(bundle);
        dialog.a(fragment, PERMISSION_REQUEST_CODE);
        dialog.a(fragment.n(), "permission_explanation_dialog_tag");
    }

    /**
     * Shows settings dialog to open settings screen and provide required permission manually
     *
     * @param type permission type
     */
    public void showSettingsDialog(String type) {
        // Skips the dialog when attach was never called or the host activity is gone or finishing.
        if (fragment != null && fragment.r()) {
            Activity activity = fragment.l();
            if (activity != null && !activity.isFinishing()) {
                PermissionSettingsDialog permissionDialog = new PermissionSettingsDialog();
                Bundle bundle = new Bundle();
                // This key must match the one PermissionSettingsDialog reads.
                bundle.putString("permission_type", type);
                permissionDialog.g(bundle);
                permissionDialog.a(fragment.n(), "permission_dialog_tag");
            }
        }
    }

    /**
     * Refresh compatibility state and notify listeners if state changed
     */
    public void refreshCompatibility() {
        // A fresh snapshot is built on every call. It replaces the stored one only when it
        // differs.
        Compatibility latestCompatibility = new Compatibility(context);

        // If the compatibility object has changed since the last check...
        if (latestCompatibility.isDifferentFrom(compatibility)) {
            // Update the new compatibility status
            compatibility = latestCompatibility;

            // Notify all listeners
            for (CompatibilityListener listener : listeners) {
                // Listeners are notified in array order with the newly stored object.
                listener.onCompatibilityChanged(compatibility);
            }
        }
    }
}
