package com.singular.sdk;

/**
 * Stand-in for the Singular SDK's deep-link parameters (SDK not served).
 */
public class SingularLinkParams {

    private final String deeplink;

    public SingularLinkParams(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
