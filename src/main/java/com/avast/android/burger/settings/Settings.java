/*
 * Declares the persistent settings the library relies on: a one-shot first-run check, job and
 * upload times, a config version, generic long values, a duplicate-install flag, referral flags
 * and a device-info fingerprint. DefaultSettings backs it with SharedPreferences. There, getLong
 * returns -1 and getConfigVersion returns 0 for values that were never stored.
 */
package com.avast.android.burger.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Settings {

    /**
     * @return True when the result has not been consumed already. False otherwise
     */
    boolean consumeFirstRun();

    /**
     * Resets the Burger job time to current time.
     */
    void resetBurgerJobTime();

    /**
     * Updates the Burger job time to current time.
     */
    void updateBurgerJobTime();

    /**
     * Shift the time at which the events are sent by some random fraction of given maximum time.
     *
     * @param maximumShiftInMillis A maximum shift value in milliseconds.
     */
    void shiftUploadTime(long maximumShiftInMillis);

    long getConfigVersion();

    void setConfigVersion(long configVersion);

    long getLong(@NonNull String stringKey);

    void setLong(@NonNull String stringKey, long longValue);

    boolean isDuplicateInstallRemovalComplete();

    void setDuplicateInstallRemovalComplete(boolean complete);

    boolean isReferralInfoPending();

    void markReferralInfoProcessed();

    @Nullable
    String getDeviceInfoFingerprint();

    void setDeviceInfoFingerprint(@NonNull String deviceInfoFingerprint);

    /**
     * In DefaultSettings the first call stores and returns the current time.
     */
    long getBurgerJobRegular();
}
