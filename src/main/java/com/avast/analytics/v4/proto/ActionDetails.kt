/*
 * Carries the outcome of an action as a proto2 message handled by the Wire runtime: a report id, a
 * return code, a duration and any number of key-value detail entries. Decoding goes through
 * ADAPTER, which collects tag 4 entries into a list and hands everything to the constructor, where
 * the list is frozen into an immutable copy. Builder uses camel-case names that newBuilder and
 * build map to and from the snake-case properties. A new field must therefore be added to the
 * constructor, copy, equals, hashCode, toString, Builder and all four adapter methods together.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ActionDetails(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val report_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ret_code: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val duration_time: Long? = null,
    details: List<ActionDetailsKeyValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionDetails, ActionDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Kept as an immutable copy of the passed list, so later changes to the caller's list,
     * including the decoder's mutable one, never reach the message.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.ActionDetailsKeyValue#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val details: List<ActionDetailsKeyValue> = immutableCopyOf("details", details)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reportId = report_id
        builder.retCode = ret_code
        builder.durationTime = duration_time
        // The builder receives the message's immutable list itself, so callers should assign a new
        // list rather than try to modify this one.
        builder.details = details
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        report_id: String? = this.report_id,
        ret_code: String? = this.ret_code,
        duration_time: Long? = this.duration_time,
        details: List<ActionDetailsKeyValue> = this.details,
        unknownFields: ByteString = this.unknownFields
    ) = ActionDetails(report_id, ret_code, duration_time, details, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (report_id != other.report_id) return false
        if (ret_code != other.ret_code) return false
        if (duration_time != other.duration_time) return false
        // Lists compare element by element in order, so the same entries in a different order make
        // the messages unequal.
        if (details != other.details) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (report_id?.hashCode() ?: 0)
            result = result * 37 + (ret_code?.hashCode() ?: 0)
            result = result * 37 + (duration_time?.hashCode() ?: 0)
            result = result * 37 + details.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (report_id != null) result += """report_id=${sanitize(report_id)}"""
        if (ret_code != null) result += """ret_code=${sanitize(ret_code)}"""
        if (duration_time != null) result += """duration_time=$duration_time"""
        // Details appear only when the list is non-empty, and each element is printed through its
        // own toString.
        if (details.isNotEmpty()) result += """details=$details"""
        return result.joinToString(prefix = "ActionDetails{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ActionDetails, Builder>() {
        @JvmField
        var reportId: String? = null

        @JvmField
        var retCode: String? = null

        @JvmField
        var durationTime: Long? = null

        @JvmField
        var details: List<ActionDetailsKeyValue> = emptyList()

        override fun build() = ActionDetails(
            report_id = reportId,
            ret_code = retCode,
            duration_time = durationTime,
            details = details,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionDetails> = object : ProtoAdapter<ActionDetails>(
            FieldEncoding.LENGTH_DELIMITED,
            ActionDetails::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.ActionDetails",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: ActionDetails): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.report_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ret_code)
                // INT64 is written as a plain varint, so a duration of 1500 takes 2 bytes plus the
                // key byte, while any negative value takes 10 bytes plus the key byte.
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration_time)
                // Each entry is written as its own length-delimited field under tag 4, not packed,
                // so the size sums the key, length prefix and body of every element; an empty list
                // adds 0.
                size += ActionDetailsKeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.details)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ActionDetails) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.report_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ret_code)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_time)
                ActionDetailsKeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.details)
                // Unknown fields go last, after all known tags, so re-encoding a decoded message
                // keeps them but may move them relative to the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ActionDetails {
                var report_id: String? = null
                var ret_code: String? = null
                var duration_time: Long? = null
                val details = mutableListOf<ActionDetailsKeyValue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> report_id = ProtoAdapter.STRING.decode(reader)
                        2 -> ret_code = ProtoAdapter.STRING.decode(reader)
                        3 -> duration_time = ProtoAdapter.INT64.decode(reader)
                        // Every tag 4 occurrence appends, so entries keep their wire order; scalar
                        // tags 1 to 3 instead keep the last value seen.
                        4 -> details.add(ActionDetailsKeyValue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionDetails(
                    report_id = report_id,
                    ret_code = ret_code,
                    duration_time = duration_time,
                    details = details,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each detail entry, which drops that entry's unknown fields
            // too, while the three scalar fields are kept as they are.
            override fun redact(value: ActionDetails): ActionDetails = value.copy(
                details = value.details.redactElements(ActionDetailsKeyValue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
