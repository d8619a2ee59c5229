/*
 * Holds two optional 64-bit counts, infected_count at tag 1 and scanned_count at tag 2, as an
 * immutable proto2 message for the Wire runtime. ADAPTER converts between this class and protobuf
 * bytes. Builder, newBuilder and copy carry every field to new instances, including the raw bytes
 * of tags this class does not model, so a message that is read and written again keeps them. A
 * null count means the field is absent, and nothing is written for it.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class ScannerStats(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val infected_count: Long? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val scanned_count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScannerStats, ScannerStats.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.infectedCount = infected_count
        builder.scannedCount = scanned_count
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        infected_count: Long? = this.infected_count,
        scanned_count: Long? = this.scanned_count,
        unknownFields: ByteString = this.unknownFields
    ): ScannerStats = ScannerStats(infected_count, scanned_count, unknownFields)

    /**
     * Unknown field bytes count toward equality, so two messages with the same counts but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScannerStats) return false
        if (unknownFields != other.unknownFields) return false
        if (infected_count != other.infected_count) return false
        if (scanned_count != other.scanned_count) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, where 0 means not yet computed, so
     * a message whose hash really is 0 recomputes it on every call. With unknown-field hash h,
     * infected 3 and scanned 4, the value is (h*37+3)*37+4.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (infected_count?.hashCode() ?: 0)
            result = result * 37 + (scanned_count?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Absent fields are left out. Infected 3 with scanned null gives
     * ScannerStats{infected_count=3}, and both null gives ScannerStats{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (infected_count != null) result += """infected_count=$infected_count"""
        if (scanned_count != null) result += """scanned_count=$scanned_count"""
        return result.joinToString(prefix = "ScannerStats{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScannerStats, Builder>() {
        @JvmField
        var infectedCount: Long? = null

        @JvmField
        var scannedCount: Long? = null
        override fun build(): ScannerStats = ScannerStats(
                infectedCount,
                scannedCount,
                buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScannerStats> = object : ProtoAdapter<ScannerStats>(
                FieldEncoding.LENGTH_DELIMITED,
                ScannerStats::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.aone.ScannerStats",
                Syntax.PROTO_2,
                null
        ) {
            // This must agree byte for byte with encode. Each present count costs one tag byte
            // plus its varint: infected 5 costs 1+1=2 and scanned 300 costs 1+2=3, so 5 plus the
            // unknown bytes. A negative count takes a 10-byte varint, and a null count adds 0.
            override fun encodedSize(value: ScannerStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.infected_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.scanned_count)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScannerStats) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.infected_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.scanned_count)
                // Unknown fields are written after the known ones, so tags this class does not
                // model survive a decode followed by an encode.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScannerStats {
                var infected_count: Long? = null
                var scanned_count: Long? = null
                // Every tag other than 1 or 2 is copied into the returned unknown-field bytes. If
                // a tag appears twice in the input, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> infected_count = ProtoAdapter.INT64.decode(reader)
                        2 -> scanned_count = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScannerStats(
                        infected_count = infected_count,
                        scanned_count = scanned_count,
                        unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so redaction only drops the unknown bytes and both
            // counts stay.
            override fun redact(value: ScannerStats): ScannerStats = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
