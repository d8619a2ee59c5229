/*
 * Adds the OAuth scopes that a Google Drive connector asks for.
 */
package com.avast.android.lib.cloud.config;

import java.util.List;

public interface IGoogleDriveConnectorConfig extends IConnectorConfig {
    List<String> getScopes();
}
