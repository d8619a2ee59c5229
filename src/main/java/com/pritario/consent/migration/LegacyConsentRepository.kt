/*
 * Reads and clears legacy consent flags kept in three separate encrypted preference files. Each
 * file is opened lazily on first use, with the Context taken from the Koin global container, so
 * Koin must be started before any method here runs. The readers return the stored boolean or a
 * fixed default. hasAnyConsent checks only whether the keys exist, and clearConsents removes just
 * those keys.
 */
package com.pritario.consent.migration

import android.content.Context
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import org.koin.core.context.GlobalContext

/**
 * Internal data source for legacy consent reading.
 */
internal class LegacyConsentRepository {

    /** Legacy encrypted EULA preferences */
    private val eulaPrefs by lazy {
        // Key names are encrypted with deterministic AES256_SIV, so lookups by the same plain key
        // name find the entry; values use AES256_GCM.
        EncryptedSharedPreferences.create(
            ConsentConstants.EULA_PREFERENCES_NAME,
            ConsentConstants.EULA_KEY_ALIAS,
            GlobalContext.get().get<Context>(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private val adPrefs by lazy {
        EncryptedSharedPreferences.create(
            ConsentConstants.AD_CONSENT_PREF_NAME,
            ConsentConstants.AD_CONSENT_KEY_ALIAS,
            GlobalContext.get().get<Context>(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private val thirdPartyPrefs by lazy {
        EncryptedSharedPreferences.create(
            ConsentRepositoryImpl.THIRD_PARTY_CONSENT_PREF_NAME,
            ConsentRepositoryImpl.THIRD_PARTY_CONSENT_KEY_ALIAS,
            GlobalContext.get().get<Context>(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun isEulaAccepted(): Boolean {
        // A missing key reads as accepted.
        return eulaPrefs.getBoolean("eula_accepted", true)
    }

    fun isAdConsentGranted(): Boolean {
        // A missing key reads as not granted, unlike the other two flags.
        return adPrefs.getBoolean("key_ad_consent_granted", false)
    }

    fun isThirdPartyTrackingEnabled(): Boolean {
        // A missing key reads as enabled.
        return thirdPartyPrefs
            .getBoolean("third_party_tracking_enabled", true)
    }

    fun hasAnyConsent(): Boolean {
        // Tests presence, not value. The || short-circuits, so later stores are only opened when
        // earlier ones lack their key.
        return eulaPrefs.contains("eula_accepted") ||
                adPrefs.contains("key_ad_consent_granted") ||
                thirdPartyPrefs.contains("third_party_tracking_enabled")
    }

    fun clearConsents() {
        // The androidx edit extension applies the changes asynchronously by default. Only the
        // named key is removed, and other entries in the file remain.
        eulaPrefs.edit {
            remove("eula_accepted")
        }
        adPrefs.edit {
            remove("key_ad_consent_granted")
        }
        thirdPartyPrefs.edit {
            remove("third_party_tracking_enabled")
        }
    }

    companion object
}
