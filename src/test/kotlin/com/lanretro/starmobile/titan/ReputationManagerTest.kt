package com.lanretro.starmobile.titan

import android.Manifest
import android.app.Application
import android.os.Message
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.lanretro.starmobile.common.utils.DeviceIdProvider
import com.lanretro.starmobile.common.utils.FileUtils
import com.lanretro.starmobile.common.utils.PartnerKey
import com.lanretro.starmobile.common.utils.PreferenceStore
import com.lanretro.starmobile.detection.RecordView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReputationManagerTest {

    private lateinit var server: HttpServer
    private val payload = byteArrayOf(8, 6)

    // Reputation server: answers every entry of the request with a 2-hour reputation in format 3,
    // echoing the entry's cookie.
    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/query") { exchange ->
            val request = CodedInputStream.newInstance(exchange.requestBody.readBytes())
            val cookies = mutableListOf<Int>()
            while (true) {
                val tag = request.readTag()
                if (tag == 0) break
                // field 5: the entries, each carrying its job's cookie in field 4
                if (tag == 42) cookies += TitanMessages.Request.RequestDetail.PARSER.parseFrom(request.readBytes()).level_
                else request.skipField(tag)
            }
            val body = ByteArrayOutputStream()
            val out = CodedOutputStream.newInstance(body)
            out.writeUInt32(1, 1)
            for (cookie in cookies) {
                val item = ByteArrayOutputStream()
                CodedOutputStream.newInstance(item).apply {
                    writeUInt32(1, 2)
                    writeUInt32(2, 3)
                    writeBytes(3, ByteString.copyFrom(payload))
                    writeUInt32(4, cookie)
                    flush()
                }
                out.writeBytes(3, ByteString.copyFrom(item.toByteArray()))
            }
            out.flush()
            exchange.sendResponseHeaders(200, body.size().toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        Settings2.serverUrl = "http://127.0.0.1:${server.address.port}/query"
    }

    @After
    fun stopServer() = server.stop(0)

    private fun fileInfo(sha2: ByteArray) = object : RecordView {
        private val values = mutableMapOf<Int, Any?>(2 to sha2, 8 to sha2.joinToString("") { "%02x".format(it) }, 105 to 41L)
        override fun get(index: Int) = values[index]
        override fun set(index: Int, value: Any?) { values[index] = value }
    }

    @Test
    fun `queried reputation becomes the job result and is cached`() {
        val app = RuntimeEnvironment.getApplication()
        TitanDatabaseHelper.init(app)
        PartnerKey.setPartnerKey("partner")
        val job = ScanJob(7, fileInfo(byteArrayOf(1, 2, 3)))
        job.signature.methodSignature = byteArrayOf(5)

        val manager = ReputationManager(app)
        manager.queryHandler.handleMessage(Message.obtain(null, 1, job))
        manager.queryHandler.execute()

        assertEquals(0, job.result.get(1))
        assertEquals(2, job.result.get(101))
        assertEquals(3, job.result.get(103))
        assertArrayEquals(payload, job.result.get(104) as ByteArray)
        val cached = ReputationCache.findCachedReputation(TitanDatabaseHelper.getDatabase(), "010203", "3")
        assertArrayEquals(payload, cached.reputationPayload)
    }

    @Test
    fun `a job without signatures is not sent and gets status 1`() {
        val app = RuntimeEnvironment.getApplication()
        TitanDatabaseHelper.init(app)
        PartnerKey.setPartnerKey("partner")
        val job = ScanJob(8, fileInfo(byteArrayOf(4)))

        val manager = ReputationManager(app)
        manager.queryHandler.handleMessage(Message.obtain(null, 1, job))
        manager.queryHandler.execute()

        assertEquals(1, job.result.get(1))
    }

    // The manager's device id (DeviceIdProvider): with READ_PHONE_STATE granted but the telephony device id refused
    // (getDeviceId throws SecurityException), the id is built from the Android ID instead: its SHA-1 hex, the marker
    // "11111111" and a 24-character random tail.
    @Test
    fun `a refused telephony device id falls back to the Android ID`() {
        val app = RuntimeEnvironment.getApplication()
        // the preference store is one per process: forget an id stored by an earlier test
        PreferenceStore.getInstance(app).putString(PreferenceStore.DEVICE_ID, null)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")

        val id = DeviceIdProvider.getDeviceId(app)

        assertEquals(72, id.length)
        assertEquals(FileUtils.sha1Hex("0123456789abcdef") + "11111111", id.substring(0, 48))
    }
}
