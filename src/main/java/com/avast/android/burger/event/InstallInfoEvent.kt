/*
 * Wraps an install referrer, its click time and the install time in an encoded InstallInfo blob
 * that is sent as a burger event. create builds and encodes the message. toString decodes the blob
 * again and renders its three fields inside the same three-brace JSON layout used around the
 * common event JSON.
 */
package com.avast.android.burger.event

import com.avast.analytics.proto.blob.deviceinfo.InstallInfo
import com.avast.android.burger.util.LH
import okio.ByteString
import java.io.IOException

class InstallInfoEvent private constructor(blob: ByteArray) :
    TemplateBurgerEvent(newBuilder().setEventTypes(SCHEMA_VERSION).setBlobType(BLOB_TYPE).setBlob(blob)) {

    override fun toString(): String = EventUtils.buildEventJson(event, false)
        .insert(0, "{\"installInfoEvent\": {")
        .append(", \"blobType\":").append(BLOB_TYPE)
        .append(',')
        .append("\"blob\": ")
        .append("{")
        .run { append(describeBlob(event.blob)) }
        .append("}}}")
        .toString()

    private fun describeBlob(blob: ByteString?): String {
        // A missing blob, or one that throws IOException on decode, yields an empty string, so the
        // blob renders as {}.
        blob ?: return ""
        try {
            val decodedBlob = InstallInfo.ADAPTER.decode(blob)
            // All three values are quoted, so both timestamps appear as JSON strings rather than
            // numbers.
            return "\"referrer\": \"${decodedBlob.referrer}\"" +
                    ",\"referrerClickTime\": \"${decodedBlob.referrer_click_time}\"" +
                    ",\"referrerInstallTime\": \"${decodedBlob.install_time}\""
        } catch (e: IOException) {
            LH.burgerLogger.error(e, "Unable to parse own blob")
        }
        return ""
    }

    companion object {

        private const val BLOB_TYPE = 1
        private val SCHEMA_VERSION = intArrayOf(28, 3)

        @JvmStatic
        fun create(referrer: String, referrerClickTime: Long, installTime: Long): InstallInfoEvent {
            return InstallInfo.Builder().apply {
                this.referrer = referrer
                this.referrer_click_time = referrerClickTime
                this.install_time = installTime
            }.build().run {
                InstallInfoEvent(encode())
            }
        }
    }
}
