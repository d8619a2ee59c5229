package com.lanretro.cleansweep.framework.rateapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

/**
 * Opens the places the rate dialog sends the user to: the app's store page, or the product support
 * page for feedback.
 */
class RateAppLauncher {

    private final Context context;

    RateAppLauncher(Context context) {
        this.context = context.getApplicationContext();
    }

    void launchAppStore() {
        String pkg = context.getPackageName();
        if (!open(Uri.parse("market://details?id=" + pkg))) {
            open(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        }
    }

    void launchFeedback() {
        open(Uri.parse(context.getString(R.string.product_support_link)));
    }

    private boolean open(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log2.w("RateAppLauncher", "no activity for " + uri);
            return false;
        }
    }
}
