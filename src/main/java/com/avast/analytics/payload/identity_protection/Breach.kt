/*
 * Holds one breach record as an immutable Wire protocol buffer message with five optional string
 * fields. The companion ADAPTER measures, writes, reads and redacts it. Values come from the
 * constructor, copy, the mutable Builder returned by newBuilder, or ADAPTER.decode, and each of
 * these ends in the same constructor, so unknownFields travels with every instance. The ADAPTER is
 * handed to the Message superclass, which routes serialization through it. Tags 1 to 5 must stay
 * the same in encodedSize, encode and decode, or sizes and parsed values stop matching.
 */
package com.avast.analytics.payload.identity_protection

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
 * Every field is nullable and defaults to null. A null field is left out of the encoded bytes
 * because Wire's encodeWithTag and encodedSizeWithTag skip null values.
 */
class Breach(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val breach_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val breach_site_url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val email_address_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val username_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val locale: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Breach, Breach.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field into the Builder's camelCase property and appends unknownFields, so
     * calling build() on an untouched builder returns a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.breachId = breach_id
        builder.breachSiteUrl = breach_site_url
        builder.emailAddressId = email_address_id
        builder.usernameId = username_id
        builder.locale = locale
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep the current value, while an explicit null clears that field. The
     * receiver is never modified; a new instance is returned.
     */
    fun copy(
        breach_id: String? = this.breach_id,
        breach_site_url: String? = this.breach_site_url,
        email_address_id: String? = this.email_address_id,
        username_id: String? = this.username_id,
        locale: String? = this.locale,
        unknownFields: ByteString = this.unknownFields,
    ): Breach = Breach(breach_id, breach_site_url, email_address_id, username_id, locale, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Breach) return false
        // Retained unknown bytes take part in equality, so two messages with identical known
        // fields but different unknownFields compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (breach_id != other.breach_id) return false
        if (breach_site_url != other.breach_site_url) return false
        if (email_address_id != other.email_address_id) return false
        if (username_id != other.username_id) return false
        if (locale != other.locale) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really is 0 is recomputed on every call. Each step multiplies by 37
        // and adds the field hash, so a null field turns a running value r into r * 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (breach_id?.hashCode() ?: 0)
            result = result * 37 + (breach_site_url?.hashCode() ?: 0)
            result = result * 37 + (email_address_id?.hashCode() ?: 0)
            result = result * 37 + (username_id?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, each passed through Internal.sanitize, and unknownFields
     * are never shown. With every field null the output is Breach{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (breach_id != null) result += """breach_id=${sanitize(breach_id)}"""
        if (breach_site_url != null) result += """breach_site_url=${sanitize(breach_site_url)}"""
        if (email_address_id != null) result += """email_address_id=${sanitize(email_address_id)}"""
        if (username_id != null) result += """username_id=${sanitize(username_id)}"""
        if (locale != null) result += """locale=${sanitize(locale)}"""
        return result.joinToString(prefix = "Breach{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Breach, Builder>() {
        @JvmField
        var breachId: String? = null

        @JvmField
        var breachSiteUrl: String? = null

        @JvmField
        var emailAddressId: String? = null

        @JvmField
        var usernameId: String? = null

        @JvmField
        var locale: String? = null

        /**
         * Folds the bytes gathered by addUnknownFields into one ByteString. No field is checked,
         * so a builder with nothing set still builds.
         */
        override fun build(): Breach =
            Breach(breachId, breachSiteUrl, emailAddressId, usernameId, locale, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Breach> = object : ProtoAdapter<Breach>(
            FieldEncoding.LENGTH_DELIMITED,
            Breach::class,
            "type.googleapis.com/com.avast.analytics.payload.identity_protection.Breach",
            Syntax.PROTO_2,
            null
        ) {
            // Must equal the byte count that encode produces, since an enclosing message uses it
            // as this message's length prefix. Null fields add nothing, and unknownFields count by
            // their raw size.
            override fun encodedSize(value: Breach): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.breach_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.breach_site_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email_address_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.username_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Breach) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.breach_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.breach_site_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email_address_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.username_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                // Unknown bytes are written after the known fields exactly as they were read, so
                // decoding and re-encoding keeps fields this class has no tag for.
                writer.writeBytes(value.unknownFields)
            }

            // Fields missing from the input stay null. If a tag occurs twice, the later value wins
            // because each branch simply reassigns its local.
            override fun decode(reader: ProtoReader): Breach {
                var breachId: String? = null
                var breachSiteUrl: String? = null
                var emailAddressId: String? = null
                var usernameId: String? = null
                var locale: String? = null
                // forEachTag visits tags until the message ends and returns whatever
                // readUnknownField saved, as a ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> breachId = ProtoAdapter.STRING.decode(reader)
                        2 -> breachSiteUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> emailAddressId = ProtoAdapter.STRING.decode(reader)
                        4 -> usernameId = ProtoAdapter.STRING.decode(reader)
                        5 -> locale = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Breach(
                    breach_id = breachId,
                    breach_site_url = breachSiteUrl,
                    email_address_id = emailAddressId,
                    username_id = usernameId,
                    locale = locale,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only unknown fields. No string field is marked redacted, so
            // breach_id, email_address_id and the others are kept.
            override fun redact(value: Breach): Breach = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
