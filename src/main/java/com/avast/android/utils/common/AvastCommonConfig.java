/*
 * Configuration holding an app id and an app key, created only through its Builder because the
 * constructor is private; only the key is exposed.
 */
package com.avast.android.utils.common;

public class AvastCommonConfig {
    private String appId;
    private String appKey;

    /**
     * Copies the builder's current values, so later builder changes do not alter a config that is
     * already built.
     */
    private AvastCommonConfig(Builder builder) {
        this.appId = Builder.readAppId(builder);
        this.appKey = Builder.readAppKey(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private String appId;
        private String appKey;

        /**
         * Unset values stay null; calling build again yields another independent config.
         */
        public AvastCommonConfig build() {
            return new AvastCommonConfig(this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        static String readAppId(Builder builder) {
            return builder.appId;
        }

        static String readAppKey(Builder builder) {
            return builder.appKey;
        }

    }
}
