/*
 * Base for app card list entries, each reporting a card type and view type.
 */
package com.lanretro.cleansweep.feature.appmanager;

abstract class AppCardItem {

    static final int VIEW_TYPE_APP_INFO = 1;
    static final int VIEW_TYPE_REFERRAL = 3;

    abstract int getCardType();

    abstract int getViewType();
}
