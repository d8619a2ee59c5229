/*
 * Holds one survey answer as an immutable protobuf message: a list of Reason values under tag 1,
 * an optional Sentiment under tag 2, and raw bytes for any fields this code does not recognize.
 * The companion ADAPTER converts between the object and proto2 wire bytes. Its decode gathers
 * fields in a loop and calls the constructor once at the end. Builder and copy are the ways to
 * derive a changed instance. Both carry the unknown bytes along, so re-encoding a decoded message
 * keeps data it could not interpret.
 */
package com.avast.vpn.analytics.client.proto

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

class UserSatisfactionSurvey(
    reason: List<Reason> = emptyList(),
    sentiment: Sentiment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSatisfactionSurvey, UserSatisfactionSurvey.Builder>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.avast.vpn.analytics.client.proto.Reason#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val reason: List<Reason> = immutableCopyOf("reason", reason)
    @WireField(
        tag = 2,
        adapter = "com.avast.vpn.analytics.client.proto.Sentiment#ADAPTER"
    )
    @JvmField
    val sentiment: Sentiment? = sentiment

    /**
     * Starting from the current values lets a caller change one field and build, while the unknown
     * bytes are carried across unchanged.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.reason = reason
        builder.sentiment = sentiment
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserSatisfactionSurvey) return false
        // Unknown bytes count toward equality, so two surveys with the same known fields but
        // different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        if (sentiment != other.sentiment) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a result that happens to be 0 is recomputed on every call. Each step multiplies by 37
        // before adding the next part. For example, parts 1, 2 and 3 give (1*37+2)*37+3 = 1446.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + sentiment.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty or null fields are left out, so a survey with only a sentiment prints as
        // UserSatisfactionSurvey{sentiment=...}.
        if (reason.isNotEmpty()) result += """reason=$reason"""
        if (sentiment != null) result += """sentiment=$sentiment"""
        return result.joinToString(prefix = "UserSatisfactionSurvey{", separator = ", ", postfix =
        "}")
    }

    fun copy(
        reason: List<Reason> = this.reason,
        sentiment: Sentiment? = this.sentiment,
        unknownFields: ByteString = this.unknownFields,
    ): UserSatisfactionSurvey = UserSatisfactionSurvey(reason, sentiment, unknownFields)

    class Builder : Message.Builder<UserSatisfactionSurvey, Builder>() {
        @JvmField
        var reason: List<Reason> = emptyList()

        @JvmField
        var sentiment: Sentiment? = null

        override fun build(): UserSatisfactionSurvey = UserSatisfactionSurvey(
            reason = reason,
            sentiment = sentiment,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserSatisfactionSurvey> = object :
            ProtoAdapter<UserSatisfactionSurvey>(
                FieldEncoding.LENGTH_DELIMITED, 
                UserSatisfactionSurvey::class, 
                "type.googleapis.com/com.avast.vpn.analytics.UserSatisfactionSurvey", 
                Syntax.PROTO_2, 
                null
            ) {
            override fun encodedSize(`value`: UserSatisfactionSurvey): Int {
                // The total must match what encode writes: the raw unknown bytes plus each field's
                // tag and payload. An empty reason list and a null sentiment each add 0.
                var size = value.unknownFields.size
                size += Reason.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reason)
                size += Sentiment.ADAPTER.encodedSizeWithTag(2, value.sentiment)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: UserSatisfactionSurvey) {
                Reason.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reason)
                Sentiment.ADAPTER.encodeWithTag(writer, 2, value.sentiment)
                // Unknown bytes go last, after the known fields in tag order.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UserSatisfactionSurvey {
                var reason: MutableList<Reason> = mutableListOf()
                var sentiment: Sentiment? = null
                // Fields may arrive in any order and tag 1 may repeat, so values are collected
                // first and the message is built only after nextTag returns -1 at the end.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> reason.add(Reason.ADAPTER.decode(reader))
                        // A sentiment number with no matching constant is kept as a varint unknown
                        // field instead of failing, so it is written back out unchanged when the
                        // message is re-encoded.
                        2 -> try {
                            sentiment = Sentiment.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserSatisfactionSurvey(
                    reason = reason,
                    sentiment = sentiment,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction clears every unknown byte and redacts each reason element through Reason's
            // adapter, while sentiment is kept as it is.
            override fun redact(`value`: UserSatisfactionSurvey): UserSatisfactionSurvey = value.copy(
                reason = value.reason.redactElements(Reason.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
