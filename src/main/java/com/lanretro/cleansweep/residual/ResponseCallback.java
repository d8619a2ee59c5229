package com.lanretro.cleansweep.residual;

import java.util.Collection;

/**
 * A callback to the query detection APIs.
 */
class ResponseCallback implements ResultCallback<ResidualResponse> {
    private ResultCallback<Collection<ResidualFiles>> delegate;

    /**
     * A simple constructor.
     * @param callback the external caller provided callback
     */
    public ResponseCallback(ResultCallback<Collection<ResidualFiles>> callback) {
        delegate = callback;
    }

    @Override
    public void onSuccess(ResidualResponse response) {
        // A null server response reaches the caller as an empty collection, not as a failure.
        delegate.onSuccess(ResidualFileClient.toResidualFiles(response));
    }

    @Override
    public void onFailure() {
        // Failures are forwarded with no detail.
        delegate.onFailure();
    }
}
