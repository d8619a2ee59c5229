/*
 * Holds four optional 32-bit integer settings as a proto2 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Each property maps to one tag, 1 to 4, and null
 * means the field was absent, so it is skipped when writing. Builder mirrors the properties under
 * camelCase names: newBuilder copies the current values into it and build turns them back into an
 * immutable instance. Unknown tags read by decode travel along in unknownFields, so they survive
 * re-encoding.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class BCUConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val rescan_delay: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val cache_interval_pos: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val cache_interval_neg: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val cms_timeout: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUConfig, BCUConfig.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both the known values and the retained unknown bytes, so build() on an unchanged
     * builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.rescanDelay = rescan_delay
        builder.cacheIntervalPos = cache_interval_pos
        builder.cacheIntervalNeg = cache_interval_neg
        builder.cmsTimeout = cms_timeout
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        rescan_delay: Int? = this.rescan_delay,
        cache_interval_pos: Int? = this.cache_interval_pos,
        cache_interval_neg: Int? = this.cache_interval_neg,
        cms_timeout: Int? = this.cms_timeout,
        unknownFields: ByteString = this.unknownFields
    ): BCUConfig = BCUConfig(rescan_delay, cache_interval_pos, cache_interval_neg, cms_timeout,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BCUConfig) return false
        // Unknown bytes count toward equality: two configs with identical settings but different
        // unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (rescan_delay != other.rescan_delay) return false
        if (cache_interval_pos != other.cache_interval_pos) return false
        if (cache_interval_neg != other.cache_interval_neg) return false
        if (cms_timeout != other.cms_timeout) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet, so a combination that really hashes to 0 is recomputed on every call. Null settings
     * contribute 0, and each step multiplies the running value by 37 before adding the next one.
     * For example, if the unknown bytes hash to h and only rescan_delay = 5 is set, the result is
     * (h*37+5)*37*37*37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (rescan_delay?.hashCode() ?: 0)
            result = result * 37 + (cache_interval_pos?.hashCode() ?: 0)
            result = result * 37 + (cache_interval_neg?.hashCode() ?: 0)
            result = result * 37 + (cms_timeout?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null settings in tag order. For example, rescan_delay = 5 and cms_timeout =
     * 30 give BCUConfig{rescan_delay=5, cms_timeout=30}. Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (rescan_delay != null) result += """rescan_delay=$rescan_delay"""
        if (cache_interval_pos != null) result += """cache_interval_pos=$cache_interval_pos"""
        if (cache_interval_neg != null) result += """cache_interval_neg=$cache_interval_neg"""
        if (cms_timeout != null) result += """cms_timeout=$cms_timeout"""
        return result.joinToString(prefix = "BCUConfig{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BCUConfig, Builder>() {
        @JvmField
        var rescanDelay: Int? = null

        @JvmField
        var cacheIntervalPos: Int? = null

        @JvmField
        var cacheIntervalNeg: Int? = null

        @JvmField
        var cmsTimeout: Int? = null

        override fun build(): BCUConfig = BCUConfig(
            rescan_delay = rescanDelay,
            cache_interval_pos = cacheIntervalPos,
            cache_interval_neg = cacheIntervalNeg,
            cms_timeout = cmsTimeout,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BCUConfig> = object : ProtoAdapter<BCUConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            BCUConfig::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.BCUConfig",
            Syntax.PROTO_2,
            null
        ) {
            // Each encodedSizeWithTag call adds 0 for a null value, so absent settings cost
            // nothing. The total has to equal exactly what encode writes.
            override fun encodedSize(`value`: BCUConfig): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.rescan_delay)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.cache_interval_pos)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.cache_interval_neg)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.cms_timeout)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BCUConfig) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rescan_delay)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.cache_interval_pos)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cache_interval_neg)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cms_timeout)
                // Unknown fields are appended after the known ones, so bytes whose tags this class
                // does not recognise stay intact when the message is re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BCUConfig {
                var rescan_delay: Int? = null
                var cache_interval_pos: Int? = null
                var cache_interval_neg: Int? = null
                var cms_timeout: Int? = null
                // If a tag repeats, the later value overwrites the earlier one. Any tag other than
                // 1 to 4 is kept as unknown bytes, which forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> rescan_delay = ProtoAdapter.INT32.decode(reader)
                        2 -> cache_interval_pos = ProtoAdapter.INT32.decode(reader)
                        3 -> cache_interval_neg = ProtoAdapter.INT32.decode(reader)
                        4 -> cms_timeout = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BCUConfig(
                    rescan_delay = rescan_delay,
                    cache_interval_pos = cache_interval_pos,
                    cache_interval_neg = cache_interval_neg,
                    cms_timeout = cms_timeout,
                    unknownFields = unknownFields
                )
            }

            // None of the four settings is marked as redacted, so they survive unchanged and only
            // the unknown bytes are dropped.
            override fun redact(`value`: BCUConfig): BCUConfig = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
