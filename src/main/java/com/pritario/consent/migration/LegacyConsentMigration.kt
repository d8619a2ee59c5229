/*
 * Moves three legacy consent flags into ConsentRepository. needsMigration gates the work on any
 * legacy key being present. migrate reads each flag, turns it into a consent whose state is
 * ACCEPTED or REQUIRED, and splits the list by state. It then saves the two groups and clears the
 * legacy keys last.
 */
package com.pritario.consent.migration

import com.rendavia.engine.migration.DataMigration
import android.content.Context
import com.pritario.consent.ConsentRepository
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves consents stored in the legacy preferences into [ConsentRepository],
 * then clears the legacy values.
 */
class LegacyConsentMigration : DataMigration {

    override val tag: String = MigrationTags.CONSENT

    private val legacyRepository: LegacyConsentRepository = LegacyConsentRepository()
    private val consentRepository: ConsentRepository = ConsentRepository(GlobalContext.get().get<Context>())

    /**
     * True when any of the three keys is stored, even if the stored value is false.
     */
    override fun needsMigration(): Boolean {
        return legacyRepository.hasAnyConsent()
    }

    override suspend fun migrate(): Result<Unit> = withContext(Dispatchers.IO) {
        // Absent keys fall back to the reader defaults: LSA and 3RD_PARTY_ANALYTICS become
        // ACCEPTED, and ADVERTISEMENT becomes REQUIRED.
        val consents = listOf(
            createConsent("LSA", legacyRepository.isEulaAccepted()),
            createConsent("ADVERTISEMENT", legacyRepository.isAdConsentGranted()),
            createConsent("3RD_PARTY_ANALYTICS", legacyRepository.isThirdPartyTrackingEnabled())
        )

        val classifiedConsents = consents.classifyConsents()

        consentRepository.saveAcceptedConsents(classifiedConsents.acceptConsents)
        consentRepository.saveRequiredConsents(classifiedConsents.revokeConsents)

        // If a save throws, the exception leaves withContext before this line, so the legacy keys
        // stay and needsMigration stays true.
        legacyRepository.clearConsents()
        Result.success(Unit)
    }

    private data class ClassifiedConsents(
        val revokeConsents: List<ConsentRepository.Consent>,
        val acceptConsents: List<ConsentRepository.Consent>
    )

    /**
     * Filters the list twice, so a consent whose state is neither value ends up in neither list.
     */
    private fun List<ConsentRepository.Consent>.classifyConsents(): ClassifiedConsents {
        val revokeConsents = filter { it.state == "REQUIRED" }
        val acceptConsents = filter { it.state == "ACCEPTED" }

        return ClassifiedConsents(
            revokeConsents = revokeConsents,
            acceptConsents = acceptConsents
        )
    }

    /**
     * For example, ("ADVERTISEMENT", false) yields state "REQUIRED", and ("LSA", true) yields
     * "ACCEPTED".
     */
    private fun createConsent(documentType: String, accepted: Boolean): ConsentRepository.Consent {
        return ConsentRepository.Consent(
            documentType = documentType,
            state = when {
                accepted -> "ACCEPTED"
                else -> "REQUIRED"
            }
        )
    }

}
