/*
 * Carries one lifecycle event, made of a name, an INT64 timestamp and three more strings, as an
 * immutable proto2 message that the Wire library encodes and decodes through the companion
 * ADAPTER. Null fields mean absent and are neither counted nor written. The constructor is the
 * common exit for decode, copy, redact and Builder.build, and tags the adapter does not recognise
 * travel along in unknownFields, so they survive a decode and re-encode.
 */
package com.avast.analytics.payload.dod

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
 * Tags 1 to 5 are the wire numbers shared with ADAPTER; timestamp is a plain Long sent as INT64,
 * and this code fixes no unit for it.
 */
class DetectionLifecycleEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val timestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_type: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val payload: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionLifecycleEvent, DetectionLifecycleEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Snapshot of all five fields plus the unknown bytes into a new Builder; later builder changes
     * do not reach this object.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.timestamp = timestamp
        builder.event_type = event_type
        builder.payload = payload
        builder.source = source
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Defaults keep the current values, so copy(timestamp = 5L) replaces only the timestamp and
     * keeps the unknown bytes.
     */
    fun copy(
        name: String? = this.name,
        timestamp: Long? = this.timestamp,
        event_type: String? = this.event_type,
        payload: String? = this.payload,
        source: String? = this.source,
        unknownFields: ByteString = this.unknownFields
    ): DetectionLifecycleEvent = DetectionLifecycleEvent(name, timestamp, event_type, payload, source, unknownFields)

    /**
     * Unknown bytes take part in equality, so events that differ only in unrecognised tags compare
     * unequal; timestamp compares by value, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DetectionLifecycleEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (event_type != other.event_type) return false
        if (payload != other.payload) return false
        if (source != other.source) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed; each null field adds
     * 0 before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The timestamp prints as a raw number while strings pass through sanitize; an event with only
     * timestamp 5 prints DetectionLifecycleEvent{timestamp=5}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (event_type != null) result += """event_type=${sanitize(event_type)}"""
        if (payload != null) result += """payload=${sanitize(payload)}"""
        if (source != null) result += """source=${sanitize(source)}"""
        return result.joinToString(prefix = "DetectionLifecycleEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart with public fields starting as null; build() also takes any unknown
     * bytes added to the builder.
     */
    class Builder : com.squareup.wire.Message.Builder<DetectionLifecycleEvent, Builder>() {
        @JvmField
        var name: String? = null
        @JvmField
        var timestamp: Long? = null
        @JvmField
        var event_type: String? = null
        @JvmField
        var payload: String? = null
        @JvmField
        var source: String? = null

        override fun build(): DetectionLifecycleEvent = DetectionLifecycleEvent(
            name, timestamp, event_type, payload, source,
	    buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionLifecycleEvent> = object : ProtoAdapter<DetectionLifecycleEvent>(
	    FieldEncoding.LENGTH_DELIMITED, 
	    DetectionLifecycleEvent::class, 
	    "type.googleapis.com/com.avast.analytics.payload.dod.DetectionLifecycleEvent",
	    Syntax.PROTO_2, 
	    null
        ) {
            // Must agree byte for byte with encode. Example: timestamp = 1 costs 2 bytes (tag byte
            // 16 and one varint byte), while a negative timestamp costs 11, because INT64 writes
            // negatives as ten-byte varints.
            override fun encodedSize(value: DetectionLifecycleEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.event_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.payload)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.source)
                return size
            }

            // Known fields go out in tag order 1 to 5 and the unknown bytes last, whatever order
            // they had when decoded.
            override fun encode(writer: ProtoWriter, value: DetectionLifecycleEvent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.event_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.payload)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.source)
                writer.writeBytes(value.unknownFields)
            }

            // All locals start as null so absent tags stay absent; a repeated tag keeps its last
            // value.
            override fun decode(reader: ProtoReader): DetectionLifecycleEvent {
                var name: String? = null
                var timestamp: Long? = null
                var event_type: String? = null
                var payload: String? = null
                var source: String? = null
                // forEachTag reads to the end of the message and returns the bytes collected by
                // readUnknownField for tags other than 1 to 5.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        3 -> event_type = ProtoAdapter.STRING.decode(reader)
                        4 -> payload = ProtoAdapter.STRING.decode(reader)
                        5 -> source = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DetectionLifecycleEvent(
                    name = name,
                    timestamp = timestamp,
                    event_type = event_type,
                    payload = payload,
                    source = source,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes; name, timestamp, event_type, payload and source are
            // kept as they are.
            override fun redact(value: DetectionLifecycleEvent): DetectionLifecycleEvent = value.copy(
	        unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version stamp for Java serialization of messages of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
