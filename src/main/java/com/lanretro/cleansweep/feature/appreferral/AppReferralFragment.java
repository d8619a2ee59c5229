package com.lanretro.cleansweep.feature.appreferral;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.cleansweep.framework.PlayStoreIntent;
import com.lanretro.symlog.Log2;

import java.util.ArrayList;

/**
 * Side-panel list of referral apps read from resource arrays. Installed apps show a tick, and
 * tapping a row opens the app or its Play Store page.
 */
public class AppReferralFragment extends FrameworkFragment {

    private static final String TAG = "AppReferralFragment";

    @Bind(R.id.app_list)
    LinearLayout mAppListLayout;

    @Bind(R.id.fragment_app_referral)
    LinearLayout mReferralLayout;

    private ArrayList<ReferralApp> referralItems;
    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance. Install status is not stored here and is checked again
        // on each populate.
        referralItems = buildReferralList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log2.debug(TAG, "onCreateView(this=" + this + ", savedInstanceState=" + savedInstanceState + ")");

        View view = inflater.inflate(R.layout.fragment_app_referral, container, false);
        ButterKnife.bind(this, view);

        // Keeps one touch from being split across two rows, so two items can't be tapped at the
        // same time.
        mAppListLayout.setMotionEventSplittingEnabled(false);
        // Kept as the inflation parent for rows; createItemView also reads resources from it.
        this.container = container;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so the ticks reflect apps installed or removed while the user
        // was away.
        populateAppList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * add referral items to the app list
     */
    protected void populateAppList() {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached; nothing is built then.
        if (activity == null) {
            Log2.error(TAG, "Fragment has been detached");
            return;
        }

        //remove all views if exists
        if (mAppListLayout.getChildCount() > 0) {
            // Clears rows from an earlier populate so repeated resumes don't duplicate them.
            mAppListLayout.removeAllViews();
        }

        LayoutInflater inflater = activity.getLayoutInflater();

        //add app items
        boolean hasUnInstalledApp = false;
        for (final ReferralApp app : referralItems) {

            mAppListLayout.addView(createItemView(inflater, container, app,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openApp(app);
                        }
                    }));

            // Set for every entry regardless of install status, so the section shows whenever the
            // list has any entry.
            hasUnInstalledApp = true;
        }

        // only display the referral section if there are referral apps
        if (hasUnInstalledApp) {
            // create and add separator view
            View separateLineView = inflater.inflate(R.layout.separator_line,
                    container, false);
            mAppListLayout.addView(separateLineView);

            // make this section visible
            mReferralLayout.setVisibility(View.VISIBLE);
        } else {
            mReferralLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bind status text view with drawable tick if package is installed
     *
     * @param app  referral app info
     * @param view drawer app item view
     */
    private void bindStatus(ReferralApp app, View view) {
        // Installed: tick background and empty text. Otherwise a resource id of 0 removes the
        // background and the status string is shown.
        TextView statusText = view.findViewById(R.id.drawer_list_app_item_status_icon);
        //add green tick icon if app is installed
        if (isPackageInstalled(app.packageName)) {
            statusText.setBackgroundResource(R.drawable.ic_sp_tick_green);
            statusText.setText("");
        } else {
            statusText.setBackgroundResource(0);
            statusText.setText(app.statusRes);
        }
    }

    /**
     * build referral app list
     *
     * @return referral app array
     */
    protected ArrayList<ReferralApp> buildReferralList() {
        ArrayList<ReferralApp> appInfoList = new ArrayList<>();
        Resources res = getResources();
        TypedArray titles = res.obtainTypedArray(R.array.referral_title);
        TypedArray icons = res.obtainTypedArray(R.array.referral_icons);
        TypedArray appIds = res.obtainTypedArray(R.array.referral_appId);
        TypedArray status = res.obtainTypedArray(R.array.referral_status);

        // The four arrays are read by the same index, so they must share the same order. The count
        // comes from titles, and a missing resource id becomes 0.
        for (int i = 0, size = titles.length(); i < size; i++) {
            ReferralApp app = new ReferralApp();
            app.labelRes = titles.getResourceId(i, 0);
            app.iconRes = icons.getResourceId(i, 0);
            app.packageName = appIds.getString(i);
            app.statusRes = status.getResourceId(i, 0);

            appInfoList.add(app);
        }

        // Each TypedArray must be recycled once read; none is used after this point.
        titles.recycle();
        icons.recycle();
        appIds.recycle();
        status.recycle();

        return appInfoList;
    }

    /**
     * Open app if already installed, or jump to play store and ask user to install.
     *
     * @param app referral app info
     */
    private void openApp(ReferralApp app) {

        //close the side panel
        DrawerLayout layout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        // The activity may have no drawer_layout; the drawer is closed only when it is present.
        if(layout != null){
            layout.closeDrawers();
        }

        Intent intent;
        // Not installed: a Play Store intent tagged with this app's package and the side-panel utm
        // content. Installed: the app's launch intent.
        if (!isPackageInstalled(app.packageName)) {
            intent = new PlayStoreIntent(getContext().getPackageName(), app.packageName,
                    getString(R.string.app_referral_link_utm_content_side_panel));
        } else {
            PackageManager packageManager = getContext().getPackageManager();
            intent = packageManager.getLaunchIntentForPackage(app.packageName);
        }
        startActivity(intent);
    }

    /**
     * A helper method to create app items.
     *
     * @param inflater layoutInflater instance
     * @param parent   view parent instance
     * @param app      referral app info
     * @param clicker  click callback
     * @return the drawer_app_item view
     */
    private View createItemView(LayoutInflater inflater, ViewGroup parent,
                                ReferralApp app, View.OnClickListener clicker) {
        View view = inflater.inflate(R.layout.drawer_list_app_item, parent, false);
        ImageView icon = view.findViewById(R.id.drawer_list_app_item_icon);
        TextView label = view.findViewById(R.id.drawer_list_app_item_title);

        icon.setImageDrawable(ResourcesCompat.getDrawable(parent.getResources(), app.iconRes, getActivity().getTheme()));
        label.setText(app.labelRes);
        bindStatus(app, view);

        view.setOnClickListener(clicker);

        // Each row's id is its title resource id.
        view.setId(app.labelRes);

        return view;
    }

    /**
     * Check if a  package is installed.
     *
     * @param packageName package name need to verify whether installed or not
     * @return installed or not
     */
    protected boolean isPackageInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed, which
        // maps to false.
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * inner class for referral app info
     */
    static class ReferralApp {
        int labelRes;
        int iconRes;
        String packageName;
        int statusRes;
    }
}
