package com.lanretro.oxygen

import android.app.Application
import android.os.Bundle
import com.lanretro.oxygen.datastore.v2.messages.DataStoreV2
import com.lanretro.propertymanager.PropertyManager
import java.io.IOException
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreSyncTest {

    /** A small local data store: PUT merges nodes by path and bumps the revision, GET returns them. */
    private class LocalDataStore : Dispatcher() {
        val nodes = LinkedHashMap<String, DataStoreV2.Node>()
        var revision = 0

        override fun dispatch(request: RecordedRequest): MockResponse = when (request.method) {
            "PUT" -> {
                DataStoreV2.NodeList.parseFrom(request.body.readByteArray()).nodesList.forEach { nodes[it.path] = it }
                revision++
                reply()
            }
            "GET" -> reply()
            else -> MockResponse().setResponseCode(405)
        }

        private fun reply() = MockResponse().setHeader("ETag", "r$revision")
            .setBody(Buffer().write(DataStoreV2.NodeList.newBuilder().addAllNodes(nodes.values).build().toByteArray()))
    }

    private val server = MockWebServer()
    private val store = LocalDataStore()

    @Before
    fun setUp() {
        server.dispatcher = store
        server.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle()
        PropertyManager.initialize(app)
        PropertyManager().properties.setProperty("tenant.id", "tenant-1")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** A client signed in as machine 7, the way MachineWrapper builds it (id:hex key). */
    private fun machineClient(): DataStoreV2Client {
        val rest = RestClient(server.url("/api/datastore/v2").toString())
        rest.setBasicCredentials("7:00ff")
        return DataStoreV2Client(rest, "machine/7")
    }

    @Test
    fun putNodesAreReadBackWithTheirValues() {
        val client = machineClient()
        val local = Node("/settings/").putString("theme", "dark").putUint32("level", 3)

        val put = client.putEntity(Node.toNodeList(listOf(local)), null)
        val changes = client.getChanges(arrayOf("/settings"), null, null)

        assertTrue(put.success)
        assertTrue(changes.success)
        assertEquals("r1", changes.headers["ETag"])
        val remote = Node((changes.body as DataStoreV2.NodeList).getNodes(0))
        assertEquals("/settings", remote.path)
        assertEquals("dark", remote.getString("theme", null))
    }

    @Test
    fun serverErrorIsReportedAsFailure() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
        }
        val client = machineClient()

        val put = client.putEntity(Node.toNodeList(listOf(Node("/a"))), null)

        assertFalse(put.success)
        assertEquals(500, put.statusCode)
    }

    @Test
    fun rejectedCredentialsEndInAnIOExceptionAfterOneRequest() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(401).setHeader("Connection", "close")
        }
        val client = machineClient()

        assertThrows(IOException::class.java) {
            client.putEntity(Node.toNodeList(listOf(Node("/a"))), null)
        }
        assertEquals(1, server.requestCount)
    }
}
