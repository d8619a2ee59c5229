/*
 * Models a protobuf message holding four optional string fields under tags 1 to 4. Each field
 * follows the same path: a snake_case constructor property, a camelCase Builder property, and one
 * ProtoAdapter.STRING call per tag in encodedSize, encode and decode. Values are immutable:
 * newBuilder copies every field into a Builder, and build turns it back into a new instance.
 * Unrecognized tags survive decode and are rewritten after the known fields, so a message passed
 * through unchanged keeps them.
 */
package com.avast.analytics.aura

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ReadingReportRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val geo_country: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val fakenews_guid: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val extension_version: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ReadingReportRequest, ReadingReportRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Maps each snake_case property to its camelCase Builder counterpart. A field added to the
     * class must also be added here and in build, or it is lost on a builder round trip.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.geoCountry = geo_country
        builder.fakenewsGuid = fakenews_guid
        builder.extensionVersion = extension_version
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps its current value, so copy(url = null) clears only url and still
     * retains the unknown bytes.
     */
    fun copy(
        geo_country: String? = this.geo_country,
        fakenews_guid: String? = this.fakenews_guid,
        extension_version: String? = this.extension_version,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
    ): ReadingReportRequest = ReadingReportRequest(geo_country, fakenews_guid, extension_version,
            url, unknownFields)

    /**
     * Unknown bytes take part in equality, so two requests with the same four strings but
     * different unrecognized fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadingReportRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (geo_country != other.geo_country) return false
        if (fakenews_guid != other.fakenews_guid) return false
        if (extension_version != other.extension_version) return false
        if (url != other.url) return false
        return true
    }

    /**
     * The hash is cached after first use, with 0 meaning not computed. The fold covers the unknown
     * bytes and then tags 1 to 4, the same fields that equals compares, so equal values hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (geo_country?.hashCode() ?: 0)
            result = result * 37 + (fakenews_guid?.hashCode() ?: 0)
            result = result * 37 + (extension_version?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Each non-null string passes through Internal.sanitize before joining. Null fields are
     * skipped, so an empty request prints as ReadingReportRequest{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (geo_country != null) result += """geo_country=${sanitize(geo_country)}"""
        if (fakenews_guid != null) result += """fakenews_guid=${sanitize(fakenews_guid)}"""
        if (extension_version != null) result +=
                """extension_version=${sanitize(extension_version)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "ReadingReportRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReadingReportRequest, Builder>() {
        

        @JvmField
        var geoCountry: String? = null

        @JvmField
        var fakenewsGuid: String? = null

        @JvmField
        var extensionVersion: String? = null

        @JvmField
        var url: String? = null

        /**
         * Passes along the unknown bytes gathered by the builder, including any copied in by
         * newBuilder.
         */
        override fun build(): ReadingReportRequest {
            return ReadingReportRequest(
                geo_country = geoCountry,
                fakenews_guid = fakenewsGuid,
                extension_version = extensionVersion,
                url = url,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReadingReportRequest> = object : ProtoAdapter<ReadingReportRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReadingReportRequest::class, 
            "type.googleapis.com/com.avast.analytics.aura.ReadingReportRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // For url "ab" under tag 4 the size is 1 key byte + 1 length byte + 2 bytes = 4, and
            // null fields add 0. The total must equal what encode writes.
            override fun encodedSize(value: ReadingReportRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.geo_country)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fakenews_guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.extension_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
                return size
            }

            // Fields go out in tag order 1 to 4, followed by the unknown bytes. This method and
            // encodedSize must cover the same fields.
            override fun encode(writer: ProtoWriter, value: ReadingReportRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.geo_country)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fakenews_guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extension_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts at null, so a tag absent from the input stays unset. A repeated
            // tag keeps its last value, and tags other than 1 to 4 go to unknownFields.
            override fun decode(reader: ProtoReader): ReadingReportRequest {
                var geo_country: String? = null
                var fakenews_guid: String? = null
                var extension_version: String? = null
                var url: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> geo_country = ProtoAdapter.STRING.decode(reader)
                        2 -> fakenews_guid = ProtoAdapter.STRING.decode(reader)
                        3 -> extension_version = ProtoAdapter.STRING.decode(reader)
                        4 -> url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReadingReportRequest(
                    geo_country = geo_country,
                    fakenews_guid = fakenews_guid,
                    extension_version = extension_version,
                    url = url,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes and leaves all four strings, including url, unchanged.
            override fun redact(value: ReadingReportRequest): ReadingReportRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
