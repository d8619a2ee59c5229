/*
 * Walks the configured permissions one at a time, sending the user outside the app for each one
 * not yet granted. grantedIndex counts how many permissions have been visited, and requestFrom
 * advances it until it reaches an ungranted permission. checkNextPermission is called on resume or
 * from OutsideAppPermissionGrantHandler, and it either continues past a newly granted permission
 * or ends the flow.
 */
package com.pritario.permission;

import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MultipleOutsideAppPermissionFragment extends PermissionRationaleMainFragment implements OutsideAppPermissionHandler {
    private boolean resumed;
    /**
     * Example with permissions A, B and C where only A is granted: requestFrom starting at 0
     * visits A and then B, leaving grantedIndex at 2, and hands B off.
     */
    private int grantedIndex;

    private boolean areAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!new PermissionUtils().isPermissionGranted(this.attachedContext, permission)) {
                return false;
            }
        }
        return true;
    }

    private void completeRationaleWithGranted(boolean isGranted) {
        super.completeRationale(isGranted, this.getGrantedPermissions());
    }

    /**
     * Collected in a set, so the returned array has no duplicates and no guaranteed order.
     */
    private String[] getGrantedPermissions() {
        Set hashSet = new HashSet();

        for (String permission : this.getPermissions()) {
            if (new PermissionUtils().isPermissionGranted(this.attachedContext, permission)) {
                hashSet.add(permission);
            }
        }

        return (String[]) Arrays.copyOf(hashSet.toArray(), hashSet.size(), String[].class);
    }

    private void requestFrom(String[] permissionArray, int grantedIndex) {
        for (int i = grantedIndex; i < permissionArray.length; ++i) {
            String permission = permissionArray[i];
            this.grantedIndex++;
            if (!new PermissionUtils().isPermissionGranted(this.attachedContext, permission)) {
                this.handleOutsideAppPermission(permission);
                return;
            }
        }

        // Reached when no remaining permission needed handing off, so the flow is resolved
        // immediately.
        if (this.grantedIndex >= permissionArray.length) {
            this.checkNextPermission();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only marks the fragment as resumed; later resumes recheck progress,
        // unless nothing has been visited yet or the flow has already finished.
        if (this.resumed && !this.isFinished() && this.grantedIndex > 0) {
            this.checkNextPermission();
        } else {
            this.resumed = true;
        }

    }

    @Override
    public void dismissRationale() {
        if (this.getArguments().containsKey("pa_intent_on_multiple_permission_grant")) {
            Intent intent = (Intent) this.getArguments().getParcelable("pa_intent_on_multiple_permission_grant");
            if (intent != null) {
                this.attachedContext.startActivity(intent);
            }
        }

    }

    @Override
    void showRationaleDialog(boolean finishOnGrant) {
        this.requestFrom(this.getPermissions(), this.grantedIndex);
    }

    public void checkNextPermission() {
        if (this.grantedIndex >= this.getPermissions().length) {
            if (this.areAllGranted(this.getPermissions())) {
                this.completeRationaleWithGranted(true);
            } else {
                this.completeRationaleWithGranted(false);
            }
        } else if (this.grantedIndex > 0 && new PermissionUtils().isPermissionGranted(this.attachedContext, this.getPermissions()[this.grantedIndex - 1])) {
            this.requestFrom(this.getPermissions(), this.grantedIndex);
        } else {
            this.completeRationaleWithGranted(false);
        }

    }
}
