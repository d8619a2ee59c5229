/*
 * Holds handshake data as proto2 messages built with the Wire library: repeated domain strings, a
 * list of extension codes, nested certificate messages and the two optional byte fields ja3 and
 * ja3s. Each message type pairs an immutable value class with a mutable Builder and a companion
 * ProtoAdapter. newBuilder copies a message into a builder, build turns it back into a message,
 * and the adapters convert between messages and wire bytes. The outer adapter calls the nested
 * certificate and enum adapters once per field occurrence, and encodedSize must agree byte for
 * byte with encode. Tags or enum codes the code does not recognize are kept in unknownFields and
 * written back out on encode.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * The constructor takes the three repeated fields as plain parameters and copies them into the
 * properties declared in the body, while ja3, ja3s and unknownFields are stored directly. Every
 * field is optional, so a default-constructed instance has empty lists and nulls and encodes to
 * zero bytes.
 */
class SslHandshake(
    sni_domain: List<String> = emptyList(),
    detected_extensions: List<TLSExtensions> = emptyList(),
    certificates: List<SslCertificate> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val ja3: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val ja3s: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SslHandshake, SslHandshake.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    /**
     * Stored as an immutable copy, so changing the list passed to the constructor or builder
     * afterwards leaves this message unchanged. Decoding appends one entry for each tag-1
     * occurrence, in wire order.
     */
    @JvmField
    val sni_domain: List<String> = immutableCopyOf("sni_domain", sni_domain)

    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.skyline.orchestrovic.SslHandshake${'$'}TLSExtensions#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Holds only constants that fromValue recognizes. Codes on the wire that it cannot map are
     * kept in unknownFields instead of here.
     */
    @JvmField
    val detected_extensions: List<TLSExtensions> = immutableCopyOf("detected_extensions", detected_extensions)

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.orchestrovic.SslHandshake${'$'}SslCertificate#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * Each element is a full nested message, written as its own length-delimited tag-3 entry.
     */
    @JvmField
    val certificates: List<SslCertificate> = immutableCopyOf("certificates", certificates)

    /**
     * Builder fields use camelCase names while the message uses the snake_case proto names. The
     * lists are handed over already immutable, and build copies them again through the
     * constructor.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ja3 = ja3
        builder.ja3s = ja3s
        builder.sniDomains = sni_domain
        builder.detectedExtensions = detected_extensions
        builder.certificates = certificates
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each constant carries the integer used on the wire. value and fromValue must stay in step,
     * so a new constant needs its own branch in fromValue as well.
     */
    enum class TLSExtensions(override val value: Int) : WireEnum {
        SNI(0),
        ESNI(65486),
        ECH(65032),
        ECH_v09(65033),
        ECH_v10(65034),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TLSExtensions> =
                object : EnumAdapter<TLSExtensions>(
                    TLSExtensions::class,
                    Syntax.PROTO_2,
                    SNI,
                ) {
                    // Delegates to fromValue. A null result makes the adapter throw
                    // EnumConstantNotFoundException, which the outer decode catches for tag 2.
                    override fun fromValue(value: Int) = TLSExtensions.fromValue(value)
                }

            /**
             * Maps a wire integer to its constant. For example, 65033 gives ECH_v09 and 1 gives
             * null, because only the five listed codes are recognized.
             */
            @JvmStatic
            fun fromValue(value: Int): TLSExtensions? = when (value) {
                0 -> SNI
                65486 -> ESNI
                65032 -> ECH
                65033 -> ECH_v09
                65034 -> ECH_v10
                else -> null
            }
        }
    }

    /**
     * A nested message with five optional scalar fields. It has no repeated fields, so for every
     * tag the last value decoded wins.
     */
    class SslCertificate(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
        @JvmField
        val subject: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
        @JvmField
        val issuer: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
        )
        @JvmField
        val valid_from: Long? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
        )
        @JvmField
        val valid_until: Long? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        )
        @JvmField
        val fingerprint: ByteString? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SslCertificate, SslCertificate.Builder>(ADAPTER, unknownFields) {
        /**
         * Carries every declared field and the preserved unknown bytes into the builder, so
         * newBuilder().build() gives a message equal to this one.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.subject = subject
            builder.issuer = issuer
            builder.validFrom = valid_from
            builder.validUntil = valid_until
            builder.fingerprint = fingerprint
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Builds a new instance and takes any omitted argument from this one. The parameters are
         * camelCase but map onto the snake_case properties.
         */
        fun copy(
            subject: String? = this.subject,
            issuer: String? = this.issuer,
            validFrom: Long? = this.valid_from,
            validUntil: Long? = this.valid_until,
            fingerprint: ByteString? = this.fingerprint,
            unknownFields: ByteString = this.unknownFields,
        ): SslCertificate = SslCertificate(
            subject = subject,
            issuer = issuer,
            valid_from = validFrom,
            valid_until = validUntil,
            fingerprint = fingerprint,
            unknownFields = unknownFields,
        )

        /**
         * Compares unknownFields first and then every declared field. Two certificates with the
         * same known values but different preserved unknown bytes are therefore not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SslCertificate) return false
            if (unknownFields != other.unknownFields) return false
            if (subject != other.subject) return false
            if (issuer != other.issuer) return false
            if (valid_from != other.valid_from) return false
            if (valid_until != other.valid_until) return false
            if (fingerprint != other.fingerprint) return false
            return true
        }

        override fun hashCode(): Int {
            // super.hashCode is a cache on the base Message, where 0 means not yet computed. A
            // combination that really hashes to 0 is recomputed on each call and gives the same
            // answer.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies by 37 and adds the next field's hash, with null counting as
                // 0. Field order matters, so swapping the subject and issuer values normally
                // changes the result.
                result = result * 37 + (subject?.hashCode() ?: 0)
                result = result * 37 + (issuer?.hashCode() ?: 0)
                result = result * 37 + (valid_from?.hashCode() ?: 0)
                result = result * 37 + (valid_until?.hashCode() ?: 0)
                result = result * 37 + (fingerprint?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields are listed, so a certificate with no fields set prints as
         * SslCertificate{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            // Strings pass through sanitize so that commas or braces inside the text do not blur
            // the field boundaries in the output.
            if (subject != null) result += """subject=${sanitize(subject)}"""
            if (issuer != null) result += """issuer=${sanitize(issuer)}"""
            if (valid_from != null) result += """valid_from=$valid_from"""
            if (valid_until != null) result += """valid_until=$valid_until"""
            if (fingerprint != null) result += """fingerprint=$fingerprint"""
            return result.joinToString(
                prefix = "SslCertificate{",
                separator = ", ",
                postfix = "}",
            )
        }

        /**
         * The mutable counterpart used by newBuilder. Its fields start as null, and build attaches
         * whatever unknown fields were added through addUnknownFields.
         */
        class Builder : Message.Builder<SslCertificate, Builder>() {
            @JvmField
            var subject: String? = null

            @JvmField
            var issuer: String? = null

            @JvmField
            var validFrom: Long? = null

            @JvmField
            var validUntil: Long? = null

            @JvmField
            var fingerprint: ByteString? = null

            override fun build() = SslCertificate(
                subject = subject,
                issuer = issuer,
                valid_from = validFrom,
                valid_until = validUntil,
                fingerprint = fingerprint,
                unknownFields = buildUnknownFields(),
            )
        }

        companion object {
            /**
             * Used both to encode a certificate on its own and as the element adapter for the
             * outer message's tag-3 list.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SslCertificate> =
                object : ProtoAdapter<SslCertificate>(
                    FieldEncoding.LENGTH_DELIMITED,
                    SslCertificate::class,
                    "type.googleapis.com/SslHandshake.SslCertificate",
                    Syntax.PROTO_2,
                    null,
                ) {
                    override fun encodedSize(`value`: SslCertificate): Int {
                        // Starts from the size of the preserved unknown bytes, then adds tag plus
                        // payload size for each present field. Null fields add 0, matching encode,
                        // which skips them.
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.subject)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.issuer)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.valid_from)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.valid_until)
                        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.fingerprint)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: SslCertificate) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subject)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.issuer)
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.valid_from)
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.valid_until)
                        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.fingerprint)
                        // Unknown bytes are written last, after the known tags. A
                        // decoded-and-re-encoded certificate keeps bytes it could not interpret,
                        // though not in their original position.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): SslCertificate {
                        var subject: String? = null
                        var issuer: String? = null
                        var validFrom: Long? = null
                        var validUntil: Long? = null
                        var fingerprint: ByteString? = null
                        // forEachTag walks the message's tags and returns the bytes collected by
                        // readUnknownField. A scalar tag seen twice overwrites the earlier value.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> subject = ProtoAdapter.STRING.decode(reader)
                                2 -> issuer = ProtoAdapter.STRING.decode(reader)
                                3 -> validFrom = ProtoAdapter.INT64.decode(reader)
                                4 -> validUntil = ProtoAdapter.INT64.decode(reader)
                                5 -> fingerprint = ProtoAdapter.BYTES.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return SslCertificate(
                            subject = subject,
                            issuer = issuer,
                            valid_from = validFrom,
                            valid_until = validUntil,
                            fingerprint = fingerprint,
                            unknownFields = unknownFields,
                        )
                    }

                    // Redaction only drops unknownFields and keeps every declared field as it is.
                    override fun redact(`value`: SslCertificate): SslCertificate = value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
                }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Omitted arguments default to this message's values. The lists passed in are copied again by
     * the constructor, so sharing them with the original is harmless to either message.
     */
    fun copy(
        sni_domain: List<String> = this.sni_domain,
        detected_extensions: List<TLSExtensions> = this.detected_extensions,
        certificates: List<SslCertificate> = this.certificates,
        ja3: ByteString? = this.ja3,
        ja3s: ByteString? = this.ja3s,
        unknownFields: ByteString = this.unknownFields,
    ): SslHandshake = SslHandshake(
        sni_domain = sni_domain,
        detected_extensions = detected_extensions,
        certificates = certificates,
        ja3 = ja3,
        ja3s = ja3s,
        unknownFields = unknownFields,
    )

    /**
     * Lists compare element by element, so certificates are compared through SslCertificate.equals
     * and the order of elements matters.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SslHandshake) return false
        if (unknownFields != other.unknownFields) return false
        if (sni_domain != other.sni_domain) return false
        if (detected_extensions != other.detected_extensions) return false
        if (certificates != other.certificates) return false
        if (ja3 != other.ja3) return false
        if (ja3s != other.ja3s) return false
        return true
    }

    /**
     * Uses the same cache rule as the nested hashCode. Empty lists still contribute their List
     * hash of 1, so an all-default message combines 0, then 1, 1, 1, 0 and 0 through the
     * multiply-by-37 steps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sni_domain.hashCode()
            result = result * 37 + detected_extensions.hashCode()
            result = result * 37 + certificates.hashCode()
            result = result * 37 + (ja3?.hashCode() ?: 0)
            result = result * 37 + (ja3s?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Empty lists and null byte fields are left out. Certificates print through their own
     * toString, and only the domain strings are passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sni_domain.isNotEmpty()) result += """sni_domain=${sanitize(sni_domain)}"""
        if (detected_extensions.isNotEmpty()) result += """detected_extensions=$detected_extensions"""
        if (certificates.isNotEmpty()) result += """certificates=$certificates"""
        if (ja3 != null) result += """ja3=$ja3"""
        if (ja3s != null) result += """ja3s=$ja3s"""
        return result.joinToString(prefix = "SslHandshake{", separator = ", ", postfix = "}")
    }

    /**
     * Lists start empty rather than null, so a fresh Builder().build() gives the all-default
     * message.
     */
    class Builder : Message.Builder<SslHandshake, Builder>() {
        @JvmField
        var sniDomains: List<String> = emptyList()

        @JvmField
        var detectedExtensions: List<TLSExtensions> = emptyList()

        @JvmField
        var certificates: List<SslCertificate> = emptyList()

        @JvmField
        var ja3: ByteString? = null

        @JvmField
        var ja3s: ByteString? = null

        /**
         * The constructor makes immutable copies of the builder's lists, so later changes to the
         * builder do not reach the built message.
         */
        override fun build() = SslHandshake(
            sni_domain = sniDomains,
            detected_extensions = detectedExtensions,
            certificates = certificates,
            ja3 = ja3,
            ja3s = ja3s,
            unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        /**
         * Top-level adapter that delegates to STRING, TLSExtensions.ADAPTER and
         * SslCertificate.ADAPTER for the repeated fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SslHandshake> =
            object : ProtoAdapter<SslHandshake>(
                FieldEncoding.LENGTH_DELIMITED,
                SslHandshake::class,
                "type.googleapis.com/SslHandshake",
                Syntax.PROTO_2,
                null,
            ) {
                override fun encodedSize(`value`: SslHandshake): Int {
                    var size = value.unknownFields.size
                    // asRepeated writes each element as its own tag-1 entry. An empty list adds
                    // nothing, and two domains add two separate tag-and-length prefixes.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(
                        1,
                        value.sni_domain,
                    )
                    size += TLSExtensions.ADAPTER.asRepeated().encodedSizeWithTag(
                        2,
                        value.detected_extensions,
                    )
                    size += SslCertificate.ADAPTER.asRepeated().encodedSizeWithTag(
                        3,
                        value.certificates,
                    )
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.ja3)
                    size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.ja3s)
                    return size
                }

                // Field order here must match what encodedSize counts. Any change to one of the
                // two methods has to be mirrored in the other.
                override fun encode(writer: ProtoWriter, `value`: SslHandshake) {
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.sni_domain)
                    TLSExtensions.ADAPTER.asRepeated().encodeWithTag(
                        writer,
                        2,
                        value.detected_extensions,
                    )
                    SslCertificate.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.certificates)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.ja3)
                    ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.ja3s)
                    // Preserved unknown bytes, including enum codes rejected during decode, are
                    // appended after all known fields.
                    writer.writeBytes(value.unknownFields)
                }

                // Repeated fields collect into fresh mutable lists, while ja3 and ja3s keep the
                // last value seen for their tag.
                override fun decode(reader: ProtoReader): SslHandshake {
                    val sniDomain = mutableListOf<String>()
                    val detectedExtensions = mutableListOf<TLSExtensions>()
                    val certificates = mutableListOf<SslCertificate>()
                    var ja3: ByteString? = null
                    var ja3s: ByteString? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> sniDomain.add(ProtoAdapter.STRING.decode(reader))
                            // An unrecognized code, for example 7, is not dropped. It is recorded
                            // as a tag-2 varint unknown field, so encode writes it back while
                            // detected_extensions holds only recognized constants.
                            2 -> try {
                                detectedExtensions.add(TLSExtensions.ADAPTER.decode(reader))
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(
                                    tag = tag,
                                    fieldEncoding = FieldEncoding.VARINT,
                                    value = e.value.toLong(),
                                )
                            }
                            // The nested adapter consumes exactly one length-delimited certificate
                            // entry. Several tag-3 entries yield several list elements, in wire
                            // order.
                            3 -> certificates.add(SslCertificate.ADAPTER.decode(reader))
                            4 -> ja3 = ProtoAdapter.BYTES.decode(reader)
                            5 -> ja3s = ProtoAdapter.BYTES.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SslHandshake(
                        sni_domain = sniDomain,
                        detected_extensions = detectedExtensions,
                        certificates = certificates,
                        ja3 = ja3,
                        ja3s = ja3s,
                        unknownFields = unknownFields,
                    )
                }

                // Clears this message's unknown fields and applies SslCertificate.ADAPTER.redact
                // to each certificate, which drops only their unknown fields. The domains,
                // extensions, ja3 and ja3s are kept unchanged.
                override fun redact(`value`: SslHandshake): SslHandshake = value.copy(
                    certificates = value.certificates.redactElements(SslCertificate.ADAPTER),
                    unknownFields = ByteString.EMPTY,
                )
            }

        private const val serialVersionUID: Long = 0L
    }
}
