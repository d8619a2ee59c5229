/*
 * Displays one app's detail card as a vertical RecyclerView of sections. The app comes from the
 * host Activity's intent, and AppCardFactory builds a matching adapter and presenter for it. In
 * onCreateView the presenter is wired into an AppManagementImpl, which handles uninstall,
 * move-to-SD and activity results, and into a RuntimePermissionManager. The fragment receives
 * section updates and snackbar requests from the package and forwards user actions to the
 * lifecycle helper. After an uninstall saves space, closing the snackbar sets an Activity result
 * and finishes the Activity.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.framework.RuntimePermissionManager;
import com.lanretro.cleansweep.util.SizeFormatter;

import java.util.List;

public class AppCardFragment extends FrameworkFragment implements AppCardView, AppCardFilter, AppActionListener {

    /**
     * Keeps the fragment and the app item together so the presenter and adapter it creates are
     * built for the same app. Subclasses can override the protected create methods to supply other
     * implementations.
     */
    protected static class AppCardFactory {
        AppCardFragment fragment;
        AppItem appInfo;
        public AppCardFactory(AppCardFragment fragment, AppItem appInfo) {
            this.fragment = fragment;
            this.appInfo = appInfo;
        }

        protected AppItem getAppInfo() {
            return appInfo;
        }

        protected AppCardPresenter createPresenter() {
            return new AppCardPresenter(fragment.getContext(), fragment, appInfo);
        }

        protected AppCardSectionAdapter createAdapter() {
            return new AppCardSectionAdapter(fragment, appInfo);
        }
    }

    @Bind(R.id.app_section_list)
    RecyclerView mAppSectionList;

    private AppManagementImpl lifecycleHelper;
    private RuntimePermissionManager permissionHelper;
    private AppCardSectionAdapter sectionAdapter;
    private AppCardFactory factory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A factory that is already assigned is kept. Only when none exists is one built from the
        // host Activity's intent.
        if (factory == null) {
            //retrieve application from intent
            Intent intent = getActivity().getIntent();
            AppItem app = null;
            if (intent != null) {
                // If the intent lacks this extra, app stays null and the factory is created with a
                // null app item.
                app = intent.getParcelableExtra("intent.extra.APP_INFO");
            }
            factory = new AppCardFactory(this, app);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_card, container, false);
        // Binding must happen before mAppSectionList is used below, because it assigns the field
        // from the inflated view.
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutMgr = new LinearLayoutManager(getActivity());
        layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
        mAppSectionList.setLayoutManager(layoutMgr);
        mAppSectionList.addItemDecoration(new DividerItemDecoration(getActivity(), null));

        // The adapter is attached before the presenter is created and registered, so the list
        // already has an adapter when section updates start arriving.
        sectionAdapter = factory.createAdapter();
        mAppSectionList.setAdapter(sectionAdapter);

        AppCardPresenter presenter = factory.createPresenter();
        setPresenter(presenter);

        lifecycleHelper = new AppManagementImpl();
        // The presenter is handed to the lifecycle helper, and in the next step it becomes the
        // only listener for permission results.
        lifecycleHelper.init(this, presenter);

        permissionHelper = new RuntimePermissionManager();
        permissionHelper.attach(this, new CompatibilityListener[]{presenter});

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the permission dialog or other activities.
        permissionHelper.initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mAppSectionList back to null, and the lifecycle helper is released
        // together with the view it served.
        ButterKnife.unbind(this);
        lifecycleHelper.release();
    }

    /**
     * Replaces the adapter's whole section list. The adapter is created in onCreateView, so this
     * needs the view to exist.
     */
    void updateSections(List<AppCardPresenter.CardSection> sections) {
        sectionAdapter.setSections(sections);
    }

    void updateSection(AppCardPresenter.CardSection section) {
        sectionAdapter.updateSection(section);
    }

    /**
     * Shows nothing when savedBytes is zero or negative. Otherwise it shows a long snackbar with
     * the formatted saving, for example 2,048,000 bytes as "2.0" plus the megabyte abbreviation.
     */
    void showSavedSpaceSnackbar(long savedBytes) {
        if (savedBytes > 0) {
            String amount = SizeFormatter.formatSize(getContext(), savedBytes);
            String text = getResources().getString(R.string.storage_saving_notification_uninstall, amount);

            Snackbar snackbar = Snackbar
                .make(mAppSectionList, text, Snackbar.LENGTH_LONG);
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    AppItem appInfo = factory.getAppInfo();
                    Intent data = new Intent();
                    data.putExtra("intent.extra.EXTRA_UNINSTALLED_APP", appInfo.getPackageName());
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Result code 100 carries the uninstalled package name under the
                        // EXTRA_UNINSTALLED_APP key.
                        activity.setResult(100, data);
                        // The package-removed broadcast is sent only when the snackbar times out
                        // on its own, not when it is dismissed in another way.
                        if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                            sendPackageRemovedBroadcast(appInfo.getPackageName());
                        }
                        // Finishing comes after setResult(), so the caller receives the result.
                        activity.finish();
                    }
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lifecycleHelper.onActivityResult(requestCode, resultCode, data);
    }

    void requestPhoneStatePermission() {
        permissionHelper.requestPermission(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go straight to the manager with the "App Manager" label, and super is
        // not called.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, "App Manager");
    }

    @Override
    public void onConfirm(AppItem appItem) {
        // The confirm callback starts an uninstall of the given app.
        lifecycleHelper.startUninstall(appItem);
    }

    @Override
    public void onCancel(AppItem appItem) {
        // The cancel callback starts moving the app to the SD card rather than doing nothing.
        lifecycleHelper.startMoveToSd(appItem);
    }

    @Override
    public boolean accept(AppInsightCard targetApp) {
        // Returns whatever the lifecycle helper reports for launching the insight screen for this
        // card.
        return lifecycleHelper.launchAppInsight(targetApp);
    }

    @Override
    public void onAdminStateChecked(String packageName) {
        lifecycleHelper.onAdminStateChecked(packageName);
    }

    @Override
    public void clearPendingUninstall(String packageName) {
        lifecycleHelper.clearPendingUninstall(packageName);
    }

    void showMoveToSdSnackbar(long savedBytes) {
        // Same threshold as the uninstall snackbar, but this snackbar has no callback, so
        // dismissing it neither sets a result nor finishes the Activity.
        if (savedBytes > 0) {
            String amount = SizeFormatter.formatSize(getContext(), savedBytes);
            String text = getResources().getString(R.string.storage_saving_notification_movesdcard, amount);
            Snackbar snackbar = Snackbar
                .make(mAppSectionList, text, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    protected void sendPackageRemovedBroadcast(String uninstalledPkg) {
        Intent broadcastIntent = new Intent("ON_PACKAGE_REMOVED_INTENT");
        broadcastIntent.putExtra("REASON", "PACKAGE_REMOVED");
        broadcastIntent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, uninstalledPkg);
        // The broadcast goes through LocalBroadcastManager, so only receivers registered in this
        // app's process get it. The package name travels under the EXTRA_INSTALLER_PACKAGE_NAME
        // key.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
    }
}
