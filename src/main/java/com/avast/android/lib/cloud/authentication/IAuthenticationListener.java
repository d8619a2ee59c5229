package com.avast.android.lib.cloud.authentication;

import com.avast.android.lib.cloud.ICloudConnector;

/**
 * Notifies the third party client about the result of the authentication. The <b>CloudConnector</b> class keeps the registered listeners shared
 * by all the connectors.
 */
public interface IAuthenticationListener {
    /**
     * Method is invoked shortly after {@link ICloudConnector#authenticate(android.app.Activity)} is called.
     *
     * @param cloudConnector The connector which sent an authentication request.
     */
    void onAuthenticationStarted(ICloudConnector cloudConnector);

    /**
     * Invoked when the authentication proccess succeeded.
     *
     * @param cloudConnector The connector which sent an authentication request.
     */
    void onAuthenticationSucceeded(ICloudConnector cloudConnector);

    /**
     * Invoked when the authentication proccess failed.
     *
     * @param cloudConnector The connector which sent an authentication request.
     */
    void onAuthenticationFailed(ICloudConnector cloudConnector);

    /**
     * Invoked when user signs out.
     *
     * @param cloudConnector The connector which sent an authentication request.
     */
    void onSignedOut(ICloudConnector cloudConnector);
}
