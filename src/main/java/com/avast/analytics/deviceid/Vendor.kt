/*
 * Defines a proto2 vendor record for device identification and its Wire adapter, which reads and
 * writes it in the protobuf wire format. It carries three vendor names, an OUI string, a branding
 * string and three float confidences, all optional. Instances are immutable: changes go through
 * copy or through newBuilder, setting fields and then build. ADAPTER encodes fields in tag order
 * and appends unrecognised tags (including the unused 4 and 5) as raw bytes. Decoding keeps those
 * bytes in unknownFields, so they survive a round trip.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Each property is nullable, and null means absent on the wire. The WireField tags here must match
 * the numbers used by ADAPTER's encode, encodedSize and decode, or data will be written under one
 * tag and read back under another.
 */
class Vendor(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val vendor_normalised: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val vendor_oui: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val vendor_friendly: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val vendor_branding: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val vendor_normalised_confidence: Float? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val vendor_friendly_confidence: Float? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val vendor_branding_confidence: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Vendor, Vendor.Builder>(ADAPTER, unknownFields) {

    /**
     * Moves every field, and the retained unknown bytes, into a fresh Builder, so calling build
     * with no edits yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.vendorNormalised = vendor_normalised
        builder.vendorOui = vendor_oui
        builder.vendorFriendly = vendor_friendly
        builder.vendorBranding = vendor_branding
        builder.vendorNormalisedConfidence = vendor_normalised_confidence
        builder.vendorFriendlyConfidence = vendor_friendly_confidence
        builder.vendorBrandingConfidence = vendor_branding_confidence
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Two messages are equal only if every declared field and the raw unknownFields bytes match. A
     * message decoded with extra tags is therefore not equal to one built without them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Vendor) return false
        if (unknownFields != other.unknownFields) return false
        if (vendor_normalised != other.vendor_normalised) return false
        if (vendor_oui != other.vendor_oui) return false
        if (vendor_friendly != other.vendor_friendly) return false
        if (vendor_branding != other.vendor_branding) return false
        // The confidences are nullable Floats, so Kotlin compares them with equals(): NaN equals
        // NaN, but 0.0f and -0.0f differ.
        if (vendor_normalised_confidence != other.vendor_normalised_confidence) return false
        if (vendor_friendly_confidence != other.vendor_friendly_confidence) return false
        if (vendor_branding_confidence != other.vendor_branding_confidence) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means not yet computed. A
     * message whose hash really is 0 recomputes it on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null. With
            // every field null and no unknown bytes, the result stays at unknownFields.hashCode()
            // times powers of 37.
            result = result * 37 + (vendor_normalised?.hashCode() ?: 0)
            result = result * 37 + (vendor_oui?.hashCode() ?: 0)
            result = result * 37 + (vendor_friendly?.hashCode() ?: 0)
            result = result * 37 + (vendor_branding?.hashCode() ?: 0)
            result = result * 37 + (vendor_normalised_confidence?.hashCode() ?: 0)
            result = result * 37 + (vendor_friendly_confidence?.hashCode() ?: 0)
            result = result * 37 + (vendor_branding_confidence?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields, so an empty message prints "Vendor{}". Strings go through
     * sanitize, and floats are printed as they are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (vendor_normalised != null) result += """vendor_normalised=${sanitize(vendor_normalised)}"""
        if (vendor_oui != null) result += """vendor_oui=${sanitize(vendor_oui)}"""
        if (vendor_friendly != null) result += """vendor_friendly=${sanitize(vendor_friendly)}"""
        if (vendor_branding != null) result += """vendor_branding=${sanitize(vendor_branding)}"""
        if (vendor_normalised_confidence != null) result += """vendor_normalised_confidence=$vendor_normalised_confidence"""
        if (vendor_friendly_confidence != null) result += """vendor_friendly_confidence=$vendor_friendly_confidence"""
        if (vendor_branding_confidence != null) result += """vendor_branding_confidence=$vendor_branding_confidence"""
        return result.joinToString(prefix = "Vendor{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to this instance's value, so copy(vendor_oui = "x") replaces only
     * that field and keeps the unknown bytes.
     */
    fun copy(
        vendor_normalised: String? = this.vendor_normalised,
        vendor_oui: String? = this.vendor_oui,
        vendor_friendly: String? = this.vendor_friendly,
        vendor_branding: String? = this.vendor_branding,
        vendor_normalised_confidence: Float? = this.vendor_normalised_confidence,
        vendor_friendly_confidence: Float? = this.vendor_friendly_confidence,
        vendor_branding_confidence: Float? = this.vendor_branding_confidence,
        unknownFields: ByteString = this.unknownFields
    ) = Vendor(
        vendor_normalised, vendor_oui, vendor_friendly, vendor_branding, vendor_normalised_confidence,
        vendor_friendly_confidence, vendor_branding_confidence, unknownFields
    )

    /**
     * A mutable staging area whose fields start null. Nothing is checked before build, because
     * every field is optional.
     */
    class Builder : Message.Builder<Vendor, Builder>() {
        @JvmField
        var vendorNormalised: String? = null

        @JvmField
        var vendorOui: String? = null

        @JvmField
        var vendorFriendly: String? = null

        @JvmField
        var vendorBranding: String? = null

        @JvmField
        var vendorNormalisedConfidence: Float? = null

        @JvmField
        var vendorFriendlyConfidence: Float? = null

        @JvmField
        var vendorBrandingConfidence: Float? = null

        // buildUnknownFields gathers any bytes added with addUnknownFields, such as those supplied
        // by newBuilder, into the new message.
        override fun build(): Vendor {
            return Vendor(
                vendor_normalised = vendorNormalised,
                vendor_oui = vendorOui,
                vendor_friendly = vendorFriendly,
                vendor_branding = vendorBranding,
                vendor_normalised_confidence = vendorNormalisedConfidence,
                vendor_friendly_confidence = vendorFriendlyConfidence,
                vendor_branding_confidence = vendorBrandingConfidence,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The single adapter shared by the Message base class and by callers. It is registered
         * under the type URL with proto2 syntax and no source-file path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Vendor> = object : ProtoAdapter<Vendor>(
            FieldEncoding.LENGTH_DELIMITED,
            Vendor::class,
            "type.googleapis.com/com.avast.analytics.deviceid.Vendor",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the bytes that encode would write. Null fields add nothing. For example,
            // vendor_oui = "abc" adds 5 bytes (1 tag, 1 length, 3 data), and a non-null confidence
            // adds 5 bytes (1 tag, 4 fixed32).
            override fun encodedSize(value: Vendor): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vendor_normalised)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor_oui)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor_friendly)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.vendor_branding)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.vendor_normalised_confidence)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.vendor_friendly_confidence)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.vendor_branding_confidence)
                return size
            }

            // Writes the known fields in ascending tag order, skipping nulls. Its byte count must
            // agree with encodedSize, which uses the same adapters and tags.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Vendor) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vendor_normalised)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor_oui)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor_friendly)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.vendor_branding)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.vendor_normalised_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.vendor_friendly_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.vendor_branding_confidence)
                // Retained unknown bytes are written last, so after a re-encode an unknown tag 4
                // ends up after tag 9.
                writer.writeBytes(value.unknownFields)
            }

            // Starts with every field null, so a tag missing from the input leaves that field
            // null.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Vendor {
                var vendor_normalised: String? = null
                var vendor_oui: String? = null
                var vendor_friendly: String? = null
                var vendor_branding: String? = null
                var vendor_normalised_confidence: Float? = null
                var vendor_friendly_confidence: Float? = null
                var vendor_branding_confidence: Float? = null
                // forEachTag hands each tag to the lambda and returns the collected unknown
                // fields. If a tag repeats, the later assignment overwrites the earlier one. Tags
                // 4, 5 and any others not listed fall through to readUnknownField and are kept as
                // raw bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> vendor_normalised = ProtoAdapter.STRING.decode(reader)
                        2 -> vendor_oui = ProtoAdapter.STRING.decode(reader)
                        3 -> vendor_friendly = ProtoAdapter.STRING.decode(reader)
                        6 -> vendor_branding = ProtoAdapter.STRING.decode(reader)
                        7 -> vendor_normalised_confidence = ProtoAdapter.FLOAT.decode(reader)
                        8 -> vendor_friendly_confidence = ProtoAdapter.FLOAT.decode(reader)
                        9 -> vendor_branding_confidence = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built directly from the decoded locals and the unknown bytes,
                // without going through Builder.
                return Vendor(
                    vendor_normalised = vendor_normalised,
                    vendor_oui = vendor_oui,
                    vendor_friendly = vendor_friendly,
                    vendor_branding = vendor_branding,
                    vendor_normalised_confidence = vendor_normalised_confidence,
                    vendor_friendly_confidence = vendor_friendly_confidence,
                    vendor_branding_confidence = vendor_branding_confidence,
                    unknownFields = unknownFields
                )
            }

            // No declared field is treated as sensitive, so redaction keeps all of them and only
            // clears the unknown bytes.
            override fun redact(value: Vendor): Vendor = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }
    }
}
