/*
 * Registers the app manager screen with the feature framework. Only tag 8 is answered:
 * getFragmentInfo then appends a FragmentInfo for AppManagerFragment with priority 200 to the
 * caller's list and returns the result of add. Every other tag leaves the list untouched and
 * returns false.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Context;

import com.lanretro.featurelib.Feature;
import com.lanretro.featurelib.FragmentInfo;

import java.util.List;

public class AppMangerFeature extends Feature {

    private static final int HELP_FRAGMENT_PRIORITY = 200;

    public AppMangerFeature(Context context) {
        super(context.getApplicationContext());
    }

    @Override
    public boolean getFragmentInfo(int tag, List<FragmentInfo> list) {
        // getFragmentInfo checks hasFragmentInfo first, so the two methods must agree on which
        // tags are handled.
        if (hasFragmentInfo(tag)) {
            if (tag == 8) {
                return list.add(new FragmentInfo(AppManagerFragment.class, HELP_FRAGMENT_PRIORITY));
            }
        }
        return false;
    }

    @Override
    public boolean hasFragmentInfo(int tag) {
        boolean hasInfo;

        switch (tag) {
            case 8:
                hasInfo = true;
                break;
            default:
                hasInfo = false;
                break;
        }

        return hasInfo;
    }

}
