/*
 * Shows the Clean Streak report card and plays its entry animation. The constructor inflates the
 * layout, binds the child views and sets up the trophy list and the fading text switcher. setData
 * fills the views from a CleanStreakData and keeps the pending badge and its text in fields.
 * getAnimator reads those fields, so it has to be called after setData. The animation grows the
 * day circle, then pops up the pending badge and moves it into the corner slot, changing the
 * switcher text at each stage.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.symlog.Log2;

/**
 * A class representing view of Clean Streak report card
 */
public class CleanStreakCompoundView extends FrameLayout {

    @Bind(R.id.clean_streak_badge_and_day_text_switcher) TextSwitcher mTextSwitcher;
    @Bind(R.id.clean_streak_corner_badge_image) ImageView mCornerBadgeView;
    @Bind(R.id.clean_streak_total_yellow_trophy_count) TextView mYellowTrophyCount;
    @Bind(R.id.clean_streak_current_week_trophies) RecyclerView mCurrentWeekTrophies;
    @Bind(R.id.clean_streak_day_view) CleanStreakDayView mCleanStreakDayView;
    @Bind(R.id.clean_streak_pending_badge) ImageView mPendingBadgeView;

    /**
     * Created in initViews and fed in setData; it holds the clean log shown as a horizontal row of
     * trophies.
     */
    private CleanStreakTrophyAdapter adapter;
    /**
     * Set by setData and cleared there when its icon or text cannot be loaded. When null,
     * getAnimator plays only the day circle.
     */
    private Badge pendingBadge;
    /**
     * Shown when the day circle starts growing and again after the badge reaches the corner.
     */
    private String cleanStreakText;
    /**
     * Shown once the pending badge has faded in.
     */
    private String pendingBadgeText;

