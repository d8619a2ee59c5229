/*
 * OkHttp interceptor that gzips outgoing request bodies. It wraps each body in one that streams
 * through a GzipSink and marks the request with Content-Encoding: gzip.
 */
package com.avast.android.burger.internal.server

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import java.io.IOException
import kotlin.io.use

/**
 * Compresses requests using gzip.
 */
internal object GzipRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Requests without a body, or already carrying any Content-Encoding, pass through
        // unchanged, so a body is never compressed twice.
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest)
        }

        val compressedRequest =
            originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(originalRequest.method, GzipBody(originalRequest.body!!))
                .build()
        return chain.proceed(compressedRequest)
    }

    private class GzipBody(private val body: RequestBody) : RequestBody() {

        override fun contentType(): MediaType? {
            return body.contentType()
        }

        // We don't know the compressed length in advance!
        override fun contentLength(): Long = -1

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // Closing the buffered gzip sink via use writes the gzip trailer; without it the
            // compressed stream would be incomplete.
            GzipSink(sink).buffer().use { body.writeTo(it) }
        }
    }
}
