/*
 * Runs the Dropbox OAuth2 sign-in through the Dropbox SDK. startAuthentication opens the SDK's
 * sign-in and sets a waiting flag. The next onResume, sent by AuthActivity's restart dispatch or
 * by the hosting activity, reads the token. A token is passed to the untagged provided Dropbox
 * connector and checked on a background executor, and any result ends in finishAuthActivity.
 */
package com.avast.android.lib.cloud.core.dropbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.avast.android.lib.cloud.CloudConnectorException;
import com.avast.android.lib.cloud.CloudConnectorFactory;
import com.avast.android.lib.cloud.core.AuthActivityDelegate;
import com.avast.android.lib.cloud.enums.ProvidedConnector;
import com.avast.android.lib.cloud.util.AsyncExecutor;
import com.avast.android.lib.cloud.util.Logger;
import com.dropbox.core.android.Auth;

public class DropboxAuthActivityDelegate extends AuthActivityDelegate {
    /**
     * Volatile because the flag is set and read on different calls, and those may come from
     * different threads.
     */
    private volatile boolean awaitingResult;
    private String appKey;
    private String appSecret;
    /**
     * The factory receives the application context, so a newly created connector never keeps this
     * activity as its context.
     */
    private Context appContext;

    public DropboxAuthActivityDelegate(Activity activity, String _appKey, String _appSecret) {
        super(activity);
        appContext = activity.getApplicationContext();
        appKey = _appKey;
        appSecret = _appSecret;
    }

    private void finishAuthentication(final String dropboxToken) {
        try {
            // Always the untagged Dropbox connector, so a tagged Dropbox connector never receives
            // this token.
            final DropboxConnector connector = (DropboxConnector) CloudConnectorFactory.getProvidedConnector(appContext, ProvidedConnector.DROPBOX, null);
            // Setting and checking the token runs off the calling thread, so listeners and
            // finishAuthActivity are called on the executor's thread.
            AsyncExecutor.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // pass the token to the connector and verify it
                        connector.setAccessToken(dropboxToken);
                        connector.ensureAuthenticated();
                        finishAuthActivity(true, connector);
                    } catch (CloudConnectorException e) {
                        Logger.LOG.error(e, "DropboxAuthActivityDelegate.finishAuthentication()");
                        finishAuthActivity(false, connector);
                    }
                }
            });
        } catch (CloudConnectorException e) {
            Logger.LOG.error(e, "DropboxAuthActivityDelegate.finishAuthentication()");
            finishAuthActivity(false, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dropbox SDK doesn't need this
    }

    @Override
    public void onResume() {
        // The flag is cleared before the token is read, so a second resume doesn't process the
        // same result again, and resumes when no sign-in is pending do nothing.
        if (awaitingResult) {
            awaitingResult = false;
            // getOAuth2Token returns null when no sign-in finished, for example if the user backed
            // out, and that path reports failure with no connector.
            String accessToken = Auth.getOAuth2Token();

            if (accessToken != null) {
                finishAuthentication(accessToken);
            } else {
                // receiving token has failed
                finishAuthActivity(false, null);
            }
        }
    }

    @Override
    public void startAuthentication() {
        inProgress = true;
        Auth.startOAuth2Authentication(activity, appKey);
        // The flag is set only after the sign-in has been launched, so the resume that follows the
        // user's return is the one that reads the token.
        awaitingResult = true;
    }
}
