/*
 * Pairs Provider's license flow with the consent repository's consents through ˉ, deciding for
 * each pairing whether to accept. The consent is saved inside that lambda. The resulting booleans
 * then pass through ﾟ and ʿ, which end the suspend call.
 */
package com.pritario.feature.licensing

import android.content.Context
import kotlinx.coroutines.flow.ʿ
import kotlinx.coroutines.flow.ˉ
import kotlinx.coroutines.flow.ﾟ

internal class EulaAutoAcceptHandler {

    // Saves the LSA consent once a license is present and no such consent is recorded yet.
    suspend fun autoAccept(context: Context) {
        val consentRepository = Provider.consentRepository(context)
        Provider.licenseFlow()
            .ˉ(consentRepository.consents()) { licensePersisted, consentList ->
                val accept = !isLicenseNull(licensePersisted) && !hasLsaConsent(consentList)
                if (accept) {
                    saveLsaConsent(consentRepository)
                }
                accept
            }
            .ﾟ { accept -> accept }
            .ʿ()
    }
}
