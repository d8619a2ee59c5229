/*
 * Builds one card for an app: the icon and title resources are fixed, while the link text, the
 * availability flag and the launch intent depend on what resolveIntent finds on the device. When
 * an activity in a fixed companion package can take the intent, the card is available, and the
 * intent carries a subject, a Play Store details link for the app's package and a source extra.
 * Otherwise the card is marked unavailable and holds a PlayStoreIntent built from this app's own
 * package name and two referral strings.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.PlayStoreIntent;
import com.lanretro.symlog.Log2;

import java.text.MessageFormat;
import java.util.List;

/**
 * Represents a card in app insight list.
 **/
public class AppInsightCard {
    private static final String LOG_TAG = "AppInsightLink";

    private final int iconRes;
    private final int titleRes;
    private final int linkTextRes;
    private final AppItem appItem;
    private final boolean available;

    private Intent intent;

    AppInsightCard(Context context, AppItem appItem) {
        this.appItem = appItem;

        this.iconRes = R.drawable.ic_personal;
        this.titleRes = R.string.app_manager_app_card_nms_app_referral_title;

        // resolveIntent returns null when neither lookup finds a handler, and that selects the
        // fallback branch below.
        this.intent = resolveIntent(context);
        if (this.intent != null) {
            this.available = true;
            this.linkTextRes = R.string.app_manager_app_card_nms_app_insight_link_text;
            // MessageFormat puts the app name in place of {0}, so an app named Notes gives the
            // subject Check out "Notes".
            this.intent.putExtra(Intent.EXTRA_SUBJECT,
                    MessageFormat.format("Check out \"{0}\"", this.appItem.getAppName()));
            this.intent.putExtra(Intent.EXTRA_TEXT,
                    MessageFormat.format(
                            "https://play.google.com/store/apps/details?id={0}",
                            this.appItem.getPackageName()));
            this.intent.putExtra(
                    "appadvisor.intent.extra.APP_SOURCE", "Norton_Clean");
        } else {
            this.available = false;
            this.linkTextRes = R.string.app_manager_app_card_nms_app_referral_link_text;
            // PlayStoreIntent is assigned to an Intent field, so it is an Intent subclass; its
            // arguments are this app's package name and two referral strings.
            this.intent =
                    new PlayStoreIntent(context.getPackageName(),
                                        context.getString(R.string.app_referral_nms),
                                        context.getString(R.string.app_referral_link_utm_content_app_card));
        }
    }

    /**
     * Tries two lookups in order and returns the first that resolves: first an explicit activity
     * in the companion package, then an ACTION_SEND text/plain activity that belongs to that same
     * package. The second result is pinned to that activity's component, so the intent goes
     * straight to it.
     */
    private Intent resolveIntent(Context context) {
        Intent intent;
        final PackageManager pm = context.getPackageManager();

        // Try to resolve AppAdvisor's own Play Store activity.
        intent = new Intent();
        intent.setComponent(new ComponentName("com.lanretro.mobilesecurity",
                                              "com.lanretro.feature.appadvisor.GooglePlayDetailActivity"));
        try {
            final List<ResolveInfo> handlers =
                    pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            // queryIntentActivities returns the matching activities; an empty list means the
            // explicit component is not installed.
            if (handlers != null && !handlers.isEmpty()) {
                return intent;
            }
        } catch (RuntimeException e) {
            Log2.error(LOG_TAG, "Exception! Fail to get handlers with package and class name.");
        }

        // Otherwise look for a text share handler in the same package.
        intent =  new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        try {
            final List<ResolveInfo> handlers =
                    pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (handlers != null && !handlers.isEmpty()) {
                // Takes the first handler whose package matches; share targets from any other
                // package are skipped.
                for (ResolveInfo resolveInfo : handlers) {
                    if (resolveInfo != null && resolveInfo.activityInfo != null &&
                            "com.lanretro.mobilesecurity"
                                    .equals(resolveInfo.activityInfo.packageName)) {
                        intent.setComponent(new ComponentName("com.lanretro.mobilesecurity",
                                                              resolveInfo.activityInfo.name));
                        return intent;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log2.error(LOG_TAG, "Exception! Fail to get Norton handler app.");
        }
        return null;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getLinkTextRes() {
        return linkTextRes;
    }

    public boolean isAvailable() {
        return available;
    }

    public AppItem getAppItem() {
        return appItem;
    }

    public Intent getIntent() {
        return intent;
    }
}
