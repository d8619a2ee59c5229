/*
 * Hosts the permission-rationale flow in a portrait-locked activity. It reads the requested
 * permission strings from the launching intent's extras and picks one of three rationale
 * fragments, by whether every permission is granted outside the app and by how many there are. The
 * chosen fragment goes into the container and later reports the outcome through
 * setResultAndFinish. A missing or empty list finishes at once with RESULT_OK.
 */
package com.pritario.permission;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class PermissionRationaleActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    //lock orientation
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_permission_rationale);

    Bundle bundle = getIntent().getExtras();
    String[] permissions = bundle == null ? null : bundle.getStringArray("pa_permissions");

    // Nothing needs explaining, so the request counts as granted: RESULT_OK with no return intent.
    if (permissions == null || permissions.length <= 0) {
      setResultAndFinish(true, null);
      return;
    }
    // On recreation the restored fragment carries on, so no second one is put over it.
    if (savedInstanceState != null) {
      return;
    }
    Fragment permissionRationaleMainFragment;
    // Every entry must be an outside-app permission; a mix such as one overlay action plus one
    // runtime permission goes to InAppPermissionFragment.
    if (PermissionUtils.isOutsideAppPermissions(permissions)) {
      if (permissions.length == 1) {
        permissionRationaleMainFragment = new OutsideAppPermissionFragment();
      } else {
        permissionRationaleMainFragment = new MultipleOutsideAppPermissionFragment();
      }
    } else {
      permissionRationaleMainFragment = new InAppPermissionFragment();
    }
    // Tells the fragment that this activity built its arguments, so completeRationale finishes the
    // activity instead of bringing some other host to the front.
    bundle.putBoolean("perm_rationale_activity_created", true);
    permissionRationaleMainFragment.setArguments(bundle);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.permission_rationale_container, permissionRationaleMainFragment, "PermissionRationaleFragmentTag")
        .commit();
  }

  /**
   * Without a permission array only the result code is set; otherwise the array comes back under
   * pa_return_intent_for_granted_permissions with that code.
   */
  public void setResultAndFinish(boolean granted, String[] permissions) {
    //set result
    if (permissions == null) {
      setResult(granted ? RESULT_OK : RESULT_CANCELED);
    } else {
      Intent returnIntent = new Intent();
      returnIntent.putExtra("pa_return_intent_for_granted_permissions", permissions);
      setResult(granted ? RESULT_OK : RESULT_CANCELED, returnIntent);
    }

    //close activity
    super.finish();
  }
}
