/*
 * Collects device and product facts into a string map from three sources: a license RPC call, a
 * threat RPC call that in turn launches a SystemInfoTask, and product info read synchronously.
 * Each source merges its map through putMissingKeys, so the first source to supply a key keeps it,
 * and then bumps a shared counter. When the counter reaches three, onCollected fires, and
 * subclasses override it. The other put and remove helpers compare this map against another Facts
 * by key and value.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lanretro.rpc.RpcClient;
import com.lanretro.symlog.SymLog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Class for collecting local data
 */
class Facts extends HashMap<String, String> implements SystemInfoTask.SystemInfoListener {

    /**
     * Key sent to the threat service and read back from its reply to choose the system info task
     * argument.
     */
    static final String SCAN_TAG_ROOTED_DEVICE = "DeviceRooted";
    private static final String TAG = "Facts";
    private static final String LIFECYCLE_RPC_API = "getLifecycleData";
    private static final int FACT_SOURCE_COUNT = 3;
    private Context mContext;
    /**
     * Counts the sources that have reported; onCollected fires only on an exact match with
     * FACT_SOURCE_COUNT, so a fourth report never repeats it.
     */
    private int mFactSourceCounter;

    /**
     * Empty instance with no context and no collection, used as a temporary map for merging.
     */
    Facts() {
    }

    /**
     * Collection starts here, so creating the object is enough to have onCollected called later;
     * no separate call is needed.
     */
    Facts(Context context) {
        mContext = context;
        collect();
    }

    private void onSourceCollected() {
        mFactSourceCounter++;
        if (mFactSourceCounter == FACT_SOURCE_COUNT) {
            SymLog.d(TAG, "Facts collection completed " + this.toString());
            onCollected();
        }
    }

    /**
     * Hook run once all three sources are in; empty here.
     */
    void onCollected() { }

    /**
     * Copies an old value over this map wherever that value is non-null and differs, including
     * keys missing here. Example: this {a=1} with old {a=2, b=3} becomes {a=2, b=3}.
     */
    void putKeysWithDifferentValue(Facts oldFacts) {
        if (oldFacts != null) {
            for (Entry<String, String> fact : oldFacts.entrySet()) {
                String oldString = this.get(fact.getKey());
                if (fact.getValue() != null && !fact.getValue().equals(oldString)) {
                    this.put(fact.getKey(), fact.getValue());
                }
            }
        }
    }

    /**
     * Adds only keys absent here, so existing values win, even null ones. Example: this {a=1} with
     * old {a=2, b=3} becomes {a=1, b=3}.
     */
    void putMissingKeys(Facts oldFacts) {

        if (oldFacts != null) {
            for (Entry<String, String> fact : oldFacts.entrySet()) {
                if(!this.containsKey(fact.getKey())) {
                    this.put(fact.getKey(), fact.getValue());
                }
            }
        }
    }

    /**
     * Removes every key present in oldFacts whatever its value; removing through keySet changes
     * this map directly.
     */
    void removeKeysWithAnyValue(Facts oldFacts) {
        if (oldFacts != null) {
            this.keySet().removeAll(oldFacts.keySet());
        }
    }

    /**
     * Drops keys whose old value is non-null and differs from the current one. Example: this {a=1,
     * b=2} with old {a=1, b=5} leaves {a=1}.
     */
    void removeKeysWithDifferentValues(Facts oldFacts) {

        if (oldFacts != null) {
            for (Entry<String, String> fact : oldFacts.entrySet()) {
                String oldString = this.get(fact.getKey());
                if (fact.getValue() != null && !fact.getValue().equals(oldString)) {
                    this.remove(fact.getKey());
                }
            }
        }
    }

    /**
     * Drops keys whose old value is non-null and equal to the current one. Example: this {a=1,
     * b=2} with old {a=1, b=5} leaves {b=2}.
     */
    void removeKeysWithEqualValues(Facts oldFacts) {
        if (oldFacts != null) {
            for (Entry<String, String> fact : oldFacts.entrySet()) {
                String oldString = this.get(fact.getKey());
                if (fact.getValue() != null && fact.getValue().equals(oldString)) {
                    this.remove(fact.getKey());
                }
            }
        }
    }

