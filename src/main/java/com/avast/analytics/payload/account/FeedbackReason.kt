/*
 * Holds two optional text values, reason and text_feedback, as a proto2 message and converts it to
 * and from the protobuf wire format through Wire. Callers build instances directly, through copy,
 * or through Builder, which newBuilder fills from an existing instance and build turns back into
 * an immutable message. ADAPTER in the companion does all the byte-level work: encodedSize and
 * encode write the known tags and then replay any unknown fields, and decode collects the known
 * tags and keeps the rest so they survive a round trip.
 */
package com.avast.analytics.payload.account

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both fields are optional; null means the tag was absent, and a null field produces no bytes when
 * encoded.
 */
class FeedbackReason(
    @JvmField @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING") val reason: String? = null,
    @JvmField @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val text_feedback: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedbackReason, FeedbackReason.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder receives the current values and unknown fields, so calling build on an unchanged
     * builder gives an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reason = reason
        builder.text_feedback = text_feedback
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedbackReason) return false
        // Unknown fields take part in equality, so two messages with the same reason and text but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        if (text_feedback != other.text_feedback) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hashCode stays 0 until first computed, so a result that happens to be 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (reason?.hashCode() ?: 0)
            result = result * 37 + (text_feedback?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an instance with both fields null prints as FeedbackReason{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (reason != null) result += """reason=${sanitize(reason)}"""
        if (text_feedback != null) result += """text_feedback=${sanitize(text_feedback)}"""
        return result.joinToString(prefix = "FeedbackReason{", separator = ", ", postfix = "}")
    }

    fun copy(
        reason: String? = this.reason,
        text_feedback: String? = this.text_feedback,
        unknownFields: ByteString = this.unknownFields
    ): FeedbackReason = FeedbackReason(reason, text_feedback, unknownFields)

    class Builder : Message.Builder<FeedbackReason, Builder>() {
        @JvmField
        public var reason: String? = null

        @JvmField
        public var text_feedback: String? = null

        override fun build(): FeedbackReason = FeedbackReason(
            reason = reason,
            text_feedback = text_feedback,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeedbackReason> = object : ProtoAdapter<FeedbackReason>(
            FieldEncoding.LENGTH_DELIMITED,
            FeedbackReason::class,
            "type.googleapis.com/com.avast.analytics.payload.account.FeedbackReason",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: FeedbackReason): Int {
                var size = value.unknownFields.size
                // For reason "ab" this adds 4 bytes: one key byte for tag 1, one length byte and
                // two UTF-8 bytes; a null value adds 0.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_feedback)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeedbackReason) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_feedback)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FeedbackReason {
                var reason: String? = null
                var text_feedback: String? = null
                // If a known tag repeats in the input, the later value overwrites the earlier one;
                // any other tag is recorded by readUnknownField and returned here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reason = ProtoAdapter.STRING.decode(reader)
                        2 -> text_feedback = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedbackReason(
                    reason = reason,
                    text_feedback = text_feedback,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; reason and text_feedback are kept because
            // neither is marked redacted.
            override fun redact(value: FeedbackReason): FeedbackReason = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
