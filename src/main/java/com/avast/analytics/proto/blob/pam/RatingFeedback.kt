/*
 * Models a user rating with optional text as a proto2 message and reads and writes it in protobuf
 * wire format through the Wire runtime. The immutable class keeps five optional fields and the raw
 * bytes of unrecognized tags. The companion ADAPTER sizes, encodes, decodes and redacts, and
 * Builder or copy produce changed instances. Decoding gathers values into locals before a single
 * constructor call. encodedSize and encode walk the same tags, so the length prefix matches what
 * is written.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * rating is a uint32 on the wire but is held in a Kotlin Int, so values above Int.MAX_VALUE read
 * back as negative; for example, the wire value 4294967295 becomes -1.
 */
class RatingFeedback(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.proto.blob.pam.CommonData#ADAPTER"
        )
        @JvmField
        val common: CommonData? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val rating: Int? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val message: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val email: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val translated_message: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<RatingFeedback, RatingFeedback.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers each field and the retained unknown bytes to a new Builder, so an unchanged
     * builder rebuilds an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.common = common
        builder.rating = rating
        builder.message = message
        builder.email = email
        builder.translated_message = translated_message
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RatingFeedback) return false
        // Unrecognized tags count toward equality, which matches hashCode starting from them.
        if (unknownFields != other.unknownFields) return false
        if (common != other.common) return false
        if (rating != other.rating) return false
        if (message != other.message) return false
        if (email != other.email) return false
        if (translated_message != other.translated_message) return false
        return true
    }

    /**
     * Memoized in the inherited hashCode field, with 0 meaning "not yet computed". Fields fold in
     * tag order as result * 37 plus the field's hash, and nulls add 0; a running value of 1
     * followed by rating 4 gives 41.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (common?.hashCode() ?: 0)
        result = result * 37 + (rating?.hashCode() ?: 0)
        result = result * 37 + (message?.hashCode() ?: 0)
        result = result * 37 + (email?.hashCode() ?: 0)
        result = result * 37 + (translated_message?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only non-null fields appear, rating prints as its number, and text fields go through
     * sanitize; a message with only rating 4 prints as RatingFeedback{rating=4}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (common != null) result += """common=$common"""
        if (rating != null) result += """rating=$rating"""
        if (message != null) result += """message=${com.squareup.wire.internal.sanitize(message)}"""
        if (email != null) result += """email=${com.squareup.wire.internal.sanitize(email)}"""
        if (translated_message != null) result += """translated_message=${com.squareup.wire.internal.sanitize(translated_message)}"""
        return result.joinToString(prefix = "RatingFeedback{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults reuse the current values, so copy(email = null) clears only email and keeps the
     * unknown bytes.
     */
    fun copy(
            common: CommonData? = this.common,
            rating: Int? = this.rating,
            message: String? = this.message,
            email: String? = this.email,
            translated_message: String? = this.translated_message,
            unknownFields: ByteString = this.unknownFields
    ): RatingFeedback = RatingFeedback(common, rating, message, email, translated_message, unknownFields)

    companion object {
        // Single shared codec referenced by the base class and the WireField annotations.
        // LENGTH_DELIMITED makes it nest inside other messages as a length-prefixed block.
        @JvmField
        val ADAPTER: ProtoAdapter<RatingFeedback> = object : ProtoAdapter<RatingFeedback>(
                FieldEncoding.LENGTH_DELIMITED,
                RatingFeedback::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.pam.RatingFeedback",
                Syntax.PROTO_2,
                null
        ) {
            // Has to equal the byte count encode produces, because enclosing writers use it for
            // the length prefix. Null fields contribute nothing.
            override fun encodedSize(value: RatingFeedback): Int {
                var size = value.unknownFields.size
                size += CommonData.ADAPTER.encodedSizeWithTag(1, value.common)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.rating)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.translated_message)
                return size
            }

            // Emits non-null fields in tag order, then the stored unknown bytes verbatim, so tags
            // this class does not know survive a round trip.
            override fun encode(writer: ProtoWriter, value: RatingFeedback) {
                CommonData.ADAPTER.encodeWithTag(writer, 1, value.common)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.rating)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.translated_message)
                writer.writeBytes(value.unknownFields)
            }

            // Loops over tags until the message ends. A repeated tag overwrites the earlier value,
            // and unrecognized tags are collected by readUnknownField into the bytes that
            // forEachTag returns.
            override fun decode(reader: ProtoReader): RatingFeedback {
                var common: CommonData? = null
                var rating: Int? = null
                var message: String? = null
                var email: String? = null
                var translated_message: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> common = CommonData.ADAPTER.decode(reader)
                        2 -> rating = ProtoAdapter.UINT32.decode(reader)
                        3 -> message = ProtoAdapter.STRING.decode(reader)
                        4 -> email = ProtoAdapter.STRING.decode(reader)
                        5 -> translated_message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RatingFeedback(
                        common = common,
                        rating = rating,
                        message = message,
                        email = email,
                        translated_message = translated_message,
                        unknownFields = unknownFields
                )
            }

            // The copy has common redacted by its own adapter and no unknown bytes. rating,
            // message, email and translated_message pass through as they are.
            override fun redact(value: RatingFeedback): RatingFeedback = value.copy(
                    common = value.common?.let(CommonData.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Mutable counterpart with public fields for assembling a message step by step. build()
     * snapshots the current field values.
     */
    class Builder : Message.Builder<RatingFeedback, Builder>() {
        @JvmField
        var common: CommonData? = null

        @JvmField
        var rating: Int? = null

        @JvmField
        var message: String? = null

        @JvmField
        var email: String? = null

        @JvmField
        var translated_message: String? = null

        /**
         * The unknown bytes are whatever was added to the builder, such as those newBuilder copied
         * in.
         */
        override fun build(): RatingFeedback = RatingFeedback(
                common = common,
                rating = rating,
                message = message,
                email = email,
                translated_message = translated_message,
                unknownFields = buildUnknownFields()
        )
    }
}
