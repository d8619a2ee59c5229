/*
 * Holds five optional text fields describing an installer and converts them to and from protocol
 * buffer bytes through the Wire library. An Installer is immutable and is built by its
 * constructor, by copy, or by a mutable Builder whose build() also collects any buffered unknown
 * fields. newBuilder converts an Installer back into a Builder. The companion ADAPTER does all
 * encoding and decoding. Tags it does not recognise are kept in unknownFields, so a later encode
 * writes them out again.
 */
package com.avast.analytics.payload.custom_installer

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Installer(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val product_family: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val installation_type: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val platform: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val installer_type: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val build: String? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<Installer, Installer.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field and the retained unknown bytes into a fresh Builder, so building it
     * straight away yields an Installer equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.product_family = product_family
        builder.installation_type = installation_type
        builder.platform = platform
        builder.installer_type = installer_type
        builder.build = build
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Installer) return false
        // Unknown bytes are compared first, so two messages with identical known fields still
        // differ if one carried extra tags that the other did not.
        if (unknownFields != other.unknownFields) return false
        if (product_family != other.product_family) return false
        if (installation_type != other.installation_type) return false
        if (platform != other.platform) return false
        if (installer_type != other.installer_type) return false
        if (build != other.build) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The Message base caches the hash in hashCode, and 0 means not yet computed. A message
        // whose real hash happens to be 0 is therefore recomputed on every call, which gives the
        // right answer but is never cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash, with null adding 0, so each
            // field's position is part of the result.
            result = result * 37 + (product_family?.hashCode() ?: 0)
            result = result * 37 + (installation_type?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (installer_type?.hashCode() ?: 0)
            result = result * 37 + (build?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and each goes through sanitize before printing. With every
     * field null the output is just Installer{}, and unknown fields are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (product_family != null) result += """product_family=${sanitize(product_family)}"""
        if (installation_type != null) result += """installation_type=${sanitize(installation_type)}"""
        if (platform != null) result += """platform=${sanitize(platform)}"""
        if (installer_type != null) result += """installer_type=${sanitize(installer_type)}"""
        if (build != null) result += """build=${sanitize(build)}"""
        return result.joinToString(prefix = "Installer{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(build = x) changes one field and
     * keeps the rest, including unknownFields.
     */
    fun copy(
        product_family: String? = this.product_family,
        installation_type: String? = this.installation_type,
        platform: String? = this.platform,
        installer_type: String? = this.installer_type,
        build: String? = this.build,
        unknownFields: okio.ByteString = this.unknownFields
    ): Installer = Installer(product_family, installation_type, platform, installer_type, build,
            unknownFields)

    /**
     * Mutable holder used to assemble an Installer field by field. All fields start null and
     * nothing is checked before build().
     */
    class Builder : Message.Builder<Installer, Builder>() {
        @JvmField
        public var product_family: String? = null

        @JvmField
        public var installation_type: String? = null

        @JvmField
        public var platform: String? = null

        @JvmField
        public var installer_type: String? = null

        @JvmField
        public var build: String? = null

        // buildUnknownFields returns the unknown bytes added to this builder, so unknown tags
        // survive a newBuilder().build() round trip.
        override fun build(): Installer = Installer(product_family, installation_type, platform,
                installer_type, build, super.buildUnknownFields())
    }

    companion object {
        /**
         * Single shared codec for this type. It is declared length-delimited when nested, carries
         * the type URL, and uses proto2 syntax.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Installer> = object : ProtoAdapter<Installer>(
            FieldEncoding.LENGTH_DELIMITED, 
            Installer::class, 
            "type.googleapis.com/com.avast.analytics.payload.custom_installer.Installer", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must report exactly the number of bytes encode writes. Each STRING call counts the
            // tag, the length prefix and the UTF-8 bytes, and adds nothing for a null field.
            // Example: with only platform = "win" set, the size is 1 tag byte + 1 length byte + 3
            // bytes = 5, plus the unknown bytes.
            override fun encodedSize(value: Installer): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_family)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.installation_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.platform)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.installer_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.build)
                return size
            }

            // Writes the known fields in tag order, skipping nulls, then appends the retained
            // unknown bytes verbatim, so those always follow the known fields.
            override fun encode(writer: ProtoWriter, value: Installer) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_family)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.installation_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.platform)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.installer_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.build)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Installer {
                var product_family: String? = null
                var installation_type: String? = null
                var platform: String? = null
                var installer_type: String? = null
                var build: String? = null
                // forEachTag reads each field key until the message ends and returns the unknown
                // fields collected along the way as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears more than once simply overwrites the variable, so the
                        // last occurrence wins.
                        1 -> product_family = ProtoAdapter.STRING.decode(reader)
                        2 -> installation_type = ProtoAdapter.STRING.decode(reader)
                        3 -> platform = ProtoAdapter.STRING.decode(reader)
                        4 -> installer_type = ProtoAdapter.STRING.decode(reader)
                        5 -> build = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Installer(
                    product_family = product_family,
                    installation_type = installation_type,
                    platform = platform,
                    installer_type = installer_type,
                    build = build,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes. None of the five fields is treated as sensitive, so
            // all of them survive redaction.
            override fun redact(value: Installer): Installer = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