    public CleanStreakCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.report_card_clean_streak_layout, this);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Returns this so calls can be chained, as in showData's setData followed by getAnimator. The
     * corner badge keeps its earlier image when there is no current badge or its drawable fails to
     * load.
     */
    public CleanStreakCompoundView setData(CleanStreakData data) {
        Log2.log("CleanStreakCompoundView", "setData: " + data.toString());
        //Set up the clean streak string
        cleanStreakText = getResources().getString(R.string.clean_streak);
        //Set up the trophy recycler view.
        adapter.setDays(data.getCleanLog());
        // Total count of yellow trophies
        String dotted_y_trophy_info = Integer.toString(data.getTotalCleanCount());
        mYellowTrophyCount.setText(dotted_y_trophy_info);
        mCleanStreakDayView.setDayCount(data.getCurrentStreak());
        Badge currentBadge = data.getCurrentBadge();
        if (currentBadge != null) {
            Drawable currentBadgeIcon = BadgeResources.loadDrawable(getContext(),
                    currentBadge.getResource());
            if (currentBadgeIcon != null) {
                mCornerBadgeView.setImageDrawable(currentBadgeIcon);
            }
        }
        //Set up pending badge
        pendingBadge = data.getPendingBadge();
        // The pending badge is made visible at alpha 0, so it stays unseen until the fade-in in
        // getAnimator runs.
        if (pendingBadge != null) {
            Drawable pendingBadgeIcon = BadgeResources.loadDrawable(getContext(), pendingBadge.getResource());
            String pendingBadgeTextTemp = BadgeResources.loadText(getContext(), pendingBadge.getDescription());
            if (pendingBadgeIcon != null && pendingBadgeTextTemp != null) {
                mPendingBadgeView.setVisibility(VISIBLE);
                mPendingBadgeView.setAlpha(0.0f);
                mPendingBadgeView.setImageDrawable(pendingBadgeIcon);
                pendingBadgeText = pendingBadgeTextTemp;
            } else {
                // Drops the badge so getAnimator does not animate a badge with a missing image or
                // text.
                pendingBadge = null;
            }
        }
        return this;
    }

    /**
     * Runs once from the constructor after ButterKnife.bind, because it uses the bound
     * RecyclerView and TextSwitcher.
     */
    private void initViews() {
        //Set up the trophy recycler view.
        LinearLayoutManager ll = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCurrentWeekTrophies.setLayoutManager(ll);
        adapter = new CleanStreakTrophyAdapter();
        mCurrentWeekTrophies.setAdapter(adapter);
        //Set up the text switcher
        mTextSwitcher.setFactory(viewFactory);
        // If the platform fade animations cannot be found, the switcher still works and changes
        // its text without animating.
        try {
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(),
                    android.R.anim.fade_in));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                    android.R.anim.fade_out));
        } catch (Resources.NotFoundException e) {
            Log.e("CleanStreakCompoundView", "Unable to load Animation", e);
        }
    }

    /**
     * Create an animator that shows the day count, then the pending badge, which then
     * shrinks while moving to the corner badge.
     * @return an animator set
     */
    Animator getAnimator() {
        // The day animator is always part of the set. The badge steps below only run when a
        // pending badge survived setData.
        AnimatorSet animatorSet = new AnimatorSet();
        Animator dayAnimator = mCleanStreakDayView.getAnimator();
        dayAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Text is set as the circle starts, so the label fades in while the circle grows
                // from the 400 ms day animator.
                mTextSwitcher.setText(cleanStreakText);
            }
        });
        animatorSet.play(dayAnimator);

        if (pendingBadge != null) { //Animate only when pending badge is present
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.SCALE_X, 0.0f, 1.2f);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.SCALE_Y, 0.0f, 1.2f);
            final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.ALPHA, 0.0f, 1.0f);
            // fadeIn keeps the default 300 ms duration, so the badge text switches midway through
            // the 600 ms scale-up.
            fadeIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mTextSwitcher.setText(pendingBadgeText);
                }
            });

            scaleUpX.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleUpY.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleUpX.setDuration(600L);
            scaleUpY.setDuration(600L);

            // Both deltas come from the corner badge's layout position and pivot, and stay zero
            // before it has been laid out.
            float deltaX = mCornerBadgeView.getLeft() - mCornerBadgeView.getPivotX();
            float deltaY = mCornerBadgeView.getTop() - mCornerBadgeView.getPivotY();
            if (deltaX == 0 || deltaY == 0) {
                //The corner badge may not be laid out yet, so show the badge there directly
                mCornerBadgeView.setImageDrawable(mPendingBadgeView.getDrawable());
                // The set returned here holds only the day animator, so the pending badge keeps
                // alpha 0 and its image appears in the corner at once.
                return animatorSet;
            }

            // A single value makes the animator start from the view's current X and end at deltaX,
            // an absolute position rather than an offset.
            ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.X, deltaX);

            ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.Y, deltaY);

            ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.SCALE_X, 1.2f, 0.5f);

            ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mPendingBadgeView,
                    View.SCALE_Y, 1.2f, 0.5f);

            translateXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            translateYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

            translateXAnimator.setDuration(600L);
            translateYAnimator.setDuration(600L);
            shrinkX.setDuration(600L);
            shrinkY.setDuration(600L);

            // The delay counts from the moment the set starts this group after the scale-up. The
            // badge rests at 1.2 scale for 600 ms before it moves and shrinks to 0.5.
            translateXAnimator.setStartDelay(600L);
            translateYAnimator.setStartDelay(600L);
            shrinkX.setStartDelay(600L);
            shrinkY.setStartDelay(600L);

            //Hand the pending badge over to the corner badge
            translateXAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                // Once the move ends, the floating badge is hidden and the corner takes its
                // drawable, so the badge looks as if it has settled there. The label then returns
                // to the clean streak text.
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPendingBadgeView.setVisibility(GONE);
                    mCornerBadgeView.setImageDrawable(mPendingBadgeView.getDrawable());
                    mTextSwitcher.setText(cleanStreakText);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // The scale-up, together with fadeIn, starts after the day circle finishes. Timeline:
            // day 400 ms, scale-up 600 ms, hold 600 ms, move and shrink 600 ms.
            animatorSet.play(scaleUpX).with(scaleUpY).with(fadeIn).after(dayAnimator);
            animatorSet.play(translateXAnimator).with(translateYAnimator)
                    .with(shrinkX).with(shrinkY);
            // Chains the move group after the scale-up, giving the order day, scale-up, then move.
            animatorSet.play(scaleUpX).before(translateXAnimator);
        }
        return animatorSet;
    }

    /**
     * Builds the TextViews the switcher swaps between; both use the report card badge text style,
     * centred horizontally at the top.
     */
    private ViewSwitcher.ViewFactory viewFactory = new ViewSwitcher.ViewFactory() {
        public View makeView() {
            TextView mTextView = new TextView(getContext());
            mTextView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            TextViewCompat.setTextAppearance(mTextView, R.style.ReportCardCleanStreakBadgeText);
            return mTextView;
        }
    };

}
