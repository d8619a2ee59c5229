/*
 * Drives the home screen. It builds the header, the fan button and the feature rows, then hands
 * user actions to a HomeFragmentPresenter. The presenter reports back through the public show and
 * set methods, which redraw the scan state. Storage access follows two paths: a runtime permission
 * below Android R, or the all-files-access settings screen plus an AppOps watch from R on.
 * Lifecycle callbacks show and dismiss the report card, rate, beta and malware dialogs.
 * onCreateView must run first, because presenter, permissionHelper and fanController are created
 * only there.
 */
package com.lanretro.cleansweep.home;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.app.BetaTesterDialog;
import com.lanretro.cleansweep.feature.appmanager.AppManagerActivity;
import com.lanretro.cleansweep.feature.appreferral.UpSellItem;
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerActivity;
import com.lanretro.cleansweep.feature.devicecleaner.SquareLinearLayout;
import com.lanretro.cleansweep.framework.CircularProgressDrawable;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.framework.FlashAnimateAppbarLayout;
import com.lanretro.cleansweep.framework.FloatingFanButton;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.cleansweep.framework.RuntimePermissionManager;
import com.lanretro.cleansweep.framework.rateapp.RateAppDialogManager;
import com.lanretro.cleansweep.malware.MalwareRedirectionDialog;
import com.lanretro.cleansweep.malware.StartClickListener;
import com.lanretro.cleansweep.reportcard.ReportCardBottomSheetFragment;
import com.lanretro.cleansweep.reportcard.ReportCardHandleView;
import com.lanretro.cleansweep.reportcard.ReportCardPrefs;
import com.lanretro.cleansweep.shortcut.ShortcutHelper;
import com.lanretro.symlog.Log2;

import java.lang.ref.WeakReference;

/**
 * StartClickListener receives the malware dialog's start button. DismissListener receives the
 * report card sheet closing, which can lead to the rate prompt.
 */
