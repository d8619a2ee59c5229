/*
 * Immutable protobuf message holding four optional 64-bit counters, each nullable so an unset
 * proto2 field is distinct from a zero count. Its companion ADAPTER sizes, writes and reads the
 * wire form. Three counters use the signed int64 codec and the fourth uses the uint64 codec.
 * Unrecognised tags are kept as raw bytes and re-emitted after the known fields. Builder,
 * newBuilder and copy all carry those bytes along, so decoding and then re-encoding keeps data
 * from fields this class does not know.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class ScannerStats(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val infected_count: Long? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val scanned_count: Long? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
        @JvmField
        val session_count: Long? = null,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
        @JvmField
        val quarantined_count: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ScannerStats, ScannerStats.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four counters and the unknown bytes, so building without changes gives an
     * instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.infected_count = infected_count
        builder.scanned_count = scanned_count
        builder.session_count = session_count
        builder.quarantined_count = quarantined_count
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Every parameter defaults to the current value, so copy(scanned_count = 5) changes only that
     * counter and keeps the unknown bytes.
     */
    fun copy(
            infected_count: Long? = this.infected_count,
            scanned_count: Long? = this.scanned_count,
            session_count: Long? = this.session_count,
            quarantined_count: Long? = this.quarantined_count,
            unknownFields: ByteString = this.unknownFields
    ): ScannerStats = ScannerStats(infected_count, scanned_count, session_count, quarantined_count,
            unknownFields)

    /**
     * Compares the unknown bytes before the counters; two messages with equal counts but different
     * unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScannerStats) return false
        if (unknownFields != other.unknownFields) return false
        if (infected_count != other.infected_count) return false
        if (scanned_count != other.scanned_count) return false
        if (session_count != other.session_count) return false
        if (quarantined_count != other.quarantined_count) return false
        return true
    }

    /**
     * Cached in the base-class field, where 0 means not yet computed, so a hash that truly equals
     * 0 is recomputed each call; each counter is folded in by multiplying by 37, with null adding
     * 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (infected_count?.hashCode() ?: 0)
            result = result * 37 + (scanned_count?.hashCode() ?: 0)
            result = result * 37 + (session_count?.hashCode() ?: 0)
            result = result * 37 + (quarantined_count?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null counters are left out and the rest print in tag order, so infected_count = 2 and
     * scanned_count = 10 give ScannerStats{infected_count=2, scanned_count=10}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (infected_count != null) result += """infected_count=$infected_count"""
        if (scanned_count != null) result += """scanned_count=$scanned_count"""
        if (session_count != null) result += """session_count=$session_count"""
        if (quarantined_count != null) result += """quarantined_count=$quarantined_count"""
        return result.joinToString(prefix = "ScannerStats{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScannerStats, Builder>() {
        @JvmField
        var infected_count: Long? = null

        @JvmField
        var scanned_count: Long? = null

        @JvmField
        var session_count: Long? = null

        @JvmField
        var quarantined_count: Long? = null

        /**
         * Counters left null stay unset rather than becoming 0.
         */
        override fun build() = ScannerStats(
                infected_count,
                scanned_count,
                session_count,
                quarantined_count,
                buildUnknownFields()
        )
    }

    companion object {
        /**
         * Fixes the serial version used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ScannerStats> = object : ProtoAdapter<ScannerStats>(
                FieldEncoding.LENGTH_DELIMITED,
                ScannerStats::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.ScannerStats",
                Syntax.PROTO_2,
                null
        ) {
            // Must match exactly what encode writes, since the total is used to length-prefix this
            // message inside others. A counter of 300 in field 1 costs key byte 8 (field 1 shifted
            // left 3, varint type 0) plus the two varint bytes 0xAC 0x02, 3 bytes; a negative Long
            // needs 10 varint bytes.
            override fun encodedSize(value: ScannerStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.infected_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.scanned_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.session_count)
                // UINT64 treats the Long's 64 bits as unsigned, which on the wire is the same
                // varint as int64, so a negative value still takes 10 bytes.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.quarantined_count)
                return size
            }

            // Null counters write nothing; unknown bytes follow the four known tags, matching the
            // sum in encodedSize.
            override fun encode(writer: ProtoWriter, value: ScannerStats) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.infected_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.scanned_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.session_count)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.quarantined_count)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScannerStats {
                var infected_count: Long? = null
                var scanned_count: Long? = null
                var session_count: Long? = null
                var quarantined_count: Long? = null
                // Reads tags until the message ends; a repeated tag keeps its last value, a
                // missing one stays null, and unrecognised tags are collected into the returned
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> infected_count = ProtoAdapter.INT64.decode(reader)
                        2 -> scanned_count = ProtoAdapter.INT64.decode(reader)
                        3 -> session_count = ProtoAdapter.INT64.decode(reader)
                        // An unsigned value above Long.MAX_VALUE comes back as a negative Long,
                        // since Kotlin's Long is signed.
                        4 -> quarantined_count = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScannerStats(
                        infected_count = infected_count,
                        scanned_count = scanned_count,
                        session_count = session_count,
                        quarantined_count = quarantined_count,
                        unknownFields = unknownFields
                )
            }

            // Strips only the unknown bytes; all four counters are kept, as none is marked for
            // redaction.
            override fun redact(value: ScannerStats): ScannerStats = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
