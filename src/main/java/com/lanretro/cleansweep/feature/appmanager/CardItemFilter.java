/*
 * Predicate deciding whether a given referral card is accepted.
 */
package com.lanretro.cleansweep.feature.appmanager;

interface CardItemFilter {
    boolean accept(AppReferralCard referral);
}
