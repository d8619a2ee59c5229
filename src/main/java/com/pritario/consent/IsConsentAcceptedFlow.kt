/*
 * Maps a flow of consent lists to one Boolean per upstream list, and subscribes to the source
 * again for each collector.
 */
package com.pritario.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the first consent of the given document type has been accepted.
class IsConsentAcceptedFlow(private val source: Flow<List<ConsentRepository.Consent>>, private val documentType: String) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { consents ->
            val consent = consents.firstOrNull { it.documentType == documentType }
            // Only the first match counts, no match gives false, and repeated equal results are
            // still emitted.
            collector.emit(consent?.state == "ACCEPTED")
        }
    }
}
