/*
 * Defines an immutable proto2 message of nine optional scalar fields, built on the Wire runtime,
 * and the adapter that converts it to and from the protobuf wire format. Instances come from the
 * constructor, from copy, from Builder.build, or from ADAPTER.decode. newBuilder and copy carry
 * the values and the unknown-field bytes over unchanged. ADAPTER is the single codec: encodedSize
 * and encode must list the same tags so that the size they report matches the bytes written. Tags
 * that decode does not recognise are kept as raw bytes and written back out after the known
 * fields.
 */
package com.avast.analytics.proto.blob.feedback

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
 * Every field is nullable, and null means the tag is absent on the wire. The WireField tag numbers
 * must stay in step with the cases in ADAPTER's encode, encodedSize and decode. unknownFields
 * holds any bytes read for tags this class does not define.
 */
class UserFeedback(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val program_language_iso_code: String? = null,

        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val installation_age: Int? = null,

        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val license_subscription_length: Int? = null,

        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val license_stage: Int? = null,

        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val license_type: Int? = null,

        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val expiring_licenses_count: Int? = null,

        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val quantity: Int? = null,

        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val feedback_text: String? = null,

        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val feedback_type: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<UserFeedback, UserFeedback.Builder>(ADAPTER, unknownFields) {
    // Copies each snake_case property into the matching camelCase builder field. The unknown-field
    // bytes are copied too, so build() on an unchanged builder gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.programLanguageIsoCode = program_language_iso_code
        builder.installationAge = installation_age
        builder.licenseSubscriptionLength = license_subscription_length
        builder.licenseStage = license_stage
        builder.licenseType = license_type
        builder.expiringLicensesCount = expiring_licenses_count
        builder.quantity = quantity
        builder.feedbackText = feedback_text
        builder.feedbackType = feedback_type
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserFeedback) return false
        // Two messages with the same known values but different retained unknown bytes are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (program_language_iso_code != other.program_language_iso_code) return false
        if (installation_age != other.installation_age) return false
        if (license_subscription_length != other.license_subscription_length) return false
        if (license_stage != other.license_stage) return false
        if (license_type != other.license_type) return false
        if (expiring_licenses_count != other.expiring_licenses_count) return false
        if (quantity != other.quantity) return false
        if (feedback_text != other.feedback_text) return false
        if (feedback_type != other.feedback_type) return false
        return true
    }

    // The result is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. Each step multiplies by 37 and adds the next field's hash, with 0 for null. For
    // example, with every field null the result is the unknown-field hash times 37 to the ninth
    // power, in wrapping Int arithmetic.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (program_language_iso_code?.hashCode() ?: 0)
            result = result * 37 + (installation_age?.hashCode() ?: 0)
            result = result * 37 + (license_subscription_length?.hashCode() ?: 0)
            result = result * 37 + (license_stage?.hashCode() ?: 0)
            result = result * 37 + (license_type?.hashCode() ?: 0)
            result = result * 37 + (expiring_licenses_count?.hashCode() ?: 0)
            result = result * 37 + (quantity?.hashCode() ?: 0)
            result = result * 37 + (feedback_text?.hashCode() ?: 0)
            result = result * 37 + (feedback_type?.hashCode() ?: 0)
            // Storing the value here means later calls skip the recomputation, which the immutable
            // properties allow.
            super.hashCode = result
        }
        return result
    }

    // Only non-null fields are listed. For example, a message with just quantity = 3 prints as
    // UserFeedback{quantity=3}, and an empty one prints as UserFeedback{}. Unknown fields are
    // never shown.
    override fun toString(): String {
        val result =
                mutableListOf<String>()
        // String values go through Wire's sanitize, which escapes characters that would make the
        // braces-and-commas format ambiguous. The two string fields are treated this way and the
        // Int fields are not.
        if (program_language_iso_code != null) result += """program_language_iso_code=${sanitize(program_language_iso_code)}"""
        if (installation_age != null) result += """installation_age=$installation_age"""
        if (license_subscription_length != null) result += """license_subscription_length=$license_subscription_length"""
        if (license_stage != null) result += """license_stage=$license_stage"""
        if (license_type != null) result += """license_type=$license_type"""
        if (expiring_licenses_count != null) result += """expiring_licenses_count=$expiring_licenses_count"""
        if (quantity != null) result += """quantity=$quantity"""
        if (feedback_text != null) result += """feedback_text=${sanitize(feedback_text)}"""
        if (feedback_type != null) result += """feedback_type=$feedback_type"""
        return result.joinToString(prefix = "UserFeedback{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so naming one argument replaces only that
    // field. redact relies on this to swap out just the unknown fields.
    fun copy(
            program_language_iso_code: String? = this.program_language_iso_code,
            installation_age: Int? = this.installation_age,
            license_subscription_length: Int? = this.license_subscription_length,
            license_stage: Int? = this.license_stage,
            license_type: Int? = this.license_type,
            expiring_licenses_count: Int? = this.expiring_licenses_count,
            quantity: Int? = this.quantity,
            feedback_text: String? = this.feedback_text,
            feedback_type: Int? = this.feedback_type,
            unknownFields: ByteString = this.unknownFields
    ): UserFeedback = UserFeedback(
            program_language_iso_code,
            installation_age,
            license_subscription_length,
            license_stage,
            license_type,
            expiring_licenses_count,
            quantity,
            feedback_text,
            feedback_type,
            unknownFields
    )

    // A mutable counterpart whose public fields are assigned directly, with no setters or checks.
    // Fields left untouched stay null and are left out when the message is encoded.
    class Builder : Message.Builder<UserFeedback, Builder>() {
        @JvmField
        var programLanguageIsoCode: String? = null

        @JvmField
        var installationAge: Int? = null

        @JvmField
        var licenseSubscriptionLength: Int? = null

        @JvmField
        var licenseStage: Int? = null

        @JvmField
        var licenseType: Int? = null

        @JvmField
        var expiringLicensesCount: Int? = null

        @JvmField
        var quantity: Int? = null

        @JvmField
        var feedbackText: String? = null

        @JvmField
        var feedbackType: Int? = null

        // buildUnknownFields gathers whatever was added through addUnknownFields, for example by
        // newBuilder.
        override fun build(): UserFeedback = UserFeedback(
                programLanguageIsoCode,
                installationAge,
                licenseSubscriptionLength,
                licenseStage,
                licenseType,
                expiringLicensesCount,
                quantity,
                feedbackText,
                feedbackType,
                buildUnknownFields()
        )
    }

    companion object {
        /**
         * Length-delimited encoding lets this message be nested as a field of another message. The
         * null final argument means the adapter is not tied to a schema source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserFeedback> = object : ProtoAdapter<UserFeedback>(
                FieldEncoding.LENGTH_DELIMITED,
                UserFeedback::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.feedback.UserFeedback",
                Syntax.PROTO_2,
                null
        ) {
            // The sum must equal the byte count that encode writes, because the size is used for
            // length prefixes when the message is nested. A null field adds 0. Under the protobuf
            // varint rules, installation_age = 5 costs 2 bytes (a one-byte key and a one-byte
            // value), while a negative INT32 costs 11 bytes because negatives are sign-extended to
            // ten varint bytes.
            override fun encodedSize(value: UserFeedback): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.program_language_iso_code)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.installation_age)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.license_subscription_length)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.license_stage)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.license_type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.expiring_licenses_count)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.quantity)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.feedback_text)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.feedback_type)
                return size
            }

            // Known fields are written in ascending tag order. encodeWithTag writes nothing for a
            // null value, so absent fields stay absent after a round trip.
            override fun encode(writer: ProtoWriter, value: UserFeedback) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.program_language_iso_code)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.installation_age)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.license_subscription_length)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.license_stage)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.license_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expiring_licenses_count)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.quantity)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.feedback_text)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.feedback_type)
                // Unknown fields are written last. After a round trip they therefore follow all
                // known fields, whatever their position in the input.
                writer.writeBytes(value.unknownFields)
            }

            // All locals start as null, so a tag that never appears decodes as null rather than a
            // default such as 0 or an empty string.
            override fun decode(reader: ProtoReader): UserFeedback {
                var program_language_iso_code: String? = null
                var installation_age: Int? = null
                var license_subscription_length: Int? = null
                var license_stage: Int? = null
                var license_type: Int? = null
                var expiring_licenses_count: Int? = null
                var quantity: Int? = null
                var feedback_text: String? = null
                var feedback_type: Int? = null
                // forEachTag calls the lambda once per field key and returns the bytes collected
                // by readUnknownField. If the same tag appears more than once, each assignment
                // overwrites the last, so the final occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> program_language_iso_code = ProtoAdapter.STRING.decode(reader)
                        2 -> installation_age = ProtoAdapter.INT32.decode(reader)
                        3 -> license_subscription_length = ProtoAdapter.INT32.decode(reader)
                        4 -> license_stage = ProtoAdapter.INT32.decode(reader)
                        5 -> license_type = ProtoAdapter.INT32.decode(reader)
                        6 -> expiring_licenses_count = ProtoAdapter.INT32.decode(reader)
                        7 -> quantity = ProtoAdapter.INT32.decode(reader)
                        8 -> feedback_text = ProtoAdapter.STRING.decode(reader)
                        9 -> feedback_type = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep this call correct even if the constructor's parameter order
                // changes.
                return UserFeedback(
                        program_language_iso_code = program_language_iso_code,
                        installation_age = installation_age,
                        license_subscription_length = license_subscription_length,
                        license_stage = license_stage,
                        license_type = license_type,
                        expiring_licenses_count = expiring_licenses_count,
                        quantity = quantity,
                        feedback_text = feedback_text,
                        feedback_type = feedback_type,
                        unknownFields = unknownFields
                )
            }

            // No field of this message is marked for redaction. Redacting therefore keeps every
            // known value, including feedback_text, and only clears the unknown-field bytes.
            override fun redact(value: UserFeedback): UserFeedback = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialVersionUID keeps the Java serialization identity of the message stable.
         */
        private const val serialVersionUID: Long = 0L
    }
}
