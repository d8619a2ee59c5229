/*
 * Holds a list of HnsPairProcStats records under tag 1, together with unrecognised fields, and
 * converts the whole to and from protobuf through the companion ADAPTER. The field is repeated,
 * not optional: it defaults to an empty list, each element travels as its own length-prefixed
 * record with tag 1, and decoding appends the records in wire order. newBuilder with Builder, or
 * copy, produces changed instances while the original stays as it is.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class HnsHttpErrorStats(
    proc_url_stats: List<HnsPairProcStats> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsHttpErrorStats, HnsHttpErrorStats.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.hns.HnsPairProcStats#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val proc_url_stats: List<HnsPairProcStats> = immutableCopyOf("proc_url_stats", proc_url_stats)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.proc_url_stats = proc_url_stats
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsHttpErrorStats) return false
        if (unknownFields != other.unknownFields) return false
        if (proc_url_stats != other.proc_url_stats) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list's own hashCode depends on element order, so two instances holding the same
            // records in a different order hash differently and are unequal.
            result = result * 37 + proc_url_stats.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, giving HnsHttpErrorStats{}, just as the encoder
        // writes nothing for it.
        if (proc_url_stats.isNotEmpty()) result += """proc_url_stats=$proc_url_stats"""
        return result.joinToString(prefix = "HnsHttpErrorStats{", separator = ", ", postfix = "}")
    }

    fun copy(
        proc_url_stats: List<HnsPairProcStats> = this.proc_url_stats,
        unknownFields: ByteString = this.unknownFields
    ): HnsHttpErrorStats = HnsHttpErrorStats(proc_url_stats, unknownFields)

    class Builder : Message.Builder<HnsHttpErrorStats, Builder>() {
        @JvmField
        var proc_url_stats: List<HnsPairProcStats> = emptyList()

        override fun build(): HnsHttpErrorStats = HnsHttpErrorStats(
                proc_url_stats = proc_url_stats,
                unknownFields = buildUnknownFields()
        )

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HnsHttpErrorStats> = object : ProtoAdapter<HnsHttpErrorStats>(
                FieldEncoding.LENGTH_DELIMITED, 
                HnsHttpErrorStats::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsHttpErrorStats", 
                Syntax.PROTO_2, 
                null
            ) {
            override fun encodedSize(value: HnsHttpErrorStats): Int {
                var size = value.unknownFields.size
                // The repeated adapter adds one key, length and body per element, so two empty
                // elements cost 2 + 2 = 4 bytes, and an empty list adds 0.
                size += HnsPairProcStats.ADAPTER.asRepeated().encodedSizeWithTag(1, value.proc_url_stats)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HnsHttpErrorStats) {
                HnsPairProcStats.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.proc_url_stats)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HnsHttpErrorStats {
                // One element is appended per tag-1 occurrence, so a message carrying three such
                // records decodes to a three-element list in the same order; unlike a scalar
                // field, later occurrences do not replace earlier ones.
                val proc_url_stats = mutableListOf<HnsPairProcStats>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> proc_url_stats.add(HnsPairProcStats.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HnsHttpErrorStats(
                    proc_url_stats = proc_url_stats,
                    unknownFields = unknownFields
                )
            }

            // Every element is redacted through HnsPairProcStats.ADAPTER by way of redactElements,
            // and this message's own unknown bytes are dropped.
            override fun redact(value: HnsHttpErrorStats): HnsHttpErrorStats = value.copy(
                proc_url_stats = value.proc_url_stats.redactElements(HnsPairProcStats.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
