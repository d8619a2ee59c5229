/*
 * Shared base for connector authentication delegates. It holds the activity and an in-progress
 * flag. finishAuthActivity is the common exit: it notifies the shared listeners of success or
 * failure, clears the flag and closes the activity only when it is the library's AuthActivity.
 */
package com.avast.android.lib.cloud.core;

import android.app.Activity;

import com.avast.android.lib.cloud.CloudConnector;
import com.avast.android.lib.cloud.ICloudConnector;
import com.avast.android.lib.cloud.authentication.IAuthActivityDelegate;
import com.avast.android.lib.cloud.util.Logger;

/**
 * Abstract authentication delegate used as a base for more specific connector authentication delegates.
 */
public abstract class AuthActivityDelegate implements IAuthActivityDelegate {

    protected Activity activity;
    protected boolean inProgress;

    public AuthActivityDelegate(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Marks whether an authentication process is already running.
     */
    public void setInProgress(boolean _isInProgress) {
        inProgress = _isInProgress;
    }

    /**
     * Lets the delegate point at a different activity than the one it was built with.
     */
    public void setActivity(Activity _activity) {
        activity = _activity;
    }

    protected void finishAuthActivity(boolean result, ICloudConnector connector) {
        // A success with a null connector only logs a warning and notifies no listener. A failure
        // notifies listeners even when the connector is null.
        if (result) {
            // we got some token back
            if (connector != null) {
                CloudConnector.notifySucceeded(connector);
            } else {
                Logger.LOG.warn("AuthActivityDelegate.finishAuthActivity() Null connector after successful authentication.");
            }
        } else {
            CloudConnector.notifyFailed(connector);
        }

        inProgress = false;

        // close auth activity if the activity is connected to one
        if (activity instanceof AuthActivity) {
            // A caller-supplied activity stays open; only AuthActivity, which exists just for this
            // flow, is finished.
            activity.finish();
        }
    }
}
