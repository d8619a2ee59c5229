/*
 * Holds one proto2 message of five optional values (a signed 64-bit score, three booleans and a
 * 32-bit unsigned flags field) together with the ADAPTER that reads and writes it. Values come in
 * through the constructor, copy or Builder and go out through ADAPTER.encode. decode rebuilds an
 * instance from bytes and keeps tags it does not know in unknownFields, so they are written back
 * on re-encode. Every field is nullable, and null means absent on the wire rather than false or
 * zero. Equality tells null apart from false or 0.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * gvma_score uses INT64 rather than a zigzag encoding, so any negative score takes the full
 * 10-byte varint. deep_scan_heur_flags is a uint32 held in an Int, so a set top bit shows up as a
 * negative number.
 */
class AlgoHeurHints(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val gvma_score: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val gvma_fancy_instruction: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val pph_partial_hit: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val deep_scan_heur_flags: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val is_file_new_or_modified: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AlgoHeurHints, AlgoHeurHints.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.gvma_score = gvma_score
        builder.gvma_fancy_instruction = gvma_fancy_instruction
        builder.pph_partial_hit = pph_partial_hit
        builder.deep_scan_heur_flags = deep_scan_heur_flags
        builder.is_file_new_or_modified = is_file_new_or_modified
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep their current values, including unknownFields. Passing null for a
     * field clears it, and encode then omits its tag.
     */
    fun copy(
        gvma_score: Long? = this.gvma_score,
        gvma_fancy_instruction: Boolean? = this.gvma_fancy_instruction,
        pph_partial_hit: Boolean? = this.pph_partial_hit,
        deep_scan_heur_flags: Int? = this.deep_scan_heur_flags,
        is_file_new_or_modified: Boolean? = this.is_file_new_or_modified,
        unknownFields: ByteString = this.unknownFields
    ): AlgoHeurHints = AlgoHeurHints(gvma_score, gvma_fancy_instruction, pph_partial_hit, deep_scan_heur_flags, is_file_new_or_modified, unknownFields)

    /**
     * Booleans are compared by value and by nullness, so pph_partial_hit = false and
     * pph_partial_hit = null make unequal messages.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlgoHeurHints) return false
        if (unknownFields != other.unknownFields) return false
        if (gvma_score != other.gvma_score) return false
        if (gvma_fancy_instruction != other.gvma_fancy_instruction) return false
        if (pph_partial_hit != other.pph_partial_hit) return false
        if (deep_scan_heur_flags != other.deep_scan_heur_flags) return false
        if (is_file_new_or_modified != other.is_file_new_or_modified) return false
        return true
    }

    /**
     * The hash is computed once, stored in hashCode and reused while it is non-zero. A null field
     * contributes 0, while a false Boolean contributes its own hash (1237), which keeps null and
     * false apart.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (gvma_score?.hashCode() ?: 0)
            result = result * 37 + (gvma_fancy_instruction?.hashCode() ?: 0)
            result = result * 37 + (pph_partial_hit?.hashCode() ?: 0)
            result = result * 37 + (deep_scan_heur_flags?.hashCode() ?: 0)
            result = result * 37 + (is_file_new_or_modified?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields print, in declaration order; a message with just gvma_score = -3 prints
     * AlgoHeurHints{gvma_score=-3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (gvma_score != null) result += """gvma_score=$gvma_score"""
        if (gvma_fancy_instruction != null) result += """gvma_fancy_instruction=$gvma_fancy_instruction"""
        if (pph_partial_hit != null) result += """pph_partial_hit=$pph_partial_hit"""
        if (deep_scan_heur_flags != null) result += """deep_scan_heur_flags=$deep_scan_heur_flags"""
        if (is_file_new_or_modified != null) result += """is_file_new_or_modified=$is_file_new_or_modified"""
        return result.joinToString(prefix = "AlgoHeurHints{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AlgoHeurHints, Builder>() {
        @JvmField
        var gvma_score: Long? = null

        @JvmField
        var gvma_fancy_instruction: Boolean? = null

        @JvmField
        var pph_partial_hit: Boolean? = null

        @JvmField
        var deep_scan_heur_flags: Int? = null

        @JvmField
        var is_file_new_or_modified: Boolean? = null

        /**
         * Builder fields start as null, so build() on a fresh Builder gives the empty message,
         * which encodes to zero bytes.
         */
        override fun build(): AlgoHeurHints = AlgoHeurHints(gvma_score, gvma_fancy_instruction, pph_partial_hit, deep_scan_heur_flags, is_file_new_or_modified, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AlgoHeurHints> = object : ProtoAdapter<AlgoHeurHints>(
            FieldEncoding.LENGTH_DELIMITED, 
            AlgoHeurHints::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.AlgoHeurHints", 
            Syntax.PROTO_2, 
            null
        ) {
            // Tags 1 to 5 fit one-byte keys. Each present boolean therefore costs 2 bytes,
            // deep_scan_heur_flags = 300 costs 3 (300 needs a 2-byte varint), and a negative
            // gvma_score costs 11.
            override fun encodedSize(`value`: AlgoHeurHints): Int {
                var size = value.unknownFields.size 
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.gvma_score)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.gvma_fancy_instruction)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.pph_partial_hit)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.deep_scan_heur_flags)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_file_new_or_modified)
                return size
            }

            // Fields are written in tag order 1 through 5, then the unknown bytes. A null field
            // writes nothing, which matches the 0 that encodedSize counts for it.
            override fun encode(writer: ProtoWriter, `value`: AlgoHeurHints) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gvma_score)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.gvma_fancy_instruction)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.pph_partial_hit)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.deep_scan_heur_flags)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_file_new_or_modified)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AlgoHeurHints {
                var gvma_score: Long? = null
                var gvma_fancy_instruction: Boolean? = null
                var pph_partial_hit: Boolean? = null
                var deep_scan_heur_flags: Int? = null
                var is_file_new_or_modified: Boolean? = null
                // A repeated tag overwrites the earlier value, so the last one read wins. Bytes of
                // unmatched tags are kept and become the instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gvma_score = ProtoAdapter.INT64.decode(reader)
                        2 -> gvma_fancy_instruction = ProtoAdapter.BOOL.decode(reader)
                        3 -> pph_partial_hit = ProtoAdapter.BOOL.decode(reader)
                        4 -> deep_scan_heur_flags = ProtoAdapter.UINT32.decode(reader)
                        5 -> is_file_new_or_modified = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AlgoHeurHints(
                    gvma_score = gvma_score,
                    gvma_fancy_instruction = gvma_fancy_instruction,
                    pph_partial_hit = pph_partial_hit,
                    deep_scan_heur_flags = deep_scan_heur_flags,
                    is_file_new_or_modified = is_file_new_or_modified,
                    unknownFields = unknownFields
                )
            }

            // No field here is redacted, so the result keeps all five values and only drops the
            // unknown fields.
            override fun redact(`value`: AlgoHeurHints): AlgoHeurHints = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version ID for this serializable message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
