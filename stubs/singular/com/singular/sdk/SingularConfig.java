package com.singular.sdk;

/**
 * Stand-in for the Singular SDK's configuration (SDK not served): holds the keys and options the
 * app sets; the option setter ˎ keeps the minified name the app calls.
 */
public final class SingularConfig {

    public final String apiKey;
    public final String secret;
    public String customUserId;
    public boolean optionSet;
    public int level;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    public SingularConfig ˎ() {
        this.optionSet = true;
        return this;
    }

    public SingularConfig withLogLevel(int level) {
        this.level = level;
        return this;
    }
}
