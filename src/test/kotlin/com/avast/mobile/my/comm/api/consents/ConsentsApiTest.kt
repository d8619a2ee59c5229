/*
 * Consents sending (My library): the consents command goes to the backend with the Vaar headers
 * and the JSON payload, and the backend's Vaar-Status decides the result.
 */
package com.avast.mobile.my.comm.api.consents

import com.avast.mobile.my.comm.api.consents.model.ConsentsRequestPayload
import com.avast.mobile.my.comm.api.consents.model.License
import com.avast.mobile.my.comm.api.consents.model.MyAvastConsents
import com.avast.mobile.my.comm.api.core.MyApiConfig
import com.avast.mobile.my.comm.api.core.Success
import com.avast.mobile.my.comm.api.core.VaarError
import com.avast.mobile.my.comm.api.core.internal.config.NetworkConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentsApiTest {

    private val server = MockWebServer()

    private val config = MyApiConfig(
        deviceId = "device-1",
        appBuildVersion = "1.0",
        appId = "app-1",
        ipmProductId = "ipm-1",
        brand = MyApiConfig.Brand.AVAST,
        productMode = MyApiConfig.Mode.FREE,
        packageName = "com.example.app",
        partnerId = "partner-1",
        backend = MyApiConfig.Backend.TEST,
    )

    private val payload = ConsentsRequestPayload(
        "Phone",
        License("GOOGLE", orderId = "order-1"),
        MyAvastConsents(true, false, null, true),
    )

    @Before
    fun setUp() {
        server.start()
        System.setProperty(NetworkConfig.BACKEND_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkConfig.BACKEND_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun consentsAreSentAndTheVaarStatusDecidesTheResult() = runBlocking {
        val service = ConsentsApi.getService(config)

        server.enqueue(MockResponse().setHeader("Vaar-Status", "0").setBody("{}"))
        val sent = service.setApplicationConsents(payload)
        assertTrue(sent.toString(), sent is Success<*>)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/v1/command/set-application-consents", request.path)
        assertEquals("device-1", request.getHeader("Vaar-Header-Device-Id"))
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"orderId\":\"order-1\""))

        server.enqueue(MockResponse().setHeader("Vaar-Status", "4").setBody("denied"))
        val refused = service.setApplicationConsents(payload)
        assertEquals(4, (refused as VaarError).vaarStatusCode)
    }
}
