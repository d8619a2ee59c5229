package com.pritario.consent

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentRepositoryTest {

    @Test
    fun acceptedLsaReplacesTheRequiredOneAndIsSeenAsAccepted() = runBlocking {
        val repository = ConsentRepository(RuntimeEnvironment.getApplication())
        val lsa = buildConsent { setDocumentType("LSA") }
        val lsaAccepted = IsConsentAcceptedFlow(repository.observeConsents(), "LSA")

        repository.saveRequiredConsents(listOf(lsa))
        assertFalse(lsaAccepted.first())

        repository.saveAcceptedConsents(listOf(lsa), acceptanceDate = 1234L)
        val stored = repository.observeConsents().first()

        assertEquals(1, stored.size)
        assertEquals(1234L, stored[0].acceptanceDate)
        assertTrue(stored[0].isAccepted)
        assertTrue(lsaAccepted.first())
    }
}
