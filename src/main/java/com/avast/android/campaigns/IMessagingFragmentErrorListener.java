/*
 * Single-method callback, so it can be a lambda, that receives an int error code from the
 * messaging fragment; ErrorCode only annotates that parameter.
 */
package com.avast.android.campaigns;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@FunctionalInterface
public interface IMessagingFragmentErrorListener {

    /**
     * This method is called when the messaging fragment reports an error.
     *
     * @param errorCode The error code that describes what happened
     */
    void onError(@ErrorCode int errorCode);

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCode {
    }

}
