/*
 * Base fragment that relays its lifecycle callbacks, from onStart through onDestroy, to a
 * presenter supplied through setPresenter, and drops that presenter after forwarding onDestroy.
 */
package com.lanretro.cleansweep.framework;

import android.content.res.Configuration;

import com.lanretro.featurelib.FeatureFragment;

public class FrameworkFragment extends FeatureFragment {
    private BasePresenter presenter;


    /**
     * Calls onAttached as soon as the presenter is set, so the argument must be non-null; a second
     * call replaces the previous presenter.
     */
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        this.presenter.onAttached();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            presenter.onConfigurationChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();

            // Cleared so no later callback reaches a destroyed presenter; setPresenter must be
            // called again to attach a new one.
            presenter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
