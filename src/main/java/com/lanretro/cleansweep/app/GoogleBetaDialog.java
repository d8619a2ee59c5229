/*
 * Decides whether to show a one-time beta-tester invitation and builds it as a two-button dialog.
 * showIfEligible runs shouldShow, which requires all of these: j() and j().k() non-null, a version
 * name that is non-empty and does not start with "1.2", j().q() true, no earlier showing recorded
 * in shared preferences, and at least ten days since first install. When all pass, the dialog is
 * shown under TAG_FRAGMENT and the flag is written at once. The accept button opens the testing
 * page for this package in a browser. Both buttons log an analytics event and then call a().
 */
package com.lanretro.cleansweep.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.q;
import android.support.v4.app.r;
import android.support.v7.a.v;
import android.text.TextUtils;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.symlog.SymLog;

import java.util.Locale;

public class GoogleBetaDialog extends q {

    private final static String TAG = "GoogleBetaDialog";
    /**
     * Preference file and key holding the one-time flag; markDialogShown writes it and
     * isNotShownBefore reads it, so the two must stay in step.
     */
    private final static String PREF_NAME = "google_play_beta_dialog";
    private final static String FIELD_DIALOG_SHOWN = "gp_tester_dialog_already_shown";
    private final static String TAG_FRAGMENT = "google_beta_tester_dialog";
    private final static String BETA_TESTING_URL = "https://play.google.com/apps/testing";
    private final static long MIN_DAYS_AFTER_INSTALL = 10;

    public static GoogleBetaDialog newInstance(r target) {
        GoogleBetaDialog dialog = new GoogleBetaDialog();
        // The same two-argument call is made again with a null target in the override of a()
        // below.
        dialog.a(target, 10010);
        return dialog;
    }

    @Override
    public Dialog a(Bundle savedInstanceState) {
        v builder = new v(l());
        builder.a(R.string.gp_beta_dialog_title)
                .b(R.string.gp_beta_dialog_message)
                .a(R.string.gp_beta_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // openBetaPage returns without doing anything when l() is null, so the
                        // event is still logged and a() still called even if no page opens.
                        openBetaPage();
                        Analytics
                                .getInstance(k())
                                .trackUserEvent("Click ok to become beta tester", TAG_FRAGMENT);
                        a();
                    }
                }).b(R.string.gp_beta_dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Analytics
                        .getInstance(k())
                        .trackUserEvent("Click no to close dialog", TAG_FRAGMENT);
                a();
            }
        });
        return builder.b();
    }

    @Override
    public void a() {
        a((r) null, 10010);
        super.a();
    }

    public void showIfEligible() {
        if (shouldShow()) {
            SymLog.logDebug(TAG, "Show one time dialog");
            a(j().o(), TAG_FRAGMENT);
            // The flag is written right after the show call, not on a button press, so closing the
            // dialog any other way still keeps it from appearing again.
            markDialogShown();
        } else {
            SymLog.logDebug(TAG, "Dialog not available, show nothing");
        }
    }

    private boolean shouldShow() {
        // The && chain short-circuits in this order: the null checks must come first because every
        // later check calls j().k() again, and the preference lookup runs before the package query
        // in isInstalledLongEnough.
        return (j() != null)
                && (j().k() != null)
                && isVersionAllowed()
                && j().q()
                && isNotShownBefore()
                && isInstalledLongEnough();
    }

    protected boolean isVersionAllowed() {
        Context context = j().k();
        boolean isBeta = true;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pi.versionName;
            SymLog.logDebug(TAG, String.format(Locale.ENGLISH, "Version Name [%s]", versionName));
            // For example "1.2.7" and an empty or null name give false, while "1.3.0" or "2.0"
            // keep the default true.
            if (TextUtils.isEmpty(versionName) || versionName.startsWith("1.2")) {
                isBeta = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, isBeta keeps its default of true, so the version check
            // does not block the dialog.
            e.printStackTrace();
        }

        return isBeta;
    }

    protected void openBetaPage() {
        Activity activity = l();
        if (activity == null) {
            return;
        }

        // Yields the testing base URL, a slash, then the package name, so a package
        // "com.example.app" gives the base followed by "/com.example.app".
        String url = String.format(Locale.US, "%s/%s", BETA_TESTING_URL, activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The flag lets startActivity open the browser in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        SymLog.logDebug(TAG, String.format(Locale.getDefault(), "Start[%s] in browser. ", url));
        activity.startActivity(intent);
    }

    private void markDialogShown() {
        j().k()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(FIELD_DIALOG_SHOWN, true)
                .apply();
    }

    private boolean isNotShownBefore() {
         return !j().k()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(FIELD_DIALOG_SHOWN, false);
    }

    protected boolean isInstalledLongEnough() {
        Context context = j().k();
        boolean daysOver;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            long installedTime = pi.firstInstallTime;
            // The long constant keeps the product in long arithmetic: 10 * 24 * 60 * 60 * 1000 =
            // 864,000,000 ms, so an install 9.5 days ago gives false and one 10 days or more ago
            // gives true.
            daysOver = (System.currentTimeMillis() - installedTime) >= (MIN_DAYS_AFTER_INSTALL * 24 * 60 * 60 * 1000);
        } catch (PackageManager.NameNotFoundException e) {
            SymLog.logError(TAG, "Package not found.");
            // Unlike isVersionAllowed, a lookup failure here blocks the dialog.
            daysOver = false;
        }
        return daysOver;
    }
}
