/*
 * Holds the display data and tap action for one promotion card. UpSellHelper builds each item and
 * reads its package name to decide whether it may be shown, while the getters expose the title,
 * description, icon resource and listener to whatever renders the card.
 */
package com.lanretro.cleansweep.feature.appreferral;

import android.view.View;

public class UpSellItem {
    private final String packageName;
    private final String title;
    private final String description;
    private final int iconRes;
    private View.OnClickListener clickListener;

    /**
     * Package-private, so items can only be built from this package.
     */
    UpSellItem(String packageName,
               String title,
               String description,
               int iconRes,
               View.OnClickListener clickListener) {

        this.packageName = packageName; // used directly as key to check for if upsell was installed
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.clickListener = clickListener;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
