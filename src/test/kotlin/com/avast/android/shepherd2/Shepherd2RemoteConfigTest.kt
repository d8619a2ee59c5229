/*
 * Remote config (Shepherd2): the client parameters are posted to the config server named in the
 * app's parameters (a local server here), and the returned config reaches the config listeners;
 * a value the config leaves null reads as the caller's default.
 * The library binds once per process (its downloader, client, settings and config); the app's start
 * in an earlier test of this JVM holds that binding, so the test binds the library afresh, as a new
 * process does, and hands the app's binding back after.
 */
package com.avast.android.shepherd2

import android.app.Application
import android.os.Bundle
import android.util.Base64
import com.avast.mobile.ipm.ClientParameters
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Shepherd2RemoteConfigTest {

    private val server = MockWebServer()

    private val processBinding = listOf(
        "internal.ConfigDownloader" to "sInstance",
        "internal.Shepherd2Client" to "instance",
        "internal.Settings" to "sInstance",
        "Shepherd2Config" to "instance",
        "Shepherd2Config" to "settings",
    ).map { (type, name) ->
        Class.forName("com.avast.android.shepherd2.$type").getDeclaredField(name).apply { isAccessible = true }
    }
    private var appBinding = emptyList<Any?>()

    @Before
    fun bindAfresh() {
        appBinding = processBinding.map { it.get(null) }
        processBinding.forEach { it.set(null, null) }
    }

    @After
    fun tearDown() {
        processBinding.zip(appBinding).forEach { (field, value) -> field.set(null, value) }
        server.shutdown()
    }

    @Test
    fun configIsFetchedAndApplied() {
        server.enqueue(
            MockResponse()
                .setBody("""{"Burger": {"QueueCapacity": 123, "Enabled": null}}""")
                .setHeader("Config-Version", "7")
                .setHeader("AB-Tests", "onboarding:B")
        )
        val context = RuntimeEnvironment.getApplication()
        val applied = CountDownLatch(1)
        var queueCapacity = 0
        val listener = object : Shepherd2Config.OnConfigChangedListener {
            override fun onConfigChanged(config: Shepherd2Config) {
                queueCapacity = config.getInt("Burger", "QueueCapacity", 0)
                applied.countDown()
            }

            override fun onConfigError(e: Exception?, detailMessage: String?) = Unit
        }
        val params = Bundle().apply {
            putString("intent.extra.common.PROFILE_ID", "profile-1")
            putString("intent.extra.common.REGION_LOCATOR_COUNTRY", "CZ")
            putString("intent.extra.internal.SHEPHERD2_SERVER", server.url("/").toString())
        }

        Shepherd2.setDownloadScheduler { }
        Shepherd2.initialize(OkHttpClient(), Shepherd2.App.NORTON_CLEAN_ANDROID, context, params)
        Shepherd2Config.addListener(listener)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        val form = request.body.readUtf8()
        val data = URLDecoder.decode(form.substringAfter("data="), "UTF-8")
        val sent = ClientParameters.ADAPTER.decode(Base64.decode(data, Base64.NO_WRAP))
        assertEquals("profile-1", sent.avastProfileId)
        assertEquals(Shepherd2.App.NORTON_CLEAN_ANDROID.id, sent.applicationId)

        assertTrue("config not applied", applied.await(10, TimeUnit.SECONDS))
        assertEquals(123, queueCapacity)
        assertTrue(Shepherd2.getConfig().getBoolean("Burger", "Enabled", true))
        assertEquals("7", Shepherd2.getConfig().getVersion())
        assertEquals("onboarding:B", Shepherd2.getConfig().getActiveTestVariantsAsString())
    }
}
