package com.github.kovmarci86.android.secure.preferences;

import android.content.SharedPreferences;

import edu.gmu.tec.scout.utilities.Encryption;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the secure preferences library (not served): shared preferences whose keys and values are
 * stored encrypted, each value as text.
 */
public class SecureSharedPreferences implements SharedPreferences {
    private final SharedPreferences store;
    private final Encryption encryption;

    public SecureSharedPreferences(SharedPreferences store, Encryption encryption) {
        this.store = store;
        this.encryption = encryption;
    }

    private String read(String key) {
        return encryption.decrypt(store.getString(encryption.encrypt(key), null));
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            all.put(encryption.decrypt(entry.getKey()), encryption.decrypt(String.valueOf(entry.getValue())));
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        String value = read(key);
        return value == null ? defValue : value;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        String value = read(key);
        if (value == null) return defValues;
        Set<String> set = new HashSet<>();
        for (String part : value.split("\n")) {
            if (!part.isEmpty()) set.add(encryption.decrypt(part));
        }
        return set;
    }

    @Override
    public int getInt(String key, int defValue) {
        String value = read(key);
        return value == null ? defValue : Integer.parseInt(value);
    }

    @Override
    public long getLong(String key, long defValue) {
        String value = read(key);
        return value == null ? defValue : Long.parseLong(value);
    }

    @Override
    public float getFloat(String key, float defValue) {
        String value = read(key);
        return value == null ? defValue : Float.parseFloat(value);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    @Override
    public boolean contains(String key) {
        return store.contains(encryption.encrypt(key));
    }

    @Override
    public Editor edit() {
        return new SecureEditor(store.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private class SecureEditor implements Editor {
        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        private Editor put(String key, Object value) {
            editor.putString(encryption.encrypt(key), encryption.encrypt(String.valueOf(value)));
            return this;
        }

        @Override
        public Editor putString(String key, String value) {
            return value == null ? remove(key) : put(key, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            if (values == null) return remove(key);
            StringBuilder joined = new StringBuilder();
            for (String value : values) joined.append(encryption.encrypt(value)).append('\n');
            return put(key, joined.toString());
        }

        @Override
        public Editor putInt(String key, int value) {
            return put(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return put(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return put(key, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return put(key, value);
        }

        @Override
        public Editor remove(String key) {
            editor.remove(encryption.encrypt(key));
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }
    }
}
