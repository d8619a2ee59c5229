package com.google.firebase.remoteconfig;

/**
 * Stand-in for one Remote Config value (SDK not served): its text and where it came from.
 */
public class FirebaseRemoteConfigValue {

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getSource() {
        return source;
    }
}
