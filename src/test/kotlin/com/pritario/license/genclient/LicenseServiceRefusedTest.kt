package com.pritario.license.genclient

import com.pritario.license.genclient.http.ClientError
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The license store service (XLS) answered by a local server that refuses every request.
 */
class LicenseServiceRefusedTest {

    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()

    @Before
    fun startRefusingServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
                val body = "refused".toByteArray()
                exchange.sendResponseHeaders(403, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun `product query to a refusing license store is a client error`() = runBlocking {
        val api = NetworkApiProvider.createXlsApi("http://127.0.0.1:${server.address.port}", "endpoint-1")

        val response = api.queryProduct(
            userAgent = "test-agent",
            tenantId = "tenant",
            traceId = "trace-1",
            applicationId = 7,
            productId = "premium_monthly",
            isoCountry = "US",
        )

        val refused = response as ClientError
        assertEquals(403, refused.statusCode)
        assertEquals("refused", refused.message)
        assertEquals(1, requests.size)
        assert(requests[0].startsWith("GET /xls/api/v4/inappproducts/applications/7/products/premium_monthly?iso_country=US XLS-EQS ")) { requests[0] }
    }
}
