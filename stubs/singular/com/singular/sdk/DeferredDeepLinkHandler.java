package com.singular.sdk;

/**
 * Stand-in for the Singular SDK's deferred deep-link callback (SDK not served).
 */
public interface DeferredDeepLinkHandler {
    void handleLink(String link);
}
