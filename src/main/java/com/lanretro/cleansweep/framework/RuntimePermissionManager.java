package com.lanretro.cleansweep.framework;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanretro.cleansweep.R;

/**
 * This class will handle the runtime permission requests.
 */
public class RuntimePermissionManager {
    /**
     * Each key in this file holds a first-time-asking flag.
     */
    private static final String PREFERENCE_NAME = "Runtime_Permission_Data";
    private static final String PHONE_STATE_ASK = "Phone_State_Permission_First_Time_Asking";
    private static final String PERMISSION_TYPE_KEY = "permission_type";
    private static final String PERMISSION_EXPLANATION_MESSAGE_KEY = "permission_explanation_message";
    private static final String PERMISSION_EXPLANATION_DIALOG_TAG = "permission_explanation_dialog_tag";
    private static final String PERMISSION_DIALOG_TAG = "permission_dialog_tag";
    private static final int REQUEST_PERMISSION_REQUEST_CODE = 10;

    private Context context;
    private android.support.v4.app.Fragment host;
    private Compatibility compatibility;
    private CompatibilityListener[] listeners;
    private boolean shouldShowRationale = false;


    /**
     * Must be called before any other method; context and host are both set only here.
     */
    public void attach(android.support.v4.app.Fragment host, CompatibilityListener[] listeners) {
        this.host = host;
        this.context = host.getContext().getApplicationContext();
        this.listeners = listeners;
    }

    /**
     * Check the permission with permission type.
     *
     * @param permission permission type that you want to check.
     * @return whether it's granted or denied.
     */
    public boolean hasPermission(String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request permission with permission type.
     *
     * @param permission permission type that you want to request.
     */
    public void requestPermission(String permission) {
        requestPermission(permission, true);
    }

    /**
     * Defaults to true when the key was never written.
     */
    boolean isFirstTimeAsking(String permission) {
        SharedPreferences permissionPreference = host.getContext().getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        boolean isFirstTime = permissionPreference.getBoolean(permission, true);
        return isFirstTime;
    }

    void setFirstTimeAsking(String permission, boolean isFirstTime) {
        SharedPreferences permissionPreference = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = permissionPreference.edit();
        editor.putBoolean(permission, isFirstTime);
        editor.apply();
    }

    /**
     * Request permission with permission type. For the phone state permission, the permission
     * explanation screen is shown when asking for the first time or when a rationale is needed.
     *
     * @param permission              permission type that you want to request.
     * @param isExplanationScreenOpen whether the explanation screen may be shown
     */
    public void requestPermission(String permission, boolean isExplanationScreenOpen) {
        // Does nothing when the permission is already granted. The rationale state before the
        // request is kept for onRequestPermissionsResult. Only READ_PHONE_STATE with
        // isExplanationScreenOpen can show the explanation dialog, and only on the first ask or
        // when a rationale is needed.
        if (!hasPermission(permission)) {
            shouldShowRationale = isRationaleNeeded(permission);
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)
                    && isExplanationScreenOpen) {
                if (!isFirstTimeAsking(PHONE_STATE_ASK) && !shouldShowRationale) {
                    host.requestPermissions(new String[]{permission}, REQUEST_PERMISSION_REQUEST_CODE);
                } else {
                    showExplanationDialog(permission);
                }
            } else {
                host.requestPermissions(new String[]{permission},
                        REQUEST_PERMISSION_REQUEST_CODE);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults, String guid) {
        boolean isPermissionDenied;

        // Only request code 10 is handled, and only the first permission. An empty result array is
        // ignored.
        if (REQUEST_PERMISSION_REQUEST_CODE == requestCode && grantResults.length > 0) {
            PermissionGrantTracker grantTracker = new PermissionGrantTracker(context);
            isPermissionDenied =
                    (PackageManager.PERMISSION_DENIED == grantResults[0]);
            if (isPermissionDenied) {
                // After a phone-state denial, its first-ask flag is cleared when a rationale is
                // now needed. The settings dialog is shown only when no rationale was needed
                // before or after the request.
                boolean isRationaleNeeded = isRationaleNeeded(permissions[0]);
                if (isRationaleNeeded) {
                    if (Manifest.permission.READ_PHONE_STATE.equals(permissions[0])
                            && isFirstTimeAsking(PHONE_STATE_ASK)) {
                        setFirstTimeAsking(PHONE_STATE_ASK, false);
                    }
                } else if (!shouldShowRationale) {
                    showSettingsDialog(permissions[0]);
                }
            }
            grantTracker.trackGrant(permissions[0], guid);
        }
    }

    public boolean isRationaleNeeded(String permission) {
        //isRationalNeeded is true if the permissions have been denied before.
        boolean isRationaleNeeded = android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(host.getActivity(), permission);
        return isRationaleNeeded;
    }

    private void showExplanationDialog(String permission) {
        String explanationMsg;

        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            explanationMsg = context.getResources().getString(
                    R.string.phone_state_permission_explanation_statement);
        } else {
            explanationMsg = context.getResources().getString(
                    R.string.default_permission_explanation_statement);
        }

        PermissionExplanationDialogFragment dialog = new PermissionExplanationDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putString(PERMISSION_TYPE_KEY, permission);
        arguments.putString(PERMISSION_EXPLANATION_MESSAGE_KEY, explanationMsg);
        dialog.setArguments(arguments);

        // The host becomes the target fragment with request code 10.
        dialog.setTargetFragment(host, REQUEST_PERMISSION_REQUEST_CODE);
        dialog.show(host.getFragmentManager(), PERMISSION_EXPLANATION_DIALOG_TAG);
    }

    public void showSettingsDialog(String permission) {
        // Nothing is shown without a host or when its activity is missing or finishing.
        if (null != host && host.isAdded()) {
            Activity activity = host.getActivity();
            if (activity != null && !activity.isFinishing()) {
                PermissionSettingsDialogFragment dialog = new PermissionSettingsDialogFragment();

                Bundle arguments = new Bundle();
                arguments.putString(PERMISSION_TYPE_KEY, permission);
                dialog.setArguments(arguments);
                dialog.show(host.getFragmentManager(), PERMISSION_DIALOG_TAG);
            }
        }
    }

    /**
     * Creates the compatibility object and passes it to the listeners.
     */
    public void initialize() {
        // Compatibility object would be ready for informing user program knows the current status.
        compatibility = new Compatibility(context);

        // Ready to the caller. If there is/are listener(s) set previously, it will be called.
        for (CompatibilityListener listener : listeners) {
            listener.onCompatibilityReady(compatibility);
        }
    }

}
