/*
 * Pairs Provider's license flow with the consent repository's consents through combine, deciding
 * for each pairing whether to accept. The consent is saved inside that lambda. The resulting
 * booleans then pass through filter and first, which end the suspend call.
 */
package com.pritario.feature.licensing

import android.content.Context
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class EulaAutoAcceptHandler {

    // Saves the LSA consent once a license is present and no such consent is recorded yet.
    suspend fun autoAccept(context: Context) {
        val consentRepository = Provider.getConsentRepository(context)
        Provider.getLicense()
            .combine(consentRepository.observeConsents()) { licensePersisted, consentList ->
                val accept = !licensePersisted.isLicenseNull() && !consentList.hasLsaConsent()
                if (accept) {
                    consentRepository.saveLsaConsent()
                }
                accept
            }
            .filter { accept -> accept }
            .first()
    }
}
