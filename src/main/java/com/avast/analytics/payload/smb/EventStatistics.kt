/*
 * Holds one proto2 message with seven optional fields and converts it to and from the protobuf
 * wire format through Wire's ProtoAdapter. The companion ADAPTER is passed to the Message base
 * class, so encoding, size computation and decoding of every instance run through it. decode reads
 * fields tag by tag into locals and then builds an immutable instance, while newBuilder,
 * Builder.build and copy move values between the immutable form and a mutable builder. Fields the
 * decoder does not recognize, including enum numbers that EventType or Action lack, are kept as
 * unknownFields bytes and written back after the known fields, so a decode and re-encode keeps
 * them.
 */
package com.avast.analytics.payload.smb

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
import java.util.ArrayList

/**
 * Every field is nullable and null means absent: encodeWithTag writes nothing for a null value,
 * and toString leaves it out.
 */
class EventStatistics(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val alert_setting_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val status: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val created_date: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val created_by: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.payload.smb.Action#ADAPTER"
    )
    @JvmField
    val action: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventStatistics, EventStatistics.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on the
     * untouched builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_type = event_type
        builder.alert_setting_id = alert_setting_id
        builder.status = status
        builder.device_id = device_id
        builder.created_date = created_date
        builder.created_by = created_by
        builder.action = action
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(status = "x") changes only status and
     * keeps the other six fields and the unknownFields bytes; redact relies on this to replace
     * only the unknown bytes.
     */
    fun copy(
        event_type: EventType? = this.event_type,
        alert_setting_id: String? = this.alert_setting_id,
        status: String? = this.status,
        device_id: String? = this.device_id,
        created_date: Long? = this.created_date,
        created_by: String? = this.created_by,
        action: Action? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): EventStatistics = EventStatistics(
            event_type = event_type,
            alert_setting_id = alert_setting_id,
            status = status,
            device_id = device_id,
            created_date = created_date,
            created_by = created_by,
            action = action,
            unknownFields = unknownFields
    )
    /**
     * unknownFields take part in equality, so two messages with identical known fields but
     * different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventStatistics) return false
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (alert_setting_id != other.alert_setting_id) return false
        if (status != other.status) return false
        if (device_id != other.device_id) return false
        if (created_date != other.created_date) return false
        if (created_by != other.created_by) return false
        if (action != other.action) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, and 0 means not yet computed, so a
     * message whose hash really is 0 recomputes it on every call. The hash folds fields in the
     * same order as equals, using 0 for null; with unknown-bytes hash h and only action set (hash
     * a), the result is h*37^7 + a, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (alert_setting_id?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (created_date?.hashCode() ?: 0)
            result = result * 37 + (created_by?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields in declaration order and passes strings through sanitize;
     * with only status = "ok" set, the output is EventStatistics{status=ok}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (event_type != null) result += """event_type=$event_type"""
        if (alert_setting_id != null) result += """alert_setting_id=${sanitize(alert_setting_id)}"""
        if (status != null) result += """status=${sanitize(status)}"""
        if (device_id != null) result += """device_id=${sanitize(device_id)}"""
        if (created_date != null) result += """created_date=$created_date"""
        if (created_by != null) result += """created_by=${sanitize(created_by)}"""
        if (action != null) result += """action=$action"""

        return result.joinToString(separator = ", ", prefix = "EventStatistics{", postfix = "}")
    }

    /**
     * Mutable counterpart with public fields and no checks; build() never rejects a state, because
     * every field is optional. Unknown fields added through addUnknownFields are returned by
     * buildUnknownFields.
     */
    class Builder : Message.Builder<EventStatistics, Builder>() {
        @JvmField
        var event_type: EventType? = null

        @JvmField
        var alert_setting_id: String? = null

        @JvmField
        var status: String? = null

        @JvmField
        var device_id: String? = null

        @JvmField
        var created_date: Long? = null

        @JvmField
        var created_by: String? = null

        @JvmField
        var action: Action? = null

        override fun build(): EventStatistics = EventStatistics(
                event_type = event_type,
                alert_setting_id = alert_setting_id,
                status = status,
                device_id = device_id,
                created_date = created_date,
                created_by = created_by,
                action = action,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Not applied by the constructor, decode or build here; an absent event_type stays null
         * rather than taking this value.
         */
        @JvmField
        val DEFAULT_EVENT_TYPE: EventType = EventType.ALERT_ACTIVE_EVENT

        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested in another one, and
         * the type URL identifies it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EventStatistics> = object : ProtoAdapter<EventStatistics>(
                FieldEncoding.LENGTH_DELIMITED,
                EventStatistics::class,
                "type.googleapis.com/com.avast.analytics.payload.smb.EventStatistics",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree byte for byte with encode. It sums each field's tag-plus-value size (0
            // for null) with the raw length of the unknown bytes, and Wire uses the result for
            // length prefixes.
            override fun encodedSize(value: EventStatistics): Int {
                var size = value.unknownFields.size
                size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alert_setting_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_id)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.created_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.created_by)
                size += Action.ADAPTER.encodedSizeWithTag(7, value.action)
                return size
            }

            // Known fields are written in ascending tag order and the unknown bytes are appended
            // verbatim, so unknown tags end up after the known ones even if they were interleaved
            // in the input.
            override fun encode(writer: ProtoWriter, value: EventStatistics) {
                EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alert_setting_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_id)
                ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.created_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.created_by)
                Action.ADAPTER.encodeWithTag(writer, 7, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts at null. forEachTag reads until the message ends and returns the
            // collected unknown-field bytes. If a tag repeats, the later value overwrites the
            // earlier one.
            override fun decode(reader: ProtoReader): EventStatistics {
                var event_type: EventType? = null
                var alert_setting_id: String? = null
                var status: String? = null
                var device_id: String? = null
                var created_date: Long? = null
                var created_by: String? = null
                var action: Action? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Unknown enum values are kept as unknown varint fields.
                        1 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unrecognized enum number is stored as a varint unknown field
                            // under the same tag, so re-encoding reproduces it, while event_type
                            // keeps whatever it held before (null if this was the first
                            // occurrence).
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> alert_setting_id = ProtoAdapter.STRING.decode(reader)
                        3 -> status = ProtoAdapter.STRING.decode(reader)
                        4 -> device_id = ProtoAdapter.STRING.decode(reader)
                        // UINT64 is read into a signed Long, so values above Long.MAX_VALUE appear
                        // negative here.
                        5 -> created_date = ProtoAdapter.UINT64.decode(reader)
                        6 -> created_by = ProtoAdapter.STRING.decode(reader)
                        7 -> try {
                            action = Action.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Same handling as for event_type: action keeps its earlier value and
                            // the raw number is kept under tag 7.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventStatistics(
                        event_type = event_type,
                        alert_setting_id = alert_setting_id,
                        status = status,
                        device_id = device_id,
                        created_date = created_date,
                        created_by = created_by,
                        action = action,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all seven known fields, including the strings,
            // are kept unchanged.
            override fun redact(value: EventStatistics): EventStatistics = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed stream version for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
