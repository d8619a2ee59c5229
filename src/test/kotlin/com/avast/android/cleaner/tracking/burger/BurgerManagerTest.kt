/*
 * Once the EULA is accepted the telemetry starts: the heartbeat and the device-info report
 * are scheduled with WorkManager.
 */
package com.avast.android.cleaner.tracking.burger

import androidx.work.WorkManager
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.subscription.afterEulaAccepted
import com.avast.android.cleaner.subscription.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BurgerManagerTest {

    @Test
    fun telemetrySchedulesItsHeartbeatAndDeviceReport() = afterEulaAccepted {
        val work = WorkManager.getInstance(testApp)
        fun scheduled(name: String) = work.getWorkInfosForUniqueWork(name).get().isNotEmpty()
        repeat(30) { if (!scheduled("HeartBeatWorker") || !scheduled("DeviceInfoWorker")) settle(100) }
        assertTrue(scheduled("HeartBeatWorker"))
        assertTrue(scheduled("DeviceInfoWorker"))
    }
}
