/*
 * Holds one performance timing entry as a proto2 message with two optional string identifiers, a
 * signed duration and an unsigned start time. The companion ADAPTER converts between these fields
 * and the wire form using Wire's built-in scalar adapters, while Builder and copy rebuild
 * instances through the constructor. Tags the code does not know are kept as unknownFields on
 * decode and written back after the known fields on encode. Value semantics come from a
 * hand-written equals, a cached hashCode and a toString that leaves out null fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IPMPerfItems(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val item_uid: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val request_uid: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val duration: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val start_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IPMPerfItems, IPMPerfItems.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries item_uid, request_uid and start_time into the builder fields itemUid, requestUid and
     * startTime, along with the raw unknown bytes.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.itemUid = item_uid
        builder.requestUid = request_uid
        builder.duration = duration
        builder.startTime = start_time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        item_uid: String? = this.item_uid,
        request_uid: String? = this.request_uid,
        duration: Long? = this.duration,
        start_time: Long? = this.start_time,
        unknownFields: ByteString = this.unknownFields
    ): IPMPerfItems = IPMPerfItems(
        item_uid,
        request_uid,
        duration,
        start_time,
        unknownFields
    )

    /**
     * Compares unknownFields first, then each value. String? and Long? compare by content, so two
     * separately decoded entries with the same bytes are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IPMPerfItems) return false
        if (unknownFields != other.unknownFields) return false
        if (item_uid != other.item_uid) return false
        if (request_uid != other.request_uid) return false
        if (duration != other.duration) return false
        if (start_time != other.start_time) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field and treats 0 as unset. For example, with
     * only duration = 5 set and h the hash of the unknown bytes, the chain gives
     * ((h*37+0)*37+0)*37+5, then multiplies by 37 and adds 0 for start_time.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (item_uid?.hashCode() ?: 0)
            result = result * 37 + (request_uid?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            result = result * 37 + (start_time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Passes both strings through sanitize before printing. Numbers print as stored, so a
     * start_time above Long.MAX_VALUE appears negative.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (item_uid != null) result += """item_uid=${sanitize(item_uid)}"""
        if (request_uid != null) result += """request_uid=${sanitize(request_uid)}"""
        if (duration != null) result += """duration=$duration"""
        if (start_time != null) result += """start_time=$start_time"""
        return result.joinToString(prefix = "IPMPerfItems{", separator = ", ", postfix = "}")
    }

    /**
     * Public mutable fields are filled directly and then passed to the constructor by build()
     * without any checks.
     */
    class Builder : Message.Builder<IPMPerfItems, Builder>() {
        @JvmField
        var itemUid: String? = null

        @JvmField
        var requestUid: String? = null

        @JvmField
        var duration: Long? = null

        @JvmField
        var startTime: Long? = null

        public override fun build(): IPMPerfItems = IPMPerfItems(
            itemUid,
            requestUid,
            duration,
            startTime,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IPMPerfItems> = object : ProtoAdapter<IPMPerfItems>(
            FieldEncoding.LENGTH_DELIMITED, 
            IPMPerfItems::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.IPMPerfItems", 
            Syntax.PROTO_2, 
            null
        ) {
            // A null field adds nothing. duration uses INT64, so a negative value costs the full
            // ten-byte varint plus its key. start_time uses UINT64, which reads the Long's bits as
            // unsigned.
            public override fun encodedSize(value: IPMPerfItems): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_uid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_uid)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.start_time)
                return size
            }

            // Fields are written in tag order with the unknown bytes last, which must match
            // encodedSize byte for byte.
            public override fun encode(writer: ProtoWriter, value: IPMPerfItems) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_uid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_uid)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration)
                ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.start_time)
                writer.writeBytes(value.unknownFields)
            }

            // Decodes by tag, and a repeated tag overwrites the earlier value. start_time arrives
            // as UINT64 into a Long, so wire values above 2^63-1 become negative numbers.
            public override fun decode(reader: ProtoReader): IPMPerfItems {
                var item_uid: String? = null
                var request_uid: String? = null
                var duration: Long? = null
                var start_time: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> item_uid = ProtoAdapter.STRING.decode(reader)
                  2 -> request_uid = ProtoAdapter.STRING.decode(reader)
                  3 -> duration = ProtoAdapter.INT64.decode(reader)
                  4 -> start_time = ProtoAdapter.UINT64.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
             }
                return IPMPerfItems(
                    item_uid = item_uid,
                    request_uid = request_uid,
                    duration = duration,
                    start_time = start_time,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed, while the identifiers and timings pass through
            // unchanged.
            public override fun redact(value: IPMPerfItems): IPMPerfItems = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
