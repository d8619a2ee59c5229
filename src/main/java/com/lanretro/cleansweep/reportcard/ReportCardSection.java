/*
 * Base class for one section of a report card. It is bound to a host that must implement
 * ReportCardHost and, optionally, to a presenter whose lifecycle it relays. Subclasses build their
 * view in createView and call attach with a presenter, and the owner then drives resume, pause and
 * detach. getContext, getFragmentManager and startActivity delegate straight to the host.
 */
package com.lanretro.cleansweep.reportcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ai;
import android.support.v4.app.r;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanretro.cleansweep.framework.LifecycleListener;

public abstract class ReportCardSection {
    protected final r host;
    protected LifecycleListener presenter;

    protected ReportCardSection(@NonNull final r host) {
        // Rejects at construction any host that lacks the ReportCardHost interface, so later code
        // can rely on that interface being present.
        if (!(host instanceof ReportCardHost)) {
            throw new IllegalArgumentException("Report card host fragment must implements ReportCardHostFragmentInterface");
        }
        this.host = host;
    }

    /**
     * Attach presenter to report card section.
     */
    protected void attach(LifecycleListener presenter) {
        this.presenter = presenter;
        // A null presenter fails here with a NullPointerException, since onAttached is called at
        // once.
        this.presenter.onAttached();
    }

    public Context getContext() {
        return host.k();
    }

    public ai getFragmentManager() {
        return host.t();
    }

    public void startActivity(Intent intent) {
        host.a(intent);
    }

    protected abstract View createView(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container,
                                       @Nullable final Bundle savedInstanceState);

    protected void resume() {
        if (presenter != null) {
            presenter.onResumed();
        }
    }

    protected void pause() {
        if (presenter != null) {
            presenter.onPaused();
        }
    }

    protected void detach() {
        if (presenter != null) {
            presenter.onDestroyed();
            // Clearing the reference makes repeated detach calls, and any later resume or pause,
            // do nothing until attach is called again.
            presenter = null;
        }
    }
}
