/*
 * Defines an immutable proto2 message with eleven optional string fields, tagged 1 to 11, plus any
 * unrecognised wire data kept as raw bytes. The Builder gives a mutable way to assemble an
 * instance, and newBuilder and build carry every field, including the unknown bytes, between the
 * two forms. The companion ADAPTER turns instances into protobuf bytes and back. Encoding,
 * decoding and size calculation all walk the fields in tag order, and the unknown bytes always go
 * last.
 */
package com.avast.analytics.proto.blob.haruspex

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
 * A null property means the field is absent: the adapter writes nothing for it, and decoding
 * leaves it null when its tag never appears. unknownFields holds bytes for tags outside 1 to 11,
 * so that data survives a decode and re-encode.
 */
class VersionInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val company_name: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val file_description: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val file_version: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val internal_name: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val legal_copyright: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val legal_trademarks: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val original_filename: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val private_build: String? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val product_name: String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val product_version: String? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val special_build: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VersionInfo, VersionInfo.Builder>(ADAPTER, unknownFields) {

    // Copies every field and the unknown bytes into a fresh Builder, so calling build() straight
    // away gives a message equal to this one.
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
        // Without this step, a message rebuilt from the builder would lose any tags it did not
        // recognise when it was decoded.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages with identical strings but different unknown bytes are not equal, because
    // unknownFields is compared first. Strings are compared by value, and null only matches null.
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

    // Uses the hashCode field inherited from Message as a cache, where 0 means not yet computed.
    // If a real hash works out to exactly 0, it is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding, so a field's position
            // matters. For example, the value "x" set in company_name hashes differently from the
            // same "x" set in file_description, while a null field adds 0.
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
            // Every property is a val, so the stored result stays valid for the life of the
            // instance.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, and leaves out the unknown bytes. For example,
    // with only file_version "1.0" and product_name "P" set, the result is
    // VersionInfo{file_version=1.0, product_name=P}. With nothing set, it is VersionInfo{}.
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

    // Any argument left out keeps the current value, and that includes unknownFields. To drop the
    // unknown bytes, pass ByteString.EMPTY explicitly, as redact does.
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
    ): VersionInfo = VersionInfo(
        company_name, file_description, file_version, internal_name, legal_copyright,
        legal_trademarks, original_filename, private_build, product_name, product_version,
        special_build, unknownFields
    )

    // A mutable counterpart of the message that uses camelCase names for the same eleven fields.
    // Every field starts as null, and unknown bytes build up through the inherited
    // addUnknownFields.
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

        // Each call creates a new message from the builder's current state, so the builder can go
        // on being changed and reused afterwards. buildUnknownFields supplies whatever unknown
        // bytes have been added so far.
        override fun build(): VersionInfo = VersionInfo(
            company_name = companyName,
            file_description = fileDescription,
            file_version = fileVersion,
            internal_name = internalName,
            legal_copyright = legalCopyright,
            legal_trademarks = legalTrademarks,
            original_filename = originalFilename,
            private_build = privateBuild,
            product_name = productName,
            product_version = productVersion,
            special_build = specialBuild,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The single codec for this type. LENGTH_DELIMITED is the encoding used whenever the
         * message is nested in another one, and the type URL and PROTO_2 identify it to Wire's
         * reflection and Any support.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VersionInfo> = object : ProtoAdapter<VersionInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            VersionInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.VersionInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must return exactly the number of bytes that encode writes, because callers use it
            // to size length prefixes. encodedSizeWithTag counts 0 for a null field. For example,
            // company_name "ab" costs 4 bytes: a one-byte key (tag 1, wire type 2), a one-byte
            // length, and two bytes of UTF-8.
            override fun encodedSize(value: VersionInfo): Int {
                var size = value.unknownFields.size
                // Every tag from 1 to 11 has a one-byte key, so each set field costs 1 byte, plus
                // the varint length, plus the string's UTF-8 size.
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

            // Writes the fields in ascending tag order and skips null ones. The order of the calls
            // here does not affect what decode accepts, because decode reads tags in any order.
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
                // Copies the preserved unknown bytes into the output unchanged, after the known
                // fields, so tags this type does not recognise are passed on rather than lost.
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts as null and is only set when its tag is read, so an empty input
            // decodes to a message with every field null and no unknown bytes.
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
                // forEachTag calls the lambda once for each tag in the input and returns the bytes
                // collected by readUnknownField as the unknownFields value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, each later value overwrites the earlier
                        // one, so the last occurrence wins.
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
                // Builds the result in one step from the locals, so a partly decoded message is
                // never visible. If the reader throws partway through, nothing is returned.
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

            // Removes only the unknown bytes and keeps all eleven strings, because none of the
            // fields is marked as redacted.
            override fun redact(value: VersionInfo): VersionInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version so that Java-serialized instances stay readable as long
         * as the class shape does not change.
         */
        private const val serialVersionUID: Long = 0L
    }
}
