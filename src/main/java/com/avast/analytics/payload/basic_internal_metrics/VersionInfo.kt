/*
 * An immutable proto2 message of eleven optional strings with wire tags 1 to 11, plus the raw
 * bytes of any fields it does not know. Data arrives through ADAPTER.decode, which collects each
 * field into locals and then calls the constructor. It leaves through ADAPTER.encode, which writes
 * the known tags in ascending order and then the unknown bytes. To change values, either call copy
 * with named arguments, or call newBuilder, set fields on the Builder and call build. Both paths
 * carry the unknown bytes along, so a decode, edit and encode cycle keeps fields this class cannot
 * read.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, and a null field is simply not written on the
 * wire. The constructor takes the unknown-field bytes last, and the Message superclass keeps them
 * together with ADAPTER.
 */
class VersionInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_description: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_version: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val internal_name: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val legal_copyright: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val legal_trademarks: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val original_filename: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val private_build: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_name: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_version: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val special_build: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VersionInfo, VersionInfo.Builder>(ADAPTER, unknownFields) {
    // Copies every field, snake_case to camelCase, into a fresh Builder, so calling build() on it
    // right away gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.companyName = company_name
        builder.fileDescription = file_description
        builder.fileVersion = file_version
        builder.internalName = internal_name
        builder.legalCopyright = legal_copyright
        builder.legalTrademarks = legal_trademarks
        builder.originalFilename = original_filename
        builder.privateBuild = private_build
        builder.productName = product_name
        builder.productVersion = product_version
        builder.specialBuild = special_build
        // Without this step the unknown bytes would be lost on a round trip through the Builder,
        // and re-encoding would silently drop fields from a newer schema.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each default is the current value, so only the named arguments change. For example,
    // copy(file_version = "2") keeps the other ten strings and the unknown bytes and replaces one
    // field. Passing null clears a field.
    fun copy(
        company_name: String? = this.company_name,
        file_description: String? = this.file_description,
        file_version: String? = this.file_version,
        internal_name: String? = this.internal_name,
        legal_copyright: String? = this.legal_copyright,
        legal_trademarks: String? = this.legal_trademarks,
        original_filename: String? = this.original_filename,
        private_build: String? = this.private_build,
        product_name: String? = this.product_name,
        product_version: String? = this.product_version,
        special_build: String? = this.special_build,
        unknownFields: ByteString = this.unknownFields
    ): VersionInfo = VersionInfo(company_name, file_description, file_version, internal_name, legal_copyright,
            legal_trademarks, original_filename, private_build, product_name, product_version, special_build,
            unknownFields)

