package com.lanretro.android.lifecycle

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.lanretro.propertymanager.PropertyManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class LifecycleHeartbeatTest {

    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        server.start()
        app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle()
        PropertyManager.initialize(app)
        // lc.url is the heartbeat endpoint; the setting points it at the local server
        PropertyManager().properties.setProperty("lc.url", server.url("/lifecycle/heartbeat").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun heartbeatIsSentAndServerParametersAreStored() {
        server.enqueue(MockResponse().setBody("""{"SC":"scope-1","TL":3,"TM":5,"TU":60000}"""))

        ServerCaller(app, null, HashMap<String, String>())
        idleUntil { server.requestCount > 0 }

        val request = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(request)
        assertTrue(request!!.path!!.startsWith("/lifecycle/heartbeat"))
        val storage = StorageProvider(app)
        idleUntil { storage.getOutputParameters().scope == "scope-1" }
        assertEquals("scope-1", storage.getOutputParameters().scope)
        assertEquals(60000L, storage.getOutputParameters().triggerUnit)
    }

    @Test
    fun failedHeartbeatLeavesStoredParametersUntouched() {
        server.enqueue(MockResponse().setResponseCode(500))

        ServerCaller(app, null, HashMap<String, String>())
        idleUntil { server.requestCount > 0 }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0L, StorageProvider(app).getLongPreference("last_successful_call_time", 0))
    }
}
