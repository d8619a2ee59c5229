/*
 * The residual-files query as the device cleaner sends it: the client's "Server" setting points it
 * at a local server, which gets the package list, and only the apks the answer marks residual come back.
 */
package com.lanretro.cleansweep.residual

import android.content.Context
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResidualFileClientTest {

    @Test
    fun queryGoesToTheConfiguredServerAndKeepsResidualApks() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(
            """{"apks":[{"status":2,"package":"gone.app","paths":[]},{"status":16,"package":"kept.app"}]}"""))
        server.start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("MobileInsightQueryService_SharedPreference", Context.MODE_PRIVATE)
            .edit().putString("Server", server.url("/").toString()).commit()

        val done = CountDownLatch(1)
        var found: Collection<ResidualFiles>? = null
        ResidualFileClient(app, Executor { it.run() }).queryResidualFiles(listOf("gone.app", "kept.app"),
            object : ResultCallback<Collection<ResidualFiles>> {
                override fun onSuccess(result: Collection<ResidualFiles>) { found = result; done.countDown() }
                override fun onFailure() = done.countDown()
            })

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path!!, request.path!!.startsWith("/v1/residual-files?deviceId="))
        assertTrue(request.body.readUtf8().contains("gone.app"))
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("gone.app"), found!!.map { it.packageName })
        server.shutdown()
    }
}
