/*
 * Hosts the Clean Streak card inside a report card fragment. createView inflates the layout, binds
 * the compound view, creates the data provider and attaches a CleanStreakReportCardLoader as
 * controller. A one-shot global layout listener starts the loader after the first layout pass.
 * showData fills the view, starts its animation, and for a pending badge may ask the host to
 * prompt for rating and reports the milestone. destroyController removes the listener if it is
 * still registered and releases the provider.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.reportcard.ReportCard;
import com.lanretro.cleansweep.reportcard.ReportCardHost;
import com.lanretro.symlog.Log2;

import java.lang.reflect.Constructor;

public class CleanStreakReportCard extends ReportCard {
    /**
     * Created lazily in createView and set to null in destroyController, so getDataProvider
     * returns null after teardown.
     */
    private CleanStreakDataProvider dataProvider;
    private CleanStreakReportCardLoader presenter;
    /**
     * Non-null only until the first layout pass or teardown; the null check in the callback stops
     * a second initLoader call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Bind(R.id.clean_streak_summary_view) CleanStreakCompoundView mCleanStreakCompoundView;

    public CleanStreakReportCard(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_card_clean_streak_summary_content, container);
        ButterKnife.bind(this, view);
        // Reuses an existing provider when createView runs again before teardown.
        if (dataProvider == null) {
            dataProvider = new CleanStreakDataProvider(getContext());
        }
        presenter = new CleanStreakReportCardLoader(this);
        attachController(presenter);

        // Defers loading until the compound view has been laid out; getAnimator depends on the
        // corner badge's layout position.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (globalLayoutListener != null) {
                    presenter.initLoader();
                    mCleanStreakCompoundView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                    globalLayoutListener = null;
                }
            }
        };

        mCleanStreakCompoundView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        return view;
    }

    CleanStreakDataProvider getDataProvider() {
        return dataProvider;
    }

    @Override
    protected void destroyController() {
        super.destroyController();
        // Covers teardown before the first layout, when the listener would otherwise stay
        // registered.
        if (globalLayoutListener != null) {
            mCleanStreakCompoundView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        // Guarded by this object's monitor; getDataProvider reads the field without that lock.
        synchronized (this) {
            dataProvider = null;
        }
    }

    /**
     * setData has to run before getAnimator, which reads the pending badge and text that setData
     * stores.
     */
    protected void showData(CleanStreakData streakData) {
        mCleanStreakCompoundView.setData(streakData);
        mCleanStreakCompoundView.getAnimator().start();

        Badge pendingBadge = streakData.getPendingBadge();
        // For example, a pending badge with a clean streak of 3 sets the host's rate-after-dismiss
        // flag, while 2 does not.
        if (pendingBadge != null && pendingBadge.getCleanStreak() >= 3) {
            ((ReportCardHost)host).setRateAfterDismiss(true);
        }

        // Reports the current streak length whenever a pending badge is present, whatever its
        // streak.
        if (streakData.getPendingBadge() != null) {
            MilestoneReporter.reportMilestone(getContext(), streakData.getCurrentStreak());
        }
    }

    /**
     * Holds the context used to create the data helper.
     */
    public static class CleanStreakDataProvider {

        private Context context;

        protected CleanStreakDataProvider(Context context) {
            this.context = context;
        }

        protected CleanStreakDataHelper createDataHelper() {
            // Mock builds load the mock helper by reflection
            if ("release".equals("mock")) {
                try {
                    Class cls = Class.forName("com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak.MockCleanStreakDataHelper");
                    Constructor cons = cls.getConstructor(Context.class);
                    CleanStreakDataHelper helper = (CleanStreakDataHelper) cons.newInstance(context);
                    return helper;
                } catch (Exception e) {
                    Log2.log("CleanStreakReportCard", "Failed to create mock clean streak data.", e);
                }
            }
            // Returns a new helper on every call, built with the provider's context.
            return new CleanStreakDataHelper(context);
        }

    }

}
