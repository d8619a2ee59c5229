/*
 * Defines an immutable protobuf message that holds two lists of strings under tags 1 and 2, plus
 * any unrecognised bytes read from the wire. Values are made through the constructor, the Builder
 * or copy. The companion ADAPTER turns them to and from proto2 bytes. encodedSize and encode must
 * walk the same fields so that the size matches what is written. Unknown fields survive a decode
 * and re-encode, and redact strips only those.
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
import java.io.IOException

class FileTypes(
    filetype_big: List<String> = emptyList(),
    filetype_fine: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileTypes, FileTypes.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * The list is stored through immutableCopyOf, given the field name, rather than kept as passed
     * in. The same happens for filetype_fine and on every copy or build.
     */
    @JvmField
    val filetype_big: List<String> = immutableCopyOf("filetype_big", filetype_big)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val filetype_fine: List<String> = immutableCopyOf("filetype_fine", filetype_fine)

    /**
     * The builder starts from the current lists and unknown bytes, so calling build() on an
     * untouched builder gives an equal message.
     */
    override fun newBuilder(): FileTypes.Builder {
        val builder = FileTypes.Builder()
        builder.filetype_big = filetype_big
        builder.filetype_fine = filetype_fine
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        filetype_big: List<String> = this.filetype_big,
        filetype_fine: List<String> = this.filetype_fine,
        unknownFields: ByteString = this.unknownFields
    ): FileTypes = FileTypes(filetype_big, filetype_fine, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileTypes) return false
        // Unknown bytes count toward equality, so two messages with the same lists but different
        // unrecognised data are not equal. List comparison depends on element order.
        if (unknownFields != other.unknownFields) return false
        if (filetype_big != other.filetype_big) return false
        if (filetype_fine != other.filetype_fine) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and zero means not yet computed. For unknown-bytes
        // hash u, big hash b and fine hash f, the value is (u*37 + b)*37 + f.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + filetype_big.hashCode()
            result = result * 37 + filetype_fine.hashCode()
        }
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a message with both lists empty prints as FileTypes{}.
        if (filetype_big.isNotEmpty()) result += """filetype_big=${sanitize(filetype_big)}"""
        if (filetype_fine.isNotEmpty()) result += """filetype_fine=${sanitize(filetype_fine)}"""
        return result.joinToString(prefix = "FileTypes{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<FileTypes, Builder>() {
        @JvmField
        var filetype_big: List<String> = emptyList()

        @JvmField
        var filetype_fine: List<String> = emptyList()

        override fun build(): FileTypes = FileTypes(
            filetype_big,
            filetype_fine,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FileTypes> = object : ProtoAdapter<FileTypes>(
            FieldEncoding.LENGTH_DELIMITED, 
            FileTypes::class, 
            "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.FileTypes", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: FileTypes): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.filetype_big)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.filetype_fine)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: FileTypes) {
                // Repeated strings are written as one tag-prefixed entry per element, in list
                // order, and the unknown bytes go last.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.filetype_big)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.filetype_fine)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): FileTypes {
                val filetype_big = mutableListOf<String>()
                val filetype_fine = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 or 2 appends one string, so the decoded lists
                        // keep wire order. Any other tag is kept by readUnknownField and returned
                        // by forEachTag.
                        1 -> filetype_big.add(ProtoAdapter.STRING.decode(reader))
                        2 -> filetype_fine.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileTypes(
                    filetype_big = filetype_big,
                    filetype_fine = filetype_fine,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and both lists are kept as they are.
            override fun redact(value: FileTypes): FileTypes = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version id for the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
