/*
 * App usage data as the app holds it (ProjectApp's AppUsageService): the system's resume and
 * pause events become foreground time and launches, a resume within a second of the last pause
 * being the same launch.
 */
package com.avast.android.cleanercore.appusage

import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.main.addUsage
import com.avast.android.cleaner.util.TimeUtil
import com.avast.android.cleanercore.scanner.model.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUsageServiceTest {

    @Test
    fun resumeAndPauseEventsGiveForegroundTimeAndLaunches() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val t0 = System.currentTimeMillis() - 3_600_000
        listOf(
            0L to Event.ACTIVITY_RESUMED, 60_000L to Event.ACTIVITY_PAUSED,
            60_500L to Event.ACTIVITY_RESUMED, 120_500L to Event.ACTIVITY_PAUSED, // same launch
            200_000L to Event.ACTIVITY_RESUMED, 260_000L to Event.ACTIVITY_PAUSED,
        ).forEach { (at, type) -> usage.addEvent("com.example.game", t0 + at, type) }
        usage.addEvent("com.example.mail", t0 + 10_000, Event.ACTIVITY_PAUSED) // no resume: no time

        val service = app.appUsageService
        val now = System.currentTimeMillis()
        assertEquals(180_000L, service.getTotalTimeInForeground("com.example.game", t0 - 1, now))
        assertEquals(2, service.getTimesOpened("com.example.game", t0 - 1, now))
        assertEquals(0L, service.getTotalTimeInForeground("com.example.mail", t0 - 1, now))
        assertEquals(0, service.getTimesOpened("com.example.mail", t0 - 1, now))
    }

    @Test
    fun anAppLastUsedTenDaysAgoIsUnusedInTheLastWeek() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp
        addUsage("com.example.old", TimeUtil.daysAgoMillis(10), 30)
        addUsage("com.example.recent", TimeUtil.daysAgoMillis(3), 30)

        val service = app.appUsageService
        assertTrue(service.isNotUsedInLastWeek(AppItem("com.example.old", "old", false)))
        assertFalse(service.isNotUsedInLastWeek(AppItem("com.example.recent", "recent", false)))
        assertTrue(service.isNotUsedInLast24Hours(AppItem("com.example.recent", "recent", false)))
    }
}
