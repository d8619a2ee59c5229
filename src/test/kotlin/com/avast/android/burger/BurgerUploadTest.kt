/*
 * Telemetry (burger): tracked events are stored and, on flush, the upload job posts them in one
 * gzipped envelope to the backend named in the config (a local server here).
 */
package com.avast.android.burger

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.avast.analytics.sender.proto.Envelope
import com.avast.analytics.sender.proto.SkyringIdentity
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.internal.filter.DefaultTopicFilter
import com.avast.android.burger.model.LicenseV3
import com.avast.android.utils.config.ConfigProvider
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.GzipSource
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BurgerUploadTest {

    private val server = MockWebServer()

    private class AppEvent(type: Int) : TemplateBurgerEvent(newBuilder().setEventTypes(intArrayOf(PREFIX, 7, type)))

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun trackedEventsAreBatchedAndUploaded() {
        server.enqueue(MockResponse().setBody("ok"))
        val context = RuntimeEnvironment.getApplication()
        // The upload job waits for a network that is not roaming.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())

        val burger = Burger.create(context, config(), object : ConfigProvider<Any>() {
            override fun toBundle(value: Any?) = Bundle()
        })
        burger.track(AppEvent(1))
        burger.track(AppEvent(2))
        burger.flush()

        val request = awaitRequest()
        assertNotNull("no upload reached the server", request)
        assertEquals("/receive3", request!!.path)
        val envelope = Envelope.ADAPTER.decode(GzipSource(request.body).buffer().readByteArray())
        val appEvents = envelope.record.flatMap { it.event }.filter { it.type.take(2) == listOf(PREFIX, 7) }
        // Both events travel in the one upload (in one record, or two when the start-up config
        // refresh changed the record identity between them).
        assertEquals(listOf(1, 2), appEvents.map { it.type[2] }.sorted())
    }

    @Test
    fun remoteTopicRuleWithLeadingWildcardRejectsMatchingEvents() {
        // The remote config's "burgerFilteringRules" may start with a wildcard segment.
        val filter = DefaultTopicFilter()
        filter.setTopics(listOf("-*.7.1"))
        assertTrue(filter.matches(listOf(PREFIX, 7, 1)))
        assertFalse(filter.matches(listOf(PREFIX, 7, 2)))
        // A rule's dot only separates segments: "-7.1" does not reject the single type 741.
        filter.setTopics(listOf("-7.1"))
        assertFalse(filter.matches(listOf(741)))
    }

    private fun awaitRequest(): RecordedRequest? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.takeRequest(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    private fun config(): BurgerConfig = BurgerConfig.defaultBuilder()
        .setBackendUrl(server.url("/").toString())
        .setHttpClient(OkHttpClient())
        .setGuid(UUID.randomUUID().toString())
        .setProfileId("profile-1")
        .setUuid("a1B2c3D4e5F6g7H8")
        .setProductCode(1)
        .setProductEventTypePrefix(PREFIX)
        .setProductVersion("1.2.3")
        .setInternalVersion("123")
        .setAppId("app")
        .setApiKey("key")
        .setAppSecret("secret")
        .setProductName("product")
        .setProductLanguage("en")
        .setVariant("variant")
        .setPartnerId("partner")
        .setPlatformVersion("15")
        .setLanguage("en")
        .setBuildVariant("release")
        .setDeviceCacheKey("device")
        .setIdentity(SkyringIdentity())
        .setLicense(LicenseV3(null, null))
        .setUserContextProvider(object : BurgerUserContextProvider {
            override fun getUserContextBuilder() = null
        })
        .setAllowedEventTypes(emptyList())
        .setRetryCount(5)
        .validatedBuild()

    private companion object {
        const val PREFIX = 42
    }
}
