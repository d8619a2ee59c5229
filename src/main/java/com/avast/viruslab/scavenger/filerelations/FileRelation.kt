/*
 * Holds one relation between a parent file and a child file, identified by their SHA-256 byte
 * strings, together with its kind, source, packer and inner names, a time string and repeated
 * key/value properties. It converts these to and from proto2 wire bytes through Wire. Instances
 * are immutable, so changes go through copy() or through newBuilder() followed by Builder.build().
 * ADAPTER does all the serialization: encodedSize and encode walk tags 1 to 8 in order and then
 * append unknownFields, while decode fills locals tag by tag and calls the constructor once. Tags
 * the adapter does not know are kept in unknownFields, so re-encoding preserves them.
 */
package com.avast.viruslab.scavenger.filerelations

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

class FileRelation(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val parent_sha256: ByteString? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        @JvmField
        val child_sha256: ByteString? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.avast.viruslab.scavenger.filerelations.FileRelationType#ADAPTER"
        )
        @JvmField
        val type: FileRelationType? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val source: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val packer_name: String? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val inner_name: String? = null,
        properties: List<PropertiesEntry> = emptyList(),
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val time: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<FileRelation, FileRelation.Builder>(ADAPTER, unknownFields) {
    // Tag 7 is declared here rather than as a constructor val so that the stored field holds the
    // copy made by immutableCopyOf instead of the caller's list. Later changes to the list passed
    // in therefore never reach this message.
    @field:WireField(
            tag = 7,
            adapter = "com.avast.viruslab.scavenger.filerelations.PropertiesEntry#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val properties: List<PropertiesEntry> = immutableCopyOf("properties", properties)

    // Copies every field into a fresh Builder, unknownFields included, so build() on an untouched
    // builder yields a message equal to this one. The builder receives the immutable properties
    // list itself, so adding entries means assigning a new list rather than mutating this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.parentSha256 = parent_sha256
        builder.childSha256 = child_sha256
        builder.type = type
        builder.source = source
        builder.packerName = packer_name
        builder.innerName = inner_name
        builder.properties = properties
        builder.time = time
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(type = null) changes only that field
    // and keeps unknownFields; the constructor copies properties again.
    fun copy(
            parent_sha256: ByteString? = this.parent_sha256,
            child_sha256: ByteString? = this.child_sha256,
            type: FileRelationType? = this.type,
            source: String? = this.source,
            packer_name: String? = this.packer_name,
            inner_name: String? = this.inner_name,
            properties: List<PropertiesEntry> = this.properties,
            time: String? = this.time,
            unknownFields: ByteString = this.unknownFields
            ): FileRelation = FileRelation(parent_sha256, child_sha256, type, source, packer_name, inner_name, properties, time, unknownFields)

    // Unknown bytes are compared first, then each field. ByteString and List compare by content,
    // so separate instances holding the same bytes or entries are equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileRelation) return false
        if (unknownFields != other.unknownFields) return false
        if (parent_sha256 != other.parent_sha256) return false
        if (child_sha256 != other.child_sha256) return false
        if (type != other.type) return false
        if (source != other.source) return false
        if (packer_name != other.packer_name) return false
        if (inner_name != other.inner_name) return false
        if (properties != other.properties) return false
        if (time != other.time) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call. Each step multiplies by 37 and
        // adds the next field's hash, with nulls adding 0 and an empty list adding 1. With unknown
        // hash h and everything unset, the result is (h*37^7 + 1)*37, wrapping on Int overflow.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (parent_sha256?.hashCode() ?: 0)
            result = result * 37 + (child_sha256?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (packer_name?.hashCode() ?: 0)
            result = result * 37 + (inner_name?.hashCode() ?: 0)
            result = result * 37 + properties.hashCode()
            result = result * 37 + (time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, skipping nulls and an empty properties list. Strings
    // pass through sanitize, and the hashes print through ByteString's own toString. With only
    // type set, the output is FileRelation{type=RELATION_DROP}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (parent_sha256 != null) result += """parent_sha256=$parent_sha256"""
        if (child_sha256 != null) result += """child_sha256=$child_sha256"""
        if (type != null) result += """type=$type"""
        if (source != null) result += """source=${sanitize(source)}"""
        if (packer_name != null) result += """packer_name=${sanitize(packer_name)}"""
        if (inner_name != null) result += """inner_name=${sanitize(inner_name)}"""
        if (properties.isNotEmpty()) result += """properties=$properties"""
        if (time != null) result += """time=${sanitize(time)}"""
        return result.joinToString(prefix = "FileRelation{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart for assembling a message field by field. Every field starts unset, and
    // nothing is validated before build().
    class Builder : Message.Builder<FileRelation, Builder>() {
        @JvmField
        var parentSha256: ByteString? = null

        @JvmField
        var childSha256: ByteString? = null

        @JvmField
        var type: FileRelationType? = null

        @JvmField
        var source: String? = null

        @JvmField
        var packerName: String? = null

        @JvmField
        var innerName: String? = null

        @JvmField
        var properties: List<PropertiesEntry> = emptyList()

        @JvmField
        var time: String? = null

        /**
         * Unknown bytes added through addUnknownFields, for example by newBuilder, come back
         * through buildUnknownFields, so they survive the round trip.
         */
        override fun build(): FileRelation {
            return FileRelation(
                    parentSha256,
                    childSha256,
                    type,
                    source,
                    packerName,
                    innerName,
                    properties,
                    time,
                    buildUnknownFields()
                    )
        }
    }

    companion object {
        /**
         * A single codec shared by all instances and handed to the Message superclass.
         * LENGTH_DELIMITED is how a FileRelation is framed when it is nested inside another
         * message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FileRelation> = object : ProtoAdapter<FileRelation>(
              FieldEncoding.LENGTH_DELIMITED, 
          FileRelation::class, 
          "type.googleapis.com/com.avast.viruslab.scavenger.filerelations.FileRelation", 
          Syntax.PROTO_2, 
          null
        ) {
            // Must agree byte for byte with encode. A null field adds 0, each property adds one
            // tagged, length-prefixed entry, and the raw unknown bytes count as they are.
            override fun encodedSize(value: FileRelation): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.parent_sha256)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.child_sha256)
                size += FileRelationType.ADAPTER.encodedSizeWithTag(3, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.source)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.packer_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.inner_name)
                size += PropertiesEntry.ADAPTER.asRepeated().encodedSizeWithTag(7, value.properties)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.time)
                return size
            }

            // Writes the known tags in ascending order, skipping nulls, then appends the stored
            // unknown bytes unchanged, so foreign fields are re-emitted after the known ones.
            override fun encode(writer: ProtoWriter, value: FileRelation) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.parent_sha256)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.child_sha256)
                FileRelationType.ADAPTER.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.packer_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.inner_name)
                PropertiesEntry.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.properties)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.time)
                writer.writeBytes(value.unknownFields)
            }

            // Accepts tags in any order. A scalar tag seen twice keeps the last value, while each
            // tag-7 occurrence appends one entry, so properties keep their wire order.
            override fun decode(reader: ProtoReader): FileRelation {
                var parent_sha256: ByteString? = null
                var child_sha256: ByteString? = null
                var type: FileRelationType? = null
                var source: String? = null
                var packer_name: String? = null
                var inner_name: String? = null
                val properties = mutableListOf<PropertiesEntry>()
                var time: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> parent_sha256 = ProtoAdapter.BYTES.decode(reader)
                        2 -> child_sha256 = ProtoAdapter.BYTES.decode(reader)
                        // An enum number outside 0 to 6 leaves type as it was (null if tag 3 was
                        // not seen before). The number is saved as an unknown varint under tag 3,
                        // so encoding the message again still carries it.
                        3 -> try {
                            type = FileRelationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> source = ProtoAdapter.STRING.decode(reader)
                        5 -> packer_name = ProtoAdapter.STRING.decode(reader)
                        6 -> inner_name = ProtoAdapter.STRING.decode(reader)
                        7 -> properties.add(PropertiesEntry.ADAPTER.decode(reader))
                        8 -> time = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileRelation(
                    parent_sha256 = parent_sha256,
                    child_sha256 = child_sha256,
                    type = type,
                    source = source,
                    packer_name = packer_name,
                    inner_name = inner_name,
                    properties = properties,
                    time = time,
                    unknownFields = unknownFields
                )
            }

            // Keeps every scalar field, since none is marked redacted. It runs each property
            // through PropertiesEntry's redact and drops all unknown bytes.
            override fun redact(value: FileRelation): FileRelation = value.copy(
                properties = value.properties.redactElements(PropertiesEntry.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
