/*
 * Holds one optional DetailedFileHit under tag 1 as a proto2 message, with Wire's ProtoAdapter
 * doing the byte work. ADAPTER decodes bytes into an immutable FileHit and keeps unrecognised tags
 * in unknownFields. On encode, those unknown bytes are written back after the known field. Builder
 * and copy are the two ways to get a changed instance: newBuilder seeds a Builder from the current
 * values, and build turns it back into a new message.
 */
package com.avast.viruslab.scavenger.filehits

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FileHit(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.viruslab.scavenger.filehits.DetailedFileHit#ADAPTER"
        )
        @JvmField
        val detailed_hit: DetailedFileHit? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<FileHit, FileHit.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detailedHit = detailed_hit
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two hits are equal only when both the nested hit and the preserved unknown bytes match, so a
     * message decoded from bytes with extra tags differs from one built in code.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileHit) return false
        if (unknownFields != other.unknownFields) return false
        if (detailed_hit != other.detailed_hit) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null nested hit contributes 0, so the result is then just the unknown-field hash
            // times 37.
            result = result * 37 + (detailed_hit?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (detailed_hit != null) result += """detailed_hit=$detailed_hit"""
        return result.joinToString(prefix = "FileHit{", separator = ", ", postfix = "}")
    }

    fun copy(detailed_hit: DetailedFileHit? = this.detailed_hit, unknownFields: ByteString = this.unknownFields): FileHit = FileHit(detailed_hit, unknownFields)

    class Builder : Message.Builder<FileHit, Builder>() {
        @JvmField
        var detailedHit: DetailedFileHit? = null

        override fun build(): FileHit = FileHit(
                detailed_hit = detailedHit,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FileHit> = object : ProtoAdapter<FileHit>(
                FieldEncoding.LENGTH_DELIMITED,
                FileHit::class,
                "type.googleapis.com/com.avast.viruslab.scavenger.filehits.FileHit",
                Syntax.PROTO_2,
                null
        ) {
            // Must agree byte for byte with encode, because a parent writes this size as the
            // length prefix before calling encode; a null detailed_hit adds nothing.
            override fun encodedSize(value: FileHit): Int {
                var size = value.unknownFields.size
                size += DetailedFileHit.ADAPTER.encodedSizeWithTag(1, value.detailed_hit)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FileHit) {
                DetailedFileHit.ADAPTER.encodeWithTag(writer, 1, value.detailed_hit)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FileHit {
                var detailed_hit: DetailedFileHit? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, each later occurrence replaces the
                        // earlier value rather than merging into it.
                        1 -> detailed_hit = DetailedFileHit.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileHit(
                        detailed_hit = detailed_hit,
                        unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts the nested hit through its own adapter; a null
            // hit stays null.
            override fun redact(value: FileHit): FileHit = value.copy(
                    detailed_hit = value.detailed_hit?.let(DetailedFileHit.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
