/*
 * Defines an immutable proto2 message of seven optional string fields. A Wire Builder builds it
 * step by step, and a companion ADAPTER writes and reads it as tagged, length-delimited fields.
 * Encoding relies on encodedSize agreeing byte for byte with what encode writes. Decoding fills
 * locals tag by tag and builds one instance at the end. Tags outside 1..7 are kept as raw
 * unknownFields, so they survive a decode, newBuilder, build and encode round trip and count in
 * equals and hashCode. Builder properties have different names from the message fields, and
 * newBuilder and build map between them one to one.
 */
package com.avast.analytics.payload.application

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
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 * Null means the field is absent on the wire, which differs from an empty string.
 */
class License(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val id: String? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val type: String? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val wallet_key: String? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val container_id: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val legacy_license_id: String? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val license_number: String? = null,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val order_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<License, License.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field into the Builder property of a different name and adds the unknown bytes,
     * so calling build on the result gives an equal instance unless a property is changed first.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.licenseId = id
        builder.licenseType = type
        builder.walletKey = wallet_key
        builder.containerId = container_id
        builder.legacyLicenseId = legacy_license_id
        builder.licenseNumber = license_number
        builder.orderId = order_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Fields that are not passed keep their current values, unknownFields included. Passing null
     * for a field clears it.
     */
    fun copy(
        id: String? = this.id,
        type: String? = this.type,
        wallet_key: String? = this.wallet_key,
        container_id: String? = this.container_id,
        legacy_license_id: String? = this.legacy_license_id,
        license_number: String? = this.license_number,
        order_id: String? = this.order_id,
        unknownFields: ByteString = this.unknownFields,
    ): License = License(id, type, wallet_key, container_id, legacy_license_id, license_number, order_id,
        unknownFields)

    /**
     * Unknown bytes are compared first, then each field. Null equals only null, so an absent field
     * and an empty string make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is License) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (wallet_key != other.wallet_key) return false
        if (container_id != other.container_id) return false
        if (legacy_license_id != other.legacy_license_id) return false
        if (license_number != other.license_number) return false
        if (order_id != other.order_id) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class slot, where zero means not yet
     * computed, so a hash that is itself zero is recomputed on every call. An absent field adds 0
     * before the running value is multiplied by 37, so field order affects the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (wallet_key?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (legacy_license_id?.hashCode() ?: 0)
            result = result * 37 + (license_number?.hashCode() ?: 0)
            result = result * 37 + (order_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only present fields are listed, each passed through sanitize, so a message with every field
     * null prints as License{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (legacy_license_id != null) result += """legacy_license_id=${sanitize(legacy_license_id)}"""
        if (license_number != null) result += """license_number=${sanitize(license_number)}"""
        if (order_id != null) result += """order_id=${sanitize(order_id)}"""
        return result.joinToString(prefix = "License{", separator = ", ", postfix = "}")
    }

    /**
     * Its properties are plain public fields with no validation, and any left null become absent
     * fields.
     */
    class Builder : Message.Builder<License, Builder>() {
        @JvmField
        var licenseId: String? = null

        @JvmField
        var licenseType: String? = null

        @JvmField
        var walletKey: String? = null

        @JvmField
        var containerId: String? = null

        @JvmField
        var legacyLicenseId: String? = null

        @JvmField
        var licenseNumber: String? = null

        @JvmField
        var orderId: String? = null

        /**
         * This never throws, since every field is optional. Bytes added through addUnknownFields
         * are carried over by buildUnknownFields.
         */
        override fun build(): License {
            return License(
                id = licenseId,
                type = licenseType,
                wallet_key = walletKey,
                container_id = containerId,
                legacy_license_id = legacyLicenseId,
                license_number = licenseNumber,
                order_id = orderId,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<License> = object : ProtoAdapter<License>(
            FieldEncoding.LENGTH_DELIMITED, 
            License::class, 
            "type.googleapis.com/com.avast.analytics.payload.application.License", 
            Syntax.PROTO_2, 
            null
        ) {
            // This sums the bytes that encode will write. Each present string costs a tag byte, a
            // varint length and its UTF-8 bytes, and a null field costs nothing. For example, id =
            // "abc" alone adds 1 + 1 + 3 = 5 bytes.
            override fun encodedSize(`value`: License): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.wallet_key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.container_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.legacy_license_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.license_number)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.order_id)
                return size
            }

            // Fields are written in tag order, with nulls skipped, then the unknown bytes are
            // appended unchanged after them.
            override fun encode(writer: ProtoWriter, value: License) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wallet_key)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.container_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.legacy_license_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.license_number)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.order_id)
                writer.writeBytes(value.unknownFields)
            }

            // Tags are read until the message ends. A repeated tag overwrites the earlier value.
            // Other tags go to readUnknownField, and forEachTag returns their raw bytes.
            override fun decode(reader: ProtoReader): License {
                var licenseId: String? = null
                var licenseType: String? = null
                var walletKey: String? = null
                var containerId: String? = null
                var legacyLicenseId: String? = null
                var licenseNumber: String? = null
                var orderId: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> licenseId = ProtoAdapter.STRING.decode(reader)
                        2 -> licenseType = ProtoAdapter.STRING.decode(reader)
                        3 -> walletKey = ProtoAdapter.STRING.decode(reader)
                        4 -> containerId = ProtoAdapter.STRING.decode(reader)
                        5 -> legacyLicenseId = ProtoAdapter.STRING.decode(reader)
                        6 -> licenseNumber = ProtoAdapter.STRING.decode(reader)
                        7 -> orderId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen stay null, so an empty input decodes to a License with every
                // field absent.
                return License(
                    id = licenseId,
                    type = licenseType,
                    wallet_key = walletKey,
                    container_id = containerId,
                    legacy_license_id = legacyLicenseId,
                    license_number = licenseNumber,
                    order_id = orderId,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes. All seven string fields, wallet_key and
            // license_number included, are copied as they are.
            override fun redact(`value`: License): License = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
