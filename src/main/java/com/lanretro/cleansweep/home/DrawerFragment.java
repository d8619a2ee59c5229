/*
 * Builds the navigation drawer's content when the view is created. It asks the hosting
 * FeatureApplication for feature fragment descriptions, sorts them, and adds one fragment per
 * description to the drawer list container. It then adds a DrawerMenuFragment to the menu frame,
 * all in a single child-fragment transaction committed before the view is returned.
 */
package com.lanretro.cleansweep.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.FrameworkFragment;
import com.lanretro.featurelib.FeatureApplication;
import com.lanretro.featurelib.FragmentInfo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Hosts the feature fragments of the navigation drawer list and the drawer menu.
 */

public class DrawerFragment extends FrameworkFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_drawer, container, false);

        FeatureApplication app = getFeatureApplication();

        List<FragmentInfo> fragmentList = new LinkedList<>();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // collectFragmentInfo fills the list and returns a boolean. When it returns false no
        // feature fragments are added, but the menu fragment is still added and the transaction
        // still committed.
        if (app.collectFragmentInfo(6, fragmentList)) {
            // Sorting uses FragmentInfo's natural ordering, so drawer order follows its compareTo
            // rather than collection order.
            Collections.sort(fragmentList);
            for (FragmentInfo item : fragmentList) {
                transaction.add(R.id.navigation_drawer_list, item.createFragment(getActivity()));
            }
        }

        // For Drawer Menu
        transaction.add(R.id.drawer_menu_frame, new DrawerMenuFragment());
        transaction.commit();
        return v;
    }

    /**
     * Needs an attached fragment, and the app's Application class must be a FeatureApplication or
     * the cast throws.
     */
    protected FeatureApplication getFeatureApplication() {
        return (FeatureApplication) getActivity().getApplication();
    }
}
