package com.lanretro.featurelib;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base fragment for fragments described by {@link com.lanretro.featurelib.FragmentInfo}.
 */
public class FeatureFragment extends Fragment {


    protected FragmentHost host;

    /**
     * The host is resolved on every attach, after super.onAttach(context) has run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        resolveHost();
    }

    /**
     * Looks up the host from the parent fragment first, then from the activity.
     */
    @Deprecated
    protected void resolveHost() {
        // getParentFragment() is checked before getActivity(). If neither is a FragmentHost, host
        // keeps its earlier value, null on the first attach.
        if (getParentFragment() != null && getParentFragment() instanceof FragmentHost) {
            host = (FragmentHost) getParentFragment();
        } else if (getActivity() instanceof FragmentHost) {
            host = (FragmentHost) getActivity();
        }
    }

    /**
     * Implemented by the parent fragment or activity that hosts a feature fragment.
     */
    public interface FragmentHost {

    }

}