public class HomeFragment extends FrameworkFragment implements
        StartClickListener, ReportCardBottomSheetFragment.DismissListener {

    private static final String TAG = "HomeFragment";

    /**
     * Created in onCreateView with the presenter attached as its only CompatibilityListener.
     */
    private RuntimePermissionManager permissionHelper;

    private HomeFragmentPresenter presenter;

    /**
     * Replaced with a new instance on each onResume that shows no report card. It is dismissed in
     * dismissDialogs.
     */
    private BetaTesterDialog cleanupSession;
    /**
     * Created on first use in showMalwareDialog and reused after that.
     */
    private MalwareRedirectionDialog malwareDialog;
    private RateAppDialogManager rateAppPrompt;

    @Bind(R.id.home_btn_clean) FloatingFanButton mFan;
    @Bind(R.id.home_view_flash_layout) FlashAnimateAppbarLayout mFlashLayout;
    @Bind(R.id.home_view_progress_layout) SquareLinearLayout mProgressLayout;
    @Bind(R.id.home_txt_circle_title) TextView mCircleTitle;
    @Bind(R.id.home_txt_circle_subtitle) TextView mCircleSubtitle;
    @Bind(R.id.device_cleaner_icon) ImageView mDeviceCleanerIcon;
    @Bind(R.id.device_cleaner_text) TextView mDeviceCleanerText;
    @Bind(R.id.cleaned_icon) ImageView mCleanedIcon;
    @Bind(R.id.app_manager_text) TextView mAppManagerSubtitle;
    @Bind(R.id.home_txt_circle_data_used) TextView mDataUsed;
    @Bind(R.id.device_cleaner) RelativeLayout mDeviceCleanerLayout;
    @Bind(R.id.app_manager) RelativeLayout mAppManagerLayout;
    @Bind(R.id.blank_space) Space mBlankSpace;
    @Bind(R.id.fragment_home_upsell_icon) ImageView mReferralIcon;
    @Bind(R.id.fragment_home_upsell_title) TextView mReferralTitle;
    @Bind(R.id.fragment_home_upsell_description) TextView mReferralDescription;
    @Bind(R.id.report_card_handle) ReportCardHandleView mReportCardHandle;
    @Bind(R.id.fragment_home_upsell_root) RelativeLayout mUpSellRoot;

    /**
     * Holds the fan's numeric state, which is passed to the presenter and to
     * DeviceCleanerActivity. isFanIdle treats state 0 as idle.
     */
    private HomeLayoutBase fanController;

    /**
     * Holds at most one AppOps watcher. requestStorageAccess stops the old one before registering
     * a replacement.
     */
    private StorageAccessListener storageAccessListener;

    /**
     * This is kept in a field so onDestroyView() can remove the listener if the one-shot layout callback never
     * ran. It is null once the listener has been removed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Set true by showScanning and showFanWaiting. Set false by stopFanAnimation, and 600 ms after
     * the completed result is drawn in showScanCompleted.
     */
    private boolean scanning = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        final View view = inflater.inflate(R.layout.fragment_home_screen, container, false);
        // Binding must happen before the first m-prefixed field is read below.
        ButterKnife.bind(this, view);

        // View.setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            mFan.setElevation(getResources().getDimensionPixelSize(R.dimen.floating_action_button_elevation));
        }
        mFan.setBackgroundTintList(ColorStateList.valueOf(ContextCompat
                .getColor(view.getContext(), R.color.yellow2)));

        // The header takes 45% of the screen height once the layout is measured.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call makes the resize run once. Nulling the
                // field tells onDestroyView there is nothing left to remove. For example, a 1920
                // px view gives a 864 px header.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                layoutListener = null;
                final int height = (int) (view.getHeight() * 0.45F);
                // This cast requires mFlashLayout's parent to be a CoordinatorLayout, otherwise it
                // throws ClassCastException.
                final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mFlashLayout.getLayoutParams();
                layoutParams.height = height;
                mFlashLayout.setLayoutParams(layoutParams);
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) view.findViewById(R.id.tool_bar));

        // Read back after setSupportActionBar, since the toolbar only becomes the action bar once
        // that call returns.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The same drawable serves as mProgressLayout's background and is handed to fanController,
        // which draws progress on it.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(getContext(), mProgressLayout);
        mProgressLayout.setBackground(progressDrawable);

        fanController = new HomeLayoutBase(getContext(), getActivity().getWindow(), progressDrawable, mFlashLayout, mFan, mCircleTitle,
                mCircleSubtitle, mDataUsed, mCleanedIcon, mBlankSpace) {
            // Reports isAdded() so the controller can tell whether this fragment is still
            // attached.
            @Override
            public boolean isActive() {
                return HomeFragment.this.isAdded();
            }
        };

        // createPresenter is a separate public method, so a subclass can supply a different
        // presenter.
        presenter = createPresenter();
        setPresenter(presenter);

        permissionHelper = new RuntimePermissionManager();
        // The presenter is the listener that receives permission results.
        permissionHelper.attach(this, new CompatibilityListener[]{presenter});
        // Storage access is requested every time the view is created.
        requestStorageAccess();

        // Below API 23 the shortcut is installed right away. From 23 on,
        // onRequestPermissionsResult installs it once WRITE_EXTERNAL_STORAGE is held.
        if (Build.VERSION.SDK_INT < 23) {
            ShortcutHelper.installShortcut(getContext());
        }

        mReportCardHandle.setCallback(
                new ReportCardHandleView.HandleListener() {
                    @Override
                    public void onActivated() {
                        // Opened from the handle, the sheet is always shown with
                        // isFromNotification false.
                        ReportCardBottomSheetFragment.show(HomeFragment.this, false);
                    }
                });

        // Used only in onDismissed.
        rateAppPrompt = new RateAppDialogManager(this);

        return view;
    }

    @Override
    public void onDismissed(boolean reportCardShown) {
        // The prompt is offered only when the sheet closed after a report card was actually shown,
        // and isResumed() holds.
        if (reportCardShown && isResumed()) {
            rateAppPrompt.showDialogIfEligible(null);
        }
    }

    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes first. A pending report card takes the place of the beta dialog.
        // refreshState runs last, after permissionHelper.initialize().
        presenter.resume();

        if (!showPendingReportCard()) {
            cleanupSession = BetaTesterDialog.newInstance(this);
            cleanupSession.showOneTimeDialog();
        }

        permissionHelper.initialize();
        presenter.refreshState();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // Any report card still pending here is dropped rather than shown on the next onResume().
        ReportCardPrefs.setAutoPopEnabled(getContext(), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The malware flag is read and removed on every start, so one intent shows the dialog at
        // most once.
        presenter.start();

        Intent intent = getActivity().getIntent();
        boolean showDialog = intent.getBooleanExtra("show_malware_notification", false);
        // getIntent returns the activity's own Intent, so removing the extra changes it in place
        // even when the flag was false.
        intent.removeExtra("show_malware_notification");
        if (showDialog) {
            getActivity().setIntent(intent);
            showMalwareDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
        // dismissDialogs returns early when the activity asks to keep its dialogs.
        dismissDialogs();
    }

    @Override
    public void onDestroyView() {
        // The listener is still registered only if its layout callback never fired. It is removed
        // before super.onDestroyView() and before unbinding.
        if (getView() != null && layoutListener != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        super.onDestroyView();
        // Unbinding comes after super.onDestroyView(). From here every bound field is null until
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.device_cleaner)
    public void handleDevicecleanerClick() {
        presenter.startDeviceCleaner();
    }

    public void startDeviceCleaner() {
        final Intent intent = new Intent(getContext(), DeviceCleanerActivity.class);
        // The current fan state is passed as the int extra "clean_state".
        intent.putExtra("clean_state", fanController.getState());
        startActivity(intent);
    }

    @OnClick(R.id.app_manager)
    public void showAppManager() {
        startActivity(new Intent(getContext(), AppManagerActivity.class));
    }

    @OnClick(R.id.home_btn_clean)
    public void onCleanClicked() {
        // The presenter picks its action from the current fan state.
        presenter.handleAction(fanController.getState());
    }

    public void stopFanAnimation() {
        // Clears the scanning flag at once, unlike showScanCompleted, which delays the reset.
        fanController.animateCleanButton();
        scanning = false;
    }


    public void showScanning(long size, boolean animate) {
        scanning = true;
        // The button is disabled and given the refresh icon. It pulses only when animate is true.
        // The device cleaner row turns blue with the scanning text.
        fanController.setCleanButtonEnabled(false);
        fanController.setCleanButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_refresh));
        if (animate) {
            fanController.pulseCleanButton();
        }
        fanController.showScanning(size, animate);
        setDeviceCleanerState(R.drawable.ic_device_blue, R.color.blue, getResources().getString(R.string.home_scanning));
    }

    public void showFanWaiting() {
        // Marks a scan as running without changing the button icon or the header text.
        fanController.setCleanButtonEnabled(false);
        fanController.pulseCleanButton();
        scanning = true;
    }

    /**
     * This runs as a chain: finishScan, then stopFan, then the result. Each step checks isAdded() before
     * touching views, because it runs after an animation ends.
     */
    public void showScanCompleted(final long usedSize, final long freedSize, final boolean animate, final long junkCount) {
        // The countdown callback starts the fan hide. The fan hide's callback then draws the
        // result.
        fanController.runCountdown(new CleanHeaderController.FinishCallback() {

            @Override
            public void onCountdownFinished() {
                if (!isAdded()) {
                    return;
                }
                fanController.scheduleCleanButtonHide(true, new FloatingFanButton.FanAnimationListener() {

                    @Override
                    public void onFanAnimationEnd() {
                        if (!isAdded()) {
                            return;
                        }
                        fanController.showCleaned(usedSize, freedSize, true, animate, false);
                        fanController.setCleanButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_refresh));
                        fanController.setCompleted(true);

                        // new Handler() binds to the current thread's Looper, so this must run on
                        // a thread that has one.
                        final Handler handler = new Handler();
                        final Runnable r = new Runnable() {
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                fanController.setCleanButtonEnabled(true);
                                scanning = false;
                            }
                        };
                        // For 600 ms after the result appears, the button stays disabled and
                        // isScanning() still returns true.
                        handler.postDelayed(r, 600);

                        // junkCount is cast to int for the plural lookup, so counts above
                        // Integer.MAX_VALUE wrap. A count of 3 picks the plural form for 3 and
                        // puts 3 into the text.
                        if (junkCount >= 1) {
                            setDeviceCleanerState(R.drawable.ic_device_orange, R.color.red1,
                                    getResources().getQuantityString(R.plurals.numberOfItemsExcluded,
                                            (int) junkCount, (int) junkCount));

                        } else {
                            setDeviceCleanerState(R.drawable.ic_device_green, R.color.green, getResources().getString(R.string.home_no_junk_files_found));
                        }

                        // When not resumed, showPendingReportCard is skipped and the auto-pop flag
                        // is left as it is.
                        if (!isResumed()) {
                            return;
                        }

                        // The report card is offered only after the result is drawn and only if
                        // isResumed() holds.
                        showPendingReportCard();
                    }
                });
            }
        });
    }

    /**
     * Returns true only when a card was shown. The flag is cleared before showing, so each pending
     * card appears once.
     */
    private boolean showPendingReportCard() {
        if (ReportCardPrefs.isAutoPopEnabled(getContext())) {
            ReportCardPrefs.setAutoPopEnabled(getContext(), false);
            Intent intent = getActivity().getIntent();
            boolean isFromNotification = intent
                    .getBooleanExtra("STARTED_BY_NOTIFICATION", false);
            // The notification extra is reset so later calls pass false unless a new intent sets
            // it again.
            intent.putExtra("STARTED_BY_NOTIFICATION", false);
            ReportCardBottomSheetFragment.show(this, isFromNotification);
            return true;
        }
        return false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void showScanProgress(final long usedSize, final long freedSize, final boolean animate,
                                 long junkCount, final boolean showNotScanned) {
        fanController.setCleanButtonEnabled(true);
        fanController.setCleanButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_refresh));

        // With showNotScanned, the storage figures are drawn 100 ms later instead of at once.
        if (showNotScanned) {
            Handler handler = new Handler();
            Runnable productDelayRunnable = new Runnable() {
                @Override
                public void run() {
                    fanController.showStorageUsed(usedSize, freedSize, animate);
                }
            };
            handler.postDelayed(productDelayRunnable, 100L);
        } else {
            fanController.showStorageUsed(usedSize, freedSize, animate);
        }

        // Three cases: 1 or more shows the count, 0 shows the no-junk text, and a negative value
        // such as -1 shows the loading text.
        if (junkCount >= 1) {
            setDeviceCleanerState(R.drawable.ic_device_orange, R.color.red1,
                    getResources().getQuantityString(R.plurals.numberOfItemsExcluded, (int) junkCount, (int) junkCount));

        } else if (junkCount == 0) {
            setDeviceCleanerState(R.drawable.ic_device_green, R.color.green, getResources().getString(R.string.home_no_junk_files_found));

        } else {
            setDeviceCleanerState(R.drawable.ic_device_orange, R.color.red1, getResources().getString(R.string.home_junk_files_loading));
        }
    }

    public void showJunkCount(final long usedSize, boolean animate, long junkCount) {
        fanController.setCleanButtonEnabled(true);
        // Unlike showScanProgress, the button shows the fan icon here, and the row stays orange
        // and red whatever the count.
        fanController.setCleanButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_fan_animation));
        fanController.showJunkFiles(usedSize, animate);

        String message;
        // A count of 0 gets the generic found message rather than a count of 0.
        if (junkCount == 0) {
            message = getResources().getString(R.string.home_junk_found);

        } else {
            message = getResources().getQuantityString(R.plurals.numberOfItemsExcluded,
                    (int) junkCount, (int) junkCount);
        }
        setDeviceCleanerState(R.drawable.ic_device_orange, R.color.red1, message);
    }

    public void showPermissionRequired() {
        fanController.setCleanButtonEnabled(true);
        fanController.setCleanButtonImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_fan_animation));
        fanController.showPermissionRequired();
        setDeviceCleanerState(R.drawable.ic_device_orange, R.color.red1,
                getResources().getString(R.string.home_storage_permission_required));
        // The listener stays on mFlashLayout after access is granted. A tap then calls
        // requestStorageAccess again.
        mFlashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStorageAccess();
            }
        });
    }

    public void setFanProgress(long usedSize) {
        fanController.updateSize(usedSize);
    }

    public boolean isFanIdle() {
        return fanController.getState() == 0;
    }

    public void setAppManagerCount(final int num) {
        mAppManagerSubtitle.setText(getString(R.string.home_app_manager_subtitle, num));
    }

    public void setDeviceCleanerEnabled(boolean enabled) {
        mDeviceCleanerLayout.setEnabled(enabled);
    }

    public void setAppManagerEnabled(boolean enabled) {
        mAppManagerLayout.setEnabled(enabled);
    }

    public void requestStorageAccess() {
        // From Android R on, nothing happens when all-files access is already held. Otherwise the
        // settings screen opens and a watcher is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if (!hasAllFilesAccess()) {
                if (openAllFilesAccessSettings(getActivity())) {
                    // The system service is looked up on the application context. requireContext()
                    // throws if the fragment is detached.
                    final Context appContext = requireContext().getApplicationContext();
                    if (storageAccessListener != null) {
                        // Stopping the previous watcher first keeps only one registered.
                        stopWatchingAppOps(appContext, storageAccessListener);
                    }
                    storageAccessListener = new StorageAccessListener(getActivity());
                    startWatchingAppOps(appContext, storageAccessListener);
                } else {
                    // Shown when no activity handles the settings action.
                    android.widget.Toast.makeText(getActivity(), getActivity().getString(R.string.manage_external_storage_settings_not_found),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Below R, the runtime permission path is used through permissionHelper.
            permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean hasAllFilesAccess() {
        // Before R there is no all-files access to check, so true is returned. The only call is
        // inside the R branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return true;
        }
    }

    @TargetApi(30)
    private boolean openAllFilesAccessSettings(final Context context) {
        try {
            // The package URI opens the settings page for this app only.
            final Intent intent = new Intent(
                    "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(Uri.fromParts("package",
                    context.getPackageName(), null));
            // NEW_TASK together with CLEAR_TASK starts the settings screen in a fresh task.
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep it off the back stack and the recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;

        } catch (ActivityNotFoundException ex) {
            Log2.log(TAG, "Activity not found for the intent action - ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION & Package -"
                    + context.getPackageName());
            return false;
        }
    }

    @TargetApi(30)
    private static void startWatchingAppOps(Context context,
                                            final AppOpsManager.OnOpChangedListener listener) {
        final AppOpsManager appOpsManager =
                (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The listener is called when the mode of this op changes for the given package.
        appOpsManager.startWatchingMode("android:manage_external_storage",
                context.getPackageName(), listener);
    }

    @TargetApi(30)
    public static void stopWatchingAppOps(Context context, AppOpsManager.OnOpChangedListener listener) {
        final AppOpsManager appOpsManager =
                (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Unregisters by listener identity, so the same instance passed to startWatchingMode must
        // be used here.
        appOpsManager.stopWatchingMode(listener);
    }

    /**
     * Brings the activity back to the front once the all-files access setting changes.
     */
    @TargetApi(30)
    private class StorageAccessListener implements AppOpsManager.OnOpChangedListener {

        /**
         * Makes sure the activity is relaunched once per listener, even if more op changes arrive.
         */
        private boolean relaunched = false;
        private WeakReference<Activity> activityRef;

        StorageAccessListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onOpChanged(String op, String packageName) {
            // Returns quietly when the activity has been collected.
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Any change for this package triggers the relaunch, whether access was granted or
            // revoked. TextUtils.equals also handles a null packageName.
            if (TextUtils.equals(activity.getPackageName(), packageName) && !relaunched) {
                relaunched = true;
                // Watching stops before the relaunch so later changes do not call back into this
                // instance.
                stopWatchingAppOps(activity.getApplicationContext(), this);
                final Intent intent = new Intent(activity.getApplicationContext(),
                        activity.getClass());
                // REORDER_TO_FRONT brings an existing instance of the activity forward instead of
                // creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            }
        }
    }

    //region helper methods

    protected void dismissDialogs() {
        // Nothing is dismissed when getActivity() is null or the HomeActivity asks to keep dialogs.
        // Otherwise getActivity() must be a HomeActivity, or the cast throws.
        if (getActivity() == null || ((HomeActivity) getActivity()).shouldKeepDialogs()) {
            return;
        }

        // The beta dialog is dismissed only while it is added.
        if (cleanupSession != null && cleanupSession.isAdded()) {
            cleanupSession.dismiss();
        }

        if (malwareDialog != null && malwareDialog.isShowing()) {
            malwareDialog.dismiss();
        }

        // The report card sheet is closed here too, if it is showing.
        ReportCardBottomSheetFragment.dismissIfShown(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results go to permissionHelper first, tagged "Home".
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, "Home");
        // Runs after every permission result, so the shortcut install repeats each time the
        // permission is held.
        if (permissionHelper.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ShortcutHelper.installShortcut(getContext());
        }
    }

    /**
     * Every row state is set through here: icon, text colour and message together.
     */
    private void setDeviceCleanerState(int iconId, int colorId, String message) {
        mDeviceCleanerIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconId));
        mDeviceCleanerText.setTextColor(ContextCompat.getColor(getContext(), colorId));
        mDeviceCleanerText.setText(message);
    }

    public void showReferral(UpSellItem item) {
        // A null item hides the whole upsell block.
        if (item == null) {
            mUpSellRoot.setVisibility(View.GONE);
            return;
        }
        mReferralTitle.setText(item.getTitle());
        mReferralDescription.setText(item.getDescription());
        mReferralIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), item.getIconRes()));
        mUpSellRoot.setVisibility(View.VISIBLE);
        // The item's own listener handles taps on the whole block.
        mUpSellRoot.setOnClickListener(item.getClickListener());
    }

    void setFanEnabled(boolean enabled) {
        mFan.setEnabled(enabled);
    }

    @Override
    public void onStartClicked() {
        // Reached from the malware dialog's start button.
        presenter.openPlayStore();
    }

    void showMalwareDialog() {
        // The dialog is built on first use and reused after that. requireContext() throws if the
        // fragment is detached.
        malwareDialog = (malwareDialog != null) ? malwareDialog
                : new MalwareRedirectionDialog(requireContext(), this);

        // Checking isShowing() stops a second show() call on a dialog that is already visible.
        if (!malwareDialog.isShowing()) {
            malwareDialog.show();
        }
    }
    //endregion
}
