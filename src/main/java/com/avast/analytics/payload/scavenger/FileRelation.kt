/*
 * Defines a two-string protobuf message, a file id and a relation type, that
 * DetectionTestedUrlBlock carries as its repeated field 4. Instances come from the constructor,
 * the Builder or copy. ADAPTER converts them to and from the wire format and carries unrecognised
 * tags through as raw bytes. Both fields are optional, with null meaning absent.
 */
package com.avast.analytics.payload.scavenger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FileRelation(
    file_id: String? = null,
    type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRelation, FileRelation.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_id: String? = file_id

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = type

    /**
     * Carries over the unknown bytes as well, so a rebuilt instance still equals the original and
     * re-encodes like it.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.file_id = file_id
        builder.type = type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        file_id: String? = this.file_id,
        type: String? = this.type,
        unknownFields: ByteString = this.unknownFields
    ): FileRelation = FileRelation(file_id, type, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileRelation) return false
        if (unknownFields != other.unknownFields) return false
        if (file_id != other.file_id) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Cached like the other messages, where 0 means not yet computed. With both fields null, each
     * adds 0, so the result is unknownFields.hashCode() times 1369, which is 37 squared.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + file_id.hashCode()
            result = result * 37 + type.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, so an instance with both fields null prints FileRelation{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (file_id != null) result += """file_id=${sanitize(file_id)}"""
        if (type != null) result += """type=${sanitize(type)}"""
        return result.joinToString(prefix = "FileRelation{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<FileRelation, Builder>() {
        @JvmField
        var file_id: String? = null

        @JvmField
        var type: String? = null

        override fun build() = FileRelation(
            file_id = file_id,
            type = type,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FileRelation> = object : ProtoAdapter<FileRelation>(
            FieldEncoding.LENGTH_DELIMITED,
            FileRelation::class,
            "type.googleapis.com/com.avast.analytics.payload.scavenger.FileRelation",
            Syntax.PROTO_2,
            null
        ) {
            // Sizes match encode exactly; a null string adds nothing because no tag is written for
            // it.
            override fun encodedSize(`value`: FileRelation): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                return size
            }

            // Unknown bytes go after fields 1 and 2 regardless of where they sat in the decoded
            // input.
            override fun encode(writer: ProtoWriter, `value`: FileRelation) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                writer.writeBytes(value.unknownFields)
            }

            // If tag 1 or 2 appears more than once, the last value wins. Any other tag is stored
            // verbatim in the returned unknown bytes.
            override fun decode(reader: ProtoReader): FileRelation {
                var file_id: String? = null
                var type: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> file_id = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileRelation(
                    file_id = file_id,
                    type = type,
                    unknownFields = unknownFields
                )
            }

            // Both strings are kept because neither is marked redacted, and only the unknown bytes
            // are cleared. This is what DetectionTestedUrlBlock's redact applies to each
            // file_relations element.
            override fun redact(`value`: FileRelation): FileRelation = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
