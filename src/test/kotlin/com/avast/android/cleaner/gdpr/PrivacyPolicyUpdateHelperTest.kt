/*
 * The privacy-policy prompt's rule on a remote config change: a user who accepted the EULA and has
 * no policy version on record gets the current one recorded as seen, and so no prompt.
 */
package com.avast.android.cleaner.gdpr

import com.avast.android.cleaner.main.withEulaAccepted
import com.avast.android.cleaner.main.testApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyUpdateHelperTest {

    @Test
    fun aFirstConfigAfterTheEulaRecordsTheVersionWithoutAPrompt() {
        val app = testApp
        withEulaAccepted {
            app.settings.setLastPrivacyPolicyVersionSeen("")
            runBlocking { app.privacyPolicyUpdateHelper.onShepherdConfigChanged() }
            assertEquals(app.shepherdHelper.getPrivacyPolicyVersion(), app.settings.lastPrivacyPolicyVersionSeen)
            assertFalse(app.privacyPolicyUpdateHelper.canShowDialog())
        }
    }
}
