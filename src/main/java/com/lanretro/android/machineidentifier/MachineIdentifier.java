/*
 * Gives the process one device identifier, taken from the Settings.Secure ANDROID_ID or, when that
 * is missing, from a random 64-bit hex value persisted in shared preferences. init must run on the
 * main thread before getInstance is called. init builds the single instance once, which fixes
 * androidId and a UUID derived from it, and later calls keep that instance. getMachineId returns
 * the UUID as text, and getAndroidIdHash returns an uppercased encoding of the MD5 digest of the
 * same id.
 */
package com.lanretro.android.machineidentifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class MachineIdentifier {
    /**
     * Set by the first successful init and never cleared; getInstance only reads it.
     */
    private static MachineIdentifier instance = null;
    private static String prefsKey = "mid_key";
    private static String prefsName = "com.lanretro.mid";
    private String androidId;
    private UUID uuid;
    private final Set<MidCallback> callbacks = new LinkedHashSet<>();

    private MachineIdentifier(Context context) {
        String string = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "android_id");
        this.androidId = string;
        if (string == null) {
            // No ANDROID_ID available: fall back to a random id kept in shared preferences.
            this.androidId = loadOrCreateRandomId(context);
        }
        // nameUUIDFromBytes builds an MD5-based version 3 UUID, so the same id text always maps to
        // the same UUID.
        this.uuid = UUID.nameUUIDFromBytes(this.androidId.getBytes(StandardCharsets.UTF_8));
    }

    public static void init(Context context) {
        // Threads without a looper also fail this test. Keeping every call on the main thread
        // stops the check-then-create below from racing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException();
        }
        if (context == null) {
            throw new IllegalArgumentException();
        }
        if (instance == null) {
            instance = new MachineIdentifier(context);
        }
    }

    public static MachineIdentifier getInstance() {
        MachineIdentifier machineIdentifier = instance;
        if (machineIdentifier == null) {
            throw new IllegalStateException("Not initialized yet. ");
        }
        return machineIdentifier;
    }

    private String loadOrCreateRandomId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
        String string = sharedPreferences.getString(prefsKey, null);
        if (string == null) {
            Random random = new Random();
            long nextLong = random.nextLong();
            // Zero is rejected, so the stored hex is never "0". Long.toHexString reads the value
            // as unsigned, so -1 gives "ffffffffffffffff".
            while (nextLong == 0) {
                nextLong = random.nextLong();
            }
            string = Long.toHexString(nextLong);
            // commit writes synchronously, so the id is stored before it is returned and used.
            sharedPreferences.edit().putString(prefsKey, string).commit();
        }
        return string;
    }

    public String getAndroidIdHash() {
        MessageDigest messageDigest;
        byte[] bArr = new byte[16];
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LH.INSTANCE.getLogger().error(e, "getAndroidIdHash: " + e.getMessage());
            messageDigest = null;
        }
        if (messageDigest == null) {
            LH.INSTANCE.getLogger().error("error in generating android id hash");
            return null;
        }
        ByteUtils.encodeInto(bArr, 0, 16, messageDigest.digest(this.androidId.getBytes(StandardCharsets.UTF_8)));
        // Locale.US keeps the uppercasing independent of the device locale.
        String upperCase = new String(bArr).toUpperCase(Locale.US);
        LH.INSTANCE.getLogger().debug("androidIdHash=" + upperCase);
        return upperCase;
    }

    public String getMachineId() {
        return getUuid().toString();
    }

    /**
     * Adds a callback, main thread only. The MID is known from init on, so it is posted to the
     * callback on the main thread unless the callback is unregistered first.
     */
    public void register(final MidCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException();
        }
        callbacks.add(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbacks.contains(callback)) {
                    callback.onMidReceived(getMachineId());
                }
            }
        });
    }

    public void unregister(MidCallback callback) {
        callbacks.remove(callback);
    }

    UUID getUuid() {
        return this.uuid;
    }
}
