/*
 * Wraps an optional set of HTTP error statistics as field 1 of an error-stats message, keeping any
 * fields it does not recognise. Sizing, encoding, decoding and redaction of the nested message are
 * handed to HnsHttpErrorStats.ADAPTER, which carries it as a length-prefixed record under tag 1.
 * Builder, newBuilder and copy produce changed instances; an instance itself never changes.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class HnsErrorStats(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.hns.HnsHttpErrorStats#ADAPTER",
    )
    @JvmField
    val http: HnsHttpErrorStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsErrorStats, HnsErrorStats.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.http = http
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsErrorStats) return false
        // Equality and the cached hash both include the unknown bytes and compare http through its
        // own equals, so the nested contents decide the result.
        if (unknownFields != other.unknownFields) return false
        if (http != other.http) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (http?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (http != null) result += """http=$http"""
        return result.joinToString(prefix = "HnsErrorStats{", separator = ", ", postfix = "}")
    }

    fun copy(
        http: HnsHttpErrorStats? = this.http,
        unknownFields: ByteString = this.unknownFields
    ): HnsErrorStats = HnsErrorStats(http, unknownFields)

    class Builder : Message.Builder<HnsErrorStats, Builder>() {
        @JvmField
        var http: HnsHttpErrorStats? = null

        override fun build(): HnsErrorStats = HnsErrorStats(
                http = http,
                unknownFields = buildUnknownFields()
        )

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HnsErrorStats> = object : ProtoAdapter<HnsErrorStats>(
                FieldEncoding.LENGTH_DELIMITED, 
                HnsErrorStats::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsErrorStats", 
                Syntax.PROTO_2, 
                null
            ) {
            override fun encodedSize(value: HnsErrorStats): Int {
                var size = value.unknownFields.size
                // A null http adds nothing; otherwise the nested message is sized with its key and
                // length prefix, so even an empty HnsHttpErrorStats costs 2 bytes.
                size += HnsHttpErrorStats.ADAPTER.encodedSizeWithTag(1, value.http)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HnsErrorStats) {
                HnsHttpErrorStats.ADAPTER.encodeWithTag(writer, 1, value.http)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HnsErrorStats {
                var http: HnsHttpErrorStats? = null
                // If tag 1 appears more than once, only the last decoded message is kept, because
                // each occurrence replaces http instead of merging into it.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> http = HnsHttpErrorStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HnsErrorStats(
                    http = http,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses: the nested message goes through its own adapter's redact, which
            // drops its unknown bytes and redacts each list element, while a null http stays null.
            override fun redact(value: HnsErrorStats): HnsErrorStats = value.copy(
                http = value.http?.let(HnsHttpErrorStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
