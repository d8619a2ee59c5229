package eu.inmite.android.fw.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of a settings service whose values are stored encrypted (AES-GCM, key derived from the
 * subclass's password) in a private preferences file; keys stay readable so change listeners work.
 */
public abstract class BaseSecuredSettingsService {

    protected final Context context;

    private SecuredPreferences preferences;

    protected BaseSecuredSettingsService(Context context) {
        this.context = context;
    }

    /** Password the encryption key is derived from. */
    protected abstract String getEncryptKeyPassword();

    protected synchronized SecuredPreferences getPreferences() {
        if (preferences == null) {
            SharedPreferences store = context.getSharedPreferences(
                    context.getPackageName() + "_secured_settings", Context.MODE_PRIVATE);
            preferences = new SecuredPreferences(store, deriveKey(getEncryptKeyPassword(), context.getPackageName()));
        }
        return preferences;
    }

    private static SecretKey deriveKey(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10_000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return new SecretKeySpec(key, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot derive the settings key", e);
        }
    }

    /**
     * Preferences that encrypt each value together with its type; a value that can't be decrypted
     * reads as absent.
     */
    public static final class SecuredPreferences implements SharedPreferences {

        private static final int IV_LENGTH = 12;

        private final SharedPreferences store;
        private final SecretKey key;
        private final SecureRandom random = new SecureRandom();
        private final Map<OnSharedPreferenceChangeListener, OnSharedPreferenceChangeListener> listeners = new HashMap<>();

        SecuredPreferences(SharedPreferences store, SecretKey key) {
            this.store = store;
            this.key = key;
        }

        String encrypt(String plain) {
            try {
                byte[] iv = new byte[IV_LENGTH];
                random.nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
                byte[] out = new byte[IV_LENGTH + encrypted.length];
                System.arraycopy(iv, 0, out, 0, IV_LENGTH);
                System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Cannot encrypt a setting", e);
            }
        }

        private Object read(String key) {
            String stored = store.getString(key, null);
            if (stored == null) {
                return null;
            }
            try {
                byte[] in = Base64.decode(stored, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
                String plain = new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
                return decode(plain);
            } catch (GeneralSecurityException | IllegalArgumentException | JSONException e) {
                return null;
            }
        }

        private static Object decode(String plain) throws JSONException {
            String value = plain.substring(2);
            switch (plain.charAt(0)) {
                case 'i': return Integer.parseInt(value);
                case 'l': return Long.parseLong(value);
                case 'f': return Float.parseFloat(value);
                case 'b': return Boolean.parseBoolean(value);
                case 'S':
                    JSONArray array = new JSONArray(value);
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    return set;
                default: return value;
            }
        }

        private <T> T typed(String key, Class<T> type, T defValue) {
            Object value = read(key);
            return type.isInstance(value) ? type.cast(value) : defValue;
        }

        @Override
        public Map<String, ?> getAll() {
            Map<String, Object> all = new HashMap<>();
            for (String key : store.getAll().keySet()) {
                Object value = read(key);
                if (value != null) {
                    all.put(key, value);
                }
            }
            return all;
        }

        @Override
        public String getString(String key, String defValue) {
            return typed(key, String.class, defValue);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Set<String> getStringSet(String key, Set<String> defValues) {
            Object value = read(key);
            return value instanceof Set ? (Set<String>) value : defValues;
        }

        @Override
        public int getInt(String key, int defValue) {
            return typed(key, Integer.class, defValue);
        }

        @Override
        public long getLong(String key, long defValue) {
            return typed(key, Long.class, defValue);
        }

        @Override
        public float getFloat(String key, float defValue) {
            return typed(key, Float.class, defValue);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return typed(key, Boolean.class, defValue);
        }

        @Override
        public boolean contains(String key) {
            return store.contains(key);
        }

        @Override
        public SecuredEditor edit() {
            return new SecuredEditor(this, store.edit());
        }

        @Override
        public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            OnSharedPreferenceChangeListener wrapper = (prefs, key) -> listener.onSharedPreferenceChanged(this, key);
            listeners.put(listener, wrapper);
            store.registerOnSharedPreferenceChangeListener(wrapper);
        }

        @Override
        public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            OnSharedPreferenceChangeListener wrapper = listeners.remove(listener);
            if (wrapper != null) {
                store.unregisterOnSharedPreferenceChangeListener(wrapper);
            }
        }
    }

    /**
     * Editor of {@link SecuredPreferences}; {@link #save()} writes in the background like apply().
     */
    public static final class SecuredEditor implements SharedPreferences.Editor {

        private final SecuredPreferences preferences;
        private final SharedPreferences.Editor editor;

        SecuredEditor(SecuredPreferences preferences, SharedPreferences.Editor editor) {
            this.preferences = preferences;
            this.editor = editor;
        }

        private SecuredEditor put(String key, char type, String value) {
            editor.putString(key, preferences.encrypt(type + ":" + value));
            return this;
        }

        @Override
        public SecuredEditor putString(String key, String value) {
            return value == null ? remove(key) : put(key, 's', value);
        }

        @Override
        public SecuredEditor putStringSet(String key, Set<String> values) {
            return values == null ? remove(key) : put(key, 'S', new JSONArray(values).toString());
        }

        @Override
        public SecuredEditor putInt(String key, int value) {
            return put(key, 'i', Integer.toString(value));
        }

        @Override
        public SecuredEditor putLong(String key, long value) {
            return put(key, 'l', Long.toString(value));
        }

        @Override
        public SecuredEditor putFloat(String key, float value) {
            return put(key, 'f', Float.toString(value));
        }

        @Override
        public SecuredEditor putBoolean(String key, boolean value) {
            return put(key, 'b', Boolean.toString(value));
        }

        @Override
        public SecuredEditor remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public SecuredEditor clear() {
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

        /** Writes the changes (in the background). */
        public void save() {
            editor.apply();
        }
    }
}
