/*
 * Handles a single permission granted outside the app, using only the first configured permission.
 * showRationaleDialog hands that permission off and marks it as requested. onResume completes as
 * granted whenever it is held. It completes as denied on a resume that comes after the request
 * once the fragment has already resumed before, and otherwise only records the first resume.
 */
package com.pritario.permission;

import com.lanretro.symlog.SymLog;

public class OutsideAppPermissionFragment extends PermissionRationaleMainFragment implements OutsideAppPermissionHandler {
    private boolean permissionRequested;
    private boolean resumedOnce;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isPermissionGranted(this.getContext(), this.getPermissions()[0])) {
            this.completeRationale(true, null);
        } else if (this.permissionRequested & this.resumedOnce) {
            SymLog.d("OAPermissionFragment", "permission has been already presented to user ! Either user switched back or denied e.g. Ignore Battery Optimization");
            this.completeRationale(false, null);
        } else {
            this.resumedOnce = true;
        }

    }

    @Override
    public void dismissRationale() {
        // The stored intent is started once, and then both static references are cleared so it
        // cannot fire again.
        if (OutsideAppPermissionGrantHandler.getOnOutsideAppPermissionGrantedIntent() != null && this.attachedContext != null) {
            this.attachedContext.startActivity(OutsideAppPermissionGrantHandler.getOnOutsideAppPermissionGrantedIntent());
            OutsideAppPermissionGrantHandler.setOnOutsideAppPermissionGrantedIntent(null, null);
        }

    }

    @Override
    void showRationaleDialog(boolean finishOnGrant) {
        String permission = this.getPermissions()[0];
        if (!PermissionUtils.isPermissionGranted(this.getContext(), permission)) {
            this.handleOutsideAppPermission(permission);
            this.permissionRequested = true;
        } else {
            this.completeRationale(true, null);
        }

    }
}
