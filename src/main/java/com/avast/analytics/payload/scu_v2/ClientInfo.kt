/*
 * Holds a proto2 message of eight optional client fields, seven strings and one unsigned 32-bit
 * number under tags 1 to 8, and moves it to and from wire bytes with the Wire library. The
 * companion ADAPTER carries all byte handling: decode gathers each tag into a local and builds one
 * immutable ClientInfo, while encodedSize and encode must visit the same fields with the same tag
 * numbers and adapters so that the counted size matches the bytes written. Builder mirrors the
 * fields with camel-case names, and newBuilder, copy and build all carry the unknown bytes so they
 * survive a round trip.
 */
package com.avast.analytics.payload.scu_v2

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
 * Every field is null when its tag is absent; product_type is read as a uint32 into an Int, so a
 * value above 2147483647 is held as a negative number.
 */
class ClientInfo(
    @field:JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val guid: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val midex: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val os: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val os_language: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val product_type: Int? = null,
    @field:JvmField
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val product_language: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val engine_version: String? = null,
    @field:JvmField
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val product_version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientInfo, ClientInfo.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.guid = guid
        builder.midex = midex
        builder.os = os
        builder.osLanguage = os_language
        builder.productType = product_type
        builder.productLanguage = product_language
        builder.engineVersion = engine_version
        builder.productVersion = product_version
        // Carrying the unknown bytes into the builder means newBuilder().build() gives a message
        // equal to this one.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientInfo) return false
        // Unrecognised bytes take part in equality, so messages that agree on all eight fields can
        // still be unequal.
        if (unknownFields != other.unknownFields) return false
        if (guid != other.guid) return false
        if (midex != other.midex) return false
        if (os != other.os) return false
        if (os_language != other.os_language) return false
        if (product_type != other.product_type) return false
        if (product_language != other.product_language) return false
        if (engine_version != other.engine_version) return false
        if (product_version != other.product_version) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 marks it as not computed, so
        // a hash that truly comes to 0 is computed again on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields fold in tag order as result * 37 + field hash, with nulls adding 0; with only
            // guid set, the result is h(unknown) * 37 + h(guid), then multiplied by 37 seven more
            // times.
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (midex?.hashCode() ?: 0)
            result = result * 37 + (os?.hashCode() ?: 0)
            result = result * 37 + (os_language?.hashCode() ?: 0)
            result = result * 37 + (product_type?.hashCode() ?: 0)
            result = result * 37 + (product_language?.hashCode() ?: 0)
            result = result * 37 + (engine_version?.hashCode() ?: 0)
            result = result * 37 + (product_version?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through sanitize before printing, while product_type is printed as
        // is; null fields are left out entirely.
        if (guid != null) result += """guid=${sanitize(guid)}"""
        if (midex != null) result += """midex=${sanitize(midex)}"""
        if (os != null) result += """os=${sanitize(os)}"""
        if (os_language != null) result += """os_language=${sanitize(os_language)}"""
        if (product_type != null) result += """product_type=$product_type"""
        if (product_language != null) result += """product_language=${sanitize(product_language)}"""
        if (engine_version != null) result += """engine_version=${sanitize(engine_version)}"""
        if (product_version != null) result += """product_version=${sanitize(product_version)}"""
        return result.joinToString(prefix = "ClientInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, so copy(os = "x") changes only os and
     * keeps the other seven fields and the unknown bytes.
     */
    fun copy(
        guid: String? = this.guid,
        midex: String? = this.midex,
        os: String? = this.os,
        os_language: String? = this.os_language,
        product_type: Int? = this.product_type,
        product_language: String? = this.product_language,
        engine_version: String? = this.engine_version,
        product_version: String? = this.product_version,
        unknownFields: ByteString = this.unknownFields
    ): ClientInfo = ClientInfo(guid, midex, os, os_language, product_type, product_language, engine_version,
            product_version, unknownFields)

    class Builder : Message.Builder<ClientInfo, Builder>() {
        @JvmField
        var guid: String? = null

        @JvmField
        var midex: String? = null

        @JvmField
        var os: String? = null

        @JvmField
        var osLanguage: String? = null

        @JvmField
        var productType: Int? = null

        @JvmField
        var productLanguage: String? = null

        @JvmField
        var engineVersion: String? = null

        @JvmField
        var productVersion: String? = null

        // Builder fields are passed in constructor order, with the camel-case names mapping back
        // to the underscore names, and buildUnknownFields supplies any bytes added through
        // addUnknownFields.
        override fun build(): ClientInfo = ClientInfo(guid, midex, os, osLanguage, productType, productLanguage,
                engineVersion, productVersion, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ClientInfo> = object : ProtoAdapter<ClientInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ClientInfo::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ClientInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: ClientInfo): Int {
                // The size is the unknown bytes plus each field's tagged size, and since all tags
                // are 1 to 15 each key takes one byte: a guid of "abc" costs 1 key + 1 length + 3
                // = 5 bytes, a product_type of 300 costs 1 key + 2 varint = 3 bytes, and a null
                // field costs 0.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.midex)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.os)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os_language)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.product_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.product_language)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.engine_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product_version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ClientInfo) {
                // Fields are written in tag order with null ones skipped, and the unknown bytes
                // are appended last, so a decoded message with unrecognised tags re-encodes them
                // after tag 8.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.midex)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os_language)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.product_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.product_language)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.engine_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product_version)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ClientInfo {
                var guid: String? = null
                var midex: String? = null
                var os: String? = null
                var os_language: String? = null
                var product_type: Int? = null
                var product_language: String? = null
                var engine_version: String? = null
                var product_version: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag gives -1 at the end of this message; any other unlisted tag number
                    // falls to readUnknownField, which keeps its bytes for
                    // endMessageAndGetUnknownFields.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears twice, the later value overwrites the earlier one.
                        1 -> guid = ProtoAdapter.STRING.decode(reader)
                        2 -> midex = ProtoAdapter.STRING.decode(reader)
                        3 -> os = ProtoAdapter.STRING.decode(reader)
                        4 -> os_language = ProtoAdapter.STRING.decode(reader)
                        // UINT32 decodes into an Int that keeps all 32 bits, so large unsigned
                        // values come out negative.
                        5 -> product_type = ProtoAdapter.UINT32.decode(reader)
                        6 -> product_language = ProtoAdapter.STRING.decode(reader)
                        7 -> engine_version = ProtoAdapter.STRING.decode(reader)
                        8 -> product_version = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back to close this message and
                // collect its unknown bytes.
                return ClientInfo(
                    guid = guid,
                    midex = midex,
                    os = os,
                    os_language = os_language,
                    product_type = product_type,
                    product_language = product_language,
                    engine_version = engine_version,
                    product_version = product_version,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are dropped; all eight known fields, guid included, are
            // copied unchanged into the redacted message.
            override fun redact(value: ClientInfo): ClientInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
