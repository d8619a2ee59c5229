/*
 * Defines the protobuf message holding a single optional threshold, stored as an unsigned 64-bit
 * integer under tag 1. The Wire library's companion ADAPTER sizes, encodes, decodes and redacts
 * it. The Builder copies the value out of a message and back in. Unrecognised tags are kept in
 * unknownFields, so a decode followed by an encode does not lose them, and they count in equals
 * and hashCode.
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The UINT64 adapter keeps the value in a signed Long, so wire values of 2^63 or more appear
 * negative. For example, 2^63 decodes to Long.MIN_VALUE, and it is still encoded back to the same
 * bytes.
 */
class Thresholds(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val apk_base_suspicious_threshold: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Thresholds, Thresholds.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.apk_base_suspicious_threshold = apk_base_suspicious_threshold
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep this message's values, including the unknown bytes.
     */
    fun copy(apk_base_suspicious_threshold: Long? = this.apk_base_suspicious_threshold,
        unknownFields: ByteString = this.unknownFields): Thresholds =
            Thresholds(apk_base_suspicious_threshold, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Thresholds) return false
        // Unknown bytes are compared as well, so extra unrecognised tags make otherwise equal
        // messages differ.
        if (unknownFields != other.unknownFields) return false
        if (apk_base_suspicious_threshold != other.apk_base_suspicious_threshold) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, where 0 means not computed. A hash that truly
        // comes out as 0 is recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (apk_base_suspicious_threshold?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null threshold is left out, so an empty message prints as Thresholds{}.
        if (apk_base_suspicious_threshold != null) result +=
                """apk_base_suspicious_threshold=$apk_base_suspicious_threshold"""
        return result.joinToString(prefix = "Thresholds{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Thresholds, Builder>() {
        @JvmField
        var apk_base_suspicious_threshold: Long? = null

        override fun build(): Thresholds = Thresholds(
            apk_base_suspicious_threshold = apk_base_suspicious_threshold,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Thresholds> = object : ProtoAdapter<Thresholds>(
            FieldEncoding.LENGTH_DELIMITED, 
            Thresholds::class, 
            "type.googleapis.com/com.avast.vps.analytics.Thresholds", 
            PROTO_2, 
            null
        ) {
            override fun encodedSize(value: Thresholds): Int {
                var size = value.unknownFields.size
                // The size is one tag byte plus the value's varint length. For 300 the varint is 2
                // bytes, so the total is 3. A null threshold adds 0.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.apk_base_suspicious_threshold)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Thresholds) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.apk_base_suspicious_threshold)
                // Unknown bytes follow the known field, already in tag form.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Thresholds {
                var apk_base_suspicious_threshold: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites the last, so the
                        // final occurrence wins.
                        1 -> apk_base_suspicious_threshold = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Thresholds(
                    apk_base_suspicious_threshold = apk_base_suspicious_threshold,
                    unknownFields = unknownFields
                )
            }

            // Redacting keeps the threshold value and drops only the unknown bytes.
            override fun redact(value: Thresholds): Thresholds = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
