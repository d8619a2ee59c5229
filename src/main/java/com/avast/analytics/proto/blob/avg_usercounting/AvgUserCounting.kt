/*
 * Holds an immutable proto2 record with seven optional fields: five nested messages, an int32 and
 * a string, plus any tags it does not recognize, kept as raw bytes. The companion ADAPTER turns
 * the record into wire bytes and back, and also computes its encoded size and builds redacted
 * copies. Builder gives a mutable way to assemble an instance, and newBuilder seeds a Builder from
 * an existing one. Every field can be null, and a null field is neither written nor printed.
 */
package com.avast.analytics.proto.blob.avg_usercounting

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
 * A null field means the tag was absent. Messages are compared and hashed by value, unknown fields
 * included.
 */
class AvgUserCounting(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.avg_usercounting.Locale#ADAPTER"
    )
    @JvmField
    val locale: Locale? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.avg_usercounting.Product#ADAPTER"
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.avg_usercounting.License#ADAPTER"
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.avg_usercounting.LicenseInfo#ADAPTER"
    )
    @JvmField
    val licenseinfo: LicenseInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.avg_usercounting.System#ADAPTER"
    )
    @JvmField
    val system: System? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val protocol_version: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val marketing_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvgUserCounting, AvgUserCounting.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes, so calling build() on the result gives a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.locale = locale
        builder.product = product
        builder.license = license
        builder.licenseinfo = licenseinfo
        builder.system = system
        builder.protocol_version = protocol_version
        builder.marketing_id = marketing_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unless overridden, unknownFields carries over. This is why redact has to pass
     * ByteString.EMPTY explicitly to drop them.
     */
    fun copy(
        locale: Locale? = this.locale,
        product: Product? = this.product,
        license: License? = this.license,
        licenseinfo: LicenseInfo? = this.licenseinfo,
        system: System? = this.system,
        protocol_version: Int? = this.protocol_version,
        marketing_id: String? = this.marketing_id,
        unknownFields: ByteString = this.unknownFields
    ): AvgUserCounting = AvgUserCounting(
            locale, product, license, licenseinfo, system, protocol_version, marketing_id,
            unknownFields)

    /**
     * Unknown fields take part in the comparison. Two messages with the same known fields but
     * different unrecognized tags are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvgUserCounting) return false
        if (unknownFields != other.unknownFields) return false
        if (locale != other.locale) return false
        if (product != other.product) return false
        if (license != other.license) return false
        if (licenseinfo != other.licenseinfo) return false
        if (system != other.system) return false
        if (protocol_version != other.protocol_version) return false
        if (marketing_id != other.marketing_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, and zero means not yet computed. A
     * message whose hash really comes out as zero is recomputed on every call. Null fields
     * contribute 0, because Kotlin's nullable hashCode returns 0 for null.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in one field as result * 37 + fieldHash. For example, a running
            // value of 2 and a field hash of 5 give 79.
            result = result * 37 + locale.hashCode()
            result = result * 37 + product.hashCode()
            result = result * 37 + license.hashCode()
            result = result * 37 + licenseinfo.hashCode()
            result = result * 37 + system.hashCode()
            result = result * 37 + protocol_version.hashCode()
            result = result * 37 + marketing_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, so a message with every field null prints as AvgUserCounting{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (locale != null) result += """locale=$locale"""
        if (product != null) result += """product=$product"""
        if (license != null) result += """license=$license"""
        if (licenseinfo != null) result += """licenseinfo=$licenseinfo"""
        if (system != null) result += """system=$system"""
        if (protocol_version != null) result += """protocol_version=$protocol_version"""
        // The string field goes through Internal.sanitize before it is joined, unlike the nested
        // messages, which print through their own toString.
        if (marketing_id != null) result += """marketing_id=${sanitize(marketing_id)}"""
        return result.joinToString(prefix = "AvgUserCounting{", separator = ", ", postfix = "}")
    }

    /**
     * Fields are public and set directly. build() does no validation, because every field is
     * optional.
     */
    class Builder : Message.Builder<AvgUserCounting, Builder>() {
        @JvmField
        var locale: Locale? = null

        @JvmField
        var product: Product? = null

        @JvmField
        var license: License? = null

        @JvmField
        var licenseinfo: LicenseInfo? = null

        @JvmField
        var system: System? = null

        @JvmField
        var protocol_version: Int? = null

        @JvmField
        var marketing_id: String? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, for example
         * those copied in by newBuilder.
         */
        override fun build(): AvgUserCounting = AvgUserCounting(
            locale, product, license, licenseinfo, system, protocol_version, marketing_id,
            buildUnknownFields())
    }

    companion object {
        /**
         * This same adapter instance is handed to the Message superclass constructor. It is the
         * one that encode, decode and redact calls on this type go through.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AvgUserCounting> = object : ProtoAdapter<AvgUserCounting>(
            FieldEncoding.LENGTH_DELIMITED,
            AvgUserCounting::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.avg_usercounting.AvgUserCounting",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag contributes 0 for a null value, so absent fields cost nothing.
            // The total must equal the number of bytes encode writes, because length-delimited
            // framing relies on it.
            override fun encodedSize(value: AvgUserCounting): Int {
                var size = value.unknownFields.size
                size += Locale.ADAPTER.encodedSizeWithTag(1, value.locale)
                size += Product.ADAPTER.encodedSizeWithTag(2, value.product)
                size += License.ADAPTER.encodedSizeWithTag(3, value.license)
                size += LicenseInfo.ADAPTER.encodedSizeWithTag(4, value.licenseinfo)
                size += System.ADAPTER.encodedSizeWithTag(5, value.system)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.protocol_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.marketing_id)
                return size
            }

            // Known fields are written in ascending tag order and null ones are skipped. The
            // preserved unknown bytes are appended unchanged at the end, so fields this code does
            // not model survive a decode and re-encode.
            override fun encode(writer: ProtoWriter, value: AvgUserCounting) {
                Locale.ADAPTER.encodeWithTag(writer, 1, value.locale)
                Product.ADAPTER.encodeWithTag(writer, 2, value.product)
                License.ADAPTER.encodeWithTag(writer, 3, value.license)
                LicenseInfo.ADAPTER.encodeWithTag(writer, 4, value.licenseinfo)
                System.ADAPTER.encodeWithTag(writer, 5, value.system)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.protocol_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.marketing_id)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null and stays null if its tag never appears. A tag that occurs
            // twice is assigned twice, so the later value wins. For nested messages, the later one
            // replaces the earlier rather than merging with it.
            override fun decode(reader: ProtoReader): AvgUserCounting {
                var locale: Locale? = null
                var product: Product? = null
                var license: License? = null
                var licenseinfo: LicenseInfo? = null
                var system: System? = null
                var protocol_version: Int? = null
                var marketing_id: String? = null
                // forEachTag walks the tags until the message ends. It returns the bytes that
                // readUnknownField stored for unrecognized tags, and these become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each nested adapter reads only its own length-delimited body, so the
                        // reader lands on the next tag afterwards.
                        1 -> locale = Locale.ADAPTER.decode(reader)
                        2 -> product = Product.ADAPTER.decode(reader)
                        3 -> license = License.ADAPTER.decode(reader)
                        4 -> licenseinfo = LicenseInfo.ADAPTER.decode(reader)
                        5 -> system = System.ADAPTER.decode(reader)
                        6 -> protocol_version = ProtoAdapter.INT32.decode(reader)
                        7 -> marketing_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AvgUserCounting(
                    locale = locale,
                    product = product,
                    license = license,
                    licenseinfo = licenseinfo,
                    system = system,
                    protocol_version = protocol_version,
                    marketing_id = marketing_id,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message is redacted through its own adapter, and nulls stay
            // null. protocol_version and marketing_id are copied unchanged, and the unknown bytes
            // are dropped.
            override fun redact(value: AvgUserCounting): AvgUserCounting = value.copy(
                locale = value.locale?.let(Locale.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                licenseinfo = value.licenseinfo?.let(LicenseInfo.ADAPTER::redact),
                system = value.system?.let(System.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serialization version identifier at zero, so it does not depend on the class's
         * computed shape.
         */
        private const val serialVersionUID: Long = 0L
    }
}
