/*
 * Registers the referral fragment with the feature framework for fragment type 6 only, at priority
 * 250. Any other type reports no fragment info and adds nothing to dest. The lifecycle overrides
 * only pass through to the base class.
 */
package com.lanretro.cleansweep.feature.appreferral;

import android.content.Context;

import com.lanretro.featurelib.Feature;
import com.lanretro.featurelib.FragmentInfo;

import java.util.List;

public class AppReferralFeature extends Feature {

    private static final int SIDE_PANEL_FRAGMENT_PRIORITY = 250;

    public AppReferralFeature(Context appContext) {
        super(appContext.getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean getFragmentInfo(int fragmentType, List<FragmentInfo> dest) {
        if(!hasFragmentInfo(fragmentType)) {
            return false;
        }

        if(fragmentType == 6) {
            // Returns the result of List.add, which is true for ordinary lists.
            return dest.add(new FragmentInfo(AppReferralFragment.class, SIDE_PANEL_FRAGMENT_PRIORITY));
        }

        return false;
    }

    @Override
    public boolean hasFragmentInfo(int fragmentType) {
        return fragmentType == 6;
    }
}
