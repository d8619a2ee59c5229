/*
 * Drives a three-step rating prompt inside a dialog fragment. onCreateDialog inflates the layout,
 * binds its views and starts in ASK_SATISFACTION. Each yes or no click then either moves
 * wizardState to GOTO_APP_STORE or GOTO_NORTON_FEEDBACK, or ends the flow through
 * completeAndDismiss. Every ending writes the outcome to RateAppStorage, optionally logs an
 * analytics event and dismisses the dialog, after which onDestroyView unbinds the views and
 * notifies the listener.
 */
package com.lanretro.cleansweep.framework.rateapp;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;

public class RateAppDialog extends DialogFragment {
    /**
     * Both click handlers branch on this step, and it is changed only through showWizardState.
     */
    private enum RateWizardState {
        ASK_SATISFACTION,
        GOTO_NORTON_FEEDBACK,
        GOTO_APP_STORE,
    }

    public interface RateAppDialogListener {
        void onDialogCreated();

        void onDialogClosed();
    }

    @Bind(R.id.five_stars)
    View mStarsView;

    @Bind(R.id.rate_no)
    TextView mNoButton;

    @Bind(R.id.rate_yes)
    TextView mYesButton;

    @Bind(R.id.rate_title)
    TextView mDialogTitle;

    @Bind(R.id.rate_proposal)
    TextView mDialogMsg;

    private RateWizardState wizardState;
    private RateAppStorage storage;
    private RateAppLauncher launcher;
    private RateAppAnalyticsHelper analyticsHelper;
    /**
     * Optional. It must be set before the dialog is created to receive onDialogCreated, and it
     * also gets onDialogClosed when the view is destroyed.
     */
    private RateAppDialogListener listener;

    public void setListener(RateAppDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getContext(), R.layout.fragment_rate_app_dialog, null);
        builder.setIcon(0).setView(view);
        // Binding has to come before showWizardState, which writes to the bound title, message,
        // star and button views.
        ButterKnife.bind(this, view);
        analyticsHelper = new RateAppAnalyticsHelper(getContext());
        // Storage and launcher are built only when not already set, while the analytics helper is
        // rebuilt on every call.
        if (storage == null) {
            storage = new RateAppStorage(getContext());
        }
        if (launcher == null) {
            launcher = new RateAppLauncher(getContext());
        }
        if (listener != null) {
            listener.onDialogCreated();
        }
        showWizardState(RateWizardState.ASK_SATISFACTION);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are cleared before the listener hears that the dialog is gone.
        ButterKnife.unbind(this);
        if (listener != null) {
            listener.onDialogClosed();
        }
    }

    @OnClick(R.id.rate_yes)
    void onPositiveButtonClicked(View view) {
        switch (wizardState) {
            case ASK_SATISFACTION:
                showWizardState(RateWizardState.GOTO_APP_STORE);
                analyticsHelper.trackEvent(RateAppAnalyticsHelper.EVENT.CLICK_TO_RATE_US);
                break;
            case GOTO_APP_STORE:
                launcher.launchAppStore();
                completeAndDismiss(false, RateAppAnalyticsHelper.EVENT.CLICK_TO_LAUNCH_GP);
                break;
            case GOTO_NORTON_FEEDBACK:
                launcher.launchFeedback();
                completeAndDismiss(false, RateAppAnalyticsHelper.EVENT.CLICK_TO_LAUNCH_NORTON);
                break;
            default:
                completeAndDismiss(true, null);
                break;
        }
    }

    @OnClick(R.id.rate_no)
    void onNegativeButtonClicked(View view) {
        // No from the first step moves to the feedback step. Declining the store step passes
        // hasRated true, which adds one to the stored count and marks rate-later, so the prompt
        // can come back. Declining feedback passes false and ends prompting.
        switch (wizardState) {
            case ASK_SATISFACTION:
                showWizardState(RateWizardState.GOTO_NORTON_FEEDBACK);
                analyticsHelper.trackEvent(RateAppAnalyticsHelper.EVENT.CLICK_TO_GIVE_FEEDBACK);
                break;
            case GOTO_APP_STORE:
                completeAndDismiss(true, RateAppAnalyticsHelper.EVENT.CLICK_TO_CANCEL_RATE);
                break;
            case GOTO_NORTON_FEEDBACK:
                completeAndDismiss(false, RateAppAnalyticsHelper.EVENT.CLICK_TO_CANCEL_FEEDBACK);
                break;
            default:
                completeAndDismiss(true, null);
                break;
        }
    }

    private void showWizardState(RateWizardState newState) {
        wizardState = newState;
        // The app name is read once and inserted into the two messages that take a format
        // argument.
        String appName = getString(R.string.rate_norton_clean_app_name);
        switch (wizardState) {
            case ASK_SATISFACTION:
                mDialogTitle.setVisibility(View.VISIBLE);
                mDialogMsg.setVisibility(View.GONE);
                mStarsView.setVisibility(View.GONE);
                mDialogTitle.setText(getString(R.string.rate_norton_clean_ask_satisfaction_msg, appName));
                mYesButton.setText(R.string.rate_norton_clean_ask_satisfaction_yes);
                mNoButton.setText(R.string.rate_norton_clean_ask_satisfaction_no);
                break;
            case GOTO_APP_STORE:
                mDialogTitle.setVisibility(View.VISIBLE);
                mDialogTitle.setText(R.string.rate_norton_clean_go_app_store_title);
                mStarsView.setVisibility(View.VISIBLE);
                mDialogMsg.setVisibility(View.GONE);
                mYesButton.setText(R.string.rate_norton_clean_go_app_store_yes);
                mNoButton.setText(R.string.rate_norton_clean_go_app_store_no);
                break;
            case GOTO_NORTON_FEEDBACK:
                mDialogTitle.setVisibility(View.VISIBLE);
                mDialogTitle.setText(R.string.rate_norton_clean_go_norton_title);
                mStarsView.setVisibility(View.GONE);
                mDialogMsg.setVisibility(View.VISIBLE);
                mDialogMsg.setText(getString(R.string.rate_norton_clean_go_norton_msg, appName));
                mYesButton.setText(R.string.rate_norton_clean_go_norton_yes);
                mNoButton.setText(R.string.rate_norton_clean_go_norton_no);
                break;
        }
    }

    /**
     * With hasRated true, a stored count of 0 becomes 1 and the prompt stays eligible, while 1
     * becomes 2 and prompting stops. With false, 2 is always stored. The dialog is dismissed only
     * when one exists.
     */
    private void completeAndDismiss(boolean hasRated, RateAppAnalyticsHelper.EVENT eventName) {
        storage.updateActionMode(hasRated);
        if (hasRated) {
            storage.setRateLaterSelected();
        }
        if (eventName != null) {
            analyticsHelper.trackEvent(eventName);
        }
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }
}
