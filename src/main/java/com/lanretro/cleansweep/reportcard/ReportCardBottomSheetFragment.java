/*
 * Bottom sheet dialog that stacks three report cards in one container and forwards its lifecycle
 * to their presenters. show adds it to the host's child fragment manager under a fixed tag and
 * stores the rate-after-dismiss flag in its arguments. setupDialog inflates the layout, wires the
 * sheet behavior and creates the card factory, which onActivityCreated then needs to build the
 * cards. Resume, pause and destroy reach every card, and on destroy the parent fragment, if it is
 * a DismissListener, is told whether a rate prompt should follow.
 */
package com.lanretro.cleansweep.reportcard;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak.CleanStreakReportCard;
import com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary.CleanSummaryReportCard;
import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.List;

public class ReportCardBottomSheetFragment extends BottomSheetDialogFragment implements ReportCardHost {

    private static final String EXTRA_ARG_SHOW_RATE_AFTER_DISMISS = "EXTRA_ARG_SHOW_RATE_AFTER_DISMISS";

    private static final String FRAGMENT_TAG = "ReportCardBottomSheetFragment";
    /**
     * Filled in onActivityCreated in share, streak, summary order, and the lifecycle methods walk
     * it in that same order.
     */
    private final List<ReportCard> cards = new ArrayList<>(3);
    /**
     * Created in setupDialog only when not already set; onActivityCreated relies on it being
     * present.
     */
    private CardFactory cardFactory;
    /**
     * Set in onAttach only when the parent fragment is a DismissListener; otherwise nobody is told
     * of the dismissal.
     */
    private DismissListener hostListener;
    @Bind(R.id.report_card_container)
    ViewGroup mContainerView;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * A hidden state dismisses the dialog; the other branches adjust the peek height and state
     * once the sheet has been laid out.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Skips dismiss when the fragment no longer has a fragment manager, since dismiss
                // commits a transaction through it.
                if (getFragmentManager() != null) {
                    dismiss();
                }
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // Replaces the nine-tenths peek height that was set after the first layout.
                bottomSheetBehavior.setPeekHeight(5);
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(5);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // No action
        }
    };
    /**
     * Read from the arguments in setupDialog and passed to the DismissListener in onDestroy.
     */
    private boolean rateAfterDismiss = false;

    /**
     * Does nothing when a fragment with this tag is already in the host's child fragment manager,
     * so repeated calls show only one sheet. If show throws IllegalStateException, as a commit
     * does after the host's state is saved, the error is logged and no sheet appears.
     */
    public static void show(Fragment host, boolean rateAfterDismiss) {
        final FragmentManager transaction = host.getChildFragmentManager();
        if (transaction.findFragmentByTag(FRAGMENT_TAG) == null) {
            final ReportCardBottomSheetFragment fragment = new ReportCardBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_ARG_SHOW_RATE_AFTER_DISMISS, rateAfterDismiss);
            fragment.setArguments(bundle);
            try {
                fragment.show(transaction, FRAGMENT_TAG);
            } catch (IllegalStateException e) {
                Log2.e("ReportCardFragment", "show report card failed.", e);
            }
        }
    }

    public static void dismissIfShown(Fragment host) {
        // Returns quietly when no sheet was shown; dismissAllowingStateLoss does not throw after
        // the host's state has been saved.
        final DialogFragment fragment = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            // The host calls this from onStop, after its child fragments have stopped.
            fragment.dismissAllowingStateLoss();
        }
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_report_card, null);
        dialog.setContentView(contentView);
        // Binding here fills mContainerView before onActivityCreated builds the cards into it.
        ButterKnife.bind(this, contentView);

        // The behavior sits on the layout params of the content view's parent, which only exists
        // after setContentView; without a BottomSheetBehavior there, the callback, hide support
        // and entry animation are all skipped.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            // Lets a swipe down reach the hidden state, which the callback turns into a dismiss.
            bottomSheetBehavior.setHideable(true);

            // Walk up to the top of the view hierarchy.
            while (contentView.getParent() != null) {
                contentView = (View) contentView.getParent();
            }
            final View finalRootView = contentView;
            // Height is zero before layout, so the peek height and the animation wait for the
            // first global layout, and the listener removes itself so they run once. Example: a
            // 2000 px root gets an 1800 px peek height and slides from Y 200 to 0 over 1000 ms
            // with a bounce.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    finalRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    bottomSheetBehavior.setPeekHeight(finalRootView.getHeight() * 9 / 10);
                    // Bounce the sheet into place once its height is known.
                    ObjectAnimator upAnimator = ObjectAnimator.ofFloat(finalRootView, View.Y, finalRootView.getHeight() / 10, 0);
                    upAnimator.setInterpolator(new BounceInterpolator());
                    upAnimator.setDuration(1000);
                    upAnimator.start();
                }
            });
        }
        // The factory hands each card this fragment as host, which passes ReportCard's
        // ReportCardHost check.
        if (cardFactory == null) {
            cardFactory = new CardFactory(this);
        }
        // Missing arguments leave rateAfterDismiss false.
        if (getArguments() != null) {
            setRateAfterDismiss(getArguments().getBoolean(EXTRA_ARG_SHOW_RATE_AFTER_DISMISS, false));
        }
    }

    @Override
    public void setRateAfterDismiss(boolean rateAfterDismiss) {
        this.rateAfterDismiss = rateAfterDismiss;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each card's createView gets mContainerView as its parent, and the cards are built in the
        // order added here.
        cards.add(cardFactory.createShareAppCard());
        cards.add(cardFactory.createCleanStreakCard());
        cards.add(cardFactory.createCleanSummaryCard());
        for (ReportCard card : cards) {
            card.createView(getDialog().getLayoutInflater(), this.mContainerView, savedInstanceState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof DismissListener) {
            hostListener = (DismissListener) parent;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (ReportCard card : cards) {
            card.resumeController();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (ReportCard card : cards) {
            card.pauseController();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds the views, tears down each card's presenter, detaches the sheet callback so it
        // stops referring to this fragment, and last reports the stored flag to the listener.
        super.onDestroy();
        ButterKnife.unbind(this);
        for (ReportCard card : cards) {
            card.destroyController();
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(null);
        }
        if(hostListener != null){
            hostListener.onDismissed(rateAfterDismiss);
        }
    }

    /**
     * Builds each card type around the given host; ShareAppCard's constructor throws unless that
     * host is a ReportCardHost.
     */
    public static class CardFactory {
        private Fragment host;

        public CardFactory(Fragment host) {
            this.host = host;
        }

        public ShareAppCard createShareAppCard() {
            return new ShareAppCard(host);
        }

        public CleanSummaryReportCard createCleanSummaryCard() {
            return new CleanSummaryReportCard(host);
        }

        public CleanStreakReportCard createCleanStreakCard() {
            return new CleanStreakReportCard(host);
        }
    }

    /**
     * Receives the stored rate flag when the sheet is destroyed.
     */
    public interface DismissListener {
        void onDismissed(boolean showRateDialog);
    }
}
