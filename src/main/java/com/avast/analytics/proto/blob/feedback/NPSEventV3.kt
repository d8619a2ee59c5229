/*
 * Holds one optional NPSSurvey as a proto2 message, with a Wire adapter that sizes, writes, reads
 * and redacts it under tag 1. Instances are immutable: changes go through copy, or through
 * newBuilder and Builder.build. Both paths carry the survey and any unknown fields read earlier,
 * so re-encoding keeps those fields.
 */
package com.avast.analytics.proto.blob.feedback

import com.avast.analytics.v4.proto.NPSSurvey
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * This feedback event holds single NPS feedback event.
 */
class NPSEventV3(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.NPSSurvey#ADAPTER"
    )
    val nps: NPSSurvey? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NPSEventV3, NPSEventV3.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.nps = nps
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(nps: NPSSurvey? = this.nps, unknownFields: ByteString = this.unknownFields):
        NPSEventV3 = NPSEventV3(nps, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NPSEventV3) return false
        // Unknown fields count toward equality, so the same survey with different unrecognized
        // bytes is not equal.
        if (unknownFields != other.unknownFields) return false
        if (nps != other.nps) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where zero means not yet computed, so a hash that
        // truly equals zero is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: an unknown-field hash of 5 and no survey gives 5 * 37 + 0 = 185.
            result = result * 37 + (nps?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (nps != null) result += """nps=$nps"""
        return result.joinToString(prefix = "NPSEventV3{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<NPSEventV3, Builder>() {
        @JvmField
        var nps: NPSSurvey? = null

        override fun build(): NPSEventV3 = NPSEventV3(
            nps = nps,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NPSEventV3> = object : ProtoAdapter<NPSEventV3>(
            FieldEncoding.LENGTH_DELIMITED,
            NPSEventV3::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.feedback.NPSEventV3",
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: NPSEventV3): Int {
                var size = value.unknownFields.size
                // A null survey adds no bytes here, matching encode, which writes nothing for it.
                size += NPSSurvey.ADAPTER.encodedSizeWithTag(1, value.nps)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NPSEventV3) {
                NPSSurvey.ADAPTER.encodeWithTag(writer, 1, value.nps)
                // Writing the unknown fields back keeps bytes that were read but not understood
                // through a decode-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NPSEventV3 {
                var nps: NPSSurvey? = null
                // forEachTag loops over fields until the message ends and returns the bytes kept
                // by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value.
                        1 -> nps = NPSSurvey.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NPSEventV3(
                    nps = nps,
                    unknownFields = unknownFields
                )
            }

            // Redacts the survey through its own adapter and drops the unknown fields, whose
            // content cannot be checked.
            override fun redact(value: NPSEventV3): NPSEventV3 = value.copy(
                nps = value.nps?.let(NPSSurvey.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
