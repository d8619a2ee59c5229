/*
 * Envelope protocol over OkHttp: the interceptor packs the request body, type and headers into one
 * Envelope.Request, and unpacks the server's Envelope.Response into the body, headers and
 * Vaar-Status seen by the caller; a negative status turns the reply into code 666.
 */
package com.avast.android.vaar

import android.app.Application
import com.avast.android.vaar.okhttp3.VaarEnvelopeInterceptor
import com.avast.vaar.proto.Envelope
import com.google.protobuf.ByteString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VaarEnvelopeInterceptorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun envelope(status: Int) = MockResponse()
        .setHeader("Content-Type", "application/octet-stream")
        .setBody(Buffer().write(Envelope.Response.newBuilder()
            .setStatus(status)
            .addHeaders(Envelope.Header.newBuilder().setKey("Content-Type").setValue("text/plain"))
            .addHeaders(Envelope.Header.newBuilder().setKey("ETag").setValue("v1"))
            .setPayload(ByteString.copyFromUtf8("pong"))
            .build().toByteArray()))

    @Test
    fun requestIsPackedAndReplyUnpacked() {
        server.enqueue(envelope(3))
        server.enqueue(envelope(-2))
        val client = OkHttpClient.Builder().addInterceptor(VaarEnvelopeInterceptor()).build()
        fun call() = client.newCall(
            Request.Builder().url(server.url("/api")).header("Accept", "text/plain")
                .post("ping".toRequestBody("text/plain".toMediaType())).build()
        ).execute()

        call().use { reply ->
            val sent = Envelope.Request.parseFrom(server.takeRequest().body.readByteArray())
            assertEquals("ping", sent.payload.toStringUtf8())
            assertEquals(Envelope.Version.V0, sent.version)
            assertEquals(
                mapOf("Accept" to "text/plain", "Content-Type" to "text/plain; charset=utf-8"),
                sent.headersList.associate { it.key to it.value }
            )
            assertEquals(200, reply.code)
            assertEquals("pong", reply.body!!.string())
            assertEquals("v1", reply.header("ETag"))
            assertEquals("3", reply.header("Vaar-Status"))
        }
        call().use { assertEquals(666, it.code) }
    }
}
