/*
 * Holds one record of four optional fields (two unsigned 32-bit numbers and two strings) and turns
 * it to and from protobuf wire bytes in proto2 form. ADAPTER does the byte work: encode writes
 * each set field under tags 1 to 4 and then any unrecognised bytes, and decode rebuilds a new
 * instance from a reader. Fields are read-only, so Builder, newBuilder and copy are how a changed
 * record is made.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field may be null, meaning it was never set or was absent on the wire; unknownFields keeps
 * the bytes of tags this class does not know, so they survive a decode and re-encode.
 */
class Program_dir(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val attributes: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val path: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val size: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Program_dir, Program_dir.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.attributes = attributes
        builder.path = path
        builder.size = size
        builder.version = version
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Program_dir) return false
        if (unknownFields != other.unknownFields) return false
        if (attributes != other.attributes) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // record whose hash really comes out as 0 is recomputed on each call, with the same result
        // because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + attributes.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + size.hashCode()
            result = result * 37 + version.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a record with only attributes = 5 prints as
        // Program_dir{attributes=5} and one with nothing set prints Program_dir{}.
        if (attributes != null) result += """attributes=$attributes"""
        if (path != null) result += """path=${sanitize(path)}"""
        if (size != null) result += """size=$size"""
        if (version != null) result += """version=${sanitize(version)}"""
        return result.joinToString(prefix = "Program_dir{", separator = ", ", postfix = "}")
    }

    fun copy(
        attributes: Int? = this.attributes,
        path: String? = this.path,
        size: Int? = this.size,
        version: String? = this.version,
        unknownFields: ByteString = this.unknownFields,
    ): Program_dir = Program_dir(attributes, path, size, version, unknownFields)

    class Builder : Message.Builder<Program_dir, Builder>() {
        @JvmField
        var attributes: Int? = null

        @JvmField
        var path: String? = null

        @JvmField
        var size: Int? = null

        @JvmField
        var version: String? = null

        override fun build(): Program_dir =
            Program_dir(
                attributes = attributes,
                path = path,
                size = size,
                version = version,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Program_dir> = object : ProtoAdapter<Program_dir>(
            FieldEncoding.LENGTH_DELIMITED, 
            Program_dir::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.Program_dir", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: Program_dir): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag gives 0 for a null value, so unset fields add nothing; the
                // total must match what encode writes byte for byte, because it sizes this
                // LENGTH_DELIMITED message.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.attributes)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.path)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Program_dir) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.attributes)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.path)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.size)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
                // Unknown bytes go last, after the known tags, so a decoded record re-encodes with
                // unrecognised fields moved to the end even if they came first.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Program_dir {
                var attributes: Int? = null
                var path: String? = null
                var size: Int? = null
                var version: String? = null
                // forEachTag loops over the message's tags and returns the bytes gathered by
                // readUnknownField; if a known tag repeats, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // UINT32 decodes into a signed Int, so a wire value above 2147483647 shows
                        // up here as a negative number.
                        1 -> attributes = ProtoAdapter.UINT32.decode(reader)
                        2 -> path = ProtoAdapter.STRING.decode(reader)
                        3 -> size = ProtoAdapter.UINT32.decode(reader)
                        4 -> version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Program_dir(
                    attributes = attributes,
                    path = path,
                    size = size,
                    version = version,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction keeps all four values and only drops
            // the unknown bytes.
            override fun redact(value: Program_dir): Program_dir = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
