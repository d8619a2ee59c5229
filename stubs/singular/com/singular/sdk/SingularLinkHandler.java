package com.singular.sdk;

/**
 * Stand-in for the Singular SDK's deep-link callback (SDK not served).
 */
public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
