/*
 * The post-EULA start: before the EULA the app leaves its libraries alone; the run that the
 * onboarding starts on acceptance initializes them (and tries to restore a licence).
 */
package com.avast.android.cleaner.firstrun

import com.avast.android.cleaner.di.entryPoints.PremiumEntryPoint
import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.testApp
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.entryPoint.EntryPoints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostEulaInitializationManagerTest {

    @Test
    fun acceptingTheEulaInitializesTheLibraries() {
        assertFalse(testApp.isLibrariesInitialized)
        withEulaAccepted {
            val manager = PostEulaInitializationManager(EntryPoints.get<PremiumEntryPoint>().getPremiumService())
            runBlocking { manager.initializeAfterEulaAccepted() }
            assertTrue(testApp.isLibrariesInitialized)
        }
    }
}
