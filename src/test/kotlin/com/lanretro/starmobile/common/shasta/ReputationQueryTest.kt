package com.lanretro.starmobile.common.shasta

import android.app.Application
import com.lanretro.starmobile.common.mobconfig.ModuleRequest
import com.lanretro.starmobile.common.mobconfig.ModuleResponse
import com.lanretro.starmobile.common.shasta.c.DefaultShastaEngine
import com.lanretro.starmobile.common.shasta.c.ManagerQueryStep
import com.lanretro.starmobile.common.shasta.d.ShastaRequestConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReputationQueryTest {

    private lateinit var server: HttpServer
    private val statuses = ArrayDeque<Int>()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    // Answers each POST with the next queued status; a 200 echoes the body prefixed with "rep:".
    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/query") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            requests += exchange.requestHeaders.getFirst("User-Agent") to body
            val status = synchronized(statuses) { statuses.removeFirst() }
            val answer = if (status == 200) "rep:$body".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
            if (answer.isNotEmpty()) exchange.responseBody.use { it.write(answer) }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    // The wire format is the service's business; this one sends the module names and reads the echo back.
    private val service = object : ReputationService {
        override fun buildRequest(qims: Map<Int, QueryInfo>, config: ShastaRequestConfig, authToken: String, platform: Int, zipped: Boolean) =
            qims.values.joinToString(",") { it.get(1) as String }.toByteArray()

        override fun parseResponse(responseBytes: ByteArray, qims: Map<Int, QueryInfo>): Map<Int, ReputationResult> =
            qims.mapValues { ModuleRequest().apply { put(105, 0); put(104, responseBytes.decodeToString()) } }

        override fun query(qims: Map<Int, QueryInfo>, platform: Int): Map<Int, ReputationResult> =
            qims.mapValues { ModuleRequest().apply { put(105, platform) } }
    }

    private fun runQuery(prefix: String, vararg answers: Int): ReputationResult {
        synchronized(statuses) { statuses.addAll(answers.toList()) }
        val context = RuntimeEnvironment.getApplication()
        val config = ShastaRequestConfig(context, prefix, service, "http://127.0.0.1:${server.address.port}/query")
        val engine = DefaultShastaEngine()
        engine.addStep(ManagerQueryStep(config))
        return engine.runQuery(listOf(ModuleResponse().apply { put(1, "scanner") })).single()
    }

    @Test
    fun `query is answered by the server after a 503 retry`() {
        val result = runQuery("Ok", 503, 200)

        assertEquals(0, result.get(105))
        assertEquals("rep:scanner", result.get(104))
        assertEquals(2, requests.size)
        // package/versionCode/Android/state, as built from the host app's package info
        val app = RuntimeEnvironment.getApplication()
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        assertEquals("${app.packageName}/$versionCode/Android/0", requests[0].first)
    }

    @Test
    fun `server errors map to result codes`() {
        assertEquals(702, runQuery("Internal", 500).get(105))
        assertEquals(706, runQuery("Other", 404).get(105))
    }
}
