/*
 * Shows a one-time dialog that invites the user to join the app's Google Play beta test and opens
 * the testing page in a browser when they accept. The caller builds it with newInstance(target)
 * and then calls showOneTimeDialog(), which runs the gates in canShowDialog(): target attached,
 * version eligible, not shown before, installed long enough. It shows the dialog through the
 * target's fragment manager and records a private SharedPreferences flag so later calls stay
 * silent. The target fragment supplies the Context for every check, and dismiss() clears it.
 */
package com.lanretro.cleansweep.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.symlog.Log2;

import java.util.Locale;

/**
 * Dialog to promote Google Play beta testing
 */
public class BetaTesterDialog extends DialogFragment {

    /**
     * Registers target with REQUEST_SHOW_BETA_TESTER_DIALOG; dismiss() clears it again when the dialog
     * closes.
     */
    public static BetaTesterDialog newInstance(Fragment target) {
        BetaTesterDialog d = new BetaTesterDialog();
        d.setTargetFragment(target, REQUEST_SHOW_BETA_TESTER_DIALOG);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both buttons record an analytics event under the same label used as the fragment tag,
        // then close through the overridden dismiss() so the target reference is dropped.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.gp_beta_dialog_title)
            .setMessage(R.string.gp_beta_dialog_message)
            .setPositiveButton(R.string.gp_beta_dialog_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //start the browser
                        openTestingPage();
                        // Runs after openTestingPage(), so the event is recorded even when no
                        // Activity is attached and no browser was launched.
                        Analytics.getInstance(getContext()).trackUserEvent(
                            "Click ok to become beta tester", "google_beta_tester_dialog");
                        //close the dialog
                        BetaTesterDialog.this.dismiss();
                    }
                }
            )
            .setNegativeButton(R.string.gp_beta_dialog_no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Analytics.getInstance(getContext()).trackUserEvent(
                            "Click no to close dialog", "google_beta_tester_dialog");
                        BetaTesterDialog.this.dismiss();
                    }
                }
            );
        return builder.create();
    }

    /**
     * Once the target is cleared, getTargetFragment() returns null, so a later showOneTimeDialog()
     * on this same instance fails the first check in canShowDialog().
     */
    @Override
    public void dismiss() {
		/* Remove the target fragment reference before closing */
        setTargetFragment(null, REQUEST_SHOW_BETA_TESTER_DIALOG);
        super.dismiss();
    }

    public void showOneTimeDialog() {
        if (canShowDialog()) {
            Log2.debug(TAG, "Show one time dialog");
            // canShowDialog() has just confirmed the target is non-null and added, so its fragment
            // manager is available here.
            show(getTargetFragment().getFragmentManager(), "google_beta_tester_dialog");
            // The flag is written as soon as show() is called, not when a button is pressed, so
            // backing out of the dialog still counts as having seen it.
            markDialogShown();
        } else {
            Log2.debug(TAG, "Dialog not available, show nothing");
        }
    }

    /**
     * Check if show Google Play Beta Tester Promotion Dialog
     */
    private boolean canShowDialog() {
        // Returns false before any check that calls getTargetFragment().getContext(), since each of them would
        // fail on a null fragment or context.
        Fragment parent = getTargetFragment();
        if ((parent == null) || (getTargetFragment().getContext() == null)) {
            return false;
        }
        // The checks short-circuit from left to right, so the preference read and the install-time
        // lookup run only when the earlier checks pass.
        return
            isVersionEligible()
                && getTargetFragment().isAdded()
                && isDialogNotYetShown()
                && isInstalledLongEnough(); //installed for at least 10 days
    }

    /**
     * Reads this app's versionName from the PackageManager, using the target fragment's Context.
     */
    protected boolean isVersionEligible() {
        Context context = getTargetFragment().getContext();
        try {
            String versionName =  context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionName;
            Log2.debug(TAG, String.format(Locale.ENGLISH, "Version Name [%s]", versionName));
            // An empty or missing version name, or one that starts with the excluded prefix, makes
            // the dialog ineligible.
            if(TextUtils.isEmpty(versionName) || versionName.startsWith("1.2.0")){
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the stack trace is printed and execution falls through
            // to the final return, so the version counts as eligible.
            e.printStackTrace();
        }

        //NOTE: add/change version eligibility check here with version check logic
        return true;
    }

    /**
     * Does nothing when the fragment has no Activity. Otherwise it builds the testing page address
     * from the fixed base plus this app's package name, for example base + "/" + packageName, and
     * hands it to any app that handles ACTION_VIEW.
     */
    protected void openTestingPage() {
        Activity activity = getActivity();
        if (activity != null) {
            String url = String.format(Locale.US, "%s/%s", GP_TESTING_URL,
                activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Starts the viewer in its own task rather than on top of this Activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log2.debug(TAG, String.format(Locale.getDefault(),
                "Start[%s] in browser. ", url));
            activity.startActivity(intent);
        }
    }

    /**
     * Writes true under the already-shown key. From then on isDialogNotYetShown() returns false,
     * and canShowDialog() rejects every later attempt.
     */
    private void markDialogShown() {
        SharedPreferences sp =
            getTargetFragment().getContext().getSharedPreferences(GP_TESTER_DIALOG_SP, Context.MODE_PRIVATE);
        sp.edit().putBoolean(GP_TESTER_DIALOG_SHOULD_SHOW, true).apply();
    }

    private boolean isDialogNotYetShown() {
        SharedPreferences sp =
            getTargetFragment().getContext().getSharedPreferences(GP_TESTER_DIALOG_SP, Context.MODE_PRIVATE);
        // When the key has never been written, the default false makes this return true, so a
        // fresh install can show the dialog.
        return !sp.getBoolean(GP_TESTER_DIALOG_SHOULD_SHOW, false);
    }

    /**
     * Compares the current wall-clock time against the package's firstInstallTime. It returns
     * false when the package lookup fails.
     */
    protected boolean isInstalledLongEnough() {
        Context context = getTargetFragment().getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long installationTime = info.firstInstallTime;
            // For example, with firstInstallTime 1,000,000,000 ms earlier the difference exceeds
            // 864,000,000 ms and this returns true, while 500,000,000 ms returns false.
            if ((System.currentTimeMillis() - installationTime) >= GP_BETA_TESTING_DIALOG_WAIT_TIME) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log2.error(TAG, "Package not found.");
        }
        return false;
    }

    private static final String TAG = "GoogleBetaDialog";
    /**
     * 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, which is ten days. The L suffix keeps the product
     * in long arithmetic.
     */
    private static final long GP_BETA_TESTING_DIALOG_WAIT_TIME = 10*24*60*60*1000L;
	private static final String GP_TESTING_URL = "https://play.google.com/apps/testing";
    private static final String GP_TESTER_DIALOG_SP = "google_play_beta_dialog";
    /**
     * The stored boolean is true once the dialog has been shown, as markDialogShown() writes it.
     */
    private static final String GP_TESTER_DIALOG_SHOULD_SHOW = "gp_tester_dialog_already_shown";
    /**
     * Request code passed with the target fragment in both newInstance() and dismiss().
     */
    public static final int REQUEST_SHOW_BETA_TESTER_DIALOG = 10010;
}
