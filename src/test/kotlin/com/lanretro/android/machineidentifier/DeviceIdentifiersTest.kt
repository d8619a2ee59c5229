/*
 * The device identifiers once the app has started: the manifest's App Startup initializers ready
 * MachineIdentifier (the billing start reads its machine id) and InstallIdentifier's context, and
 * the app's install id is the one InstallIdentifier keeps.
 */
package com.lanretro.android.machineidentifier

import com.avast.android.cleaner.core.ProjectApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DeviceIdentifiersTest {

    @Test
    fun machineAndInstallIdsAreReadyAfterTheAppsStart() {
        val app = RuntimeEnvironment.getApplication() as ProjectApp

        val machineId = MachineIdentifier.getInstance().machineId
        assertEquals(machineId, UUID.fromString(machineId).toString())
        assertEquals(machineId, MachineIdentifier.getInstance().machineId)

        val installId = app.installIdentifierProvider.getInstallUuid()
        assertEquals(installId, UUID.fromString(installId).toString())
        assertEquals(installId, runBlocking { InstallIdentifier().getInstallIdentifier() })
    }
}
