/*
 * Decides once, at construction, what referral card content to show for an app, based on whether
 * the package named by the app_referral_nms string is installed. Icon and title are the same
 * either way. The link text, the isReferral flag and the Intent differ between the installed and
 * not-installed branches, and the getters only return these final values.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.AppReferralIntent;

import java.text.MessageFormat;

public class AppReferralCard {

    private final AppInfo appInfo;
    private final int iconRes;
    private final int titleRes;
    private final int linkTextRes;
    private final boolean referralEnabled;
    
    private final Intent intent;


    AppReferralCard(Context context, AppInfo appInfo) {
        // check if insight app is installed
        boolean nmsInstalled = false;
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the next line means the package is present.
        try {
            context.getPackageManager()
                    .getApplicationInfo(context.getString(R.string.app_referral_nms), 0);
            nmsInstalled = true;
        } catch (PackageManager.NameNotFoundException ne) {
            // nms is not installed, expected
        }

        this.appInfo = appInfo;
        iconRes = R.drawable.ic_personal;
        titleRes = R.string.app_manager_app_card_nms_app_referral_title;

        if (nmsInstalled) {
            referralEnabled = true;
            linkTextRes = R.string.app_manager_app_card_nms_app_insight_link_text;
            Intent intent1 = new Intent();
            // An explicit component intent. Its extras carry a quoted subject with the app name, a
            // store listing address built from the package name, and a source tag.
            intent1.setComponent(new ComponentName("com.lanretro.mobilesecurity",
                    "com.lanretro.feature.appadvisor.GooglePlayDetailActivity"));
            intent1.putExtra(Intent.EXTRA_SUBJECT, MessageFormat.format("Check out \"{0}\"", this.appInfo.getAppName()));
            intent1.putExtra(Intent.EXTRA_TEXT, MessageFormat.format("https://play.google.com/store/apps/details?id={0}", this.appInfo.getPackageName()));
            intent1.putExtra("appadvisor.intent.extra.APP_SOURCE", "Norton_Clean");
            intent = intent1;
        } else {
            referralEnabled = false;
            linkTextRes = R.string.app_manager_app_card_nms_app_referral_link_text;
            // Without the package, the intent is an AppReferralIntent built from this app's own
            // package, the target package name and a content tag string.
            intent = new AppReferralIntent(context.getPackageName(),
                    context.getString(R.string.app_referral_nms),
                    context.getString(R.string.app_referral_link_utm_content_app_card));
        }
    }

    public boolean isReferral() {
        return referralEnabled;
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

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Intent getIntent() {
        return intent;
    }
}
