/*
 * Supplies the app key that CloudConnector.getAppKey returns.
 */
package com.avast.android.lib.cloud.config;

public interface IConnectorConfig {
    String getAppKey();
}
