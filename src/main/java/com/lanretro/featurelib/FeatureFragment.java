package com.lanretro.featurelib;

import android.content.Context;
import android.support.v4.app.i;

/**
 * Base fragment for fragments described by {@link com.lanretro.featurelib.FragmentInfo}.
 */
public class FeatureFragment extends i {


    protected FragmentHost host;

    /**
     * The host is resolved on every attach, after super.a(context) has run.
     */
    @Override
    public void a(Context context) {
        super.a(context);
        resolveHost();
    }

    /**
     * Looks up the host from the parent fragment first, then from the activity.
     */
    @Deprecated
    protected void resolveHost() {
        // v() is checked before p(). If neither is a FragmentHost, host keeps its earlier value,
        // null on the first attach.
        if (v() != null && v() instanceof FragmentHost) {
            host = (FragmentHost) v();
        } else if (p() instanceof FragmentHost) {
            host = (FragmentHost) p();
        }
    }

    /**
     * Implemented by the parent fragment or activity that hosts a feature fragment.
     */
    public interface FragmentHost {

    }

}
