/*
 * Holds one package's name, version string, integer internal version and a list of integer
 * permission codes as an immutable proto2 message, which the Wire runtime reads and writes through
 * the companion ADAPTER. Decoding collects fields by tag and then calls the constructor. Encoding
 * first sizes the message with encodedSize, then writes fields 1 to 4 followed by the retained
 * unknown bytes. newBuilder and copy produce changed instances without altering the original, and
 * Builder.build goes back through the same constructor. hashCode stores its result in the base
 * class so later calls reuse it.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The three scalar fields are nullable so that an absent field (null) stays distinct from one set
 * to its default. perms defaults to empty, and unknownFields keeps the bytes of tags this class
 * does not read, so they survive a decode-then-encode round trip.
 */
class PackageNamePerms(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val pckg: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        @JvmField
        val version: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        @JvmField
        val internal_version: Int? = null,
        perms: List<Int> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY) : Message<PackageNamePerms, PackageNamePerms.Builder>(ADAPTER, unknownFields) {
    /**
     * Set from the constructor argument through immutableCopyOf, which is given the field name.
     * Tag 4 is repeated, so encode writes each element under its own key.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED)
    @JvmField
    val perms: List<Int> = immutableCopyOf("perms", perms)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.pckg = pckg
        builder.version = version
        builder.internal_version = internal_version
        builder.perms = perms
        // Unknown fields are carried into the builder so that a message rebuilt from it encodes
        // them again.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(pckg: String? = this.pckg, version: String? = this.version, internal_version: Int? = this.internal_version, perms: List<Int> = this.perms, unknownFields: ByteString = this.unknownFields): PackageNamePerms = PackageNamePerms(pckg, version, internal_version, perms, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackageNamePerms) return false
        // Unknown bytes are compared first, so two messages with equal known fields but different
        // unrecognised tags are unequal. perms is compared element by element, in order.
        if (unknownFields != other.unknownFields) return false
        if (pckg != other.pckg) return false
        if (version != other.version) return false
        if (internal_version != other.internal_version) return false
        if (perms != other.perms) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored value of 0 means "not yet computed", so a message whose hash works out to
        // exactly 0 is recomputed on every call. Each step multiplies by 37 and adds the next
        // field's hash, counting null as 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (pckg?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (internal_version?.hashCode() ?: 0)
            result = result * 37 + perms.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields and an empty perms list are left out, so a message with only
        // internal_version 7 prints PackageNamePerms{internal_version=7}.
        if (pckg != null) result += """pckg=${sanitize(pckg)}"""
        if (version != null) result += """version=${sanitize(version)}"""
        if (internal_version != null) result += """internal_version=$internal_version"""
        if (perms.isNotEmpty()) result += """perms=$perms"""
        return result.joinToString(prefix = "PackageNamePerms{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PackageNamePerms, Builder>() {
        @JvmField
        var pckg: String? = null

        @JvmField
        var version: String? = null

        @JvmField
        var internal_version: Int? = null

        @JvmField
        var perms: List<Int> = emptyList()

        override fun build(): PackageNamePerms = PackageNamePerms(
                pckg = pckg,
                version = version,
                internal_version = internal_version,
                perms = perms,
                unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PackageNamePerms> = object : ProtoAdapter<PackageNamePerms>(
                FieldEncoding.LENGTH_DELIMITED,
                PackageNamePerms::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.PackageNamePerms",
                Syntax.PROTO_2,
                null
        ) {
            // Null fields add nothing. For example, pckg "abc" adds 5 bytes (one key byte, one
            // length byte and three characters), and perms [5, 300] adds 5 (a key plus one varint
            // byte for 5, and a key plus two for 300). The sum must cover exactly what encode
            // writes.
            override fun encodedSize(value: PackageNamePerms): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pckg)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.internal_version)
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.perms)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PackageNamePerms) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pckg)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.internal_version)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.perms)
                // Unknown fields are written after the known ones, so a re-encoded message keeps
                // them, though possibly in a different position.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PackageNamePerms {
                var pckg: String? = null
                var version: String? = null
                var internal_version: Int? = null
                val perms = mutableListOf<Int>()
                // forEachTag runs the lambda once per field key and returns the bytes gathered by
                // readUnknownField. A scalar tag seen twice keeps its last value, while every
                // tag-4 occurrence appends to perms.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pckg = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        3 -> internal_version = ProtoAdapter.INT32.decode(reader)
                        4 -> perms.add(ProtoAdapter.INT32.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PackageNamePerms(
                        pckg = pckg,
                        version = version,
                        internal_version = internal_version,
                        perms = perms,
                        unknownFields = unknownFields
                )
            }

            // Every known field is copied unchanged, and only the unknown bytes are dropped.
            override fun redact(value: PackageNamePerms): PackageNamePerms = value.copy(
                    pckg = value.pckg,
                    version = value.version,
                    internal_version = value.internal_version,
                    perms = value.perms,
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
