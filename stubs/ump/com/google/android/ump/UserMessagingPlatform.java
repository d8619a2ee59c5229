package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform (SDK not served): it has no consent form to show, so a form
 * request is dismissed at once with an error saying so.
 */
public class UserMessagingPlatform {

    /** Loads and shows the consent form for the activity when one is required; here none is available. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(2, "No consent form is available"));
    }

    /** Told when the consent form is dismissed, with the error or null. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
