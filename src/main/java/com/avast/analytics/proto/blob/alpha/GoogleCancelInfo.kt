/*
 * Holds four optional proto2 fields: a reason string, a numeric survey reason, a 64-bit time and
 * free survey text. The Wire runtime converts them to and from protobuf bytes through the
 * companion ADAPTER, which does all encoding and decoding, while the class itself only stores,
 * compares, hashes and prints values. Fields are read-only, so Builder and copy are the only ways
 * to get a changed instance. Tags the decoder does not recognise are kept as raw bytes in
 * unknownFields and written back out, so re-encoding a decoded message loses none of them.
 */
package com.avast.analytics.proto.blob.alpha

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

class GoogleCancelInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val intent_reason: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val survey_reason: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time_user: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val survey_reason_userinput: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GoogleCancelInfo, GoogleCancelInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the preserved unknown-field bytes, into a fresh mutable
     * Builder, so calling build() on it without changes yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.intentReason = intent_reason
        builder.surveyReason = survey_reason
        builder.timeUser = time_user
        builder.surveyReasonUserinput = survey_reason_userinput
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GoogleCancelInfo) return false
        // Unknown fields count toward equality: two messages with the same four values but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (intent_reason != other.intent_reason) return false
        if (survey_reason != other.survey_reason) return false
        if (time_user != other.time_user) return false
        if (survey_reason_userinput != other.survey_reason_userinput) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a
        // real hash that happens to be 0 is recomputed on every call; caching is sound because all
        // fields are read-only.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0 before the next multiply by 37, so the order in which
            // fields are folded in affects the result.
            result = result * 37 + (intent_reason?.hashCode() ?: 0)
            result = result * 37 + (survey_reason?.hashCode() ?: 0)
            result = result * 37 + (time_user?.hashCode() ?: 0)
            result = result * 37 + (survey_reason_userinput?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, and strings pass through Internal.sanitize; for example
        // a message with only survey_reason = 3 prints as GoogleCancelInfo{survey_reason=3}.
        if (intent_reason != null) result += """intent_reason=${sanitize(intent_reason)}"""
        if (survey_reason != null) result += """survey_reason=$survey_reason"""
        if (time_user != null) result += """time_user=$time_user"""
        if (survey_reason_userinput != null) result +=
            """survey_reason_userinput=${sanitize(survey_reason_userinput)}"""
        return result.joinToString(prefix = "GoogleCancelInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, and passing null clears a field, since
     * null is the absent state for every field.
     */
    fun copy(
        intent_reason: String? = this.intent_reason,
        survey_reason: Int? = this.survey_reason,
        time_user: Long? = this.time_user,
        survey_reason_userinput: String? = this.survey_reason_userinput,
        unknownFields: ByteString = this.unknownFields
    ): GoogleCancelInfo = GoogleCancelInfo(intent_reason, survey_reason, time_user, survey_reason_userinput,
            unknownFields)

    /**
     * Mutable counterpart used by newBuilder; its camelCase fields map one-to-one onto the
     * message's snake_case fields, and build() attaches whatever unknown fields were added to it.
     */
    class Builder : Message.Builder<GoogleCancelInfo, Builder>() {
        @JvmField
        var intentReason: String? = null
        @JvmField
        var surveyReason: Int? = null
        @JvmField
        var timeUser: Long? = null
        @JvmField
        var surveyReasonUserinput: String? = null
        override fun build(): GoogleCancelInfo = GoogleCancelInfo(intentReason, surveyReason, timeUser,
                surveyReasonUserinput, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GoogleCancelInfo> = object : ProtoAdapter<GoogleCancelInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            GoogleCancelInfo::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.alpha.GoogleCancelInfo",
            Syntax.PROTO_2,
            null
        ) {
            // Must add up to exactly the bytes that encode writes, and null fields add 0. For
            // example, intent_reason "abc" costs 5 bytes (1 tag, 1 length, 3 UTF-8) and
            // survey_reason 3 costs 2 (1 tag, 1 varint). A negative survey_reason costs 11,
            // because INT32 writes negatives as 10-byte varints.
            override fun encodedSize(value: GoogleCancelInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.intent_reason)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.survey_reason)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time_user)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.survey_reason_userinput)
                return size
            }

            // Writes the known fields in ascending tag order, skipping nulls, then appends the
            // preserved unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: GoogleCancelInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.intent_reason)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.survey_reason)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time_user)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.survey_reason_userinput)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GoogleCancelInfo {
                var intent_reason: String? = null
                var survey_reason: Int? = null
                var time_user: Long? = null
                var survey_reason_userinput: String? = null
                // forEachTag reads to the end of this message and returns the bytes gathered by
                // readUnknownField; a tag seen twice overwrites the earlier value, so the last one
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> intent_reason = ProtoAdapter.STRING.decode(reader)
                        2 -> survey_reason = ProtoAdapter.INT32.decode(reader)
                        3 -> time_user = ProtoAdapter.INT64.decode(reader)
                        4 -> survey_reason_userinput = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GoogleCancelInfo(
                    intent_reason,
                    survey_reason,
                    time_user,
                    survey_reason_userinput,
                    unknownFields
                )
            }

            // Drops only the unknown-field bytes; all four known values are kept unchanged.
            override fun redact(value: GoogleCancelInfo): GoogleCancelInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version id for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
