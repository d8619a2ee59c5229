package com.lanretro.productinfo;

import android.content.Context;

import com.lanretro.maf.ce.MAFCEMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main product info gate keeper.
 * Follows a logical idiom of: 'initialize' the instance, then 'request' the
 * registered properties.
 */
public final class ProductInfoManager {

    /**
     * Singleton instance.
     */
    private static ProductInfoManager instance = new ProductInfoManager();

    private ProductInfoRegistry properties;
    private boolean initialized = false;
    private Context context;

    /**
     * Class must be final and constructor must be protected.
     */
    protected ProductInfoManager() { }

    /**
     * @return The instance of ProductInfoManager for global access.
     */
    public static ProductInfoManager getInstance() {
        return instance;
    }

    /**
     * Initializes the manager to allow a product to gather data.
     * @param context The product context instance.
     * @param monitorClass The callback class that is used by the MAFCE monitor.
     */
    public synchronized void initialize(final Context context, final Class<?> monitorClass) {
        // Later calls are ignored, even with a different context or monitor class; only the first
        // successful call takes effect.
        if (!initialized) {
            checkNotNull(context);
            checkMainThread(context);

            // Set the context and instantiate the property registry.
            this.context = context;
            properties = new ProductInfoRegistry(context);

            registerMonitor(monitorClass);

            // Set last, so if a check or monitor registration throws, the instance stays
            // uninitialized and initialize can be retried.
            initialized = true;
        }
    }

    /**
     * Registers a ProductInfoMafceCallback to the MAFCE monitor.
     * @param monitorClass The callback class that is used by the MAFCE monitor.
     */
    private void registerMonitor(final Class<?> monitorClass) {
        // A null monitor class skips MAFCE registration; properties can still be requested
        // locally.
        if (monitorClass != null) {
            MAFCEMonitor.getInstance().register(new ProductInfoMafceCallback(), monitorClass);
        }
    }

    /**
     * Extracts product info properties per the given keys.
     *
     * A key ending with '*' is expanded to all known keys starting with the
     * part before the '*'.
     *
     * If a requested key is supported, callback with the key-value pair key is
     * set with the resulting string value as returned by the 'property' API.
     * Otherwise an error entry '[key]/e' is set.
     * @param callback The client callback
     * @param keys The client specified property keys
     */
    public void requestProperties(final ProductInfoCallback callback, final List<String> keys) {
        checkNotNull(callback);
        checkNotNull(keys);
        checkInitialized();
        checkMainThread(context);
        // The callback runs synchronously on the main thread before this method returns.
        collectProperties(callback, expandKeys(keys));
    }

    private void collectProperties(final ProductInfoCallback callback, final List<String> keys) {
        Map<String, String> collected = new HashMap<String, String>();
        // Each key yields either its value or a "[key]/e" error entry; a key listed twice appears
        // once in the map.
        for (String key : keys) {
            if (properties.isSupported(key)) {
                try {
                    collected.put(key, properties.getValue(key));
                } catch (PropertyKeyMissingException e) {
                    // A supported key whose lookup finds no property is still reported as unknown.
                    putSupportError(key, PropertyKeySupportError.UNKNOWN_KEY, collected);
                }
            } else {
                putSupportError(key, properties.getKeyError(key), collected);
            }
        }
        callback.onPropertiesReady(collected);
    }

    /**
     * Example: ["maf.pi.Context.PackageManager*"] expands to the VersionCode and VersionName keys.
     * A wildcard matching nothing adds nothing, so it gets no error entry.
     */
    private static List<String> expandKeys(final List<String> keys) {
        List<String> expanded = new ArrayList<String>();
        for (String key : keys) {
            // Are there any wildcards in the provided key to expand?
            if (key.endsWith("*")) {
                // Yes, so expand the key wildcard.
                addMatchingKeys(expanded, stripWildcard(key));
            } else {
                // No, so just add the provided key.
                expanded.add(key);
            }
        }
        return expanded;
    }

    private static void addMatchingKeys(final List<String> keys, final String prefix) {
        for (String key : ProductInfoKeys.getKeys()) {
            // Skips keys already added, so overlapping wildcards add each key once; a literal key
            // listed after a wildcard is still added.
            if (key.startsWith(prefix) && !keys.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static String stripWildcard(final String key) {
        // Drops only the trailing '*'; "maf.pi.Context*" becomes "maf.pi.Context".
        return key.substring(0, key.length() - 1);
    }

    private static void putSupportError(final String key, final PropertyKeySupportError error,
                                        final Map<String, String> collected) {
        /*
         * In case a property is not supported or missing the associated key
         * will be set to an error code (e.g. [pikey]/e=[errorcode]).
         * - 'e' being the error code suffix,
         * - '[pikey]' must match the original PI key
         * Error codes are expressed as strings: 'unknown', 'permission', 'API level'.
         * - 'unknown' means the key does not exist,
         * - 'permission' means the permission required by the PI key has not
         * been granted by the user.
         * - 'API level' means the api level required by the PI key is too low
         */
        final String errorKey = key + "/e";
        String reason;
        switch (error) {
            case API_LEVEL_TOO_LOW: reason = "API level"; break;
            case MISSING_REQUIRED_PERMISSION: reason = "permission"; break;
            case UNKNOWN_KEY: reason = "unknown"; break;
            // OK must never reach here; callers pass only unsupported or missing cases.
            default: throw new InternalError("received unexpected support error");
        }
        collected.put(errorKey, reason);
    }

    private synchronized void checkInitialized() {
        if (!initialized) {
            throw new ProductInfoStateException("instance is not initialized");
        }
    }

    private static void checkNotNull(final Object obj) {
        if (obj == null) {
            throw new ProductInfoArgumentException("argument is null");
        }
    }

    private static void checkMainThread(final Context ctx) {
        final Thread runningThread = ctx.getMainLooper().getThread();
        final Thread currentThread = Thread.currentThread();
        // Compares the main looper's thread with the caller's; both public entry points must run
        // on the main thread.
        if (runningThread.getId() != currentThread.getId()) {
            throw new ProductInfoThreadException("not on main thread");
        }
    }
}
