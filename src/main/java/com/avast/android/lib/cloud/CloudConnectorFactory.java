/*
 * Keeps one connector instance per key and creates it on first request. The key is built from the
 * connector class, the tag and the config class, and it also becomes the connector's id.
 * getOrCreateConnector builds the key, reflectively creates and initializes a missing connector,
 * then returns the stored one. AuthActivity and CloudConnector later use the key to look
 * connectors up, and all access goes through the class lock.
 */
package com.avast.android.lib.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.lib.cloud.config.IConnectorConfig;
import com.avast.android.lib.cloud.enums.ProvidedConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of cloud services connector factory. Manages a list of created connectors. Check if the connector already exists and if not, it
 * creates a new one.
 */
public final class CloudConnectorFactory {

    // connectors keyed by their identifier, so it is possible to use multiple connectors of the same type
    private static volatile HashMap<String, ICloudConnector> connectors = new HashMap<String, ICloudConnector>();

    /**
     * Returns null for an unknown id.
     */
    public synchronized static ICloudConnector getConnector(String connectorId) {
        return connectors.get(connectorId);
    }

    /**
     * Returns a snapshot, so callers may iterate while other threads add connectors.
     */
    public synchronized static List<String> getConnectorNames() {
        // avoid returning reference to a mutable map
        return new ArrayList<String>(connectors.keySet());
    }

    /**
     * Builds key from connector class name, tag and configuration class name.
     */
    private static String buildKey(Class<? extends ICloudConnector> connectorClass, String connectorTag, IConnectorConfig connectorConfig) {
        String name = connectorClass.getName();

        // TextUtils.isEmpty treats null and "" alike, so both give the untagged key.
        if (!TextUtils.isEmpty(connectorTag)) {
            // if two credentials/users work for two same services, name clash would occur -> add tag
            name += "_" + connectorTag;
        }

        // Only the config's class is used. Two config objects of the same class with different app
        // keys map to one connector. Example: class com.x.Conn, tag "work" and config class
        // com.x.Cfg give "com.x.Conn_work_com.x.Cfg"; a null tag and null config give just
        // "com.x.Conn".
        if (connectorConfig != null) {
            // different configurations -> different connector
            name += "_" + connectorConfig.getClass().getName();
        }

        return name;
    }

    private static ICloudConnector createConnector(Context context, String connectorId,
                                                   Class<? extends ICloudConnector> connectorClass, String connectorTag,
                                                   IConnectorConfig connectorConfig) throws CloudConnectorException {
        // newInstance needs a public no-argument constructor. The class must also extend
        // CloudConnector, or the cast fails. Any such error, or any failure in initialize2, is
        // wrapped in CloudConnectorException.
        try {
            // create connector
            CloudConnector connector = (CloudConnector) connectorClass.newInstance();
            connector.initialize2(context, connectorId, connectorTag, connectorConfig);
            return connector;
        } catch (Exception e) {
            throw new CloudConnectorException("CloudConnectorFactory.getConnectorInstance() initialization of " + connectorClass + " failed", e);
        }
    }

    /**
     * Get or create a connector instance. Connectors are identified by their class name, tag and configuration class name, so multiple connectors
     * of the same type can be used at once.
     *
     * @param connectorClass  Class type that handles your connection
     * @param connectorTag    Tag to distinguish multiple connectors of the same type
     * @param connectorConfig Configuration of the connector
     */
    public synchronized static ICloudConnector getOrCreateConnector(Context context,
                                                                    Class<? extends ICloudConnector> connectorClass, String connectorTag,
                                                                    IConnectorConfig connectorConfig) throws CloudConnectorException {
        String connectorId = buildKey(connectorClass, connectorTag, connectorConfig);

        // The class lock means two threads asking for the same key can't each create a connector.
        // A failed creation stores nothing, so the next call tries again. An existing connector
        // keeps the context from its first creation, and later contexts are ignored.
        if (connectors.get(connectorId) == null) {
            // connector not created yet
            connectors.put(connectorId, createConnector(context, connectorId, connectorClass, connectorTag, connectorConfig));
        }
        return connectors.get(connectorId);
    }

    public synchronized static ICloudConnector getProvidedConnector(Context context, ProvidedConnector providedConnector,
                                                                    String connectorTag) throws CloudConnectorException {
        // Uses the enum's connector class and config, so every caller passing the same provided
        // connector and tag gets the same instance.
        return getOrCreateConnector(context, providedConnector.getConnectorClass(), connectorTag, providedConnector.getConnectorConfig());
    }
}
