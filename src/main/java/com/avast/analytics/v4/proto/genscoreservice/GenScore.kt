/*
 * Holds a score result as an immutable proto2 message and converts it to and from the wire format
 * through the companion ADAPTER. It has up to five optional fields: a score, its maximum, a
 * ScoreMeter, an account Score and a list of per-device Scores. Decoding reads tags in any order
 * into local variables and builds the message once at the end. Encoding writes tags 1 to 5 in
 * order, then the preserved unknown bytes. Builder and copy both go back through the constructor,
 * so the device list always passes through immutableCopyOf, and redaction recurses into the nested
 * Score values.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.avast.analytics.v4.proto.genscoreservice.GenScore.Builder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

public class GenScore(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val score: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val max_score: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.ScoreMeter#ADAPTER"
    )
    @JvmField
    val score_meter: ScoreMeter? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.Score#ADAPTER"
    )
    @JvmField
    val account_score: Score? = null,
    device_scores: List<Score> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenScore, GenScore.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 5 is repeated, so it is a list rather than a nullable value, and an absent field decodes
     * to an empty list, never null.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.Score#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val device_scores: List<Score> = immutableCopyOf("device_scores", device_scores)

    /**
     * The builder starts with every current value plus the unknown bytes, so build() after edits
     * still carries tags this class does not recognise.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.score = score
        builder.max_score = max_score
        builder.score_meter = score_meter
        builder.account_score = account_score
        builder.device_scores = device_scores
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields are compared first, so two messages with equal known fields but different
     * unrecognised tags are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenScore) return false
        if (unknownFields != other.unknownFields) return false
        if (score != other.score) return false
        if (max_score != other.max_score) return false
        if (score_meter != other.score_meter) return false
        if (account_score != other.account_score) return false
        if (device_scores != other.device_scores) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on each call. Each field is folded in with
     * multiplier 37 and a null counts as 0; for example, if the running value is 5 after score, an
     * absent max_score makes it 5*37+0 = 185.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (score?.hashCode() ?: 0)
            result = result * 37 + (max_score?.hashCode() ?: 0)
            result = result * 37 + (score_meter?.hashCode() ?: 0)
            result = result * 37 + (account_score?.hashCode() ?: 0)
            result = result * 37 + device_scores.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only set fields are listed (non-null, or a non-empty list), so an empty message prints as
     * GenScore{}, and unknown bytes are never printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (score != null) result += """score=$score"""
        if (max_score != null) result += """max_score=$max_score"""
        if (score_meter != null) result += """score_meter=$score_meter"""
        if (account_score != null) result += """account_score=$account_score"""
        if (device_scores.isNotEmpty()) result += """device_scores=$device_scores"""
        return result.joinToString(prefix = "GenScore{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(score = 7) changes only the score.
     * The new instance is built by the constructor, so the list is stored again through
     * immutableCopyOf.
     */
    public fun copy(
        score: Int? = this.score,
        max_score: Int? = this.max_score,
        score_meter: ScoreMeter? = this.score_meter,
        account_score: Score? = this.account_score,
        device_scores: List<Score> = this.device_scores,
        unknownFields: ByteString = this.unknownFields,
    ): GenScore = GenScore(score, max_score, score_meter, account_score, device_scores, unknownFields)

    /**
     * Values are combined into a message only when build() runs, and that step also collects any
     * unknown fields added to the builder.
     */
    public class Builder : Message.Builder<GenScore, Builder>() {
        @JvmField
        public var score: Int? = null

        @JvmField
        public var max_score: Int? = null

        @JvmField
        public var score_meter: ScoreMeter? = null

        @JvmField
        public var account_score: Score? = null

        @JvmField
        public var device_scores: List<Score> = emptyList()

        override fun build(): GenScore =
            GenScore(score, max_score, score_meter, account_score, device_scores, buildUnknownFields())
    }

    public companion object {
        /**
         * One shared adapter serves every instance. The type URL names the message when it is
         * packed into an Any, and null fields are skipped by encodeWithTag rather than written as
         * defaults.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<GenScore> = object : ProtoAdapter<GenScore>(
            FieldEncoding.LENGTH_DELIMITED,
            GenScore::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.genscoreservice.GenScore",
            Syntax.PROTO_2,
            null
        ) {
            // This must add up to exactly the bytes encode writes. Each field's size includes its
            // tag, a null field adds 0, each list element is counted with its own tag, and the
            // unknown bytes are counted as they are.
            override fun encodedSize(value: GenScore): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.score)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_score)
                size += ScoreMeter.ADAPTER.encodedSizeWithTag(3, value.score_meter)
                size += Score.ADAPTER.encodedSizeWithTag(4, value.account_score)
                size += Score.ADAPTER.asRepeated().encodedSizeWithTag(5, value.device_scores)
                return size
            }

            // When a field is added, it must be added here in step with encodedSize, or the
            // declared size and the written bytes will disagree.
            override fun encode(writer: ProtoWriter, value: GenScore) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.score)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_score)
                ScoreMeter.ADAPTER.encodeWithTag(writer, 3, value.score_meter)
                Score.ADAPTER.encodeWithTag(writer, 4, value.account_score)
                Score.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.device_scores)
                writer.writeBytes(value.unknownFields)
            }

            // Values are held in locals because tags may arrive in any order or repeat: a repeated
            // single-valued tag keeps the last value, and each tag 5 occurrence appends one Score.
            // Tags not listed go to readUnknownField, and forEachTag returns those bytes for the
            // new message.
            override fun decode(reader: ProtoReader): GenScore {
                var score: Int? = null
                var max_score: Int? = null
                var score_meter: ScoreMeter? = null
                var account_score: Score? = null
                val device_scores = mutableListOf<Score>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> score = ProtoAdapter.INT32.decode(reader)
                        2 -> max_score = ProtoAdapter.INT32.decode(reader)
                        // If the number has no matching ScoreMeter constant, score_meter stays
                        // null and the value is re-emitted under tag 3 on the next encode instead
                        // of failing the whole message.
                        3 -> try {
                            score_meter = ScoreMeter.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> account_score = Score.ADAPTER.decode(reader)
                        5 -> device_scores.add(Score.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenScore(
                    score = score,
                    max_score = max_score,
                    score_meter = score_meter,
                    account_score = account_score,
                    device_scores = device_scores,
                    unknownFields = unknownFields
                )
            }

            // Scalars and score_meter are kept as they are, only the nested Score values pass
            // through Score's redact, and unknown bytes are dropped because they cannot be
            // inspected.
            override fun redact(value: GenScore): GenScore = value.copy(
                account_score = value.account_score?.let(Score.ADAPTER::redact),
                device_scores = value.device_scores.redactElements(Score.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
