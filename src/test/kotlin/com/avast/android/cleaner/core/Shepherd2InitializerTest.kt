/*
 * The app's start initialises the remote config library (Shepherd2) and plans its config
 * download in WorkManager.
 */
package com.avast.android.cleaner.core

import androidx.work.WorkManager
import com.avast.android.cleanercore.scanner.StorageFixture
import com.avast.android.shepherd2.Shepherd2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Shepherd2InitializerTest {

    @Test
    fun theStartInitialisesShepherdAndPlansTheConfigDownload() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Shepherd2.isInitialized())
        // the download is planned from a background thread of the start: wait for it
        val workManager = WorkManager.getInstance(app)
        StorageFixture.waitFor { workManager.getWorkInfosForUniqueWork("Shepherd2ConfigUpdateJob").get().isNotEmpty() }
        val work = workManager.getWorkInfosForUniqueWork("Shepherd2ConfigUpdateJob").get()
        assertTrue(work.isNotEmpty())
    }
}
