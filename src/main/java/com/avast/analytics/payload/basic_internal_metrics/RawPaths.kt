/*
 * Models a proto2 record of three optional path strings and a repeated source_chain list, with
 * Wire conversion to and from protobuf bytes. The constructor routes source_chain through
 * immutableCopyOf and stores the other fields directly. newBuilder, copy and decode all end in
 * that constructor, so every instance takes the same path. The companion ADAPTER sizes, writes and
 * reads tags 1 to 4 and keeps unrecognised tags as unknownFields. Its redact only clears those
 * bytes and leaves every path string in place.
 */
package com.avast.analytics.payload.basic_internal_metrics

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

class RawPaths(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_path: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val process_path: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val parent_process_path: String? = null,
    source_chain: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RawPaths, RawPaths.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the class body rather than as a constructor property, so the stored value is
     * what immutableCopyOf returns for the argument. REPEATED means each element is its own tag 4
     * entry.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val source_chain: List<String> = immutableCopyOf("source_chain", source_chain)

    /**
     * Hands the stored list to the Builder as is; a list later assigned to builder.source_chain
     * passes through immutableCopyOf again in build.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.file_path = file_path
        builder.process_path = process_path
        builder.parent_process_path = parent_process_path
        builder.source_chain = source_chain
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RawPaths) return false
        // List equality is element by element in order, so ["a","b"] and ["b","a"] differ, and
        // differing unknown bytes also make two records unequal.
        return unknownFields == other.unknownFields
                && file_path == other.file_path
                && process_path == other.process_path
                && parent_process_path == other.parent_process_path
                && source_chain == other.source_chain
    }

    override fun hashCode(): Int {
        // Cached in the base class with zero meaning not yet computed. The list contributes its
        // content hash, which is 1 for an empty list where a null string contributes 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (file_path?.hashCode() ?: 0)
            result = result * 37 + (process_path?.hashCode() ?: 0)
            result = result * 37 + (parent_process_path?.hashCode() ?: 0)
            result = result * 37 + source_chain.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each string goes through sanitize before printing. Null strings and an empty list are
     * omitted, so a record with only file_path prints just that entry inside RawPaths{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (file_path != null) result += "file_path=${sanitize(file_path)}"
        if (process_path != null) result += "process_path=${sanitize(process_path)}"
        if (parent_process_path != null) result += "parent_process_path=${sanitize(parent_process_path)}"
        if (source_chain.isNotEmpty()) result += "source_chain=${sanitize(source_chain)}"
        return result.joinToString(prefix = "RawPaths{", separator = ", ", postfix = "}")
    }

    fun copy(
        file_path: String? = this.file_path,
        process_path: String? = this.process_path,
        parent_process_path: String? = this.parent_process_path,
        source_chain: List<String> = this.source_chain,
        unknownFields: ByteString = this.unknownFields
    ): RawPaths = RawPaths(file_path, process_path, parent_process_path, source_chain, unknownFields)

    /**
     * Mutable fields for assembling a RawPaths. source_chain starts as an empty list rather than
     * null, and build supplies the accumulated unknown fields.
     */
    class Builder : Message.Builder<RawPaths, Builder>() {
        @JvmField
        var file_path: String? = null

        @JvmField
        var process_path: String? = null

        @JvmField
        var parent_process_path: String? = null

        @JvmField
        var source_chain: List<String> = emptyList()

        /**
         * Build the immutable message [RawPaths].
         */
        override fun build(): RawPaths = RawPaths(
            file_path = file_path,
            process_path = process_path,
            parent_process_path = parent_process_path,
            source_chain = source_chain,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RawPaths> = object : ProtoAdapter<RawPaths>(
            FieldEncoding.LENGTH_DELIMITED, 
            RawPaths::class, 
            "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.RawPaths", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must equal what encode writes, since it becomes the length prefix when the record is
            // embedded. asRepeated counts one tagged entry per list element, so an empty list adds
            // 0.
            override fun encodedSize(value: RawPaths): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_process_path)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.source_chain)
                return size
            }

            // Writes tags 1 to 4 in order, with one tag 4 entry per element in list order, then
            // the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: RawPaths) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_process_path)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.source_chain)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RawPaths {
                var file_path: String? = null
                var process_path: String? = null
                var parent_process_path: String? = null
                val source_chain = mutableListOf<String>()
                // A tag 4 entry appends rather than overwrites, so entries "a" then "b" give
                // ["a","b"] in wire order. A repeated tag 1 to 3 keeps only the last string.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> file_path = ProtoAdapter.STRING.decode(reader)
                        2 -> process_path = ProtoAdapter.STRING.decode(reader)
                        3 -> parent_process_path = ProtoAdapter.STRING.decode(reader)
                        4 -> source_chain.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RawPaths(
                    file_path = file_path,
                    process_path = process_path,
                    parent_process_path = parent_process_path,
                    source_chain = source_chain,
                    unknownFields = unknownFields
                )
            }

            // Removes only the unknown bytes; the paths and source chain come back unchanged.
            override fun redact(value: RawPaths): RawPaths = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
