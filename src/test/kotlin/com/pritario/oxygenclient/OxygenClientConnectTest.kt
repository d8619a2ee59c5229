package com.pritario.oxygenclient

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.lanretro.android.machineidentifier.MachineIdentifier
import com.lanretro.propertymanager.PropertyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OxygenClientConnectTest {

    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        server.start()
        app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle()
        PropertyManager.initialize(app)
        PropertyManager().properties.setProperty("oxygen.comm", server.url("/o2").toString().trimEnd('/'))
        PropertyManager().properties.setProperty("tenant.id", "tenant-1")
        MachineIdentifier.init(app)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("OPT_IN_USAGE")
        return result.getCompleted()
    }

    @Test
    fun connectReportsUnboundDeviceAndAFailedBindKeepsItUnbound() {
        OxygenClient.init(app, object : OxygenClient.AppInfo {
            override val siloGuid = "silo-guid"
            override val siloVersion = "1.0"
        })
        val client = OxygenClient.o2Client

        await { client.connect() }
        assertEquals(false, client.status.value)

        // the accounts server fails to create the machine
        server.enqueue(MockResponse().setResponseCode(500))
        val result = await { client.bindDevice("connect-token", "psn-1", "guid-1", "sku-1", "licence-1") }

        assertTrue(result.isFailure)
        assertEquals("Creating new machine failed. response status = 500", result.exceptionOrNull()?.message)
        assertEquals("/o2/api/v2/users/machines", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        assertEquals(false, client.status.value)
        assertFalse(app.getSharedPreferences("O2Binding", Context.MODE_PRIVATE).contains("PSN"))
    }
}
