/*
 * Builds registration entries from license info on each repository update and forwards them, or
 * null, downstream. Non-license data and license data lacking licenseInfo both produce null.
 * Otherwise a two-element list is sent, where each entry joins a fixed prefix to a license field
 * and carries a fixed version.
 */
package com.pritario.license.genrepo

import com.pritario.license.genrepo.data.LicenseRepository
import com.pritario.license.logger.LH
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector for processing and emitting SPOC bump data.
 *
 * @property collector The underlying flow collector to emit the transformed data to.
 */
internal class SpocBumpCollector<T>(
    private val collector: FlowCollector<List<SpocRegistration>?>,
) : FlowCollector<LicenseRepository.Data> {
    /**
     * Transforms the incoming data and emits it to the underlying collector.
     */
    override suspend fun emit(value: LicenseRepository.Data) {
        val registrations =
            when (val data = (value as? LicenseRepository.Data.LicenseData)) {
                // Non-license data produces no registrations at all.
                null -> null
                else -> {
                    val licenseData = data.licenseInfo
                    // licenseInfo is nullable here, so a LicenseData without it still yields null
                    // rather than a partial list.
                    when (licenseData) {
                        null -> null
                        else ->
                            listOf(
                                SpocRegistration(entity = "tid-" + licenseData.issuedTo.tid, channel = 6),
                                SpocRegistration(
                                    entity = "psn-" + licenseData.subscription.psn,
                                    channel = 12
                                )
                            )
                    }
                }
            }
        // The log runs after the list is built, so it shows exactly what is emitted, including
        // null.
        LH.backgroundRefreshLogger.logDebug(
            "getLicenseSpocBumpFlow: pair=$registrations"
        )
        collector.emit(registrations)
    }
}
