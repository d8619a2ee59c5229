/*
 * Holds one proto2 record (an optional Taxonomy, an optional double score, a repeated list of
 * strings in urls, and two optional strings sha256 and sha256_pii_stripped) as an immutable Wire
 * message, and converts it to and from protobuf bytes. The constructor, copy, Builder.build and
 * ADAPTER.decode all create instances through the same primary constructor. ADAPTER's encodedSize
 * and encode walk the same five tags. decode keeps any unrecognized tags as unknownFields, which
 * are written back after the known fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MessageScamScore(

    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Taxonomy#ADAPTER"
    )
    @JvmField
    val taxonomy: Taxonomy? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    @JvmField
    val score: Double? = null,

    urls: List<String> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256_pii_stripped: String? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<MessageScamScore, MessageScamScore.Builder>(ADAPTER, unknownFields) {

    /**
     * urls is declared in the body rather than in the constructor so that the raw parameter passes
     * through immutableCopyOf before it is stored; the annotation marks it as repeated tag 3.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val urls: List<String> = immutableCopyOf("urls", urls)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.taxonomy = taxonomy
        builder.score = score
        builder.urls = urls
        builder.sha256 = sha256
        builder.sha256_pii_stripped = sha256_pii_stripped
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields take part in equality, so two messages with matching known fields but decoded
     * from bytes with different extra tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MessageScamScore) return false
        if (unknownFields != other.unknownFields) return false
        if (taxonomy != other.taxonomy) return false
        if (score != other.score) return false
        if (urls != other.urls) return false
        if (sha256 != other.sha256) return false
        if (sha256_pii_stripped != other.sha256_pii_stripped) return false
        return true
    }

    /**
     * The hashCode slot inherited from Message serves as a cache, with 0 meaning not yet computed.
     * Each field folds in as result * 37 + fieldHash, and a null field adds 0. A total that
     * happens to be 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (taxonomy?.hashCode() ?: 0)
            result = result * 37 + (score?.hashCode() ?: 0)
            result = result * 37 + urls.hashCode()
            result = result * 37 + (sha256?.hashCode() ?: 0)
            result = result * 37 + (sha256_pii_stripped?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that are set are listed: nulls and an empty urls list are skipped. A message
     * with only score 0.5 prints MessageScamScore{score=0.5}, and an empty one prints
     * MessageScamScore{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (taxonomy != null) result += """taxonomy=$taxonomy"""
        if (score != null) result += """score=$score"""
        if (urls.isNotEmpty()) result += """urls=${sanitize(urls)}"""
        if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
        if (sha256_pii_stripped != null) result += """sha256_pii_stripped=${sanitize(sha256_pii_stripped)}"""
        return result.joinToString(prefix = "MessageScamScore{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, and the new message goes through the primary
     * constructor, so urls passes through immutableCopyOf again.
     */
    fun copy(
        taxonomy: Taxonomy? = this.taxonomy,
        score: Double? = this.score,
        urls: List<String> = this.urls,
        sha256: String? = this.sha256,
        sha256_pii_stripped: String? = this.sha256_pii_stripped,
        unknownFields: ByteString = this.unknownFields
    ): MessageScamScore = MessageScamScore(taxonomy, score, urls, sha256, sha256_pii_stripped, unknownFields)

    class Builder : Message.Builder<MessageScamScore, Builder>() {
        @JvmField
        var taxonomy: Taxonomy? = null

        @JvmField
        var score: Double? = null

        @JvmField
        var urls: List<String> = emptyList()

        @JvmField
        var sha256: String? = null

        @JvmField
        var sha256_pii_stripped: String? = null

        override fun build(): MessageScamScore {
            return MessageScamScore(
                taxonomy = taxonomy,
                score = score,
                urls = urls,
                sha256 = sha256,
                sha256_pii_stripped = sha256_pii_stripped,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MessageScamScore> = object : ProtoAdapter<MessageScamScore>(
            FieldEncoding.LENGTH_DELIMITED,
            MessageScamScore::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.MessageScamScore",
            Syntax.PROTO_2,
            null
        ) {
            // Must count exactly the bytes that encode writes. Null fields and an empty urls list
            // add nothing, and each url is sized as its own tag 3 entry.
            override fun encodedSize(`value`: MessageScamScore): Int {
                var size = value.unknownFields.size
                size += Taxonomy.ADAPTER.encodedSizeWithTag(1, value.taxonomy)
                size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.score)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.urls)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sha256)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sha256_pii_stripped)
                return size
            }

            // Known fields go out in tag order 1 to 5, and the saved unknownFields bytes are
            // appended last, so on re-encode unknown tags end up after the known ones.
            override fun encode(writer: ProtoWriter, `value`: MessageScamScore) {
                Taxonomy.ADAPTER.encodeWithTag(writer, 1, value.taxonomy)
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.score)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sha256)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sha256_pii_stripped)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag runs the lambda once per field read and returns the bytes collected by
            // readUnknownField. A repeated tag 1, 2, 4 or 5 overwrites the earlier value, while
            // each tag 3 appends another url.
            override fun decode(reader: ProtoReader): MessageScamScore {
                var taxonomy: Taxonomy? = null
                var score: Double? = null
                val urls = mutableListOf<String>()
                var sha256: String? = null
                var sha256_pii_stripped: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> taxonomy = Taxonomy.ADAPTER.decode(reader)
                        2 -> score = ProtoAdapter.DOUBLE.decode(reader)
                        3 -> urls.add(ProtoAdapter.STRING.decode(reader))
                        4 -> sha256 = ProtoAdapter.STRING.decode(reader)
                        5 -> sha256_pii_stripped = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MessageScamScore(
                    taxonomy = taxonomy,
                    score = score,
                    urls = urls,
                    sha256 = sha256,
                    sha256_pii_stripped = sha256_pii_stripped,
                    unknownFields = unknownFields
                )
            }

            // Redaction replaces taxonomy with Taxonomy.ADAPTER's redacted form and drops
            // unknownFields; score, urls, sha256 and sha256_pii_stripped are kept unchanged.
            override fun redact(`value`: MessageScamScore): MessageScamScore = value.copy(
                taxonomy = value.taxonomy?.let(Taxonomy.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
