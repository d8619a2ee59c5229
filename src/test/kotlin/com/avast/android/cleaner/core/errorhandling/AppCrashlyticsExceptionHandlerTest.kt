/*
 * Crash capture with the app's own handler: a crash is reported and counted in the settings.
 */
package com.avast.android.cleaner.core.errorhandling

import com.avast.android.cleaner.main.testApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppCrashlyticsExceptionHandlerTest {

    @Test
    fun aCrashIsCounted() {
        val app = testApp
        val before = app.settings.crashCount
        app.appCrashlyticsExceptionHandler.onCrash(Thread.currentThread(), IllegalStateException("crash"))
        assertEquals(before + 1, app.settings.crashCount)
    }
}
