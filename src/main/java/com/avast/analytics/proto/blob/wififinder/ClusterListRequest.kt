/*
 * Holds a proto2 message with guid bytes, four doubles lat1, lon1, lat2, lon2 and an int precision
 * as an immutable Wire message, and converts it to and from protobuf bytes. Instances come from
 * the constructor, the Builder or copy, and all of these end in the same constructor. The
 * companion ADAPTER sizes and writes tags 1 to 6 in order, followed by the unknown bytes. Its
 * decode fills locals as tags arrive and builds the instance only after the last tag is read.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is optional and null marks it absent; unknownFields keeps tags outside 1 to 6 so
 * they are written back out unchanged.
 */
class ClusterListRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val guid: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val lat1: Double? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val lon1: Double? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val lat2: Double? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val lon2: Double? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val precision: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClusterListRequest, ClusterListRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Preloads a Builder with all fields and the unknown bytes; building it unchanged gives an
     * equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.guid = guid
        builder.lat1 = lat1
        builder.lon1 = lon1
        builder.lat2 = lat2
        builder.lon2 = lon2
        builder.precision = precision
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * copy(precision = 3) keeps this instance's guid, four coordinates and unknownFields.
     */
    fun copy(
        guid: ByteString? = this.guid,
        lat1: Double? = this.lat1,
        lon1: Double? = this.lon1,
        lat2: Double? = this.lat2,
        lon2: Double? = this.lon2,
        precision: Int? = this.precision,
        unknownFields: ByteString = this.unknownFields
    ): ClusterListRequest = ClusterListRequest(guid, lat1, lon1, lat2, lon2, precision, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClusterListRequest) return false
        // Unknown bytes are compared first, so extra tags picked up on decode make otherwise equal
        // requests unequal. The doubles are nullable, so they compare through equals: NaN equals
        // NaN, and 0.0 differs from -0.0, which keeps equality consistent with hashCode.
        if (unknownFields != other.unknownFields) return false
        if (guid != other.guid) return false
        if (lat1 != other.lat1) return false
        if (lon1 != other.lon1) return false
        if (lat2 != other.lat2) return false
        if (lon2 != other.lon2) return false
        if (precision != other.precision) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the cache as empty, so a hash that works out to 0 is computed again on each
        // call.
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (guid?.hashCode() ?: 0)
        result = result * 37 + (lat1?.hashCode() ?: 0)
        result = result * 37 + (lon1?.hashCode() ?: 0)
        result = result * 37 + (lat2?.hashCode() ?: 0)
        result = result * 37 + (lon2?.hashCode() ?: 0)
        result = result * 37 + (precision?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // guid prints through ByteString's own toString and the doubles in Kotlin's default form;
        // absent fields are left out.
        if (guid != null) result += """guid=$guid"""
        if (lat1 != null) result += """lat1=$lat1"""
        if (lon1 != null) result += """lon1=$lon1"""
        if (lat2 != null) result += """lat2=$lat2"""
        if (lon2 != null) result += """lon2=$lon2"""
        if (precision != null) result += """precision=$precision"""
        return result.joinToString(prefix = "ClusterListRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Staging object whose build passes its fields and the collected unknown bytes to the
     * constructor.
     */
    class Builder : Message.Builder<ClusterListRequest, Builder>() {
        @JvmField
        var guid: ByteString? = null

        @JvmField
        var lat1: Double? = null

        @JvmField
        var lon1: Double? = null

        @JvmField
        var lat2: Double? = null

        @JvmField
        var lon2: Double? = null

        @JvmField
        var precision: Int? = null

        override fun build(): ClusterListRequest = ClusterListRequest(
            guid = guid,
            lat1 = lat1,
            lon1 = lon1,
            lat2 = lat2,
            lon2 = lon2,
            precision = precision,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClusterListRequest> = object : ProtoAdapter<ClusterListRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ClusterListRequest::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.ClusterListRequest",
            Syntax.PROTO_2, 
            null
        ) {
            // Each present double costs 9 bytes, one tag byte and eight fixed bytes, so a request
            // with only the four coordinates set encodes to 36 bytes plus any unknown bytes.
            override fun encodedSize(value: ClusterListRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lat1)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.lon1)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.lat2)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.lon2)
                // precision is a signed int32, so a negative value takes a 10-byte varint plus its
                // tag byte, 11 bytes in all.
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.precision)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClusterListRequest) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lat1)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.lon1)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.lat2)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.lon2)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.precision)
                // Unknown bytes are appended after the known tags, which matches what encodedSize
                // counted.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClusterListRequest {
                var guid: ByteString? = null
                var lat1: Double? = null
                var lon1: Double? = null
                var lat2: Double? = null
                var lon2: Double? = null
                var precision: Int? = null
                // The lambda runs once per tag; a repeated tag overwrites its local, so the last
                // value wins, and tags outside 1 to 6 go into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> guid = ProtoAdapter.BYTES.decode(reader)
                        2 -> lat1 = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> lon1 = ProtoAdapter.DOUBLE.decode(reader)
                        4 -> lat2 = ProtoAdapter.DOUBLE.decode(reader)
                        5 -> lon2 = ProtoAdapter.DOUBLE.decode(reader)
                        6 -> precision = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ClusterListRequest(
                    guid = guid,
                    lat1 = lat1,
                    lon1 = lon1,
                    lat2 = lat2,
                    lon2 = lon2,
                    precision = precision,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so only unknownFields is cleared and guid and the
            // coordinates stay.
            override fun redact(value: ClusterListRequest): ClusterListRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
