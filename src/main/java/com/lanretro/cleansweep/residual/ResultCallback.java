package com.lanretro.cleansweep.residual;

/**
 * Defines callback for Mobile Insight Query Api results.
 */
public interface ResultCallback<T> {

    /**
     * Receives null when the query gets an HTTP error status.
     */
    void onSuccess(T result);

    void onFailure();
}
