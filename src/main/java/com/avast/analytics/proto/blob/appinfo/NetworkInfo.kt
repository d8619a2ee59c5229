/*
 * Holds four optional 64-bit counters for mobile and Wi-Fi traffic, in and out, as an immutable
 * proto2 message that the Wire library turns into bytes and back. ADAPTER does the byte-level
 * work. decode reads the tags into local variables and then calls the constructor, while
 * encodedSize and encode walk the same fields in tag order and must agree byte for byte. Builder
 * and newBuilder give a mutable copy that build turns back into a message, and fields the reader
 * did not recognise travel along as unknownFields. An absent field is null rather than zero, so an
 * all-null instance encodes to nothing but its unknown bytes.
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

class NetworkInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val mobile_in: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val mobile_out: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val wifi_in: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val wifi_out: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetworkInfo, NetworkInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mobile_in = mobile_in
        builder.mobile_out = mobile_out
        builder.wifi_in = wifi_in
        builder.wifi_out = wifi_out
        // Carrying unknownFields over means newBuilder().build() equals the original, because
        // equals also compares those bytes.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkInfo) return false
        // Unknown bytes count toward equality, so two messages with the same four values but
        // different unread fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (mobile_in != other.mobile_in) return false
        if (mobile_out != other.mobile_out) return false
        if (wifi_in != other.wifi_in) return false
        if (wifi_out != other.wifi_out) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a hash that works out
        // to exactly 0 is recomputed on every call, giving the same value each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0, the same as a field holding 0L, whose Long hash is also
            // 0; equals still tells the two apart.
            result = result * 37 + (mobile_in?.hashCode() ?: 0)
            result = result * 37 + (mobile_out?.hashCode() ?: 0)
            result = result * 37 + (wifi_in?.hashCode() ?: 0)
            result = result * 37 + (wifi_out?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an all-null message prints as NetworkInfo{}.
        if (mobile_in != null) result += """mobile_in=$mobile_in"""
        if (mobile_out != null) result += """mobile_out=$mobile_out"""
        if (wifi_in != null) result += """wifi_in=$wifi_in"""
        if (wifi_out != null) result += """wifi_out=$wifi_out"""
        return result.joinToString(prefix = "NetworkInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(wifi_in = null) clears only that field
     * and keeps the other counters and the unknown bytes.
     */
    fun copy(
        mobile_in: Long? = this.mobile_in,
        mobile_out: Long? = this.mobile_out,
        wifi_in: Long? = this.wifi_in,
        wifi_out: Long? = this.wifi_out,
        unknownFields: ByteString = this.unknownFields
    ): NetworkInfo = NetworkInfo(mobile_in, mobile_out, wifi_in, wifi_out, unknownFields)

    class Builder : Message.Builder<NetworkInfo, Builder>() {
        @JvmField
        var mobile_in: Long? = null

        @JvmField
        var mobile_out: Long? = null

        @JvmField
        var wifi_in: Long? = null

        @JvmField
        var wifi_out: Long? = null

        // buildUnknownFields returns whatever addUnknownFields gathered, and fields never set stay
        // null, so they are absent in the built message.
        public override fun build(): NetworkInfo {
            return NetworkInfo(
                mobile_in = mobile_in,
                mobile_out = mobile_out,
                wifi_in = wifi_in,
                wifi_out = wifi_out,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NetworkInfo> = object : ProtoAdapter<NetworkInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            NetworkInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.NetworkInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: NetworkInfo): Int {
                // This must return exactly the number of bytes encode writes. A null field adds 0.
                // A set field adds one tag byte plus its varint, so mobile_in = 300 gives 1 + 2 =
                // 3 bytes, and any negative value takes a 10-byte varint.
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.mobile_in)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.mobile_out)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.wifi_in)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.wifi_out)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NetworkInfo) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mobile_in)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.mobile_out)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.wifi_in)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.wifi_out)
                // Unknown bytes go last, after the known fields in tag order, so re-encoding a
                // decoded message can move them relative to where they sat in the input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NetworkInfo {
                var mobile_in: Long? = null
                var mobile_out: Long? = null
                var wifi_in: Long? = null
                var wifi_out: Long? = null
                // forEachTag reads to the end of this message and returns the bytes kept by
                // readUnknownField; if a known tag appears twice, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mobile_in = ProtoAdapter.INT64.decode(reader)
                        2 -> mobile_out = ProtoAdapter.INT64.decode(reader)
                        3 -> wifi_in = ProtoAdapter.INT64.decode(reader)
                        4 -> wifi_out = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NetworkInfo(
                    mobile_in = mobile_in,
                    mobile_out = mobile_out,
                    wifi_in = wifi_in,
                    wifi_out = wifi_out,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all four counters survive redaction unchanged.
            override fun redact(value: NetworkInfo): NetworkInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
