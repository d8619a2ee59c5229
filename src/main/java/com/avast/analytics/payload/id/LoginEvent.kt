/*
 * Holds one optional-field proto2 login event record and the Wire codec that turns it into bytes
 * and back. An event is made directly, through copy, or through Builder, and newBuilder followed
 * by build carries every field across, unknown bytes included. The companion ADAPTER does the byte
 * work. encodedSize and encode walk the fields in ascending tag order, decode rebuilds them tag by
 * tag, and redact returns a stripped copy. Input bytes with undeclared tags or unrecognised enum
 * numbers are kept in unknownFields, so encoding the event again writes them back out.
 */
package com.avast.analytics.payload.id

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
 * Every field is nullable and defaults to null, which means absent on the wire. No field is
 * declared for tag 9, so a field 9 in the input always lands in unknownFields. The unknownFields
 * bytes are handed to the Message superclass together with ADAPTER.
 */
class LoginEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.id.SourceIdentification#ADAPTER",
    )
    @JvmField
    val source: SourceIdentification? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.id.LoginType#ADAPTER",
    )
    @JvmField
    val login_type: LoginType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.id.CredentialsType#ADAPTER",
    )
    @JvmField
    val credentials_type: CredentialsType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.payload.id.LoginResult#ADAPTER",
    )
    @JvmField
    val loginResult: LoginResult? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val uuid: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.payload.id.Brand#ADAPTER",
    )
    @JvmField
    val brand: Brand? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val brand_id: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val locale: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val verified: Boolean? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.payload.id.BreachCheckResult#ADAPTER",
    )
    @JvmField
    val credentials_brc: BreachCheckResult? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val is_testing: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginEvent, LoginEvent.Builder>(ADAPTER, unknownFields) {
    // Copies each field under its camelCase builder name and then appends the unknown bytes, so
    // newBuilder().build() yields an event equal to this one.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventTimestamp = event_timestamp
        builder.source = source
        builder.loginType = login_type
        builder.credentialsType = credentials_type
        builder.loginResult = loginResult
        builder.uuid = uuid
        builder.brand = brand
        builder.brandId = brand_id
        builder.locale = locale
        builder.verified = verified
        builder.credentialsBrc = credentials_brc
        builder.isTesting = is_testing
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(verified = true) changes one field and
    // keeps the rest, unknown bytes included.
    public fun copy(
        event_timestamp: Long? = this.event_timestamp,
        source: SourceIdentification? = this.source,
        login_type: LoginType? = this.login_type,
        credentials_type: CredentialsType? = this.credentials_type,
        loginResult: LoginResult? = this.loginResult,
        uuid: String? = this.uuid,
        brand: Brand? = this.brand,
        brand_id: String? = this.brand_id,
        locale: String? = this.locale,
        verified: Boolean? = this.verified,
        credentials_brc: BreachCheckResult? = this.credentials_brc,
        is_testing: Boolean? = this.is_testing,
        unknownFields: ByteString = this.unknownFields,
    ): LoginEvent = LoginEvent(event_timestamp, source, login_type, credentials_type, loginResult, uuid, brand,
            brand_id, locale, verified, credentials_brc, is_testing, unknownFields)

    // Unknown bytes are compared first, so two events that differ only there are unequal.
    // Enum-typed fields are compared by reference, which works because each enum constant is a
    // single instance. All other fields are compared by value.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event_timestamp != other.event_timestamp) return false
        if (source != other.source) return false
        if (login_type !== other.login_type) return false
        if (credentials_type !== other.credentials_type) return false
        if (loginResult !== other.loginResult) return false
        if (uuid != other.uuid) return false
        if (brand !== other.brand) return false
        if (brand_id != other.brand_id) return false
        if (locale != other.locale) return false
        if (verified != other.verified) return false
        if (credentials_brc !== other.credentials_brc) return false
        if (is_testing != other.is_testing) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed. Fields
    // are folded in tag order with multiplier 37, and each null counts as 0. A combined hash that
    // happens to be 0 is recomputed on every call, because 0 also marks an empty cache.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (login_type?.hashCode() ?: 0)
            result = result * 37 + (credentials_type?.hashCode() ?: 0)
            result = result * 37 + (loginResult?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (brand_id?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (verified?.hashCode() ?: 0)
            result = result * 37 + (credentials_brc?.hashCode() ?: 0)
            result = result * 37 + (is_testing?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Only non-null fields are listed, in tag order, and string fields pass through sanitize
    // first. For example, timestamp 5 with verified true prints LoginEvent{event_timestamp=5,
    // verified=true}, and an all-null event prints LoginEvent{}. Unknown bytes are never printed.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
        if (source != null) result += """source=$source"""
        if (login_type != null) result += """login_type=$login_type"""
        if (credentials_type != null) result += """credentials_type=$credentials_type"""
        if (loginResult != null) result += """loginResult=$loginResult"""
        if (uuid != null) result += """uuid=${sanitize(uuid)}"""
        if (brand != null) result += """brand=$brand"""
        if (brand_id != null) result += """brand_id=${sanitize(brand_id)}"""
        if (locale != null) result += """locale=${sanitize(locale)}"""
        if (verified != null) result += """verified=$verified"""
        if (credentials_brc != null) result += """credentials_brc=$credentials_brc"""
        if (is_testing != null) result += """is_testing=$is_testing"""
        return result.joinToString(prefix = "LoginEvent{", separator = ", ", postfix = "}")
    }

    // Mutable holder whose camelCase fields mirror the constructor parameters. Nothing is
    // validated, so build on a fresh builder gives an event with every field null.
    public class Builder : Message.Builder<LoginEvent, Builder>() {
        @JvmField
        public var eventTimestamp: Long? = null

        @JvmField
        public var source: SourceIdentification? = null

        @JvmField
        public var loginType: LoginType? = null

        @JvmField
        public var credentialsType: CredentialsType? = null

        @JvmField
        public var loginResult: LoginResult? = null

        @JvmField
        public var uuid: String? = null

        @JvmField
        public var brand: Brand? = null

        @JvmField
        public var brandId: String? = null

        @JvmField
        public var locale: String? = null

        @JvmField
        public var verified: Boolean? = null

        @JvmField
        public var credentialsBrc: BreachCheckResult? = null

        @JvmField
        public var isTesting: Boolean? = null

        /**
         * Maps each builder field to its snake_case parameter. buildUnknownFields supplies any
         * bytes collected through addUnknownFields, such as those newBuilder copies in.
         */
        public override fun build(): LoginEvent = LoginEvent(
            event_timestamp = eventTimestamp,
            source = source,
            login_type = loginType,
            credentials_type = credentialsType,
            loginResult = loginResult,
            uuid = uuid,
            brand = brand,
            brand_id = brandId,
            locale = locale,
            verified = verified,
            credentials_brc = credentialsBrc,
            is_testing = isTesting,
            unknownFields = buildUnknownFields(),
        )
    }

    public companion object {
        /**
         * Uses LENGTH_DELIMITED because an event nested in another message is written as a
         * length-prefixed block. The type URL and PROTO_2 syntax identify the message for the Wire
         * runtime.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<LoginEvent> = object : ProtoAdapter<LoginEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            LoginEvent::class,
            "type.googleapis.com/com.avast.analytics.payload.id.LoginEvent",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the tagged size of each field, where a null field contributes 0, plus the raw
            // unknown bytes. This must list the same tags and adapters as encode, otherwise the
            // length prefix written for a nested event would not match the bytes that follow it.
            public override fun encodedSize(`value`: LoginEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.event_timestamp)
                size += SourceIdentification.ADAPTER.encodedSizeWithTag(2, value.source)
                size += LoginType.ADAPTER.encodedSizeWithTag(3, value.login_type)
                size += CredentialsType.ADAPTER.encodedSizeWithTag(4, value.credentials_type)
                size += LoginResult.ADAPTER.encodedSizeWithTag(5, value.loginResult)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.uuid)
                size += Brand.ADAPTER.encodedSizeWithTag(7, value.brand)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.brand_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.locale)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.verified)
                size += BreachCheckResult.ADAPTER.encodedSizeWithTag(12, value.credentials_brc)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_testing)
                return size
            }

            // Writes present fields in ascending tag order and skips null ones. The unknown bytes
            // go last, unchanged, so values this code cannot read still survive a decode followed
            // by an encode.
            public override fun encode(writer: ProtoWriter, `value`: LoginEvent): Unit {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.event_timestamp)
                SourceIdentification.ADAPTER.encodeWithTag(writer, 2, value.source)
                LoginType.ADAPTER.encodeWithTag(writer, 3, value.login_type)
                CredentialsType.ADAPTER.encodeWithTag(writer, 4, value.credentials_type)
                LoginResult.ADAPTER.encodeWithTag(writer, 5, value.loginResult)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.uuid)
                Brand.ADAPTER.encodeWithTag(writer, 7, value.brand)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.brand_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.verified)
                BreachCheckResult.ADAPTER.encodeWithTag(writer, 12, value.credentials_brc)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_testing)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts as a null local. If the input repeats a tag, the later value
            // overwrites the earlier one.
            public override fun decode(reader: ProtoReader): LoginEvent {
                var eventTimestamp: Long? = null
                var source: SourceIdentification? = null
                var loginType: LoginType? = null
                var credentialsType: CredentialsType? = null
                var loginResult: LoginResult? = null
                var uuid: String? = null
                var brand: Brand? = null
                var brandId: String? = null
                var locale: String? = null
                var verified: Boolean? = null
                var credentialsBrc: BreachCheckResult? = null
                var isTesting: Boolean? = null
                // forEachTag reads tags until the message ends and returns the unknown bytes it
                // gathered. Tags not matched below, including 9, go through readUnknownField into
                // those bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> eventTimestamp = ProtoAdapter.INT64.decode(reader)
                        2 -> source = SourceIdentification.ADAPTER.decode(reader)
                        // Example: tag 3 carrying 7 makes LoginType.fromValue(7) return null, so
                        // the adapter throws. The 7 is stored as unknown varint field 3,
                        // login_type stays null, and re-encoding still writes 7. Tags 4, 5, 7 and
                        // 12 are handled the same way.
                        3 -> try {
                            loginType = LoginType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> try {
                            credentialsType = CredentialsType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> try {
                            loginResult = LoginResult.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> uuid = ProtoAdapter.STRING.decode(reader)
                        7 -> try {
                            brand = Brand.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> brandId = ProtoAdapter.STRING.decode(reader)
                        10 -> locale = ProtoAdapter.STRING.decode(reader)
                        11 -> verified = ProtoAdapter.BOOL.decode(reader)
                        12 -> try {
                            credentialsBrc = BreachCheckResult.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        13 -> isTesting = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any field that never appeared in the input stays null.
                return LoginEvent(
                    event_timestamp = eventTimestamp,
                    source = source,
                    login_type = loginType,
                    credentials_type = credentialsType,
                    loginResult = loginResult,
                    uuid = uuid,
                    brand = brand,
                    brand_id = brandId,
                    locale = locale,
                    verified = verified,
                    credentials_brc = credentialsBrc,
                    is_testing = isTesting,
                    unknownFields = unknownFields,
                )
            }

            // Only source is passed through its own adapter's redact, and all other fields are
            // copied as they are. Unknown bytes are dropped, since nothing is known about what
            // they hold.
            public override fun redact(`value`: LoginEvent): LoginEvent = value.copy(
                source = value.source?.let(SourceIdentification.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
