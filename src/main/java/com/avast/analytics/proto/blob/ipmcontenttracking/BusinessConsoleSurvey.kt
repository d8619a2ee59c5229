/*
 * Represents a business console survey answer as an immutable Wire proto2 message with two
 * required fields, score and accountId, and two optional strings. Instances are built through the
 * constructor, Builder.build() or ADAPTER.decode(). Both of the last two refuse to produce a
 * message when a required field is missing. Tags outside 1–4 are kept as unknownFields and written
 * back after the known fields when encoding. equals, hashCode and toString cover the same fields
 * and unknown bytes.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The non-null types make score and accountId mandatory on direct construction. region and scoreId
 * default to null, meaning absent.
 */
class BusinessConsoleSurvey(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val score: Int,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    @JvmField
    val accountId: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val region: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val scoreId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BusinessConsoleSurvey, BusinessConsoleSurvey.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every value, unknown bytes included, into a new Builder, so rebuilding it yields an
     * equal message unless a field is changed.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.score = score
        builder.accountId = accountId
        builder.region = region
        builder.scoreId = scoreId
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        score: Int = this.score,
        accountId: String = this.accountId,
        region: String? = this.region,
        scoreId: String? = this.scoreId,
        unknownFields: ByteString = this.unknownFields
    ): BusinessConsoleSurvey = BusinessConsoleSurvey(
        score = score, accountId = accountId, region = region,
        scoreId = scoreId, unknownFields = unknownFields
    )

    /**
     * Unknown bytes are compared first, so messages that differ only in unrecognized tags are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BusinessConsoleSurvey) return false
        if (unknownFields != other.unknownFields) return false
        if (score != other.score) return false
        if (accountId != other.accountId) return false
        if (region != other.region) return false
        if (scoreId != other.scoreId) return false
        return true
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning not computed yet. Null optional
     * strings contribute 0 before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + score.hashCode()
            result = result * 37 + accountId.hashCode()
            result = result * 37 + (region?.hashCode() ?: 0)
            result = result * 37 + (scoreId?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * score and accountId always appear because they are required; strings go through sanitize.
     * For example: BusinessConsoleSurvey{score=9, accountId=…}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """score=$score"""
        result += """accountId=${sanitize(accountId)}"""
        if (region != null) result += """region=${sanitize(region)}"""
        if (scoreId != null) result += """scoreId=${sanitize(scoreId)}"""
        return result.joinToString(prefix = "BusinessConsoleSurvey{", separator = ", ", postfix = "}")
    }

    /**
     * score and accountId are nullable here only so that build() can tell a value that was never
     * set from one that was.
     */
    class Builder : Message.Builder<BusinessConsoleSurvey, Builder>() {
        @JvmField
        var score: Int? = null

        @JvmField
        var accountId: String? = null

        @JvmField
        var region: String? = null

        @JvmField
        var scoreId: String? = null

        /**
         * If either required field is still null, missingRequiredFields builds the exception
         * thrown here, and no partial message is created.
         */
        override fun build(): BusinessConsoleSurvey {
            val score = score ?: throw missingRequiredFields(score, "score")
            val accountId = accountId ?: throw missingRequiredFields(accountId, "accountId")
            return BusinessConsoleSurvey(
                score = score, accountId = accountId,
                region = region, scoreId = scoreId, unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BusinessConsoleSurvey> = object :
            ProtoAdapter<BusinessConsoleSurvey>(
                FieldEncoding.LENGTH_DELIMITED, BusinessConsoleSurvey::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.BusinessConsoleSurvey",
                Syntax.PROTO_2, null
            ) {
            // The required fields are never null, so they always add a tag plus a value; a score
            // of 0 still costs bytes. This total must match what encode() writes.
            override fun encodedSize(value: BusinessConsoleSurvey): Int {
                var size = value.unknownFields.size
                size += UINT32.encodedSizeWithTag(1, value.score)
                size += STRING.encodedSizeWithTag(2, value.accountId)
                size += STRING.encodedSizeWithTag(3, value.region)
                size += STRING.encodedSizeWithTag(4, value.scoreId)
                return size
            }

            // The required fields are always written, even when their values are 0 or empty.
            // Unknown bytes come last, which mirrors encodedSize().
            override fun encode(writer: ProtoWriter, value: BusinessConsoleSurvey) {
                UINT32.encodeWithTag(writer, 1, value.score)
                STRING.encodeWithTag(writer, 2, value.accountId)
                STRING.encodeWithTag(writer, 3, value.region)
                STRING.encodeWithTag(writer, 4, value.scoreId)
                writer.writeBytes(value.unknownFields)
            }

            // For a tag seen twice, the last value wins. A uint32 score above Int.MAX_VALUE reads
            // back as a negative Int.
            override fun decode(reader: ProtoReader): BusinessConsoleSurvey {
                var score: Int? = null
                var accountId: String? = null
                var region: String? = null
                var scoreId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                             1 -> score = UINT32.decode(reader)
                        2 -> accountId = STRING.decode(reader)
                        3 -> region = STRING.decode(reader)
                        4 -> scoreId = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A stream without tag 1 or tag 2 fails here instead of yielding a message with a
                // default value.
                return BusinessConsoleSurvey(
                    score = score ?: throw missingRequiredFields(score, "score"),
                    accountId = accountId ?: throw missingRequiredFields(accountId, "accountId"),
                    region = region,
                    scoreId = scoreId, unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; accountId and the other known fields are
            // returned unchanged.
            override fun redact(value: BusinessConsoleSurvey): BusinessConsoleSurvey =
                value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
