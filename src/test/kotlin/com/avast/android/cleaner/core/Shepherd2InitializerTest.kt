/*
 * Job 88: the app's start initialises the remote config library (Shepherd2) and plans its config
 * download in WorkManager.
 */
package com.avast.android.cleaner.core

import androidx.work.WorkManager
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
        // the download is planned from a background thread of the start: wait for it (up to 10 s)
        val workManager = WorkManager.getInstance(app)
        var work = workManager.getWorkInfosForUniqueWork("Shepherd2ConfigUpdateJob").get()
        repeat(100) {
            if (work.isEmpty()) {
                Thread.sleep(100)
                work = workManager.getWorkInfosForUniqueWork("Shepherd2ConfigUpdateJob").get()
            }
        }
        assertTrue(work.isNotEmpty())
    }
}
