package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Analytics extension (not served): there is no visitor identifier, so the
 * callback receives an empty string. Only the members the code calls.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void getVisitorIdentifier(AdobeCallback<String> callback) {
        callback.call("");
    }
}
