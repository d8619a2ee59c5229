/*
 * Holds one connection record as an immutable protobuf message with seven optional fields, and
 * serializes it through the companion ADAPTER. Decoding fills local variables tag by tag and
 * builds the message in one call. Encoding writes the known tags in order 1 to 7 and then the
 * preserved unknown bytes, so data from a wider schema survives a round trip. Builder and copy are
 * the ways to derive a changed instance, and equals, hashCode and toString all treat a null field
 * as absent.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable, and null means the tag was not present; the UINT32 fields sit in a
 * signed Int, so a value above 2147483647 reads as negative.
 */
class Connection(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val last_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val location: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val method: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val server: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val spend_time: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val data_sent: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val speed: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Connection, Connection.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field plus the unknown bytes, so building right away gives a message equal to
     * this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.last_time = last_time
        builder.location = location
        builder.method = method
        builder.server = server
        builder.spend_time = spend_time
        builder.data_sent = data_sent
        builder.speed = speed
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        last_time: Long? = this.last_time,
        location: String? = this.location,
        method: Int? = this.method,
        server: Int? = this.server,
        spend_time: Int? = this.spend_time,
        data_sent: Int? = this.data_sent,
        speed: Int? = this.speed,
        unknownFields: ByteString = this.unknownFields
    ): Connection = Connection(last_time, location, method, server, spend_time, data_sent, speed, unknownFields)

    /**
     * Unknown bytes are compared before the named fields, so two records with the same values but
     * different unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Connection) return false
        if (unknownFields != other.unknownFields) return false
        if (last_time != other.last_time) return false
        if (location != other.location) return false
        if (method != other.method) return false
        if (server != other.server) return false
        if (spend_time != other.spend_time) return false
        if (data_sent != other.data_sent) return false
        if (speed != other.speed) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached value held by Message; 0 means not yet computed, so a record
        // whose hash really comes to 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null; if
            // result is 2 and last_time hashes to 5, it becomes 2*37+5 = 79.
            result = result * 37 + (last_time?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + (method?.hashCode() ?: 0)
            result = result * 37 + (server?.hashCode() ?: 0)
            result = result * 37 + (spend_time?.hashCode() ?: 0)
            result = result * 37 + (data_sent?.hashCode() ?: 0)
            result = result * 37 + (speed?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a record with method 3 and speed 10 prints as
     * Connection{method=3, speed=10}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (last_time != null) result += """last_time=$last_time"""
        // location is the only text field, so it alone goes through Internal.sanitize before being
        // joined.
        if (location != null) result += """location=${sanitize(location)}"""
        if (method != null) result += """method=$method"""
        if (server != null) result += """server=$server"""
        if (spend_time != null) result += """spend_time=$spend_time"""
        if (data_sent != null) result += """data_sent=$data_sent"""
        if (speed != null) result += """speed=$speed"""
        return result.joinToString(prefix = "Connection{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Connection, Builder>() {
        var last_time: Long? = null

        var location: String? = null

        var method: Int? = null

        var server: Int? = null

        var spend_time: Int? = null

        var data_sent: Int? = null

        var speed: Int? = null

        /**
         * buildUnknownFields collects whatever was added through addUnknownFields, such as the
         * bytes newBuilder carried over.
         */
        override fun build(): Connection = Connection(
            last_time,
            location,
            method,
            server,
            spend_time,
            data_sent,
            speed,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Kept at 0 so the Java serialization form of Connection has a fixed version id.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED means a Connection is written with a length prefix when nested in
         * another message, and the type URL names it when packed in an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Connection> = object : ProtoAdapter<Connection>(
            FieldEncoding.LENGTH_DELIMITED,
            Connection::class,
            "type.googleapis.com/com.avast.vpn.analytics.client.Connection",
            Syntax.PROTO_2
        ) {
            // encodedSizeWithTag returns 0 for a null field, so only present fields count; method
            // 3 alone adds one key byte for tag 3 and one varint byte for the value, 2 bytes in
            // total.
            override fun encodedSize(`value`: Connection): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.last_time)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.method)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.server)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.spend_time)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.data_sent)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.speed)
                return size
            }

            // Fields go out in tag order with null ones skipped, then the unknown bytes are
            // appended unchanged so fields this schema does not know are passed on.
            override fun encode(writer: ProtoWriter, `value`: Connection) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.last_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.method)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.server)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.spend_time)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.data_sent)
                ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.speed)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Connection {
                var last_time: Long? = null
                var location: String? = null
                var method: Int? = null
                var server: Int? = null
                var spend_time: Int? = null
                var data_sent: Int? = null
                var speed: Int? = null
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> last_time = ProtoAdapter.UINT64.decode(reader)
                        2 -> location = ProtoAdapter.STRING.decode(reader)
                        3 -> method = ProtoAdapter.UINT32.decode(reader)
                        4 -> server = ProtoAdapter.UINT32.decode(reader)
                        5 -> spend_time = ProtoAdapter.UINT32.decode(reader)
                        6 -> data_sent = ProtoAdapter.UINT32.decode(reader)
                        7 -> speed = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags never seen stay null, so an empty input decodes to a Connection with every
                // field null.
                return Connection(
                    last_time = last_time,
                    location = location,
                    method = method,
                    server = server,
                    spend_time = spend_time,
                    data_sent = data_sent,
                    speed = speed,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so all seven values are kept and only the unknown
            // bytes are dropped.
            override fun redact(`value`: Connection): Connection = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
