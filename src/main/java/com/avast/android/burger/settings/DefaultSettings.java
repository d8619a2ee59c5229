/*
 * Stores the library's scheduling and bookkeeping values in a private SharedPreferences file named
 * "burger", as the Settings implementation. Every write goes through edit().apply(), so the
 * in-memory value changes at once and the disk write happens later. The constructor reads the
 * stored first-run flag once into an AtomicBoolean, so consumeFirstRun can hand out true at most
 * once per instance. getBurgerJobRegular creates the regular upload time lazily. shiftUploadTime
 * later moves that time forward, and it does nothing until the time exists.
 */
package com.avast.android.burger.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.avast.android.burger.util.LH;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultSettings implements Settings {

    private static final String PREF_FIRST_RUN_DONE = "firstRunDone";
    private static final String PREF_REFERRAL_ENABLED = "referralReceiverEnabled";
    private static final String PREF_REFERRAL_INFO_PROCESSED = "referralInfoProcessed";
    private static final String PREF_BURGER_JOB = "burgerJob";
    private static final String PREF_BURGER_JOB_REGULAR = "burgerJobRegular";
    private static final String PREF_CONFIG_VERSION = "configVersion";
    private static final String PREF_DUPLICATE_INSTALL_REMOVAL_COMPLETE = "duplicateInstallRemovalComplete";
    private static final String PREF_DEVICE_INFO_FINGERPRINT = "deviceInfoFingerprint";

    /**
     * Shared by all instances and used only to pick the random upload shift.
     */
    private final static SecureRandom random = new SecureRandom();
    private final SharedPreferences preferences;
    /**
     * True while the stored first-run flag is still unset; the first successful consumeFirstRun on
     * this instance sets it to false.
     */
    private final AtomicBoolean firstRunPending;

    public DefaultSettings(@NonNull Context context) {
        preferences = context.getSharedPreferences("burger", Context.MODE_PRIVATE);
        firstRunPending = new AtomicBoolean(!preferences.getBoolean(PREF_FIRST_RUN_DONE, false));
    }

    // Settings implementation

    @Override
    public boolean consumeFirstRun() {
        // compareAndSet lets only one caller on this instance win, even if several threads call at
        // once. The flag is then persisted, so an instance built after a restart starts with
        // false.
        if (firstRunPending.compareAndSet(true, false)) {
            preferences.edit()
                .putBoolean(PREF_FIRST_RUN_DONE, true)
                .apply();
            return true;
        }
        return false;
    }

    @Override
    public void resetBurgerJobTime() {
        setBurgerJob(System.currentTimeMillis());
    }

    @Override
    public void updateBurgerJobTime() {
        setBurgerJob(System.currentTimeMillis());
    }

    @Override
    public void shiftUploadTime(long burgerJobShiftInMillis) {
        // -1 marks a missing value, so no shift happens until a regular upload time has been
        // stored.
        long upload = preferences.getLong(PREF_BURGER_JOB_REGULAR, -1);

        if (upload != -1) {
            // nextDouble is in [0, 1), so the shift falls in [0, max). With max 3_600_000 ms and a
            // draw of 0.25, the stored time moves 900_000 ms later and the log reports 15 minutes.
            long randomBurgerJobShiftInMillis = (long)(random.nextDouble() * burgerJobShiftInMillis);
            LH.burgerLogger.verbose("Shifting upload send time by %d minutes", TimeUnit.MILLISECONDS.toMinutes(randomBurgerJobShiftInMillis));
            setBurgerJobRegular(upload + randomBurgerJobShiftInMillis);
        }

    }

    @Override
    public long getConfigVersion() {
        return preferences.getLong(PREF_CONFIG_VERSION, 0);
    }

    @Override
    public void setConfigVersion(long configVersion) {
        preferences.edit()
            .putLong(PREF_CONFIG_VERSION, configVersion)
            .apply();
    }

    @Override
    public long getLong(@NonNull String key) {
        // Returns -1 for keys that were never stored, the same missing-value marker used for the
        // regular upload time.
        return preferences.getLong(key, -1);
    }

    @Override
    public void setLong(@NonNull String key, long value) {
        preferences.edit()
            .putLong(key, value)
            .apply();
    }

    @Override
    public boolean isDuplicateInstallRemovalComplete() {
        // defaults to true when the value was never stored
        return preferences.getBoolean(PREF_DUPLICATE_INSTALL_REMOVAL_COMPLETE, true);
    }

    @Override
    public void setDuplicateInstallRemovalComplete(boolean complete) {
        preferences.edit()
            .putBoolean(PREF_DUPLICATE_INSTALL_REMOVAL_COMPLETE, complete)
            .apply();
    }

    @Override
    public boolean isReferralInfoPending() {
        // True only when the receiver flag is false and the processed flag is true, which is
        // exactly the state markReferralInfoProcessed writes.
        boolean receiverEnabled = isReferralReceiverEnabled();
        boolean referralInfoProcessed = preferences.getBoolean(PREF_REFERRAL_INFO_PROCESSED, false);
        return !receiverEnabled && referralInfoProcessed;
    }

    @Override
    public void markReferralInfoProcessed() {
        // Both flags go into one editor, so they are applied together.
        preferences.edit()
            .putBoolean(PREF_REFERRAL_INFO_PROCESSED, true)
            .putBoolean(PREF_REFERRAL_ENABLED, false)
            .apply();
    }

    @Override
    @Nullable
    public String getDeviceInfoFingerprint() {
        return preferences.getString(PREF_DEVICE_INFO_FINGERPRINT, null);
    }

    @Override
    public void setDeviceInfoFingerprint(@NonNull String deviceInfoFingerprint) {
        preferences.edit().putString(PREF_DEVICE_INFO_FINGERPRINT, deviceInfoFingerprint).apply();
    }

    private boolean isReferralReceiverEnabled() {
        return preferences.getBoolean(PREF_REFERRAL_ENABLED, false);
    }

    private void setBurgerJob(long jobTime) {
        preferences.edit()
            .putLong(PREF_BURGER_JOB, jobTime)
            .apply();
    }

    private void setBurgerJobRegular(long jobTime) {
        preferences.edit()
            .putLong(PREF_BURGER_JOB_REGULAR, jobTime)
            .apply();
    }

    @Override
    public long getBurgerJobRegular() {
        // On the first call the current time becomes the regular upload time and is persisted.
        // Later calls return that same value until shiftUploadTime moves it.
        long burgerJobRegular = preferences.getLong(PREF_BURGER_JOB_REGULAR, -1);
        if (burgerJobRegular == -1) {
            burgerJobRegular = System.currentTimeMillis();
            setBurgerJobRegular(burgerJobRegular);
        }
        return burgerJobRegular;
    }
}
