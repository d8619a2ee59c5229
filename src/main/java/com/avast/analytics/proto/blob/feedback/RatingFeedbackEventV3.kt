/*
 * Holds one optional RatingFeedback as a proto2 message, with a Wire adapter that sizes, writes,
 * reads and redacts it under tag 1. Values are immutable, so edits pass through copy, or through
 * newBuilder, the chainable setRating and build. Each path keeps the unknown fields read earlier
 * so they are written back on encode. Equality and the cached hash cover the rating and those
 * unknown fields together.
 */
package com.avast.analytics.proto.blob.feedback

import com.avast.analytics.v4.proto.feedback.RatingFeedback
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RatingFeedbackEventV3(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.feedback.RatingFeedback#ADAPTER"
    )
    val rating: RatingFeedback? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RatingFeedbackEventV3, RatingFeedbackEventV3.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both the rating and the unknown fields, so build() on an untouched builder returns an
     * equal event.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.rating = rating
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(rating: RatingFeedback? = this.rating, unknownFields: ByteString = this.unknownFields):
        RatingFeedbackEventV3 = RatingFeedbackEventV3(rating, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RatingFeedbackEventV3) return false
        // Unknown fields are compared too, so events with equal ratings but different unrecognized
        // bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (rating != other.rating) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks the cached hash as not yet computed, so a hash that truly comes out as zero
        // is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: an unknown-field hash of 2 and a rating hashing to 10 gives 2 * 37 + 10 =
            // 84.
            result = result * 37 + (rating?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null rating is left out, giving "RatingFeedbackEventV3{}".
        if (rating != null) result += """rating=$rating"""
        return result.joinToString(prefix = "RatingFeedbackEventV3{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<RatingFeedbackEventV3, Builder>() {
        @JvmField
        var rating: RatingFeedback? = null

        /**
         * Returns the same builder so calls can be chained before build().
         */
        fun setRating(rating: RatingFeedback?): Builder {
            this.rating = rating
            return this
        }

        override fun build(): RatingFeedbackEventV3 = RatingFeedbackEventV3(
            rating = rating,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RatingFeedbackEventV3> = object : ProtoAdapter<RatingFeedbackEventV3>(
            FieldEncoding.LENGTH_DELIMITED,
            RatingFeedbackEventV3::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.feedback.RatingFeedbackEventV3",
            Syntax.PROTO_2
        ) {
            override fun encodedSize(value: RatingFeedbackEventV3): Int {
                var size = value.unknownFields.size
                // Adds zero when rating is null, since encode then writes no tag 1 either.
                size += RatingFeedback.ADAPTER.encodedSizeWithTag(1, value.rating)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RatingFeedbackEventV3) {
                RatingFeedback.ADAPTER.encodeWithTag(writer, 1, value.rating)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RatingFeedbackEventV3 {
                var rating: RatingFeedback? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value decoded wins.
                        1 -> rating = RatingFeedback.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RatingFeedbackEventV3(
                    rating = rating,
                    unknownFields = unknownFields
                )
            }

            // Redacts the rating with its own adapter and drops the unknown fields, which cannot
            // be inspected.
            override fun redact(value: RatingFeedbackEventV3): RatingFeedbackEventV3 = value.copy(
                rating = value.rating?.let(RatingFeedback.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
