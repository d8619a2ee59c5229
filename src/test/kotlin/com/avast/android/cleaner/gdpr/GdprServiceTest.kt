/*
 * With a licence in the app's settings, the GDPR service hands the user's consents to the
 * My library, whose SendConsentsWorker (as WorkManager runs it) pushes consents and licence to the
 * My consents API (its host setting points at a local server). The consents API binds its service
 * and HTTP client once per process (to the first config and host); the test binds it afresh for its
 * local server and hands an earlier binding of this JVM back after.
 */
package com.avast.android.cleaner.gdpr

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.avast.android.cleaner.main.testApp
import com.avast.android.cleaner.main.withSettingsRestored
import com.avast.android.my.internal.job.SendConsentsWorker
import com.avast.mobile.my.comm.api.consents.ConsentsApi
import com.avast.mobile.my.comm.api.core.Api
import com.avast.mobile.my.comm.api.core.internal.config.NetworkConfig
import com.avast.mobile.my.comm.api.core.json.JsonApi
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class GdprServiceTest {

    private val server = MockWebServer()

    private val processBinding = listOf(JsonApi::class.java to "service", Api::class.java to "service", Api::class.java to "client")
        .map { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true } }
    private var earlierBinding = emptyList<Any?>()

    @Before
    fun bindAfresh() {
        earlierBinding = processBinding.map { it.get(ConsentsApi) }
        processBinding.forEach { it.set(ConsentsApi, null) }
    }

    @After
    fun tearDown() {
        processBinding.zip(earlierBinding).forEach { (field, value) -> field.set(ConsentsApi, value) }
        System.clearProperty(NetworkConfig.BACKEND_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun consentsAndLicenceArePushedToTheMyConsentsApi() = withSettingsRestored {
        server.enqueue(MockResponse().setHeader("Vaar-Status", "0").setBody("{}"))
        System.setProperty(NetworkConfig.BACKEND_URL_PROPERTY, server.url("/").toString())
        val app = testApp
        // the licence as the licensing flow stores it
        app.settings.walletKey = "wallet-1"
        app.settings.licenseId = "license-1"
        app.settings.gdprFirstPartyAnalyticsConsent = false

        app.gdprService.updateMyAvastConfig()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SendConsentsWorker").get().single()
        val input = Executors.newSingleThreadExecutor().submit<Data> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }.get()
        val result = runBlocking { worker(input).doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/command/set-application-consents", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"walletKey\":\"wallet-1\""))
        assertTrue(body, body.contains("\"containerId\":\"license-1\""))
        // product development consent as the user set it; marketing is sent only during a trial
        assertTrue(body, body.contains("\"prodDev\":false"))
        assertFalse(body, body.contains("prodMkt"))
    }

    private fun worker(input: Data): SendConsentsWorker {
        val executor = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        val factory = WorkerFactory.getDefaultWorkerFactory()
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        return factory.createWorkerWithDefaultFallback(testApp, SendConsentsWorker::class.java.name, params) as SendConsentsWorker
    }
}
