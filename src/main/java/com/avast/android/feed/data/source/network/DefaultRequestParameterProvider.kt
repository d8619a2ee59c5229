/*
 * Assembles per-request values from FeedConfig: the user GUID, the test group, the product and
 * partner IDs, the device profile ID and the screen density in dpi. When FeedConfig has no test
 * group, one is derived from the GUID.
 */
package com.avast.android.feed.data.source.network

import android.content.Context
import androidx.core.content.res.ConfigurationHelper
import com.avast.android.feed.core.FeedConfig
import com.avast.android.utils.common.hardware.ProfileIdProvider
import kotlin.math.abs
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

class DefaultRequestParameterProvider(private val feedConfig: FeedConfig) : RequestParameterProvider {
    override fun createRequestParameters(): RequestParameters {
        with(feedConfig) {
            val guid = userGuid
            // use testGroup provided by FeedConfig or calculate bucket id from guid
            val testGroupValue = testGroup ?: hashToBucket(guid)

            val screenDensity = ConfigurationHelper.getDensityDpi(context.resources)

            val configProductId = productId

            return RequestParameters(
                guid,
                testGroupValue,
                configProductId,
                ProfileIdProvider.getProfileId(context),
                partnerId,
                screenDensity)
        }
    }

    /**
     * Null or empty text gives bucket 0. Otherwise, the first eight bytes of its MD5
     * digest are read as a long, made non-negative with abs and reduced modulo
     * 100.
     */
    private fun hashToBucket(txt: String?): Int {
        if (txt == null || txt.isEmpty()) return 0
        return (abs(txt.encodeUtf8().md5().readLongFromBytes()) % 100).toInt()
    }

    /**
     * ByteBuffer reads big-endian by default, so the first byte is the most significant.
     */
    private fun ByteString.readLongFromBytes() = asByteBuffer().long
}
