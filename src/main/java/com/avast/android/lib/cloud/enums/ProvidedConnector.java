/*
 * Lists the built-in connectors, pairing each connector class with the config interface it needs
 * and holding one config for each constant. Enum constants are singletons, so setConnectorConfig
 * stores one config per connector type for the whole process. getConnectorConfig returns that
 * config, or fails at once when a config type is declared but none has been set.
 */
package com.avast.android.lib.cloud.enums;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.avast.android.lib.cloud.CloudConnector;
import com.avast.android.lib.cloud.config.IConnectorConfig;
import com.avast.android.lib.cloud.config.IDropboxConnectorConfig;
import com.avast.android.lib.cloud.config.IGoogleDriveConnectorConfig;
import com.avast.android.lib.cloud.core.dropbox.DropboxConnector;
import com.avast.android.lib.cloud.core.googledrive.GoogleDriveConnector;

/**
 * Helper enum with pre-defined connectors.
 */
public enum ProvidedConnector {
    GOOGLE_DRIVE(GoogleDriveConnector.class, IGoogleDriveConnectorConfig.class),
    DROPBOX(DropboxConnector.class, IDropboxConnectorConfig.class),;

    private Class<? extends IConnectorConfig> mConnectorConfigClass;
    private Class<? extends CloudConnector> mConnectorClass;
    /**
     * Null until setConnectorConfig accepts a config.
     */
    private IConnectorConfig mConnectorConfig;

    ProvidedConnector(@NonNull Class connectorClass, @Nullable Class connectorConfigClass) {
        mConnectorClass = connectorClass;
        mConnectorConfigClass = connectorConfigClass;
    }

    @NonNull
    public Class<? extends CloudConnector> getConnectorClass() {
        return mConnectorClass;
    }

    @Nullable
    public IConnectorConfig getConnectorConfig() {
        // A null config is allowed only for a constant with no config class; both constants
        // declare one, so reading before a config is set throws.
        if (mConnectorConfig == null && mConnectorConfigClass != null) {
            throw new IllegalStateException("Config required for " + name() + " connector. Call " + name() + ".setConnectorConfig(" +
                                                    mConnectorConfigClass.getCanonicalName() + ") before use.");
        }

        return mConnectorConfig;
    }

    /**
     * Sets the {@link IConnectorConfig} for this connector.
     *
     * @param config must implement respective sub-interface of {@link IConnectorConfig} depending on this connector type.
     */
    public synchronized void setConnectorConfig(@Nullable IConnectorConfig config) {
        // isInstance returns false for null, so null is rejected whenever a config class is
        // declared; passing a Dropbox config to GOOGLE_DRIVE also throws.
        if (mConnectorConfigClass != null && !mConnectorConfigClass.isInstance(config)) {
            throw new IllegalArgumentException(name() + " connector config must be instance of " + mConnectorConfigClass.getCanonicalName());
        }
        mConnectorConfig = config;
    }
}
