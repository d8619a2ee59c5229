/*
 * Defines an immutable protobuf message holding seventeen optional fields, the enum used by field
 * 5, a mutable Builder and a Wire ProtoAdapter that converts between the message and its binary
 * form. Decoding goes through ADAPTER.decode, which reads tags in any order into locals and then
 * calls the constructor. Encoding writes the fields in tag order and appends any preserved unknown
 * bytes last. Every field is nullable, and null means the field is absent on the wire. Instances
 * never change, so the hash is computed once and cached, and copy or the Builder produce changed
 * versions.
 */
package com.avast.analytics.proto.blob.filerepdebug

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter carries its tag and adapter in a WireField annotation, and these must
 * match the tags used in ADAPTER below. Changing one without the other makes reflective readers
 * and the hand-written adapter disagree. Bytes whose tags this class does not know are kept in
 * unknownFields, so decoding and then encoding writes them back.
 */
class UserIdentity(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val guid: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val uuid: ByteString? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val token: ByteString? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val auid: ByteString? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.proto.blob.filerepdebug.UserIdentity${'$'}BrowserType#ADAPTER"
    )
    @JvmField
    val browserType: BrowserType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32"
    )
    @JvmField
    val token_verified: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val ip_address: ByteString? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val userid: ByteString? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val vps_version: Int? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val program_version: ByteString? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val program_internal_version: Int? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val program_variant: Int? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val program_build_variant: Int? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_version: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val os_build: Int? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_locale: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val midex: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserIdentity, UserIdentity.Builder>(ADAPTER, unknownFields) {
    // HIDDEN makes this invisible to Kotlin callers, who use copy instead; Java code can still
    // call newBuilder.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Copies every field plus unknownFields into a fresh Builder, so building it unchanged yields
    // a message equal to this one. A field added to the class must also be added here and in copy,
    // equals, hashCode, toString, Builder.build and every adapter method.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.guid = guid
        builder.uuid = uuid
        builder.token = token
        builder.auid = auid
        builder.browserType = browserType
        builder.token_verified = token_verified
        builder.ip_address = ip_address
        builder.userid = userid
        builder.vps_version = vps_version
        builder.program_version = program_version
        builder.program_internal_version = program_internal_version
        builder.program_variant = program_variant
        builder.program_build_variant = program_build_variant
        builder.os_version = os_version
        builder.os_build = os_build
        builder.user_locale = user_locale
        builder.midex = midex
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(os_build = 7) returns a new message
    // that differs only in os_build and shares the other references, which is harmless because
    // ByteString and String are immutable.
    fun copy(
        guid: ByteString? = this.guid,
        uuid: ByteString? = this.uuid,
        token: ByteString? = this.token,
        auid: ByteString? = this.auid,
        browserType: BrowserType? = this.browserType,
        token_verified: Int? = this.token_verified,
        ip_address: ByteString? = this.ip_address,
        userid: ByteString? = this.userid,
        vps_version: Int? = this.vps_version,
        program_version: ByteString? = this.program_version,
        program_internal_version: Int? = this.program_internal_version,
        program_variant: Int? = this.program_variant,
        program_build_variant: Int? = this.program_build_variant,
        os_version: String? = this.os_version,
        os_build: Int? = this.os_build,
        user_locale: String? = this.user_locale,
        midex: ByteString? = this.midex,
        unknownFields: ByteString = this.unknownFields
    ): UserIdentity = UserIdentity(guid, uuid, token, auid, browserType, token_verified, ip_address, userid, vps_version, program_version, program_internal_version, program_variant, program_build_variant, os_version, os_build, user_locale, midex, unknownFields)

    // unknownFields is compared first, so two messages with identical known fields are still
    // unequal when one of them kept extra undecoded bytes. ByteString equality compares content,
    // not identity.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserIdentity) return false
        if (unknownFields != other.unknownFields) return false
        if (guid != other.guid) return false
        if (uuid != other.uuid) return false
        if (token != other.token) return false
        if (auid != other.auid) return false
        if (browserType != other.browserType) return false
        if (token_verified != other.token_verified) return false
        if (ip_address != other.ip_address) return false
        if (userid != other.userid) return false
        if (vps_version != other.vps_version) return false
        if (program_version != other.program_version) return false
        if (program_internal_version != other.program_internal_version) return false
        if (program_variant != other.program_variant) return false
        if (program_build_variant != other.program_build_variant) return false
        if (os_version != other.os_version) return false
        if (os_build != other.os_build) return false
        if (user_locale != other.user_locale) return false
        if (midex != other.midex) return false
        return true
    }

    // The hashCode property inherited from Message starts at 0 and caches the result after the
    // first call. Each field is folded in with a factor of 37, and null contributes 0. Example:
    // with only guid set, the result is (hash(unknownFields) * 37 + hash(guid)) * 37^16, computed
    // in wrapping Int arithmetic. If the final value happens to be exactly 0, it is recomputed on
    // every call, which costs time but gives the same answer.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (auid?.hashCode() ?: 0)
            result = result * 37 + (browserType?.hashCode() ?: 0)
            result = result * 37 + (token_verified?.hashCode() ?: 0)
            result = result * 37 + (ip_address?.hashCode() ?: 0)
            result = result * 37 + (userid?.hashCode() ?: 0)
            result = result * 37 + (vps_version?.hashCode() ?: 0)
            result = result * 37 + (program_version?.hashCode() ?: 0)
            result = result * 37 + (program_internal_version?.hashCode() ?: 0)
            result = result * 37 + (program_variant?.hashCode() ?: 0)
            result = result * 37 + (program_build_variant?.hashCode() ?: 0)
            result = result * 37 + (os_version?.hashCode() ?: 0)
            result = result * 37 + (os_build?.hashCode() ?: 0)
            result = result * 37 + (user_locale?.hashCode() ?: 0)
            result = result * 37 + (midex?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields appear, for example "UserIdentity{guid=[size=2 hex=0102],
    // os_build=10}". An all-null message prints "UserIdentity{}", and unknownFields are never
    // printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (guid != null) result += """guid=$guid"""
        if (uuid != null) result += """uuid=$uuid"""
        if (token != null) result += """token=$token"""
        if (auid != null) result += """auid=$auid"""
        if (browserType != null) result += """browserType=$browserType"""
        if (token_verified != null) result += """token_verified=$token_verified"""
        if (ip_address != null) result += """ip_address=$ip_address"""
        if (userid != null) result += """userid=$userid"""
        if (vps_version != null) result += """vps_version=$vps_version"""
        if (program_version != null) result += """program_version=$program_version"""
        if (program_internal_version != null)
            result += """program_internal_version=$program_internal_version"""
        if (program_variant != null) result += """program_variant=$program_variant"""
        if (program_build_variant != null)
            result += """program_build_variant=$program_build_variant"""
        // Only the two String fields pass through Internal.sanitize; byte and number fields print
        // with their own toString.
        if (os_version != null) result += """os_version=${sanitize(os_version)}"""
        if (os_build != null) result += """os_build=$os_build"""
        if (user_locale != null) result += """user_locale=${sanitize(user_locale)}"""
        if (midex != null) result += """midex=$midex"""
        return result.joinToString(prefix = "UserIdentity{", separator = ", ", postfix = "}")
    }

    // Each constant's value is the number written on the wire for field 5, so existing numbers
    // must not be renumbered.
    enum class BrowserType(
        override val value: Int
    ) : WireEnum {
        CHROME(0),
        FIREFOX(1),
        IE(2),
        OPERA(3),
        SAFAR(4),
        PRODUCTS(5),
        VIDEO(6);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): BrowserType? = when (value) {
                0 -> CHROME
                1 -> FIREFOX
                2 -> IE
                3 -> OPERA
                4 -> SAFAR
                5 -> PRODUCTS
                6 -> VIDEO
                else -> null
            }

            /**
             * CHROME, value 0, is passed as the enum's zero constant. Under PROTO_2 a non-null
             * browserType is written even when it is CHROME.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<BrowserType> = object : EnumAdapter<BrowserType>(
                BrowserType::class,
                Syntax.PROTO_2,
                CHROME
            ) {
                // Delegates to the companion lookup so the number-to-constant table exists in only
                // one place.
                override fun fromValue(value: Int): BrowserType? = BrowserType.fromValue(value)
            }
        }
    }

    // Mutable counterpart filled by newBuilder or by Java callers. All fields start null, so any
    // field left unset is absent in the built message.
    class Builder : Message.Builder<UserIdentity, Builder>() {
        @JvmField
        var guid: ByteString? = null

        @JvmField
        var uuid: ByteString? = null

        @JvmField
        var token: ByteString? = null

        @JvmField
        var auid: ByteString? = null

        /**
         * Stays null when a decoded field 5 held a number with no constant; that number ends up in
         * unknown fields instead.
         */
        @JvmField
        var browserType: BrowserType? = null

        @JvmField
        var token_verified: Int? = null

        @JvmField
        var ip_address: ByteString? = null

        @JvmField
        var userid: ByteString? = null

        @JvmField
        var vps_version: Int? = null

        @JvmField
        var program_version: ByteString? = null

        @JvmField
        var program_internal_version: Int? = null

        @JvmField
        var program_variant: Int? = null

        @JvmField
        var program_build_variant: Int? = null

        @JvmField
        var os_version: String? = null

        @JvmField
        var os_build: Int? = null

        @JvmField
        var user_locale: String? = null

        @JvmField
        var midex: ByteString? = null

        /**
         * buildUnknownFields returns the bytes added through addUnknownFields, which is how
         * newBuilder().build() keeps a message's unknown fields.
         */
        override fun build(): UserIdentity = UserIdentity(
            guid = guid,
            uuid = uuid,
            token = token,
            auid = auid,
            browserType = browserType,
            token_verified = token_verified,
            ip_address = ip_address,
            userid = userid,
            vps_version = vps_version,
            program_version = program_version,
            program_internal_version = program_internal_version,
            program_variant = program_variant,
            program_build_variant = program_build_variant,
            os_version = os_version,
            os_build = os_build,
            user_locale = user_locale,
            midex = midex,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * The single adapter shared by every instance, passed to the Message superclass in the
         * constructor. It is LENGTH_DELIMITED because a nested message is written as a
         * length-prefixed block. The type URL names the message when it is packed into an Any.
         * PROTO_2 means fields are written whenever they are non-null, even when they hold 0 or an
         * empty value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserIdentity> = object : ProtoAdapter<UserIdentity>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserIdentity::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebug.UserIdentity", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because writers use this size as the length
            // prefix of a nested message; null fields add 0. Example: os_build = 10 costs 2 bytes,
            // one key byte for tag 15 and one varint byte, while os_build = -1 costs 11 bytes
            // because INT32 sign-extends negatives to ten varint bytes.
            override fun encodedSize(value: UserIdentity): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.uuid)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.token)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.auid)
                size += BrowserType.ADAPTER.encodedSizeWithTag(5, value.browserType)
                // SINT32 uses zigzag encoding, so -1 becomes 1 and 1 becomes 2, and small negative
                // token_verified values stay one byte.
                size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.token_verified)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.ip_address)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.userid)
                // UINT32 treats the Int as unsigned, so -1 is written as 4294967295 in a 5-byte
                // varint, and it decodes back to -1.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.vps_version)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.program_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(11,
                        value.program_internal_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.program_variant)
                size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.program_build_variant)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.os_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.os_build)
                // Tags 16 and 17 need a two-byte key because 16 shifted left by three is 128, past
                // the one-byte varint limit.
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.user_locale)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(17, value.midex)
                return size
            }

            // Null fields are skipped by encodeWithTag. Unknown fields are appended after all
            // known ones, so their original position among the known fields is not preserved.
            override fun encode(writer: ProtoWriter, value: UserIdentity) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.uuid)
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.token)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.auid)
                BrowserType.ADAPTER.encodeWithTag(writer, 5, value.browserType)
                ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.token_verified)
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.ip_address)
                ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.userid)
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.vps_version)
                ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.program_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.program_internal_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.program_variant)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.program_build_variant)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.os_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 15, value.os_build)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.user_locale)
                ProtoAdapter.BYTES.encodeWithTag(writer, 17, value.midex)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts null, and tags absent from the input leave it null. forEachTag
            // calls the lambda once per field read and returns the collected unknown-field bytes.
            // A tag repeated in the input overwrites the earlier value, so the last occurrence
            // wins.
            override fun decode(reader: ProtoReader): UserIdentity {
                var guid: ByteString? = null
                var uuid: ByteString? = null
                var token: ByteString? = null
                var auid: ByteString? = null
                var browserType: BrowserType? = null
                var token_verified: Int? = null
                var ip_address: ByteString? = null
                var userid: ByteString? = null
                var vps_version: Int? = null
                var program_version: ByteString? = null
                var program_internal_version: Int? = null
                var program_variant: Int? = null
                var program_build_variant: Int? = null
                var os_version: String? = null
                var os_build: Int? = null
                var user_locale: String? = null
                var midex: ByteString? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> guid = ProtoAdapter.BYTES.decode(reader)
                        2 -> uuid = ProtoAdapter.BYTES.decode(reader)
                        3 -> token = ProtoAdapter.BYTES.decode(reader)
                        4 -> auid = ProtoAdapter.BYTES.decode(reader)
                        // An unrecognised number, for example 9, makes the enum adapter throw.
                        // browserType then keeps its earlier value, or null, and 9 is recorded as
                        // a varint unknown field under tag 5, so encoding the result writes it
                        // back unchanged.
                        5 -> try {
                            browserType = BrowserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The value from the exception is widened to Long because
                            // addUnknownField stores a raw varint.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> token_verified = ProtoAdapter.SINT32.decode(reader)
                        7 -> ip_address = ProtoAdapter.BYTES.decode(reader)
                        8 -> userid = ProtoAdapter.BYTES.decode(reader)
                        9 -> vps_version = ProtoAdapter.UINT32.decode(reader)
                        10 -> program_version = ProtoAdapter.BYTES.decode(reader)
                        11 -> program_internal_version = ProtoAdapter.INT32.decode(reader)
                        12 -> program_variant = ProtoAdapter.INT32.decode(reader)
                        13 -> program_build_variant = ProtoAdapter.INT32.decode(reader)
                        14 -> os_version = ProtoAdapter.STRING.decode(reader)
                        15 -> os_build = ProtoAdapter.INT32.decode(reader)
                        16 -> user_locale = ProtoAdapter.STRING.decode(reader)
                        17 -> midex = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the message only after the whole input is consumed, so the result never
                // reflects a partly read stream.
                return UserIdentity(
                    guid = guid,
                    uuid = uuid,
                    token = token,
                    auid = auid,
                    browserType = browserType,
                    token_verified = token_verified,
                    ip_address = ip_address,
                    userid = userid,
                    vps_version = vps_version,
                    program_version = program_version,
                    program_internal_version = program_internal_version,
                    program_variant = program_variant,
                    program_build_variant = program_build_variant,
                    os_version = os_version,
                    os_build = os_build,
                    user_locale = user_locale,
                    midex = midex,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields. None of the annotations mark a field as
            // redacted, so all seventeen values, token and ip_address included, are kept.
            override fun redact(value: UserIdentity): UserIdentity = value.copy(
                unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed serial version for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
