/*
 * Groups a repeated list of DetailedYaraHit messages under tag 1 with an optional string under tag
 * 2 as a proto2 message handled by ADAPTER. Decode hands each tag-1 record to
 * DetailedYaraHit.ADAPTER and appends the result, keeps the last tag-2 string and preserves
 * unrecognised tags in unknownFields. Encode writes those unknown fields after the known ones. The
 * constructor exposes the list read-only as hits, and Builder, newBuilder and copy build changed
 * instances. Redaction descends into each hit, so the nested type's own rules apply element by
 * element.
 */
package com.avast.viruslab.scavenger.filehits

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class YaraFileHitsDetails(
        hits: List<DetailedYaraHit> = emptyList(),
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val updated: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<YaraFileHitsDetails, YaraFileHitsDetails.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "com.avast.viruslab.scavenger.filehits.DetailedYaraHit#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * Stored through immutableCopyOf instead of as the raw constructor argument; every other
     * member reads this field.
     */
    @JvmField
    val hits: List<DetailedYaraHit> = immutableCopyOf("hits", hits)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.hits = hits
        builder.updated = updated
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is YaraFileHitsDetails) return false
        if (unknownFields != other.unknownFields) return false
        // Compares element by element in list order, relying on DetailedYaraHit's own equals.
        if (hits != other.hits) return false
        if (updated != other.updated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Order matters here too: the same hits in a different order give a different hash.
            result = result * 37 + hits.hashCode()
            result = result * 37 + (updated?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Hits print through their own toString without sanitize, unlike updated below.
        if (hits.isNotEmpty()) result += """hits=$hits"""
        if (updated != null) result += """updated=${sanitize(updated)}"""
        return result.joinToString(prefix = "YaraFileHitsDetails{", separator = ", ", postfix = "}")
    }

    fun copy(hits: List<DetailedYaraHit> = this.hits, updated: String? = this.updated, unknownFields: ByteString = this.unknownFields): YaraFileHitsDetails = YaraFileHitsDetails(hits, updated, unknownFields)

    class Builder : Message.Builder<YaraFileHitsDetails, Builder>() {
        @JvmField
        var hits: List<DetailedYaraHit> = emptyList()

        @JvmField
        var updated: String? = null

        override fun build(): YaraFileHitsDetails = YaraFileHitsDetails(
                hits = hits,
                updated = updated,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<YaraFileHitsDetails> = object : ProtoAdapter<YaraFileHitsDetails>(
                FieldEncoding.LENGTH_DELIMITED,
                YaraFileHitsDetails::class,
                "type.googleapis.com/com.avast.viruslab.scavenger.filehits.YaraFileHitsDetails",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: YaraFileHitsDetails): Int {
                var size = value.unknownFields.size
                // Each hit contributes its tag, a length prefix and its own encoded size, so this
                // total is correct only while DetailedYaraHit.ADAPTER's size and encode stay
                // consistent.
                size += DetailedYaraHit.ADAPTER.asRepeated().encodedSizeWithTag(1, value.hits)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.updated)
                return size
            }

            override fun encode(writer: ProtoWriter, value: YaraFileHitsDetails) {
                // Hits are written in list order, one tag-1 record each, before the tag-2 string.
                DetailedYaraHit.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.hits)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.updated)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): YaraFileHitsDetails {
                val hits = mutableListOf<DetailedYaraHit>()
                var updated: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record is a length-delimited nested message that is decoded
                        // in full before the loop moves on, so arrival order becomes list order.
                        1 -> hits.add(DetailedYaraHit.ADAPTER.decode(reader))
                        // A repeated tag 2 keeps only its last value.
                        2 -> updated = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return YaraFileHitsDetails(
                        hits = hits,
                        updated = updated,
                        unknownFields = unknownFields
                )
            }

            // The list is replaced by element-wise redacted copies, so an empty list stays empty,
            // while updated is kept and the unknown bytes are dropped.
            override fun redact(value: YaraFileHitsDetails): YaraFileHitsDetails = value.copy(
                    hits = value.hits.redactElements(DetailedYaraHit.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
