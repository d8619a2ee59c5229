/*
 * Static link between the code that learns an outside-app permission was granted and the rationale
 * fragment waiting for it. Only one fragment and one follow-up intent are held at a time, and each
 * set call replaces both. OutsideAppPermissionFragment clears them by passing null after starting
 * the intent.
 */
package com.pritario.permission;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class OutsideAppPermissionGrantHandler {
    static Intent mOnOutsideAppPermissionGrantedIntent;
    static PermissionRationaleMainFragment mOutsideAppPermissionFragment;

    static Intent getOnOutsideAppPermissionGrantedIntent() {
        return mOnOutsideAppPermissionGrantedIntent;
    }

    static PermissionRationaleMainFragment getPermissionRationaleFragment() {
        return mOutsideAppPermissionFragment;
    }

    /**
     * Call this method when OUT-APP permission is granted
     */
    static void onOutsideAppPermissionGranted(@NonNull Context context) {
        // The call is ignored when the context is null, no fragment is registered or the fragment
        // is no longer attached (getContext() returns null), so a late grant cannot drive a
        // detached fragment.
        if (context != null && mOutsideAppPermissionFragment != null
                && mOutsideAppPermissionFragment.getContext() != null) {
            //This handler delegates the control back to fragment, which will internally
            //look for next permission
            PermissionRationaleMainFragment permissionRationaleMainFragment = mOutsideAppPermissionFragment;
            // A multi-permission fragment moves on to its next permission, while any other
            // fragment completes as granted.
            if (permissionRationaleMainFragment instanceof MultipleOutsideAppPermissionFragment)
                ((MultipleOutsideAppPermissionFragment) permissionRationaleMainFragment).checkNextPermission();
            else
                permissionRationaleMainFragment.completeRationale(true, null);
        }
    }

    /**
     * Keeps reference of the intent to be triggered and the supplied rationale fragment
     * so once permission is granted, our fragment can complete the rationale
     */
    static void setOnOutsideAppPermissionGrantedIntent(@Nullable Intent intent,
                                                       @NonNull PermissionRationaleMainFragment permissionRationaleMainFragment) {
        mOnOutsideAppPermissionGrantedIntent = intent;
        mOutsideAppPermissionFragment = permissionRationaleMainFragment;
    }
}
