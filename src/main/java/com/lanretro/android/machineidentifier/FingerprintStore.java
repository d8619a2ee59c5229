package com.lanretro.android.machineidentifier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lanretro.symlog.SymLog;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * This class represents the contents of the fingerprint store.
 */
final class FingerprintStore {

    /**
     * Gson needs this reflected type to rebuild the generic map, because the type arguments are
     * erased at runtime.
     */
    public static final Type mapType = new TypeToken<HashMap<FingerprintInfo.Type, FingerprintInfo>>() {
    }.getType();

    /**
     * Used only when a whole FingerprintStore is serialized; toJson2 and fromJson handle the bare
     * map, so this key never appears in their JSON.
     */
    @SerializedName("1BBEA427-E625-4E48-8DAA-7DCD1FB627F7")
    public HashMap<FingerprintInfo.Type, FingerprintInfo> fingerprints = new HashMap<>();

    /**
     * Transform the fingerprints of a store to json string
     *
     * @param store instance of FingerprintStore
     * @return json string
     */
    public static String toJson2(FingerprintStore store) {
        Gson gson = null;
        gson = new GsonBuilder().serializeNulls().create();
        // serializeNulls keeps map entries whose value is null instead of dropping them.
        return gson.toJson(store.fingerprints);
    }

    /**
     * Transform json string to FingerprintStore instance
     *
     * @param json String format of json
     * @return FingerprintStore instance
     */
    public static FingerprintStore fromJson(String json) {
        Gson gson = null;
        FingerprintStore fps = null;
        try {
            gson = new GsonBuilder().serializeNulls().create();
            fps = new FingerprintStore();
            // For null or empty json, Gson returns null, which leaves fingerprints null. Parse
            // errors return null from this method instead of throwing.
            fps.fingerprints = gson.fromJson(json, mapType);
        } catch (Exception e) {
            // just log and return null
            SymLog.logError("Fingerprints", e.toString());
            return null;
        }
        return fps;
    }
}