    // Unknown bytes are compared first. Two messages with identical known fields but different
    // unknown bytes are therefore not equal, and this matches hashCode, which also folds those
    // bytes in.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VersionInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (company_name != other.company_name) return false
        if (file_description != other.file_description) return false
        if (file_version != other.file_version) return false
        if (internal_name != other.internal_name) return false
        if (legal_copyright != other.legal_copyright) return false
        if (legal_trademarks != other.legal_trademarks) return false
        if (original_filename != other.original_filename) return false
        if (private_build != other.private_build) return false
        if (product_name != other.product_name) return false
        if (product_version != other.product_version) return false
        if (special_build != other.special_build) return false
        return true
    }

    // The result is computed once and cached in the inherited hashCode field, with 0 meaning "not
    // yet computed". A message whose real hash is 0 is recomputed on every call, which is still
    // correct. Example: if only company_name is "A", the result is u*37+65 for the unknown-bytes
    // hash u, and then each later null field multiplies by 37 and adds 0.
    override fun hashCode(): Int {
        // Reads the cached value. The field is reset only by building a new instance, and that is
        // safe because all fields are val.
        var result = hashCode
        if (result == 0) {
            // Starting from the unknown bytes and chaining by 37 in declaration order makes the
            // hash depend on which field holds a value. Swapping two strings between fields
            // usually changes it.
            result = unknownFields.hashCode()
            result = result * 37 + (company_name?.hashCode() ?: 0)
            result = result * 37 + (file_description?.hashCode() ?: 0)
            result = result * 37 + (file_version?.hashCode() ?: 0)
            result = result * 37 + (internal_name?.hashCode() ?: 0)
            result = result * 37 + (legal_copyright?.hashCode() ?: 0)
            result = result * 37 + (legal_trademarks?.hashCode() ?: 0)
            result = result * 37 + (original_filename?.hashCode() ?: 0)
            result = result * 37 + (private_build?.hashCode() ?: 0)
            result = result * 37 + (product_name?.hashCode() ?: 0)
            result = result * 37 + (product_version?.hashCode() ?: 0)
            result = result * 37 + (special_build?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, passing each value through sanitize, and never prints the
    // unknown bytes. A message with every field null prints VersionInfo{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (company_name != null) result += """company_name=${sanitize(company_name)}"""
        if (file_description != null) result += """file_description=${sanitize(file_description)}"""
        if (file_version != null) result += """file_version=${sanitize(file_version)}"""
        if (internal_name != null) result += """internal_name=${sanitize(internal_name)}"""
        if (legal_copyright != null) result += """legal_copyright=${sanitize(legal_copyright)}"""
        if (legal_trademarks != null) result += """legal_trademarks=${sanitize(legal_trademarks)}"""
        if (original_filename != null) result += """original_filename=${sanitize(original_filename)}"""
        if (private_build != null) result += """private_build=${sanitize(private_build)}"""
        if (product_name != null) result += """product_name=${sanitize(product_name)}"""
        if (product_version != null) result += """product_version=${sanitize(product_version)}"""
        if (special_build != null) result += """special_build=${sanitize(special_build)}"""
        return result.joinToString(prefix = "VersionInfo{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the message. It has one var per field, named in camelCase, and no
    // checks, because every field is optional in proto2 here.
    class Builder : Message.Builder<VersionInfo, Builder>() {
        @JvmField
        var companyName: String? = null

        @JvmField
        var fileDescription: String? = null

        @JvmField
        var fileVersion: String? = null

        @JvmField
        var internalName: String? = null

        @JvmField
        var legalCopyright: String? = null

        @JvmField
        var legalTrademarks: String? = null

        @JvmField
        var originalFilename: String? = null

        @JvmField
        var privateBuild: String? = null

        @JvmField
        var productName: String? = null

        @JvmField
        var productVersion: String? = null

        @JvmField
        var specialBuild: String? = null

        /**
         * Passes the fields positionally in tag order 1 to 11, so adding a field means keeping
         * this order in step with the constructor. buildUnknownFields supplies whatever
         * addUnknownFields gathered.
         */
        override fun build(): VersionInfo = VersionInfo(companyName, fileDescription, fileVersion, internalName,
                legalCopyright, legalTrademarks, originalFilename, privateBuild, productName, productVersion,
                specialBuild, buildUnknownFields())
    }

    companion object {
        /**
         * Shared codec for the type. It is LENGTH_DELIMITED because an embedded message is written
         * as a length prefix plus bytes, and the type URL and PROTO_2 syntax identify the schema
         * to Wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VersionInfo> = object : ProtoAdapter<VersionInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            VersionInfo::class, 
            "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.VersionInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because a parent message writes this size as
            // the length prefix. A null field adds 0, so an empty message's size equals the length
            // of its unknown bytes.
            override fun encodedSize(value: VersionInfo): Int {
                var size = value.unknownFields.size
                // Each term counts the tag, the length varint and the UTF-8 bytes. For a
                // one-character ASCII value under tag 1 that is 3 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.company_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_description)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.internal_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.legal_copyright)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.legal_trademarks)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.original_filename)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.private_build)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.product_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.product_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.special_build)
                return size
            }

            // Writes tags in ascending order and skips null fields. Unknown bytes go last, already
            // tagged, so they reappear as they were read, though not necessarily in their original
            // position relative to known fields.
            override fun encode(writer: ProtoWriter, value: VersionInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.company_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_description)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.internal_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.legal_copyright)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.legal_trademarks)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.original_filename)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.private_build)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.product_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.special_build)
                writer.writeBytes(value.unknownFields)
            }

            // Fields start as null, so any tag missing from the input stays null in the result
            // rather than taking a default value.
            override fun decode(reader: ProtoReader): VersionInfo {
                var company_name: String? = null
                var file_description: String? = null
                var file_version: String? = null
                var internal_name: String? = null
                var legal_copyright: String? = null
                var legal_trademarks: String? = null
                var original_filename: String? = null
                var private_build: String? = null
                var product_name: String? = null
                var product_version: String? = null
                var special_build: String? = null
                // The token marks where this message's bytes end. Nested calls to nextTag stop
                // there instead of reading into the enclosing message.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the token's boundary is reached, which is the only
                    // exit from the loop.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, each decode overwrites the earlier
                        // value, so the last occurrence wins.
                        1 -> company_name = ProtoAdapter.STRING.decode(reader)
                        2 -> file_description = ProtoAdapter.STRING.decode(reader)
                        3 -> file_version = ProtoAdapter.STRING.decode(reader)
                        4 -> internal_name = ProtoAdapter.STRING.decode(reader)
                        5 -> legal_copyright = ProtoAdapter.STRING.decode(reader)
                        6 -> legal_trademarks = ProtoAdapter.STRING.decode(reader)
                        7 -> original_filename = ProtoAdapter.STRING.decode(reader)
                        8 -> private_build = ProtoAdapter.STRING.decode(reader)
                        9 -> product_name = ProtoAdapter.STRING.decode(reader)
                        10 -> product_version = ProtoAdapter.STRING.decode(reader)
                        11 -> special_build = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the bytes that readUnknownField buffered for tags outside 1 to 11, ready
                // to be stored on the message and re-emitted by encode.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return VersionInfo(
                    company_name = company_name,
                    file_description = file_description,
                    file_version = file_version,
                    internal_name = internal_name,
                    legal_copyright = legal_copyright,
                    legal_trademarks = legal_trademarks,
                    original_filename = original_filename,
                    private_build = private_build,
                    product_name = product_name,
                    product_version = product_version,
                    special_build = special_build,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. No field is marked as redacted, so all eleven
            // strings survive unchanged.
            override fun redact(value: VersionInfo): VersionInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the serialized form's version identifier at 0, so Java serialization does not
         * derive one from the class shape.
         */
        private const val serialVersionUID: Long = 0L
    }
}
