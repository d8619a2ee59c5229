/*
 * Connects AppReferralFragment's two layout fields to views of an inflated hierarchy and clears
 * them again. bind looks up each id through the finder, which throws with the quoted field name if
 * the view is missing, then casts it to LinearLayout. unbind sets both fields to null so the
 * fragment keeps no references to views once they are released.
 */
package com.lanretro.cleansweep.feature.appreferral;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppReferralFragment$$ViewBinder<T extends AppReferralFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // App list
        target.mAppListLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.app_list, "field 'mAppListLayout'"),
                R.id.app_list, "field 'mAppListLayout'");

        //referral Layout
        target.mReferralLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.fragment_app_referral, "field 'mReferralLayout'"),
                R.id.fragment_app_referral, "field 'mReferralLayout'");
    }

    @Override
    public void unbind(T target) {
        // App list
        target.mAppListLayout = null;

        //referral Layout
        target.mReferralLayout = null;
    }
}
