/*
 * Chooses which promotion card to show next and builds the action behind each one. The constructor
 * fixes four items, a standard and then an aggressive variant for two packages, with all strings
 * read from resources once. getNextItem asks pickNextIndex, which starts at the index kept in
 * shared preferences, skips items whose package is installed and stores the following index, so
 * successive calls rotate through the list. Tapping an item logs it, records an analytics event
 * and opens the store page tagged with its content value.
 */
package com.lanretro.cleansweep.feature.appreferral;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.cleansweep.framework.PlayStoreIntent;
import com.lanretro.symlog.Log2;

public class UpSellHelper {

    private Context context;
    private UpSellItem[] upSellItems;

    public UpSellHelper(Context context) {
        this.context = context;

        // Order matters: the stored index points into this array, and the two packages alternate
        // so consecutive picks switch package when neither is installed.
        upSellItems = new UpSellItem[] {
                buildNmsStandardItem(),
                buildWfpStandardItem(),
                buildNmsAggressiveItem(),
                buildWfpAggressiveItem()
        };
    }

    /**
     * Getter for next upsell item, supports round robin
     *
     * @return the next upsell item to be displayed, null if none available
     */
    public UpSellItem getNextItem() {
        int index = pickNextIndex();
        // -1 means every package in the list is installed.
        if (index == -1) {
            return null;
        }
        return upSellItems[index];
    }

    private UpSellItem buildNmsStandardItem() {
        return new UpSellItem("com.lanretro.mobilesecurity",
                context.getString(R.string.upsell_nms_title),
                context.getString(R.string.upsell_description_standard),
                R.drawable.ic_norton_360_base,
                createClickListener("com.lanretro.mobilesecurity",
                        context.getString(R.string.app_referral_link_utm_content_standard_upsell)));
    }

    private UpSellItem buildWfpStandardItem() {
        return new UpSellItem("com.lanretro.securewifi",
                context.getString(R.string.upsell_wfp_title),
                context.getString(R.string.upsell_description_standard),
                R.drawable.ic_secure_vpn_base,
                createClickListener("com.lanretro.securewifi",
                        context.getString(R.string.app_referral_link_utm_content_standard_upsell)));
    }

    private UpSellItem buildNmsAggressiveItem() {
        return new UpSellItem("com.lanretro.mobilesecurity",
                context.getString(R.string.upsell_nms_title_aggressive),
                context.getString(R.string.upsell_description_aggressive, context.getString(R.string.upsell_nms_title)),
                R.drawable.ic_norton_360_base,
                createClickListener("com.lanretro.mobilesecurity",
                        context.getString(R.string.app_referral_link_utm_content_aggressive_upsell)));
    }

    private UpSellItem buildWfpAggressiveItem() {
        return new UpSellItem("com.lanretro.securewifi",
                context.getString(R.string.upsell_wfp_title_aggressive),
                context.getString(R.string.upsell_description_aggressive, context.getString(R.string.upsell_wfp_title)),
                R.drawable.ic_secure_vpn_base,
                createClickListener("com.lanretro.securewifi",
                        context.getString(R.string.app_referral_link_utm_content_aggressive_upsell)));
    }

    private View.OnClickListener createClickListener(final String packageName, final String utmContent) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log2.debug("UpSellHelper", "UpSell Item Clicked : " + utmContent + " " + packageName);

                // The event label has the form Click - content tag - package name.
                String message = "Click" + " - " + utmContent + " - " + packageName;

                Analytics.getInstance(context).trackUserEvent(message, "Main App");

                // The first argument joins this app's own package name and the content tag with a
                // hyphen.
                PlayStoreIntent upsellIntent = new PlayStoreIntent(
                        context.getPackageName() + "-" + utmContent, packageName, utmContent);
                // Starting an activity from a context that is not an activity needs NEW_TASK, and
                // context here may be such a context.
                upsellIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UpSellHelper.this.context.startActivity(upsellIntent);
            }
        };

        return onClickListener;
    }

    /**
     * A round robin getter for next upsell item
     *
     * @return the index of next upsell item, -1 if none was available
     */
    int pickNextIndex() {
        int startIndex = loadIndex();
        int index = startIndex;

        // Example with stored index 2 and only the first package installed: item 2 is installed,
        // index moves to 3, which is not, so 3 is returned and 0 is saved. With both packages
        // installed the loop wraps back to 2 and returns -1 without saving.
        while (isInstalled(upSellItems[index].getPackageName())) {
            index++;
            index = index % upSellItems.length;
            if (index == startIndex) {
                return -1;
            }
        }

        // Saves the slot after the returned one rather than after the start, so skipped installed
        // items are not tried first next time.
        saveIndex((index + 1) % upSellItems.length);
        return index;
    }

    protected void saveIndex(int index) {
        SharedPreferences prefs = context.getSharedPreferences("UP_SELL_PREF", Context.MODE_PRIVATE);
        // apply writes in the background, but a later loadIndex in the same process already sees
        // the new value.
        prefs.edit().putInt("UP_SELL_INDEX", index).apply();
    }

    protected int loadIndex() {
        SharedPreferences prefs = context.getSharedPreferences("UP_SELL_PREF", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored yet.
        return prefs.getInt("UP_SELL_INDEX", 0);
    }

    protected boolean isInstalled(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 asks for basic info only; NameNotFoundException is the signal that the
            // package is not installed.
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return true;
    }
}
