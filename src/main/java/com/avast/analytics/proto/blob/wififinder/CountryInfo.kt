/*
 * Represents a proto2 message of six optional scalar fields, a string code plus integer and long
 * values, and ADAPTER converts between instances and protobuf bytes. Each field is nullable, and
 * null means the field was absent on the wire or never set. decode gathers values tag by tag and
 * hands them to the constructor together with any unrecognised fields, which encode writes back
 * out after the known ones. newBuilder, Builder.build and copy all pass every field plus the
 * unknown-field bytes, so adding a field means changing each of them and the adapter in the same
 * tag order.
 */
package com.avast.analytics.proto.blob.wififinder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CountryInfo(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val code: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val count: Int? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val fileSize: Long? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val version: Int? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val contentSize: Long? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val encType: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<CountryInfo, CountryInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field, including the unknown-field bytes, so building without changes yields a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.code = code
        builder.count = count
        builder.fileSize = fileSize
        builder.version = version
        builder.contentSize = contentSize
        builder.encType = encType
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields take part in equality, so two messages with the same known values but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CountryInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (count != other.count) return false
        if (fileSize != other.fileSize) return false
        if (version != other.version) return false
        if (contentSize != other.contentSize) return false
        if (encType != other.encType) return false
        return true
    }

    /**
     * Cached in super.hashCode after the first call, and 0 also means not yet computed. Each
     * absent field adds 0, so with an unknown-field hash h and only code set to a string hashing
     * to c, the result is (h*37+c)*37^5.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (code?.hashCode() ?: 0)
            result = result * 37 + (count?.hashCode() ?: 0)
            result = result * 37 + (fileSize?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (contentSize?.hashCode() ?: 0)
            result = result * 37 + (encType?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string goes through sanitize before printing, the numbers are printed as they
        // are, and null fields are left out, so a message with only count = 4 prints
        // CountryInfo{count=4}.
        if (code != null) result += """code=${sanitize(code)}"""
        if (count != null) result += """count=$count"""
        if (fileSize != null) result += """fileSize=$fileSize"""
        if (version != null) result += """version=$version"""
        if (contentSize != null) result += """contentSize=$contentSize"""
        if (encType != null) result += """encType=$encType"""
        return result.joinToString(prefix = "CountryInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(version = 2) changes only the version
     * and keeps the unknown-field bytes.
     */
    fun copy(
            code: String? = this.code,
            count: Int? = this.count,
            fileSize: Long? = this.fileSize,
            version: Int? = this.version,
            contentSize: Long? = this.contentSize,
            encType: Int? = this.encType,
            unknownFields: ByteString = this.unknownFields
    ): CountryInfo = CountryInfo(code, count, fileSize, version, contentSize, encType, unknownFields)

    /**
     * Mutable staging area with public fields, and build does no validation because every field is
     * optional.
     */
    class Builder : Message.Builder<CountryInfo, Builder>() {
        @JvmField
        var code: String? = null

        @JvmField
        var count: Int? = null

        @JvmField
        var fileSize: Long? = null

        @JvmField
        var version: Int? = null

        @JvmField
        var contentSize: Long? = null

        @JvmField
        var encType: Int? = null

        // buildUnknownFields collects the bytes added through addUnknownFields, such as those
        // newBuilder copies in.
        override fun build(): CountryInfo {
            return CountryInfo(
                    code = code,
                    count = count,
                    fileSize = fileSize,
                    version = version,
                    contentSize = contentSize,
                    encType = encType,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CountryInfo> = object : ProtoAdapter<CountryInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                CountryInfo::class, 
                "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.CountryInfo", 
                Syntax.PROTO_2, 
                null
        ) {
            // Sums each present field's tag and value size plus the raw unknown bytes, and a null
            // field adds 0. This has to stay in step with encode, which writes the same tags.
            override fun encodedSize(value: CountryInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.fileSize)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.contentSize)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.encType)
                return size
            }

            // Known fields are written in ascending tag order from 1 to 6, absent ones are
            // skipped, and the retained unknown bytes follow.
            override fun encode(writer: ProtoWriter, value: CountryInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fileSize)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.contentSize)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.encType)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CountryInfo {
                var code: String? = null
                var count: Int? = null
                var fileSize: Long? = null
                var version: Int? = null
                var contentSize: Long? = null
                var encType: Int? = null
                val token = reader.beginMessage()
                while (true) {
                    // Tags may arrive in any order, and a tag seen twice keeps the later value,
                    // while -1 ends the loop at the end of the message.
                    when (val tag = reader.nextTag()) {
                        1 -> code = ProtoAdapter.STRING.decode(reader)
                        2 -> count = ProtoAdapter.INT32.decode(reader)
                        3 -> fileSize = ProtoAdapter.INT64.decode(reader)
                        4 -> version = ProtoAdapter.INT32.decode(reader)
                        5 -> contentSize = ProtoAdapter.INT64.decode(reader)
                        6 -> encType = ProtoAdapter.INT32.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags outside 1 to 6 were stored by readUnknownField and are returned here, so
                // they are written again on the next encode.
                return CountryInfo(
                        code = code,
                        count = count,
                        fileSize = fileSize,
                        version = version,
                        contentSize = contentSize,
                        encType = encType,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked redacted, so redaction keeps all six values and only clears the
            // unknown-field bytes.
            override fun redact(value: CountryInfo): CountryInfo = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
