/*
 * Receives authentication events from an activity: starting authentication, resuming and activity
 * results.
 */
package com.avast.android.lib.cloud.authentication;

import android.content.Intent;

/**
 * The authentication delegate is supposed to handle authentication within activity, so it can communicate with other activities if needed.
 */
public interface IAuthActivityDelegate {
    /**
     * AuthActivity reaches this from onRestart through CloudConnector.dispatchRestart.
     */
    void onResume();

    void startAuthentication();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
