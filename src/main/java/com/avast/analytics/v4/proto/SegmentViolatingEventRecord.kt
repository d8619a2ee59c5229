/*
 * Holds a proto2 message that pairs an optional Event under tag 1 with an optional
 * SegmentViolatingEvent under tag 1000, keeping any unrecognised fields as raw bytes. The envelope
 * type decodes these records one by one through the ADAPTER below, and the ADAPTER in turn hands
 * both nested values to their own adapters. Builder, copy and newBuilder move the two fields and
 * the unknown bytes between instance and builder. The hash code is computed lazily once and cached
 * on the instance.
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

class SegmentViolatingEventRecord(
    @field:JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    val event: Event? = null,
    @field:JvmField
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.SegmentViolatingEvent#ADAPTER",
    )
    val segmentViolatingEvent: SegmentViolatingEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SegmentViolatingEventRecord, SegmentViolatingEventRecord.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.segmentViolatingEvent = segmentViolatingEvent
        // Unknown bytes are passed on so that a rebuilt record still re-encodes tags this class
        // does not model.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is SegmentViolatingEventRecord -> false
        // Unknown fields are compared first, so records that differ only in unread tags are
        // unequal.
        unknownFields != other.unknownFields -> false
        event != other.event -> false
        segmentViolatingEvent != other.segmentViolatingEvent -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 counts as "not yet computed", so a record that really hashes to 0 is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // An absent field adds 0, so a record with only event set and one with only
            // segmentViolatingEvent set are weighted by different powers of 37.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (segmentViolatingEvent?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are omitted, so a record with neither field prints as
        // SegmentViolatingEventRecord{}.
        if (event != null) result += """event=$event"""
        if (segmentViolatingEvent != null) result += """segmentViolatingEvent=$segmentViolatingEvent"""
        return result.joinToString(prefix = "SegmentViolatingEventRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
        event: Event? = this.event,
        segmentViolatingEvent: SegmentViolatingEvent? = this.segmentViolatingEvent,
        unknownFields: ByteString = this.unknownFields,
    ): SegmentViolatingEventRecord = SegmentViolatingEventRecord(event, segmentViolatingEvent, unknownFields)

    class Builder : Message.Builder<SegmentViolatingEventRecord, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var segmentViolatingEvent: SegmentViolatingEvent? = null

        override fun build(): SegmentViolatingEventRecord = SegmentViolatingEventRecord(
            event = event,
            segmentViolatingEvent = segmentViolatingEvent,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<SegmentViolatingEventRecord> = object : ProtoAdapter<SegmentViolatingEventRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            SegmentViolatingEventRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SegmentViolatingEventRecord",
            Syntax.PROTO_2,
            null,
        ) {
            override fun decode(reader: ProtoReader): SegmentViolatingEventRecord {
                var event: Event? = null
                var segmentViolatingEvent: SegmentViolatingEvent? = null
                // Each known tag replaces its variable on every occurrence, so a duplicated tag
                // keeps the last value. All other tags end up in the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        // Tag 1000 has a two-byte key on the wire: (1000 << 3) | 2 = 8002, which
                        // is at least 128 and below 16384. Tag 1's key is 10 and fits in a single
                        // byte.
                        1000 -> segmentViolatingEvent = SegmentViolatingEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SegmentViolatingEventRecord(
                    event = event,
                    segmentViolatingEvent = segmentViolatingEvent,
                    unknownFields = unknownFields,
                )
            }

            override fun encode(writer: ProtoWriter, value: SegmentViolatingEventRecord) {
                // Null fields are skipped by encodeWithTag, so an empty record writes only its
                // unknown bytes.
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                SegmentViolatingEvent.ADAPTER.encodeWithTag(writer, 1000, value.segmentViolatingEvent)
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors encode piece for piece, and the length prefix of each record inside an
            // envelope depends on it.
            override fun encodedSize(value: SegmentViolatingEventRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += SegmentViolatingEvent.ADAPTER.encodedSizeWithTag(1000, value.segmentViolatingEvent)
                return size
            }

            // Both nested messages are redacted by their own adapters, and unknown fields are
            // discarded because they cannot be redacted selectively.
            override fun redact(value: SegmentViolatingEventRecord): SegmentViolatingEventRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                segmentViolatingEvent = value.segmentViolatingEvent?.let(SegmentViolatingEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
