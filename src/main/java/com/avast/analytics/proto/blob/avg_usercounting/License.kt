/*
 * Defines an immutable proto2 message with eleven optional scalar fields and converts it to and
 * from the protobuf wire format through the Wire runtime. Instances come from the constructor,
 * from copy, or from the mutable Builder returned by newBuilder, whose build call produces a fresh
 * License. The companion ADAPTER does the byte work. decode reads tags into locals and builds one
 * instance, encode writes each present field by tag and then any retained unknown bytes, and
 * encodedSize sums the same pieces so callers can size buffers first. Unknown tags survive a
 * decode and re-encode round trip because both paths carry unknownFields.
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
 * Every field is nullable with a null default, so null means the field was absent on the wire and
 * is skipped on encode. The tag numbers in these annotations must stay in step with the tag
 * numbers written out separately in ADAPTER's encode, encodedSize and decode.
 */
class License(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val av_database_version: Int? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val phishing_database_version: Int? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val xpl_url_database_version: Int? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val xpl_signature_database_version: Int? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val idp_config_version: Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val idp_version: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val xpl_prevalence_opt_in: Boolean? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val idp_should_submit: Boolean? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val normalized_license_number: String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val license_type_id: Int? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val original_license_number: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<License, License.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the retained unknown bytes into a new Builder, so changing the
    // builder never alters this instance. Calling build() on it yields an equal License until
    // something is changed.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.av_database_version = av_database_version
        builder.phishing_database_version = phishing_database_version
        builder.xpl_url_database_version = xpl_url_database_version
        builder.xpl_signature_database_version = xpl_signature_database_version
        builder.idp_config_version = idp_config_version
        builder.idp_version = idp_version
        builder.xpl_prevalence_opt_in = xpl_prevalence_opt_in
        builder.idp_should_submit = idp_should_submit
        builder.normalized_license_number = normalized_license_number
        builder.license_type_id = license_type_id
        builder.original_license_number = original_license_number
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Named arguments default to the current values, so copy(license_type_id = 2) keeps the other
    // ten fields and the unknown bytes. Passing null clears a field, which then drops out of
    // encoding.
    fun copy(
        av_database_version: Int? = this.av_database_version,
        phishing_database_version: Int? = this.phishing_database_version,
        xpl_url_database_version: Int? = this.xpl_url_database_version,
        xpl_signature_database_version: Int? = this.xpl_signature_database_version,
        idp_config_version: Int? = this.idp_config_version,
        idp_version: String? = this.idp_version,
        xpl_prevalence_opt_in: Boolean? = this.xpl_prevalence_opt_in,
        idp_should_submit: Boolean? = this.idp_should_submit,
        normalized_license_number: String? = this.normalized_license_number,
        license_type_id: Int? = this.license_type_id,
        original_license_number: String? = this.original_license_number,
        unknownFields: ByteString = this.unknownFields
    ) = License(av_database_version, phishing_database_version, xpl_url_database_version, xpl_signature_database_version, idp_config_version, idp_version, xpl_prevalence_opt_in, idp_should_submit, normalized_license_number, license_type_id, original_license_number, unknownFields)

    // Compares unknownFields before the declared fields, so two messages with identical known
    // values but different unrecognized bytes are not equal. Int, Boolean and String values
    // compare by value through Kotlin's !=, and null is equal only to null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is License) return false
        if (unknownFields != other.unknownFields) return false
        if (av_database_version != other.av_database_version) return false
        if (phishing_database_version != other.phishing_database_version) return false
        if (xpl_url_database_version != other.xpl_url_database_version) return false
        if (xpl_signature_database_version != other.xpl_signature_database_version) return false
        if (idp_config_version != other.idp_config_version) return false
        if (idp_version != other.idp_version) return false
        if (xpl_prevalence_opt_in != other.xpl_prevalence_opt_in) return false
        if (idp_should_submit != other.idp_should_submit) return false
        if (normalized_license_number != other.normalized_license_number) return false
        if (license_type_id != other.license_type_id) return false
        if (original_license_number != other.original_license_number) return false
        return true
    }

    // Caches the result in the inherited hashCode slot, where 0 means not yet computed, so a
    // message whose real hash happens to be 0 is recomputed on every call. The fields are folded
    // in declaration order with multiplier 37 and 0 for null, covering the same fields equals
    // checks, so equal messages hash alike.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (av_database_version?.hashCode() ?: 0)
            result = result * 37 + (phishing_database_version?.hashCode() ?: 0)
            result = result * 37 + (xpl_url_database_version?.hashCode() ?: 0)
            result = result * 37 + (xpl_signature_database_version?.hashCode() ?: 0)
            result = result * 37 + (idp_config_version?.hashCode() ?: 0)
            result = result * 37 + (idp_version?.hashCode() ?: 0)
            result = result * 37 + (xpl_prevalence_opt_in?.hashCode() ?: 0)
            result = result * 37 + (idp_should_submit?.hashCode() ?: 0)
            result = result * 37 + (normalized_license_number?.hashCode() ?: 0)
            result = result * 37 + (license_type_id?.hashCode() ?: 0)
            result = result * 37 + (original_license_number?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order. For av_database_version = 3 and idp_should_submit
    // = true the result is License{av_database_version=3, idp_should_submit=true}, and a message
    // with no fields set prints License{}. String fields pass through Internal.sanitize before
    // being joined, and unknownFields never appear.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (av_database_version != null) result += """av_database_version=$av_database_version"""
        if (phishing_database_version != null) result += """phishing_database_version=$phishing_database_version"""
        if (xpl_url_database_version != null) result += """xpl_url_database_version=$xpl_url_database_version"""
        if (xpl_signature_database_version != null) result += """xpl_signature_database_version=$xpl_signature_database_version"""
        if (idp_config_version != null) result += """idp_config_version=$idp_config_version"""
        if (idp_version != null) result += """idp_version=${sanitize(idp_version)}"""
        if (xpl_prevalence_opt_in != null) result += """xpl_prevalence_opt_in=$xpl_prevalence_opt_in"""
        if (idp_should_submit != null) result += """idp_should_submit=$idp_should_submit"""
        if (normalized_license_number != null) result += """normalized_license_number=${sanitize(normalized_license_number)}"""
        if (license_type_id != null) result += """license_type_id=$license_type_id"""
        if (original_license_number != null) result += """original_license_number=${sanitize(original_license_number)}"""
        return result.joinToString(prefix = "License{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used for step-by-step construction, with all fields starting as null.
    // build() may be called repeatedly, and each call produces a new License that takes the
    // unknown bytes gathered through the base class.
    class Builder : Message.Builder<License, Builder>() {
        @JvmField
        var av_database_version: Int? = null
        @JvmField
        var phishing_database_version: Int? = null
        @JvmField
        var xpl_url_database_version: Int? = null
        @JvmField
        var xpl_signature_database_version: Int? = null
        @JvmField
        var idp_config_version: Int? = null
        @JvmField
        var idp_version: String? = null
        @JvmField
        var xpl_prevalence_opt_in: Boolean? = null
        @JvmField
        var idp_should_submit: Boolean? = null
        @JvmField
        var normalized_license_number: String? = null
        @JvmField
        var license_type_id: Int? = null
        @JvmField
        var original_license_number: String? = null

        override fun build(): License = License(av_database_version, phishing_database_version, xpl_url_database_version, xpl_signature_database_version, idp_config_version, idp_version, xpl_prevalence_opt_in, idp_should_submit, normalized_license_number, license_type_id, original_license_number, buildUnknownFields())
    }

    companion object {
        /**
         * Fixed serialization version id for the class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Single shared adapter that is passed to the Message constructor. LENGTH_DELIMITED is how
         * a License is framed when nested in another message. PROTO_2 keeps explicit presence,
         * which is why absent fields stay null instead of taking defaults.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<License> = object : ProtoAdapter<License>(
            FieldEncoding.LENGTH_DELIMITED,
            License::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.avg_usercounting.License",
            Syntax.PROTO_2,
            null
        ) {
            // Must count exactly what encode writes: each present field costs its tag plus its
            // payload, a null field adds 0, and unknown bytes add their raw length. For example,
            // av_database_version = 5 costs 2 bytes (one tag byte and one varint byte), while -1
            // costs 11 because negative INT32 values are written as ten-byte varints.
            override fun encodedSize(value: License): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.av_database_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.phishing_database_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.xpl_url_database_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.xpl_signature_database_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.idp_config_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.idp_version)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.xpl_prevalence_opt_in)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.idp_should_submit)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.normalized_license_number)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.license_type_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.original_license_number)
                return size
            }

            // Writes fields in ascending tag order, skipping nulls, then appends the retained
            // unknown bytes unchanged. After a decode and re-encode, those unknown fields
            // therefore move to the end of the output.
            override fun encode(writer: ProtoWriter, value: License) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.av_database_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.phishing_database_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.xpl_url_database_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.xpl_signature_database_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.idp_config_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.idp_version)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.xpl_prevalence_opt_in)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.idp_should_submit)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.normalized_license_number)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.license_type_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.original_license_number)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null so that tags missing from the input stay absent. If a tag
            // appears more than once, the later value overwrites the earlier one, since each
            // branch simply reassigns its local.
            override fun decode(reader: ProtoReader): License {
                var av_database_version: Int? = null
                var phishing_database_version: Int? = null
                var xpl_url_database_version: Int? = null
                var xpl_signature_database_version: Int? = null
                var idp_config_version: Int? = null
                var idp_version: String? = null
                var xpl_prevalence_opt_in: Boolean? = null
                var idp_should_submit: Boolean? = null
                var normalized_license_number: String? = null
                var license_type_id: Int? = null
                var original_license_number: String? = null
                // forEachTag loops over every tag until the message ends. It returns the bytes of
                // the tags passed to readUnknownField, and those bytes become the new instance's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> av_database_version = ProtoAdapter.INT32.decode(reader)
                        2 -> phishing_database_version = ProtoAdapter.INT32.decode(reader)
                        3 -> xpl_url_database_version = ProtoAdapter.INT32.decode(reader)
                        4 -> xpl_signature_database_version = ProtoAdapter.INT32.decode(reader)
                        5 -> idp_config_version = ProtoAdapter.INT32.decode(reader)
                        6 -> idp_version = ProtoAdapter.STRING.decode(reader)
                        7 -> xpl_prevalence_opt_in = ProtoAdapter.BOOL.decode(reader)
                        8 -> idp_should_submit = ProtoAdapter.BOOL.decode(reader)
                        9 -> normalized_license_number = ProtoAdapter.STRING.decode(reader)
                        10 -> license_type_id = ProtoAdapter.INT32.decode(reader)
                        11 -> original_license_number = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The argument order must match the constructor's parameter order. Swapping two
                // Int arguments here would still compile but would put values under the wrong
                // names.
                return License(av_database_version, phishing_database_version, xpl_url_database_version, xpl_signature_database_version, idp_config_version, idp_version, xpl_prevalence_opt_in, idp_should_submit, normalized_license_number, license_type_id, original_license_number, unknownFields)
            }

            // Keeps every declared field and discards only the unknown bytes. The result equals
            // the input whenever the input carried no unknown fields.
            override fun redact(value: License): License = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
