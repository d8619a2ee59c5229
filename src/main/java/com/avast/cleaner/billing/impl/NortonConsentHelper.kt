/*
 * Watches the consent repository on a coroutine scope owned by this singleton and runs a callback
 * once the LSA document is accepted. Each call to observeUntilAccepted builds a fresh
 * ConsentRepository and starts its own collection in the shared scope. The first acceptance seen
 * by a collection cancels only that collection's coroutine, leaving the scope usable.
 */
package com.avast.cleaner.billing.impl

import android.content.Context
import com.pritario.consent.ConsentRepository
import com.pritario.consent.isAccepted
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Inject
@SingleIn(AppScope::class)
class NortonConsentHelper(private val context: Context) {

    /**
     * SupervisorJob keeps a failure in one collection from cancelling the other collections in
     * this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Calls [onAccept] once the LSA consent is accepted, then stops observing.
     */
    fun observeUntilAccepted(onAccept: () -> Unit) {
        val consentRepository = ConsentRepository(context)
        scope.launch {
            consentRepository.observeConsents().collect { consents ->
                val lsaConsent = consents.firstOrNull { it.documentType == "LSA" }
                if (lsaConsent.isAccepted) {
                    onAccept()
                    // Cancelling this coroutine ends this collect loop, so this collection stops after
                    // the first emission that shows LSA accepted.
                    this@launch.cancel()
                }
            }
        }
    }

}
