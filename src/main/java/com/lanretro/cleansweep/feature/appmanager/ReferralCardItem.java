/*
 * List entry wrapping an AppReferralCard. Its card type is the card's title resource id, and its
 * view type is always VIEW_TYPE_REFERRAL.
 */
package com.lanretro.cleansweep.feature.appmanager;

class ReferralCardItem extends AppCardItem {

    private final AppReferralCard referral;

    public ReferralCardItem(AppReferralCard referral) {
        this.referral = referral;
    }

    @Override
    int getCardType() {
        return referral.getTitleRes();
    }

    @Override
    int getViewType() {
        return VIEW_TYPE_REFERRAL;
    }

    public AppReferralCard getReferral() {
        return referral;
    }
}
