package com.lanretro.spoc

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.google.protobuf.ByteString
import com.lanretro.propertymanager.PropertyManager
import com.lanretro.spoc.messages.Spoc
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpocLongPollTest {

    private val server = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        server.start()
        app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        PropertyManager.initialize(app)
        // spoc.server is the push host; the setting points it at the local server
        PropertyManager().properties.setProperty("spoc.server", server.url("/spoc").toString())
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        server.shutdown()
    }

    @Test
    fun longPollDeliversNewRevisionToRegisteredCallback() {
        val bump = Spoc.SpocRegistration.newBuilder().setEntity("license-entity").setChannel(5).setRevision(7)
            .setPayload(ByteString.copyFromUtf8("refresh")).build()
        server.enqueue(MockResponse().setBody(Buffer().write(
            Spoc.SpocRegistrationArray.newBuilder().addRegistration(bump).build().toByteArray())))
        server.enqueue(MockResponse().setResponseCode(304).setBodyDelay(5, TimeUnit.SECONDS))

        val bumps = CopyOnWriteArrayList<String>()
        val spoc = SPOC.getInstance()
        spoc.initialize(app)
        spoc.register(SPOC.Callback { entity, channel, extra -> bumps.add("$entity:$channel:${String(extra)}") },
            "license-entity", 5)

        val end = System.currentTimeMillis() + 10_000
        while (bumps.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // the poll carries the registration with its stored revision (1 when none is stored yet)
        val request = server.takeRequest(1, TimeUnit.SECONDS)
        assertNotNull(request)
        assertTrue(request!!.path!!.startsWith("/spoc/register?t="))
        val sent = Spoc.SpocRegistrationArray.parseFrom(request.body.readByteArray()).registrationList
        assertTrue(sent.any { it.entity == "license-entity" && it.channel == 5 && it.revision == 1 })
        assertEquals(listOf("license-entity:5:refresh"), bumps)
        // the new revision is stored, so the same bump is not delivered again
        assertEquals(7, Utilities(app).getPrefInt("license-entity:5"))
    }
}
