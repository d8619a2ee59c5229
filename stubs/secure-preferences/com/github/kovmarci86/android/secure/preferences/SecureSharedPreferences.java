/*
 * Stand-in for android-secure-preferences (served only by JitPack, which this build can't reach):
 * SharedPreferences over another SharedPreferences that stores keys and values encrypted. Values
 * are kept as encrypted strings and converted back to their type on read.
 */
package com.github.kovmarci86.android.secure.preferences;

import android.content.SharedPreferences;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import edu.gmu.tec.scout.utilities.Encryption;

/**
 * Encrypting wrapper of a SharedPreferences file.
 */
public class SecureSharedPreferences implements SharedPreferences {

    private final SharedPreferences delegate;
    private final Encryption encryption;

    public SecureSharedPreferences(SharedPreferences delegate, Encryption encryption) {
        this.delegate = delegate;
        this.encryption = encryption;
    }

    private String encrypt(String value) {
        try {
            return value == null ? null : encryption.encrypt(value);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String value) {
        try {
            return value == null ? null : encryption.decrypt(value);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private String read(String key) {
        return decrypt(delegate.getString(encrypt(key), null));
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : delegate.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                all.put(decrypt(entry.getKey()), decrypt((String) entry.getValue()));
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        String value = read(key);
        return value != null ? value : defValue;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> stored = delegate.getStringSet(encrypt(key), null);
        if (stored == null) {
            return defValues;
        }
        Set<String> values = new HashSet<>();
        for (String value : stored) {
            values.add(decrypt(value));
        }
        return values;
    }

    @Override
    public int getInt(String key, int defValue) {
        String value = read(key);
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        String value = read(key);
        return value != null ? Long.parseLong(value) : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        String value = read(key);
        return value != null ? Float.parseFloat(value) : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String key) {
        return delegate.contains(encrypt(key));
    }

    @Override
    public Editor edit() {
        return new SecureEditor(delegate.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Writes encrypted keys and values; a null string value removes the key.
     */
    private final class SecureEditor implements Editor {
        private final Editor editor;

        SecureEditor(Editor editor) {
            this.editor = editor;
        }

        @Override
        public Editor putString(String key, String value) {
            if (value == null) {
                editor.remove(encrypt(key));
            } else {
                editor.putString(encrypt(key), encrypt(value));
            }
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            Set<String> encrypted = new HashSet<>();
            for (String value : values) {
                encrypted.add(encrypt(value));
            }
            editor.putStringSet(encrypt(key), encrypted);
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Editor remove(String key) {
            editor.remove(encrypt(key));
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
