/*
 * Holds the process-wide remote configuration as a Gson JSON object of groups, each group an
 * object of keys, and serves typed lookups that fall back to caller defaults. The singleton starts
 * from the persisted copy and registers with ConfigDownloader, which later calls onNewConfig or
 * onDownloadFailed. A valid download replaces the tree, is saved and is pushed to every registered
 * listener; a bad one keeps the old tree and reports an error instead. Listeners live in one
 * static list of weak references, and runAsync keeps callbacks off the main thread. getInstance
 * must run before methods that read the static settings.
 */
package com.avast.android.shepherd2;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.shepherd2.internal.ConfigDownloader;
import com.avast.android.shepherd2.internal.PersistentShepherd2Config;
import com.avast.android.shepherd2.internal.Settings;
import com.avast.android.shepherd2.internal.Utils;
import com.avast.android.utils.async.ThreadUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class Shepherd2Config implements ConfigDownloader.OnNewConfigListener {

    /**
     * Set once, in getInstance; getHardcodedTestsJson and getSettingsValue read it, so they need
     * getInstance to have run first.
     */
    private static Settings settings;

    /**
     * Callbacks may arrive on a pool thread or on the thread that delivered the config; see
     * runAsync.
     */
    public interface OnConfigChangedListener {
        void onConfigChanged(Shepherd2Config config);

        /**
         * e may be null, as when a listener is added while no config has been persisted.
         */
        void onConfigError(Exception e, String detailMessage);
    }

    /**
     * Held as weak references, so the caller must keep a strong reference to its listener or it is
     * dropped silently. Cleared entries are pruned during notification, and listeners added before
     * the singleton exists still get the persisted config when getInstance creates it.
     */
    private static final List<WeakReference<OnConfigChangedListener>> listeners = Collections.synchronizedList(new LinkedList<>());

    /**
     * Created lazily under the class lock in getInstance and never replaced afterwards.
     */
    private static Shepherd2Config instance = null;

    /**
     * Used only by runAsync; a cached pool creates threads on demand, so main-thread notifications
     * may run on different threads.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    /**
     * Null until a persisted or downloaded config is available; each valid download replaces it
     * wholesale rather than mutating it.
     */
    private JsonObject configJson;
    /**
     * Rebuilt from getConfigMap in onNewConfig, but only when it is already non-null.
     */
    private DataLayer dataLayer;

    private Shepherd2Config(Context context, OkHttpClient okHttpClient) {
        // Start from the last saved config so lookups work before any download; getInstance treats
        // null as nothing saved.
        this.configJson = PersistentShepherd2Config.load(context);
        // From here on, downloads arrive in onNewConfig or onDownloadFailed on this instance.
        ConfigDownloader.getInstance(context, okHttpClient).setListener(this);
    }

    /**
     * The context and client only matter on the first call; later calls return the existing
     * instance unchanged.
     */
    public static synchronized Shepherd2Config getInstance(Context context, OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new Shepherd2Config(context, okHttpClient);
            settings = Settings.getInstance(context);
            // Listeners registered through addListener before this point got nothing, so they
            // receive the persisted config now; with none persisted they wait for the first
            // download.
            if (instance.configJson != null) {
                instance.notifyListeners();
            }
        }
        return instance;
    }

    public static void addListener(final OnConfigChangedListener listener) {
        if (listener == null) {
            return;
        }

        // store the listener as weak reference
        listeners.add(new WeakReference<>(listener));
        // Read once so the lambda sees one instance; when it is null nothing is delivered now and
        // the listener waits for getInstance or a download.
        Shepherd2Config config = instance;
        if (config != null) {
            // deliver the current state to the newly added listener
            config.runAsync(() -> {
                // Checked when the task runs rather than when it is queued, so a config that
                // arrived meanwhile is reported as a change, not an error.
                if (config.configJson != null) {
                    listener.onConfigChanged(config);
                } else {
                    listener.onConfigError(null, "Persisted config is not available");
                }
            });
        }
    }

    /**
     * Converts the tree into plain Java values for getConfigMap: objects become HashMaps, arrays
     * Object[] and every number a Double, so {"a":{"n":5}} maps "a" to a map holding n=5.0.
     */
    private Map toMap(final JsonObject json) {
        if (json == null) {
            return null;
        }

        final Map map = new HashMap();
        final Set<Map.Entry<String, JsonElement>> entrySet = json.entrySet();

        for (final Map.Entry<String, JsonElement> entry : entrySet) {
            map.put(entry.getKey(), convertElement(entry.getValue()));
        }

        return map;
    }

    /**
     * JSON null, and any primitive that is none of the three checked kinds, yields null, so map
     * values and array slots may be null.
     */
    private Object convertElement(final JsonElement element) {
        Object obj = null;
        if (element.isJsonPrimitive()) {
            final JsonPrimitive primitive = element.getAsJsonPrimitive();

            if (primitive.isBoolean()) {
                obj = primitive.getAsBoolean();
            } else if (primitive.isString()) {
                obj = primitive.getAsString();
            } else if (primitive.isNumber()) {
                // Integers lose their type here: 3 becomes 3.0, and longs beyond 2^53 lose
                // precision.
                obj = primitive.getAsNumber().doubleValue();
            }
        } else if (element.isJsonObject()) {
            obj = toMap(element.getAsJsonObject());
        } else if (element.isJsonArray()) {
            final JsonArray jsonArray = element.getAsJsonArray();
            final Object[] jsonObjects = new Object[jsonArray.size()];
            for (int index = 0; index < jsonArray.size(); index++) {
                jsonObjects[index] = convertElement(jsonArray.get(index));
            }

            obj = jsonObjects;
        }

        return obj;
    }

    /**
     * Concatenates the hardcoded-test lists from the global bundle first, then from each group
     * bundle in map iteration order; bundles without the key add nothing.
     */
    private List getHardcodedTests() {
        final List list = new ArrayList();
        ArrayList v20bundles = Shepherd2.getGlobalBundle().getParcelableArrayList("intent.extra.common.HARDCODED_TESTS");
        if (v20bundles != null) {
            list.addAll(v20bundles);
        }

        final Map<String, Bundle> bundleMap = Shepherd2.getBundleMap();
        for (final Map.Entry<String, Bundle> groupBundleEntry : bundleMap.entrySet()) {
            v20bundles = groupBundleEntry.getValue().getParcelableArrayList("intent.extra.common.HARDCODED_TESTS");
            if (v20bundles != null && !v20bundles.isEmpty()) {
                list.addAll(v20bundles);
            }
        }
        return list;
    }

    /**
     * If calling thread is main thread, runnable will be executed async
     */
    private void runAsync(Runnable runnable) {
        // Off the main thread the callback runs inline, so a worker thread calling onNewConfig or
        // addListener blocks until the listener returns.
        if (ThreadUtils.isMainThread()) {
            executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Holding the list's own lock is required when iterating a synchronized list and keeps
     * addListener from changing it mid-loop; inline callbacks run while the lock is held.
     */
    private void notifyListeners() {
        synchronized (listeners) {
            Iterator<WeakReference<OnConfigChangedListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<OnConfigChangedListener> weakListener = iterator.next();
                final OnConfigChangedListener listener = weakListener.get();
                if (listener != null) {
                    // Every listener gets this same live instance, not a snapshot, so it reads
                    // whatever configJson holds when it queries.
                    runAsync(() -> listener.onConfigChanged(Shepherd2Config.this));
                } else {
                    // The referent was collected, so the entry is removed through the iterator
                    // while looping.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Same traversal and pruning as notifyListeners, delivering onConfigError instead.
     */
    private void notifyListenersError(final Exception e, final String detailMessage) {
        synchronized (listeners) {
            Iterator<WeakReference<OnConfigChangedListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<OnConfigChangedListener> weakListener = iterator.next();
                final OnConfigChangedListener listener = weakListener.get();
                if (listener != null) {
                    runAsync(() -> listener.onConfigError(e, detailMessage));
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Serialises the merged hardcoded tests to JSON and hands the string to settings to append
     * test variants.
     */
    public String getHardcodedTestsJson() {
        return settings.appendTestVariants(Utils.toJsonString(getHardcodedTests()));
    }

    /**
     * A missing config, group or key returns the default; a value Gson cannot read as the
     * requested type is logged and also returns the default.
     */
    public boolean getBoolean(String group, String key, boolean defaultValue) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            try {
                return configJson.getAsJsonObject(group).get(key).getAsBoolean();
            } catch (final IllegalArgumentException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
                LH.def.warn(e, "The field has different type than boolean");
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * A missing config, group or key returns the default; a non-primitive value is logged and
     * also returns the default.
     */
    public String getString(String group, String key, String defaultValue) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            try {
                return configJson.getAsJsonObject(group).get(key).getAsString();
            } catch (final IllegalStateException | UnsupportedOperationException | ClassCastException e) {
                LH.def.warn(e, "The field has different type than String");
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Gson also reads numeric strings, so "60000" gives 60000, while "abc" throws
     * NumberFormatException, an IllegalArgumentException, and yields the default.
     */
    public long getLong(String group, String key, long defaultValue) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            try {
                return configJson.getAsJsonObject(group).get(key).getAsLong();
            } catch (final IllegalArgumentException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
                LH.def.warn(e, "The field has different type than Long");
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * A fractional number is truncated by Gson's intValue, so 2.9 returns 2.
     */
    public int getInt(String group, String key, int defaultValue) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            try {
                return configJson.getAsJsonObject(group).get(key).getAsInt();
            } catch (final IllegalArgumentException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
                LH.def.warn(e, "The field has different type than int");
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Primitives become their string form, so 5 becomes "5" and true becomes "true"; object
     * elements become their compact JSON text.
     */
    public String[] getStringArray(String group, String key, String[] defaultValue) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            JsonArray array = configJson.getAsJsonObject(group).get(key).getAsJsonArray();
            String result[] = new String[array.size()];
            for (int i = 0; i < result.length; i++) {
                JsonElement element = array.get(i);
                if (element.isJsonPrimitive()) {
                    result[i] = element.getAsString();
                } else {
                    result[i] = element.getAsJsonObject().toString();
                }
            }
            return result;
        }
        return defaultValue;
    }

    /**
     * Returns null, not an empty list, when the key is missing or any primitive element is not an
     * integer; non-primitive elements are skipped, so [1,{},2] gives [1, 2].
     */
    public ArrayList<Integer> getIntList(String group, String key) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            JsonArray array = configJson.getAsJsonObject(group).get(key).getAsJsonArray();
            ArrayList<Integer> list = new ArrayList<Integer>(array.size());
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                if (element.isJsonPrimitive()) {
                    try {
                        list.add(element.getAsInt());
                    } catch (final IllegalArgumentException | ClassCastException e) {
                        LH.def.warn(e, "The array contain different type than integer");
                        return null;
                    }
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Null when the key is missing.
     */
    public ArrayList<String> getStringList(String group, String key) {
        return getStringListOrDefault(group, key, null);
    }

    /**
     * Element conversion matches getStringArray; the default is returned as passed, without a
     * copy.
     */
    public ArrayList<String> getStringListOrDefault(String group, String key, ArrayList<String> defaultValue) {
        if (configJson != null && configJson.has(group) && configJson.getAsJsonObject(group).has(key)) {
            JsonArray array = configJson.getAsJsonObject(group).get(key).getAsJsonArray();
            ArrayList<String> list = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                if (element.isJsonPrimitive()) {
                    list.add(element.getAsString());
                } else {
                    list.add(element.getAsJsonObject().toString());
                }
            }
            return list;
        }
        return defaultValue;
    }

    @Override
    public void onNewConfig(Context context, String jsonConfig) {
        // Parse before saving so malformed text never replaces the in-memory tree or the persisted
        // copy; the failure goes through onDownloadFailed, so listeners get onConfigError with the
        // raw text in the message.
        try {
            configJson = JsonParser.parseString(jsonConfig).getAsJsonObject();
        } catch (final Exception exception) {
            final String message = "Malformed JSON in new config. Config: " + jsonConfig;
            LH.def.error(exception, message);
            onDownloadFailed(context, exception, message);
            return;
        }
        // Saves the original string rather than re-serialising the parsed tree.
        PersistentShepherd2Config.save(context, jsonConfig);
        if (dataLayer != null) {
            dataLayer = new DataLayer(getConfigMap());
        }
        // Runs after configJson is replaced and saved, so listeners querying the config see the
        // new values.
        notifyListeners();
    }

    /**
     * Builds a fresh map on every call; null when no config has been loaded.
     */
    public Map getConfigMap(){
        return toMap(configJson);
    }

    @Override
    public void onDownloadFailed(Context context, Exception exception, String message) {
        // Only forwards to listeners; configJson keeps its previous value.
        notifyListenersError(exception, message);
    }

    /**
     * Returns the config version held by settings, so getInstance must have run.
     */
    /** The A/B test variants the backend reported, as "test:variant,test:variant". */
    public String getActiveTestVariantsAsString() {
        return settings.appendTestVariants(null);
    }

    /** Version of the current config (0 before the first download). */
    public String getVersion() {
        return String.valueOf(settings.getConfigVersion());
    }

    public int getSettingsValue() {
        return settings.getConfigVersion();
    }
}
