/*
 * Asks for runtime permissions in-app and falls back to the app details settings screen when the
 * system will no longer show its prompt. showRationaleDialog issues the request with code 1.
 * onRequestPermissionsResult then chooses between completing as granted, showing the rationale,
 * sending the user to settings and completing as denied. onResume ends the flow once the user
 * comes back from settings with the permissions either granted or still refused.
 */
package com.pritario.permission;

import android.widget.Toast;

import com.lanretro.symlog.SymLog;

public class InAppPermissionFragment extends PermissionRationaleMainFragment {
    private boolean finishOnGrant;
    private boolean rationaleShown;
    private boolean permissionRequested;
    private int deniedResumes;
    private PermissionUtils permissionUtils = new PermissionUtils();

    /**
     * Returns the first permission in configured order that is not yet granted, or the empty
     * string when all are granted; the empty string matches no case in showPermissionToast, so no
     * toast appears.
     */
    private String findFirstUngrantedPermission() {
        PermissionUtils utils = new PermissionUtils();
        String permission = "";
        String[] permissions = InAppPermissionFragment.this.getPermissions();

        for (String value : permissions) {
            if (!utils.hasPermission(this.getContext(), value)) {
                permission = value;
                break;
            }
        }

        return permission;
    }

    /**
     * If the settings screen cannot be opened, a short toast is shown and the flow completes as
     * denied.
     */
    private void requestPermissions() {
        if (this.permissionUtils.openAppDetailsSettings(this.getActivity())) {
            this.showPermissionToast();
            this.permissionRequested = true;
        } else {
            Toast.makeText(getActivity(), this.getActivity().getString(R.string.app_settings_unavailable_toast), Toast.LENGTH_SHORT).show();
            this.completeRationale(false, null);
        }
    }

    /**
     * Resumes are counted only after settings were opened. Traced: opening settings sets
     * permissionRequested, the next resume raises deniedResumes to 1 and returns false, and the
     * one after raises it to 2 and returns true.
     */
    private boolean isDeniedOnResume() {
        return this.permissionRequested && ++this.deniedResumes > 1;
    }

    private void showPermissionToast() {
        String permission = findFirstUngrantedPermission();
        // Only the phone, storage and contacts permissions listed here get a hint toast; any other
        // permission shows nothing.
        switch (permission) {
            case "android.permission.READ_CALL_LOG":
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.CALL_PHONE":
            case "android.permission.USE_SIP":
            case "android.permission.PROCESS_OUTGOING_CALLS":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                Toast.makeText(getActivity().getApplicationContext(), R.string.phone_permission_settings_toast, Toast.LENGTH_LONG).show();
                break;
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                Toast.makeText(getActivity().getApplicationContext(), R.string.storage_permission_settings_toast, Toast.LENGTH_LONG).show();
                break;
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
            case "android.permission.READ_CONTACTS":
                Toast.makeText(getActivity().getApplicationContext(), R.string.contacts_permission_settings_toast, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestArray, int[] resultGrant) {
        if (requestCode == 1) {
            if (this.permissionUtils.areAllGranted(resultGrant)) {
                this.completeRationale(true, null);
            } else if (!this.finishOnGrant && this.hasTitleAndDescription()) {
                if (!this.isRationaleLaunched()) {
                    this.showRationale(this.getArguments());
                }
            } else if (!this.rationaleShown && !this.permissionUtils.shouldShowRationale(this.getActivity(), this.getPermissions())) {
                this.requestPermissions();
            } else {
                this.completeRationale(false, null);
            }

        } else {
            super.onRequestPermissionsResult(requestCode, requestArray, resultGrant);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.permissionUtils.hasPermissions(this.getActivity(), this.getPermissions())) {
            this.completeRationale(true, null);
        } else if (this.isDeniedOnResume()) {
            this.completeRationale(false, null);
        }

    }

    @Override
    public void dismissRationale() {
        SymLog.d("InAppPermFragment", "onFinish() called. Finishing the inAppPermissionRequest");
    }

    @Override
    void showRationaleDialog(boolean finishOnGrant) {
        this.finishOnGrant = finishOnGrant;
        if (!this.permissionUtils.hasPermissions(this.getActivity(), this.getPermissions())) {
            // Captured before requesting so that the result handler can tell a first-time denial
            // from a refusal that no longer prompts.
            this.rationaleShown = this.permissionUtils.shouldShowRationale(this.getActivity(), this.getPermissions());
            this.permissionUtils.requestPermissions(this, this.getPermissions(), 1);
        } else {
            this.completeRationale(true, null);
        }

    }
}
