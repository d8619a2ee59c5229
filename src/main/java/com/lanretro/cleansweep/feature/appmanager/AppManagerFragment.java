/*
 * Shows the installed apps in a list, with a spinner that picks how they are sorted. A presenter
 * starts background loading, and results come back through updateAppList batch by batch; the
 * progress bar stays visible until the last batch. The sort choice is saved to SharedPreferences
 * on pause and restored on resume. Choosing a sort that needs usage access or phone permission
 * without it sends the spinner back to the saved option, records the wanted option in
 * pendingSortOption, and opens the settings page or the permission request; the next resume
 * applies that option if access was granted. Uninstall, move-to-SD, app-card and activity-result
 * handling are delegated to an AppManagementImpl.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.cleansweep.framework.RuntimePermissionManager;
import com.lanretro.cleansweep.util.SizeFormatter;

import java.util.List;

public class AppManagerFragment extends FrameworkFragment implements
        AppCardView,
        AppClickListener, AppActionListener
{

    @Bind(R.id.app_list)
    RecyclerView mAppListView;

    @Bind(R.id.sort_spinner)
    Spinner mSortOptionSpinner;

    @Bind(R.id.usage_data_started_date)
    TextView mUsageDataStartedDate;

    @Bind(R.id.progress_bars)
    ProgressBar mProgressBar;

    AppListAdapter adapter;
    SortOptionAdapter spinnerAdapter;

    /**
     * Option id last written by saveSortOption or applied by applySavedSortOption. It is 0 until
     * either runs.
     */
    private int savedSortOption = 0;
    /**
     * Option id the user chose but could not have because access was missing; restoreSortOption
     * applies it once and always resets it to 0.
     */
    private int pendingSortOption = 0;
    /**
     * Cleared by selectSpinnerItem and set at the end of each onSortMethodSelected; while it is
     * false a selection callback does not call refreshAppList.
     */
    private boolean selectionHandled = false;
    /**
     * Created in onCreateView with this fragment and the presenter, and released in onDestroyView.
     */
    private AppManagementImpl fragmentHelper;

    RuntimePermissionManager permissionHelper;

    /**
     * Built once per view by createPresenter, which throws if it is already set.
     */
    private AppListPresenter presenter2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_manager, container, false);
        // Views must be bound before the spinner adapter and list setup below touch them.
        ButterKnife.bind(this, view);

        spinnerAdapter = new SortOptionAdapter(getContext());
        mSortOptionSpinner.setAdapter(spinnerAdapter);

        presenter2 = createPresenter();
        // The presenter must exist before AppManagementImpl.init receives it on the next lines.
        setPresenter(presenter2);

        AppManagementImpl appManagement = new AppManagementImpl();
        fragmentHelper = appManagement;
        appManagement.init(this, presenter2);

        permissionHelper = new RuntimePermissionManager();
        // The spinner adapter is registered with the permission manager as its only listener.
        permissionHelper.attach(this, new CompatibilityListener[]{spinnerAdapter});

        setupAppList(view);
        return view;
    }

    private void setupAppList(View view)
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAppListView.setLayoutManager(layoutManager);

        mAppListView.setHasFixedSize(true);
        mAppListView.addItemDecoration(new DividerItemDecoration(getActivity(), null));

        // Setup the adapter
        adapter = new AppListAdapter(this);

        mAppListView.setAdapter(adapter);
    }

    /**
     * Order matters: the permission manager is initialised, then restoreSortOption moves the
     * spinner, then refreshAppList reads the spinner position that was just set to pick the sort
     * method.
     */
    @Override
    public void onResume() {
        super.onResume();

        permissionHelper.initialize();
        restoreSortOption();
        refreshAppList();
    }

    /**
     * Guard against building a second presenter while one is held.
     */
    protected AppListPresenter createPresenter() {
        if (presenter2 != null)
        {
            throw new IllegalStateException("Presenter is already created");
        }

        return new AppListPresenter(getContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        fragmentHelper.release();
    }

    /**
     * Persisting here lets the next onResume restore the same choice through applySavedSortOption.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        saveSortOption();
    }

    protected Compatibility createCompatibility()
    {
        return new Compatibility(getContext());
    }

    /**
     * Example: the user picks last usage without usage access, so pendingSortOption holds that id
     * and the settings page opens. Back in onResume, if access is now enabled the spinner jumps to
     * last usage and the method returns; if not, the pending id has already been reset to 0 and
     * the saved option is applied instead, so the redirect is honoured only once.
     */
    public void restoreSortOption()
    {
        Compatibility compatibility = createCompatibility();
        if (pendingSortOption == R.string.sort_option_last_usage)
        {
            pendingSortOption = 0;
            if (compatibility.isUsageAccessEnabled())
            {
                int position = spinnerAdapter.findPositionForId(R.string.sort_option_last_usage);
                selectSpinnerItem(position);
                return;
            }
        }
        else if (pendingSortOption == R.string.sort_option_network_usage)
        {
            pendingSortOption = 0;
            if (compatibility.isPhoneAccessSatisfied())
            {
                int position = spinnerAdapter.findPositionForId(R.string.sort_option_network_usage);
                selectSpinnerItem(position);
                return;
            }
        }
        applySavedSortOption(compatibility);
    }

    private int getSelectedSortValue()
    {
        return spinnerAdapter.getOptionId(mSortOptionSpinner.getSelectedItemPosition());
    }

    /**
     * Stores the option id, not the spinner position, under a fixed key in the private
     * "SortOption" preferences; apply() writes asynchronously.
     */
    void saveSortOption()
    {
        savedSortOption = getSelectedSortValue();
        SharedPreferences settings = getActivity().getSharedPreferences("SortOption", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("SortOptionSelectedValue", savedSortOption);
        editor.apply();
    }

    /**
     * The preference read returns -1 when nothing was ever saved. A stored option whose access is
     * now missing falls back to app name; for example a stored network usage with phone access not
     * satisfied becomes app name. The spinner is moved only when the target differs from the
     * current option, and savedSortOption is then resynced from whatever the spinner shows.
     */
    void applySavedSortOption(Compatibility compatibility)
    {
        Context context = getActivity().getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences("SortOption", Context.MODE_PRIVATE);
        int selectedValue = settings.getInt("SortOptionSelectedValue", -1);
        int actualSortValue = selectedValue;
        if (selectedValue == R.string.sort_option_last_usage && !compatibility.isUsageAccessEnabled())
        {
            actualSortValue = R.string.sort_option_app_name;
        }
        else if (selectedValue == R.string.sort_option_network_usage && !compatibility.isPhoneAccessSatisfied())
        {
            actualSortValue = R.string.sort_option_app_name;
        }

        int currentSelectedValue = spinnerAdapter.getOptionId(mSortOptionSpinner.getSelectedItemPosition());
        if (actualSortValue != currentSelectedValue)
        {
            int position = spinnerAdapter.findPositionForId(actualSortValue);
            selectSpinnerItem(position);
        }
        savedSortOption = getSelectedSortValue();
    }

    /**
     * Clears selectionHandled before moving the spinner, so a selection callback arriving before
     * the flag is set again skips refreshAppList.
     */
    private void selectSpinnerItem(int position)
    {
        selectionHandled = false;
        mSortOptionSpinner.setSelection(position);
    }

    /**
     * Hides the usage-date label on every selection; only the network usage branch fades it back
     * in.
     */
    @OnItemSelected(R.id.sort_spinner)
    void onSortMethodSelected(int position)
    {
        // Remove the previous message
        int optionId = spinnerAdapter.getOptionId(position);
        mUsageDataStartedDate.animate().alpha(0.0f).start();
        Compatibility compatibility = createCompatibility();
        if (optionId == R.string.sort_option_last_usage && compatibility.needsUsageAccess())
        {
            // A gated option that lacks access is remembered as pending and the spinner reverts to
            // savedSortOption, so the list keeps its current order while the user is sent to
            // settings.
            pendingSortOption = optionId;

            // Restore the selected item in spinner
            int originPosition = spinnerAdapter.findPositionForId(savedSortOption);
            selectSpinnerItem(originPosition);

            // Guide user to turn it on
            new AppManagerAnalytics(getContext()).logUsageAccessOffSort();
            new UsageAccessSettingsPageLauncher(getContext()).launch();
        }
        else if (optionId == R.string.sort_option_network_usage && compatibility.shouldRequestPhoneAccess()) {
            pendingSortOption = optionId;
            // Restore the selected item in spinner
            int originPosition = spinnerAdapter.findPositionForId(savedSortOption);
            selectSpinnerItem(originPosition);
            // Ask for permission
            permissionHelper.requestPermission(android.Manifest.permission.READ_PHONE_STATE);
        }
        else
        {
            if (optionId == R.string.sort_option_network_usage)
            {
                // Mode 0 shows the start of the current month as the data start; mode 1 shows a
                // date derived from SystemClock.elapsedRealtime(); any other mode leaves the label
                // hidden.
                int mode = compatibility.getMarshmallowFlag();
                if (mode == 0)
                {
                    showUsageDataStart(UsageTimeUtils.formatDate(
                            getContext(),
                            UsageTimeUtils.getMonthStartMillis()));
                }
                else if (mode == 1)
                {
                    showUsageDataStart(UsageTimeUtils.formatDate(getContext(),
                            UsageTimeUtils.getMillisSince(SystemClock.elapsedRealtime())));
                }
            }
            // Only a selection made while the flag is set reloads the list; onResume refreshes on
            // its own after restoring the option.
            if (selectionHandled)
            {
                refreshAppList();
            }
        }
        // Set on every path, including the two revert branches just after selectSpinnerItem
        // cleared it, so the next callback will refresh.
        selectionHandled = true;
    }

    /**
     * Starts the presenter's background work, applies the spinner's sort to the adapter and shows
     * the progress bar, which updateAppList hides once moreToFollow is false.
     */
    protected void refreshAppList() {
        presenter2.startBackgroundServices();

        int position = mSortOptionSpinner.getSelectedItemPosition();
        // With nothing selected the position is INVALID_POSITION (-1); it is clamped to 0 so the
        // first option is used.
        if (position <= AdapterView.INVALID_POSITION) {
            position = 0;
        }
        // convert spinner option position to sort method
        int optionId = spinnerAdapter.getOptionId(position);
        adapter.setSortMethod(toSortMethod(optionId));

        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Forwards the result to the permission manager together with a fixed screen label.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
                "App Manager");
    }

    /**
     * Maps a spinner option id to the adapter's sort method; any id not listed, such as -1 from an
     * empty preference, maps to APP_SIZE.
     */
    AppListAdapter.SortMethod toSortMethod(int optionId) {
        AppListAdapter.SortMethod sortMethod;
        switch (optionId) {
            case R.string.sort_option_app_name:
                sortMethod = AppListAdapter.SortMethod.APP_NAME;
                break;
            case R.string.sort_option_install_date:
                sortMethod = AppListAdapter.SortMethod.INSTALL_DATE;
                break;
            case R.string.sort_option_app_size:
                sortMethod = AppListAdapter.SortMethod.APP_SIZE;
                break;
            case R.string.sort_option_last_usage:
                sortMethod = AppListAdapter.SortMethod.LAST_USAGE;
                break;
            case R.string.sort_option_network_usage:
                sortMethod = AppListAdapter.SortMethod.NETWORK_USAGE;
                break;
            default:
                sortMethod = AppListAdapter.SortMethod.APP_SIZE;
        }
        return sortMethod;
    }

    void searchApps(String text) {
        adapter.filter(text);
    }

    /**
     * The text is set in the start action of a 300 ms fade-in, so it changes while the label is
     * still hidden at alpha 0.
     */
    private void showUsageDataStart(
            final String dateText) {
        mUsageDataStartedDate.animate().alpha(1.0f).setDuration(300).withStartAction(
                new Runnable() {
                    @Override
                    public void run() {
                        mUsageDataStartedDate.setText(getContext().getString(
                                R.string.app_manager_device_reboot_time, dateText));
                    }
                }).start();
    }

    /**
     * A confirm from the app dialog starts an uninstall, and a cancel starts a move to SD card.
     */
    @Override
    public void onConfirm(AppItem appItem) {
        fragmentHelper.startUninstall(appItem);
    }

    @Override
    public void onCancel(AppItem appItem) {
        fragmentHelper.startMoveToSd(appItem);
    }

    @Override
    public void onAppClick(AppItem appItem)
    {
        fragmentHelper.openAppCard(appItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragmentHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAdminStateChecked(String targetPackage) {
        fragmentHelper.onAdminStateChecked(targetPackage);
    }

    @Override
    public void clearPendingUninstall(String packageName) {
        fragmentHelper.clearPendingUninstall(packageName);
    }

    /**
     * Nothing is shown for zero or negative freed storage. The package-removed broadcast is sent
     * only when the snackbar times out, not when it is dismissed in any other way.
     */
    protected void showUninstallSnackbar(final String packageName, long releasedStorage) {
        if (releasedStorage > 0)
        {
            String size = SizeFormatter.formatSize(getContext(), releasedStorage);
            String text = getResources().getString(R.string.storage_saving_notification_uninstall, size);
            Snackbar snackbar = Snackbar.make(mAppListView, text, Snackbar.LENGTH_LONG);
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    if (event == DISMISS_EVENT_TIMEOUT) {
                        sendPackageRemovedBroadcast(packageName);
                    }
                }
            });
            snackbar.show();
        }
    }

    /**
     * Local broadcast within the app; the removed package name travels in
     * EXTRA_INSTALLER_PACKAGE_NAME under reason "PACKAGE_REMOVED".
     */
    protected void sendPackageRemovedBroadcast(String packageName) {
        Intent intent = new Intent("ON_PACKAGE_REMOVED_INTENT");
        intent.putExtra("REASON",
                "PACKAGE_REMOVED");
        intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, packageName);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    protected void showMoveToSdSnackbar(long releasedStorage)
    {
        if (releasedStorage > 0)
        {
            String size = SizeFormatter.formatSize(getContext(), releasedStorage);
            String text = getResources().getString(R.string.storage_saving_notification_movesdcard, size);
            Snackbar.make(mAppListView, text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * A null list leaves the adapter untouched but still hides the progress bar when it is the
     * final batch, which is how an empty package list ends loading.
     */
    protected void updateAppList(List<AppItem> apps, boolean moreToFollow)
    {
        if (apps != null)
        {
            adapter.updateApps(apps);
        }

        if (!moreToFollow)
        {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }
}
