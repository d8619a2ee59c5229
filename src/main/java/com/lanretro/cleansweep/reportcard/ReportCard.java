/*
 * Base for the cards shown in the report card sheet. Each card wraps a host fragment, builds its
 * own view in createView, and may own a presenter whose lifecycle the host forwards through the
 * resume, pause and destroy calls. Context lookups, the loader manager and activity starts all go
 * through the host, which must implement ReportCardHost.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretro.cleansweep.framework.BasePresenter;

public abstract class ReportCard {
    protected final Fragment host;
    protected BasePresenter controller;

    /**
     * Throws IllegalArgumentException for any host that is not a ReportCardHost, so no card can
     * exist without such a host.
     */
    protected ReportCard(Fragment host) {
        if (!(host instanceof ReportCardHost)) {
            throw new IllegalArgumentException("Report card host fragment must implements ReportCardHostFragmentInterface");
        }
        this.host = host;
    }

    /**
     * Calls create() at once, so a null controller throws here; the later lifecycle calls skip a
     * missing controller instead.
     */
    protected void attachController(BasePresenter controller) {
        this.controller = controller;
        this.controller.create();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public Context getContext() {
        return host.getContext();
    }

    public LoaderManager getFragmentManager() {
        return host.getLoaderManager();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }


    protected void resumeController() {
        if (controller != null) {
            controller.resume();
        }
    }

    protected void pauseController() {
        if (controller != null) {
            controller.pause();
        }
    }

    /**
     * Nulling the field makes a second destroy, and any later resume or pause, do nothing.
     */
    protected void destroyController() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }
}
