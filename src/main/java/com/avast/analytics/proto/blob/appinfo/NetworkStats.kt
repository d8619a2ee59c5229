/*
 * Holds two optional Float readings, gsm and wifi, as an immutable proto2 message that Wire's
 * ADAPTER encodes and decodes. decode fills local variables tag by tag and then builds the
 * message. encodedSize and encode walk the same two fields in tag order, followed by the unknown
 * bytes. Builder and newBuilder give a mutable copy, and build returns a new message with unread
 * fields carried in unknownFields.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class NetworkStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val gsm: Float? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val wifi: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkStats, NetworkStats.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.gsm = gsm
        builder.wifi = wifi
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkStats) return false
        // Unknown bytes take part in equality, so a message decoded from input with extra fields
        // differs from one built with only gsm and wifi.
        if (unknownFields != other.unknownFields) return false
        if (gsm != other.gsm) return false
        if (wifi != other.wifi) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed; the first call stores its result back in
        // super.hashCode for later calls.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (gsm?.hashCode() ?: 0)
            result = result * 37 + (wifi?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (gsm != null) result += """gsm=$gsm"""
        if (wifi != null) result += """wifi=$wifi"""
        // Only non-null readings are printed, so gsm = 1.5 with wifi null gives
        // NetworkStats{gsm=1.5}.
        return result.joinToString(prefix = "NetworkStats{", separator = ", ", postfix = "}")
    }

    fun copy(
        gsm: Float? = this.gsm,
        wifi: Float? = this.wifi,
        unknownFields: ByteString = this.unknownFields
    ): NetworkStats = NetworkStats(gsm, wifi, unknownFields)

    class Builder : Message.Builder<NetworkStats, Builder>() {
        @JvmField
        var gsm: Float? = null

        @JvmField
        var wifi: Float? = null

        public override fun build(): NetworkStats {
            return NetworkStats(
                gsm = gsm,
                wifi = wifi,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NetworkStats> = object : ProtoAdapter<NetworkStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            NetworkStats::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.NetworkStats", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: NetworkStats): Int {
                // FLOAT is written as a fixed 32 bits, so each present field costs 1 tag byte plus
                // 4. With both set and no unknown bytes the total is 10, and a null field adds 0.
                var size = value.unknownFields.size
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.gsm)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.wifi)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NetworkStats) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.gsm)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.wifi)
                // The unknown bytes are appended after the two fields; encodedSize counts them
                // too, so the two totals match.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NetworkStats {
                var gsm: Float? = null
                var wifi: Float? = null
                // Tags other than 1 and 2 are kept as unknown bytes, and a repeated tag 1 or 2
                // overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gsm = ProtoAdapter.FLOAT.decode(reader)
                        2 -> wifi = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkStats(
                    gsm = gsm,
                    wifi = wifi,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps both readings and drops only the unknown bytes.
            override fun redact(value: NetworkStats): NetworkStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
