package com.pritario.license.genclient

import com.pritario.license.genclient.http.ClientError
import kotlinx.coroutines.runBlocking
import localserver.license.RefusingLicenseServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The license store service (XLS) answered by the local licence server replacement (stubs/license-server),
 * which refuses every request.
 */
class LicenseServiceRefusedTest {

    private lateinit var server: RefusingLicenseServer
    private val requests get() = server.requests

    @Before
    fun startRefusingServer() {
        server = RefusingLicenseServer()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun `product query to a refusing license store is a client error`() = runBlocking {
        val api = NetworkApiProvider.createXlsApi(server.url, "endpoint-1")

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
