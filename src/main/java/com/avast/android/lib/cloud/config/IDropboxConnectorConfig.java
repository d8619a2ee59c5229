/*
 * Adds the extra credential values a Dropbox connector config supplies.
 */
package com.avast.android.lib.cloud.config;

public interface IDropboxConnectorConfig extends IConnectorConfig {
    String getAppSecret();

    String getAccessToken();

    String getUserId();
}
