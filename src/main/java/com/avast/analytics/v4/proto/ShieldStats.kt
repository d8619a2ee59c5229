/*
 * Carries two optional 64-bit counters, infected and scanned, as a proto2 message whose companion
 * ADAPTER writes them under tags 1 and 2. Bytes for any other tag survive a decode as unknown
 * fields and are written back after the counters, so a round trip keeps them. Builder, copy and
 * newBuilder all move those unknown fields along with the counters.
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

/**
 * Optional telemetry data about shielding events
 */
class ShieldStats(
    /**
     * Number of infected device files found
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val infected_count: Long? = null,
    /**
     * Number of scanned files in total
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val scanned_count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShieldStats, ShieldStats.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both counters and the kept unknown fields, so building without changes gives an equal
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.infected_count = infected_count
        builder.scanned_count = scanned_count
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShieldStats) return false
        // Unknown fields are compared first, and the counters compare as nullable Long, so a null
        // counter and a 0 counter are not equal.
        if (unknownFields != other.unknownFields) return false
        if (infected_count != other.infected_count) return false
        if (scanned_count != other.scanned_count) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is stored in the base class, and 0 doubles as the marker for a hash not yet
        // computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-field hash u, the result is (u*37 + infected hash)*37 + scanned hash,
            // and a null counter adds 0.
            result = result * 37 + (infected_count?.hashCode() ?: 0)
            result = result * 37 + (scanned_count?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null counters are left out, so a message with only infected_count=3 prints
        // ShieldStats{infected_count=3}.
        val result = mutableListOf<String>()
        if (infected_count != null) result += """infected_count=$infected_count"""
        if (scanned_count != null) result += """scanned_count=$scanned_count"""
        return result.joinToString(prefix = "ShieldStats{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, while passing null explicitly clears that
     * counter.
     */
    fun copy(
        infected_count: Long? = this.infected_count,
        scanned_count: Long? = this.scanned_count,
        unknownFields: ByteString = this.unknownFields
    ): ShieldStats = ShieldStats(infected_count, scanned_count, unknownFields)

    class Builder : Message.Builder<ShieldStats, Builder>() {
        @JvmField
        var infected_count: Long? = null

        @JvmField
        var scanned_count: Long? = null

        // buildUnknownFields collects the bytes added through addUnknownFields, including those
        // seeded by newBuilder.
        override fun build(): ShieldStats = ShieldStats(
            infected_count = infected_count,
            scanned_count = scanned_count,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShieldStats> = object : ProtoAdapter<ShieldStats>(
            FieldEncoding.LENGTH_DELIMITED,
            ShieldStats::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.ShieldStats",
            Syntax.PROTO_2, 
            null
        ) {
            // The size is the sum of each tagged counter plus the raw unknown bytes, matching
            // exactly what encode writes.
            override fun encodedSize(value: ShieldStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.infected_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.scanned_count)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShieldStats) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.infected_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.scanned_count)
                // Unknown bytes are appended in their raw form after the two counters.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ShieldStats {
                var infected_count: Long? = null
                var scanned_count: Long? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of the message, and a repeated tag keeps only
                    // its last value.
                    if (tag == -1) break
                    when (tag) {
                        1 -> infected_count = ProtoAdapter.INT64.decode(reader)
                        2 -> scanned_count = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message opened by beginMessage, using its token, and returns the
                // bytes of every unrecognized tag read in the loop.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ShieldStats(
                    infected_count = infected_count,
                    scanned_count = scanned_count,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown fields and keeps both counters.
            override fun redact(value: ShieldStats): ShieldStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
