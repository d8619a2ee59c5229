/*
 * Holds a four-part version number as an immutable proto2 message and converts it to and from the
 * protobuf wire format. Each part is an optional unsigned 32-bit field. The companion ADAPTER does
 * all encoding and decoding. The constructor, copy, Builder.build and decode all funnel the same
 * four values, plus any unrecognised wire bytes, into one constructor. newBuilder and
 * Builder.build round-trip those values, with the tag-4 part carried in the builder under the name
 * privateValue.
 */
package com.avast.analytics.proto.blob

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null part means the field is absent: encode writes nothing for it and decode leaves it null.
 * An explicit 0 is a present value and is written.
 */
class FileVersion(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    @JvmField
    val major: Int? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    @JvmField
    val minor: Int? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    @JvmField
    val build: Int? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4, declaredName = "private")
    @JvmField
    val private_: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileVersion, FileVersion.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field including unknownFields, so calling build() on an unchanged builder
     * yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.major = major
        builder.minor = minor
        builder.build = build
        // The builder names the tag-4 field privateValue rather than private_, so renaming either
        // side means keeping this line and Builder.build in step.
        builder.privateValue = private_
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to the current value, so copy(build = 7) replaces only that part and
     * keeps the other three and the unknown bytes.
     */
    fun copy(
        major: Int? = this.major,
        minor: Int? = this.minor,
        build: Int? = this.build,
        private_: Int? = this.private_,
        unknownFields: ByteString = this.unknownFields,
    ): FileVersion = FileVersion(major, minor, build, private_, unknownFields)

    /**
     * Compares unknownFields too, so two messages with equal parts are still unequal if only one
     * carried unrecognised fields from the wire.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileVersion) return false
        if (unknownFields != other.unknownFields) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (build != other.build) return false
        if (private_ != other.private_) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, with 0 meaning "not computed yet"; a
     * hash that genuinely comes out as 0 is therefore recomputed on every call. Each step
     * multiplies by 37 and adds the next field's hash, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (major?.hashCode() ?: 0)
            result = result * 37 + (minor?.hashCode() ?: 0)
            result = result * 37 + (build?.hashCode() ?: 0)
            result = result * 37 + (private_?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null parts are printed and unknown fields never are. For example, major = 1 and
     * build = 3 print as FileVersion{major=1, build=3}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (major != null) result += """major=$major"""
        if (minor != null) result += """minor=$minor"""
        if (build != null) result += """build=$build"""
        if (private_ != null) result += """private_=$private_"""
        return result.joinToString(prefix = "FileVersion{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart filled by newBuilder. Its fields default to null, and unknown bytes
     * accumulate through the inherited addUnknownFields.
     */
    class Builder : Message.Builder<FileVersion, Builder>() {
        @JvmField
        var major: Int? = null

        @JvmField
        var minor: Int? = null

        @JvmField
        var build: Int? = null

        @JvmField
        var privateValue: Int? = null

        override fun build(): FileVersion {
            return FileVersion(major, minor, build, privateValue, buildUnknownFields())
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FileVersion> = object : ProtoAdapter<FileVersion>(
            FieldEncoding.LENGTH_DELIMITED, 
            FileVersion::class, 
            "type.googleapis.com/asw.gamingmode.proto.FileVersion", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode. A null field adds 0 bytes. A present field
            // adds a one-byte tag key plus its varint: for example, major = 300 costs 1 + 2 = 3
            // bytes.
            override fun encodedSize(value: FileVersion): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.major)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.minor)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.build)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.private_)
                return size
            }

            // Writes the fields in tag order, then re-emits the unknown bytes verbatim, so fields
            // this class does not define survive a decode-then-encode round trip.
            override fun encode(writer: ProtoWriter, value: FileVersion) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.major)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minor)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.build)
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.private_)
                writer.writeBytes(value.unknownFields)
            }

            // Fields may arrive in any order. A tag that occurs twice overwrites its earlier
            // value, so the last occurrence wins. Unmatched tags go through readUnknownField and
            // end up in the ByteString that forEachTag returns.
            override fun decode(reader: ProtoReader): FileVersion {
                var major: Int? = null
                var minor: Int? = null
                var build: Int? = null
                var private_: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> major = ProtoAdapter.UINT32.decode(reader)
                        2 -> minor = ProtoAdapter.UINT32.decode(reader)
                        3 -> build = ProtoAdapter.UINT32.decode(reader)
                        4 -> private_ = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FileVersion(
                    major = major,
                    minor = minor,
                    build = build,
                    private_ = private_,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four parts, since none is marked redacted, and drops only the unknown
            // bytes.
            override fun redact(value: FileVersion): FileVersion = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
