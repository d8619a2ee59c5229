/*
 * Holds one identity-protection event record as a proto2 message with two optional fields, an
 * event value and a 64-bit creation timestamp, plus any bytes the decoder did not recognise.
 * Instances are immutable. Changes go through newBuilder() or copy(), and Builder.build() makes a
 * new instance. The companion ADAPTER does all wire work: encode writes tag 1, then tag 2, then
 * the kept unknown bytes. Decode reverses this and keeps unknown tags, so a decode-then-encode
 * round trip keeps data this class does not model.
 */
package com.avast.analytics.payload.identity_protection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class EventDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.identity_protection.Event#ADAPTER"
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val creation_timestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventDetails, EventDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Passes the kept unknown bytes to the builder as well as the two fields, so build() on an
     * unchanged builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.creation_timestamp = creation_timestamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(event: Event? = this.event, creation_timestamp: Long? = this.creation_timestamp, unknownFields: ByteString = this.unknownFields): EventDetails = EventDetails(event, creation_timestamp, unknownFields)
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventDetails) return false
        // Unknown bytes take part in equality, so two messages with the same event and timestamp
        // but different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (creation_timestamp != other.creation_timestamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with zero meaning not yet computed. A hash
        // that really comes out as zero is therefore recomputed on every call, which is still
        // correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (creation_timestamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty message prints as EventDetails{}.
        if (event != null) result += """event=$event"""
        if (creation_timestamp != null) result += """creation_timestamp=$creation_timestamp"""
        return result.joinToString(prefix = "EventDetails{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<EventDetails, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var creation_timestamp: Long? = null
        override fun build(): EventDetails = EventDetails(
            event = event,
            creation_timestamp = creation_timestamp,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EventDetails> = object : ProtoAdapter<EventDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            EventDetails::class,
            "type.googleapis.com/com.avast.analytics.payload.identity_protection.EventDetails", Syntax.PROTO_2
        ) {
            // Must count exactly the bytes encode writes. Absent fields add nothing. For example,
            // a timestamp of 1000 costs one key byte ((2 shl 3) or 0 = 16) plus two varint bytes,
            // so 3 bytes.
            override fun encodedSize(value: EventDetails): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.creation_timestamp)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EventDetails) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.creation_timestamp)
                // Unknown bytes go out after the known tags, so re-encoding a decoded message
                // still carries fields this class does not model.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EventDetails {
                var event: Event? = null
                var creation_timestamp: Long? = null
                // forEachTag reads every tag up to the end of the message and returns the bytes
                // collected by readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An event number with no matching constant does not fail the decode. The
                        // raw number is stored as an unknown varint under tag 1, so it survives
                        // re-encoding.
                        1 -> try { event = Event.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> creation_timestamp = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventDetails(
                    event = event,
                    creation_timestamp = creation_timestamp,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. Event and timestamp are kept as they are.
            override fun redact(value: EventDetails): EventDetails = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
