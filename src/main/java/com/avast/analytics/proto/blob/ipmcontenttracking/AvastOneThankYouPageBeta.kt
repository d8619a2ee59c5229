/*
 * Defines an immutable proto2 message with two repeated string fields (tags 1 and 2) and two
 * optional string fields (tags 3 and 4), plus the Wire ProtoAdapter that turns it into protobuf
 * bytes and back. Changes are made through newBuilder(), which loads every field and the unknown
 * bytes into a mutable Builder whose build() makes a new message, or through copy(). decode
 * gathers fields tag by tag and keeps unrecognised tags as unknownFields. encode writes those
 * bytes back after the known fields, so a decode-then-encode round trip keeps data this class does
 * not model.
 */
package com.avast.analytics.proto.blob.ipmcontenttracking

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * email and country are plain constructor parameters, not properties; the matching fields below
 * store copies of them, so later changes to a caller's mutable list do not reach the message.
 */
class AvastOneThankYouPageBeta(
    email: List<String> = emptyList(),
    country: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val screenName: String? = null,
    @field:WireField(
        tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val programLanguageIsoCode: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AvastOneThankYouPageBeta, AvastOneThankYouPageBeta.Builder>(ADAPTER, unknownFields) {
    // Repeated fields keep immutable copies of the given lists.
    @field:WireField(
        tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    )
    @JvmField
    val email: List<String> = immutableCopyOf("email", email)

    @field:WireField(
        tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    )
    @JvmField
    val country: List<String> = immutableCopyOf("country", country)

    /**
     * The Builder gets the message's own immutable lists; to change one, assign a new list to the
     * Builder field, because the shared list cannot be mutated.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.email = email
        it.country = country
        it.screenName = screenName
        it.programLanguageIsoCode = programLanguageIsoCode
        it.addUnknownFields(unknownFields)
    }

    /**
     * Goes through the constructor, so any list passed in is copied again and the cached hash
     * starts fresh on the new instance.
     */
    fun copy(
        email: List<String> = this.email,
        country: List<String> = this.country,
        screenName: String? = this.screenName,
        programLanguageIsoCode: String? = this.programLanguageIsoCode,
        unknownFields: ByteString = this.unknownFields,
    ): AvastOneThankYouPageBeta = AvastOneThankYouPageBeta(email, country, screenName, programLanguageIsoCode,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvastOneThankYouPageBeta) return false
        // Unknown bytes count toward equality, so two messages with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (email != other.email) return false
        if (country != other.country) return false
        if (screenName != other.screenName) return false
        if (programLanguageIsoCode != other.programLanguageIsoCode) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is simply recomputed on each call and still gives the same
        // value.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + next field hash, with 0 for a null string, so field order
            // matters: swapping the email and country values changes the hash.
            result = result * 37 + email.hashCode()
            result = result * 37 + country.hashCode()
            result = result * 37 + (screenName?.hashCode() ?: 0)
            result = result * 37 + (programLanguageIsoCode?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists and null strings are left out, so a default instance prints as
        // AvastOneThankYouPageBeta{}; every printed value goes through sanitize.
        if (email.isNotEmpty()) result += """email=${sanitize(email)}"""
        if (country.isNotEmpty()) result += """country=${sanitize(country)}"""
        if (screenName != null) result += """screenName=${sanitize(screenName)}"""
        if (programLanguageIsoCode != null) result +=
                """programLanguageIsoCode=${sanitize(programLanguageIsoCode)}"""
        return result.joinToString(prefix = "AvastOneThankYouPageBeta{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AvastOneThankYouPageBeta, Builder>() {
        @JvmField
        var email: List<String> = emptyList()

        @JvmField
        var country: List<String> = emptyList()

        @JvmField
        var screenName: String? = null

        @JvmField
        var programLanguageIsoCode: String? = null

        /**
         * buildUnknownFields returns the bytes collected through addUnknownFields, which lets a
         * message rebuilt from newBuilder() keep its unknown tags.
         */
        override fun build(): AvastOneThankYouPageBeta = AvastOneThankYouPageBeta(
            email = email,
            country = country,
            screenName = screenName,
            programLanguageIsoCode = programLanguageIsoCode,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AvastOneThankYouPageBeta> = object : ProtoAdapter<AvastOneThankYouPageBeta>(
            FieldEncoding.LENGTH_DELIMITED, 
            AvastOneThankYouPageBeta::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.ipmcontenttracking.AvastOneThankYouPageBeta", 
            Syntax.PROTO_2, 
            null
        ) {
            // The size must equal the bytes encode writes. Each list element counts as its own
            // tag-1 or tag-2 field, a null optional string adds 0, and the unknown bytes are
            // counted as they are.
            override fun encodedSize(`value`: AvastOneThankYouPageBeta): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.email)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.country)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.screenName)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.programLanguageIsoCode)
                return size
            }

            // Known fields go out in tag order, each list element as a separate entry; a null
            // optional string writes nothing.
            override fun encode(writer: ProtoWriter, `value`: AvastOneThankYouPageBeta) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.email)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.country)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.screenName)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.programLanguageIsoCode)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AvastOneThankYouPageBeta {
                var email: MutableList<String> = mutableListOf()
                var country: MutableList<String> = mutableListOf()
                var screenName: String? = null
                var programLanguageIsoCode: String? = null
                // forEachTag calls the lambda once for each field on the wire and returns the
                // bytes that readUnknownField stored for tags other than 1 to 4.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every occurrence of tag 1 or 2 appends, keeping wire order; when tag 3
                        // or 4 appears more than once, the last value read wins.
                        1 -> email.add(ProtoAdapter.STRING.decode(reader))
                        2 -> country.add(ProtoAdapter.STRING.decode(reader))
                        3 -> screenName = ProtoAdapter.STRING.decode(reader)
                        4 -> programLanguageIsoCode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AvastOneThankYouPageBeta(
                  email = email,
                  country = country,
                  screenName = screenName,
                  programLanguageIsoCode = programLanguageIsoCode,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; email, country and both strings come through
            // unchanged.
            override fun redact(`value`: AvastOneThankYouPageBeta): AvastOneThankYouPageBeta = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
