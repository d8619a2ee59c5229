/*
 * Holds one family event as an immutable proto2 message with an event type, a 64-bit timestamp and
 * two strings, `owner` and `member`, all optional. Callers build it through the constructor or the
 * mutable Builder, and `newBuilder` copies an existing instance back into a Builder. The companion
 * ADAPTER turns instances into wire bytes and back. Bytes for tags it does not recognise are kept
 * in `unknownFields`, so they survive a decode and re-encode. `equals`, `hashCode` and `toString`
 * all work from the four fields plus those unknown bytes.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FamilyEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.id.FamilyEventType#ADAPTER"
    )
    @JvmField
    val event_type: FamilyEventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val owner: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val member: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyEvent, FamilyEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so calling `build()` on the untouched Builder
     * gives a message equal to this one.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventType = event_type
        builder.eventTimestamp = event_timestamp
        builder.owner = owner
        builder.member = member
        builder.addUnknownFields(unknownFields)
        return builder
    }

    public fun copy(
        event_type: FamilyEventType? = this.event_type,
        event_timestamp: Long? = this.event_timestamp,
        owner: String? = this.owner,
        member: String? = this.member,
        unknownFields: ByteString = this.unknownFields
    ): FamilyEvent = FamilyEvent(event_type, event_timestamp, owner, member, unknownFields)

    /**
     * Unknown bytes are compared too, so two messages with the same four fields but different
     * unknown fields are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FamilyEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (event_timestamp != other.event_timestamp) return false
        if (owner != other.owner) return false
        if (member != other.member) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the `hashCode` field inherited from Message, where 0 means not yet
        // computed. A message whose hash really is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (owner?.hashCode() ?: 0)
            result = result * 37 + (member?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and strings pass through `Internal.sanitize`. For example,
     * FAMILY_LEFT with timestamp 5 gives "FamilyEvent{event_type=FAMILY_LEFT, event_timestamp=5}".
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_type != null) result += """event_type=$event_type"""
        if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
        if (owner != null) result += """owner=${sanitize(owner)}"""
        if (member != null) result += """member=${sanitize(member)}"""
        return result.joinToString(prefix = "FamilyEvent{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<FamilyEvent, Builder>() {
        @JvmField
        public var eventType: FamilyEventType? = null

        @JvmField
        public var eventTimestamp: Long? = null

        @JvmField
        public var owner: String? = null

        @JvmField
        public var member: String? = null

        /**
         * The camelCase Builder fields map onto the snake_case constructor parameters, and
         * `buildUnknownFields` supplies whatever was added through `addUnknownFields`.
         */
        public override fun build(): FamilyEvent = FamilyEvent(
            event_type = eventType,
            event_timestamp = eventTimestamp,
            owner = owner,
            member = member,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FamilyEvent> = object : ProtoAdapter<FamilyEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            FamilyEvent::class,
            "type.googleapis.com/com.avast.analytics.payload.id.FamilyEvent",
            Syntax.PROTO_2,
            null,
        ) {
            // This must equal the byte count that `encode` writes, because the writer relies on
            // it. Null fields add 0 and the unknown bytes are counted as they are.
            public override fun encodedSize(`value`: FamilyEvent): Int {
                var size = value.unknownFields.size
                size += FamilyEventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.member)
                return size
            }

            // Fields go out in tag order and null ones are skipped. The unknown bytes are appended
            // last, unchanged.
            public override fun encode(writer: ProtoWriter, `value`: FamilyEvent) {
                FamilyEventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.member)
                writer.writeBytes(value.unknownFields)
            }

            // Tags may arrive in any order. If a tag repeats, the later value overwrites the
            // earlier one.
            public override fun decode(reader: ProtoReader): FamilyEvent {
                var eventType: FamilyEventType? = null
                var eventTimestamp: Long? = null
                var owner: String? = null
                var member: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no FamilyEventType constant, such as 2, does not
                        // fail the decode. It is stored as a varint unknown field under tag 1, so
                        // it is written back out on re-encode.
                        1 -> try {
                            eventType = FamilyEventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> eventTimestamp = ProtoAdapter.INT64.decode(reader)
                        3 -> owner = ProtoAdapter.STRING.decode(reader)
                        4 -> member = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FamilyEvent(
                    event_type = eventType,
                    event_timestamp = eventTimestamp,
                    owner = owner,
                    member = member,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, so all four known fields keep their values.
            public override fun redact(`value`: FamilyEvent): FamilyEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
