/*
 * Holds an optional id, name and version as an immutable proto2 message that the companion ADAPTER
 * encodes and decodes. Decoding fills local variables tag by tag and only then builds the message,
 * while encoding writes tags 1 to 3 and then any bytes kept from an earlier decode. Builder, copy
 * and newBuilder all carry those unknown fields along, so re-encoding does not drop them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Additional optional Shepherd information: id, name and version
 */
class Shepherd(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val version: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Shepherd, Shepherd.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with the current values and unknown fields, so calling build() on an
     * untouched builder gives an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.name = name
        builder.version = version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Shepherd) return false
        // Unknown fields count toward equality, so two messages with the same id, name and version
        // still differ if one kept extra wire bytes.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed, so a message whose
        // hash really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding, so swapping the id and version values
            // changes the result; a null field adds 0.
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so id=5 and version=2 with no name prints Shepherd{id=5,
        // version=2}.
        val result = mutableListOf<String>()
        if (id != null) result += """id=$id"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (version != null) result += """version=$version"""
        return result.joinToString(prefix = "Shepherd{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Long? = this.id,
        name: String? = this.name,
        version: Long? = this.version,
        unknownFields: ByteString = this.unknownFields
    ): Shepherd = Shepherd(id, name, version, unknownFields)

    class Builder : Message.Builder<Shepherd, Builder>() {
        @JvmField
        var id: Long? = null

        @JvmField
        var name: String? = null

        @JvmField
        var version: Long? = null

        override fun build(): Shepherd = Shepherd(
            id = id,
            name = name,
            version = version,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Shepherd> = object : ProtoAdapter<Shepherd>(
            FieldEncoding.LENGTH_DELIMITED,
            Shepherd::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.Shepherd",
            Syntax.PROTO_2, 
            null
        ) {
            // This must equal the number of bytes encode writes; encodedSizeWithTag returns 0 for
            // a null value, so absent fields add nothing.
            override fun encodedSize(value: Shepherd): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Shepherd) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.version)
                // Unknown fields go last as raw bytes, which keeps tags this class does not model
                // when a decoded message is written again.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Shepherd {
                var id: Long? = null
                var name: String? = null
                var version: Long? = null
                val token = reader.beginMessage()
                while (true) {
                    // A tag of -1 marks the end of this message's bytes; if a tag appears twice,
                    // the later value overwrites the earlier one.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> version = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back here; the call closes the nested
                // message and returns every field skipped by readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Shepherd(
                    id = id,
                    name = name,
                    version = version,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed; id, name and version pass through unchanged.
            override fun redact(value: Shepherd): Shepherd = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
