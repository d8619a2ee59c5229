/*
 * Defines an immutable Wire protobuf (proto2) message that holds an ordered list of
 * ApkReputationResponse under tag 1. Changes go through newBuilder or copy, and both produce new
 * instances. The companion ADAPTER decodes every tag-1 entry in arrival order and keeps any other
 * tags as unknown fields. On encode it writes those unknown bytes back after the list, so they
 * survive a round trip.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ApkReputationResponseMulti(
        responses: List<ApkReputationResponse> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkReputationResponseMulti, ApkReputationResponseMulti.Builder>(ADAPTER, unknownFields) {
    @WireField(
            tag = 1,
            adapter = "com.avast.filerep.apk.proto.ApkReputationResponse#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * Built with immutableCopyOf from the constructor argument, with "responses" passed as the
     * field name; an empty list means no tag-1 entries were present or set.
     */
    @JvmField
    val responses: List<ApkReputationResponse> = immutableCopyOf("responses", responses)

    /**
     * Every value, including the unknown bytes, is handed to the builder, so calling build()
     * without edits returns an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.responses = responses
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Both the unknown bytes and the responses must match, and the responses must be in the same
     * order; identical responses with different unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApkReputationResponseMulti) return false
        if (unknownFields != other.unknownFields) return false
        if (responses != other.responses) return false
        return true
    }

    /**
     * The result is cached in the base class, where 0 means not yet computed, and is formed as
     * h(unknownFields) * 37 + h(responses); if that sum is itself 0, it is recomputed on every
     * call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + responses.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a message with no responses prints as
        // ApkReputationResponseMulti{}.
        if (responses.isNotEmpty()) result += """responses=$responses"""
        return result.joinToString(prefix = "ApkReputationResponseMulti{", separator = ", ", postfix = "}")
    }

    fun copy(
            responses: List<ApkReputationResponse> = this.responses,
            unknownFields: ByteString = this.unknownFields
    ): ApkReputationResponseMulti = ApkReputationResponseMulti(responses, unknownFields)

    class Builder : Message.Builder<ApkReputationResponseMulti, Builder>() {
        @JvmField
        var responses: List<ApkReputationResponse> = emptyList()

        override fun build(): ApkReputationResponseMulti = ApkReputationResponseMulti(
                responses = responses,
                unknownFields = super.buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApkReputationResponseMulti> = object : ProtoAdapter<ApkReputationResponseMulti>(
                FieldEncoding.LENGTH_DELIMITED,
                ApkReputationResponseMulti::class,
                "type.googleapis.com/com.avast.filerep.apk.proto.ApkReputationResponseMulti",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree with encode byte for byte: the unknown bytes plus the tagged,
            // length-prefixed size of each response.
            override fun encodedSize(value: ApkReputationResponseMulti): Int {
                var size = value.unknownFields.size
                size += ApkReputationResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ApkReputationResponseMulti) {
                ApkReputationResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag runs to the end of the message and returns the bytes gathered by
            // readUnknownField; each tag-1 occurrence appends one response, so wire order is kept
            // and empty input yields an empty list.
            override fun decode(reader: ProtoReader): ApkReputationResponseMulti {
                val responses = mutableListOf<ApkReputationResponse>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> responses.add(ApkReputationResponse.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApkReputationResponseMulti(
                        responses = responses,
                        unknownFields = unknownFields
                )
            }

            // Each response is redacted through its own adapter, and unknown fields are dropped.
            override fun redact(value: ApkReputationResponseMulti): ApkReputationResponseMulti = value.copy(
                    responses = value.responses.redactElements(ApkReputationResponse.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version id for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
