/*
 * Names the legacy consent storage reads: the encrypted preference files and key aliases that held
 * the EULA, ad and third-party tracking flags, and the tag of the consent migration.
 */
package com.pritario.consent.migration

internal object ConsentConstants {
    const val EULA_PREFERENCES_NAME = "eula_preferences"
    const val EULA_KEY_ALIAS = "eula_key_alias"
    const val AD_CONSENT_PREF_NAME = "ad_consent_preferences"
    const val AD_CONSENT_KEY_ALIAS = "ad_consent_key_alias"
}

internal object ConsentRepositoryImpl {
    const val THIRD_PARTY_CONSENT_PREF_NAME = "third_party_consent_preferences"
    const val THIRD_PARTY_CONSENT_KEY_ALIAS = "third_party_consent_key_alias"
}

object MigrationTags {
    const val CONSENT = "consent"
}