    private void collect() {

        final RpcClient rpcLicenseClient = Provider.getInstance().createLicenseClient(mContext);

        rpcLicenseClient.callApi(new RpcClient.ApiResponse() {

            @Override
            public void onApiResponse(int resultCode, JsonElement data, boolean done) {
                SymLog.d(TAG, "rpcLicenseClient onResponse: " + "code=" + resultCode +
                        " data=" + data +
                        " done=" + done);
                // Only a success code with a non-empty object and done set counts as data;
                // getAsJsonObject expects the payload to be a JSON object.
                if (resultCode == 0 && data != null && !data.getAsJsonObject().entrySet().isEmpty() && done) {
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map factsMap = new Gson().fromJson(data, type);

                    // Rewrites each value in place into the helper's prefixed form before the
                    // merge.
                    addStringFacts(factsMap);

                    Facts factsMapCopy = new Facts();
                    SymLog.d(TAG, "facts are: " + factsMap);
                    factsMapCopy.putAll(factsMap);
                    putMissingKeys(factsMapCopy);
                    onSourceCollected();
                    rpcLicenseClient.disconnect();
                } else if (resultCode == -1 || resultCode == -2) {
                    onSourceCollected();
                    rpcLicenseClient.disconnect();
                } else {
                    rpcLicenseClient.disconnect();
                }
            }
        }, LIFECYCLE_RPC_API);

        // Created before the threat call so that its callback can launch the task; the task
        // reports back through onDataReceived on this object.
        final SystemInfoTask task = new SystemInfoTask(mContext, this);


        final RpcClient rpcThreatClient = Provider.getInstance().createThreatClient(mContext);
        rpcThreatClient.callApi(new RpcClient.ApiResponse() {
            @Override
            public void onApiResponse(int resultCode, JsonElement data, boolean done) {
                SymLog.d(TAG, "rpcThreatClient onResponse: " + "code=" + resultCode +
                        " data=" + data +
                        " done=" + done);
                String def = "";
                if (resultCode == 0 && data != null && !data.getAsJsonObject().entrySet().isEmpty() && done) {
                    Type type = new TypeToken<Map<String, String>>() {
                    }.getType();
                    Map threatMap = new Gson().fromJson(data, type);

                    // A rooted-device value of 1 switches the task argument from an empty string
                    // to "s"; Integer.valueOf throws on a value that is not a number.
                    if (threatMap.get(SCAN_TAG_ROOTED_DEVICE) != null
                            && Integer.valueOf((String) threatMap.get(SCAN_TAG_ROOTED_DEVICE)) == 1) {
                        def = "s";
                    }
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, def);

                    rpcThreatClient.disconnect();
                } else if (resultCode == -1 || resultCode == -2) {
                    // Without data the task still runs with the empty argument, so the system info
                    // source still reports.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, def);

                    rpcThreatClient.disconnect();
                } else {
                    rpcThreatClient.disconnect();
                }
            }
        }, "getLifecycleData", SCAN_TAG_ROOTED_DEVICE);

        // Product info is gathered synchronously, so this source is counted within collect itself.
        final Facts conditionalFacts = new Facts();
        ProductInfo productInfo = new ProductInfo(mContext);
        conditionalFacts.putAll(productInfo.collect());
        putMissingKeys(conditionalFacts);
        onSourceCollected();
    }

    /**
     * SystemInfoTask callback: merges its map like the other sources and counts one source.
     */
    @Override
    public void onDataReceived(Map<String, String> factsMap) {
        SymLog.d(TAG, "onDataReceived : " + factsMap);
        Facts mapFacts = new Facts();
        mapFacts.putAll(factsMap);
        putMissingKeys(mapFacts);
        onSourceCollected();
    }

    /**
     * Replaces each value v with "=v", or with "0" for null, through LifeCycleHelper.putFact; keys
     * stay the same.
     */
    private void addStringFacts(Map m_facts) {
        for (Entry entry : (Set<Entry>) m_facts.entrySet()) {
            LifeCycleHelper.putFact(m_facts, (String) entry.getKey(), (String) entry.getValue());
        }
    }
}
