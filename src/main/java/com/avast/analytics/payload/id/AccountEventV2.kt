/*
 * Holds one account-management event as an immutable proto2 message and converts it to and from
 * protobuf bytes with Wire. Values enter through the constructor, the Builder, copy or
 * ADAPTER.decode, and leave through ADAPTER.encode, which writes fields 1 through 22 in tag order
 * and then any unknown fields kept from decoding. Every field except verified_emails is nullable,
 * and null means absent: null fields are skipped when sizing, encoding, printing and hashing.
 * Unknown tags and unknown enum numbers are carried in unknownFields, so a decode followed by an
 * encode keeps them. A new field has to be added to the constructor, Builder, newBuilder, copy,
 * equals, hashCode, toString and all four adapter methods.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Account management events representation
 */
class AccountEventV2(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.payload.id.EventType#ADAPTER")
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.payload.id.SourceIdentification#ADAPTER")
    @JvmField
    val source: SourceIdentification? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.payload.id.CreateType#ADAPTER")
    @JvmField
    val create_type: CreateType? = null,
    @field:WireField(tag = 5, adapter = "com.avast.analytics.payload.id.UpdateType#ADAPTER")
    @JvmField
    val update_type: UpdateType? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val uuid: String? = null,
    @field:WireField(tag = 7, adapter = "com.avast.analytics.payload.id.Brand#ADAPTER")
    @JvmField
    val brand: Brand? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val brand_id: String? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val p_email: String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val locale: String? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val verified: Boolean? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val version: Long? = null,
    verified_emails: List<String> = emptyList(),
    @field:WireField(tag = 14, adapter = "com.avast.analytics.payload.id.BreachCheckResult#ADAPTER")
    @JvmField
    val credentials_brc: BreachCheckResult? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val is_testing: Boolean? = null,
    /**
     * is shadow mode enabled
     */
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shadow: Boolean? = null,
    /**
     * whether id is enabled
     */
    @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enabled: Boolean? = null,
    /**
     * identities
     */
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val has_password: Boolean? = null,
    @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val has_facebook: Boolean? = null,
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val has_google: Boolean? = null,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val has_apple: Boolean? = null,
    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val has_tfa: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountEventV2, AccountEventV2.Builder>(ADAPTER, unknownFields) {
    // Declared in the body rather than the constructor so the caller's list is not stored as
    // passed. The field keeps the immutable copy made by Wire's immutableCopyOf, which is given
    // the field name for its error messages. Tag 13 is repeated, so an absent value is an empty
    // list and never null.
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    @JvmField
    val verified_emails: List<String> = immutableCopyOf("verified_emails", verified_emails)

    // Copies every field into a fresh Builder, so build() on an untouched builder gives a message
    // equal to this one. The list reference is shared, but the list is immutable and build()
    // passes it through the constructor's immutableCopyOf again.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_type = event_type
        builder.event_timestamp = event_timestamp
        builder.source = source
        builder.create_type = create_type
        builder.update_type = update_type
        builder.uuid = uuid
        builder.brand = brand
        builder.brand_id = brand_id
        builder.p_email = p_email
        builder.locale = locale
        builder.verified = verified
        builder.version = version
        builder.verified_emails = verified_emails
        builder.credentials_brc = credentials_brc
        builder.is_testing = is_testing
        builder.shadow = shadow
        builder.enabled = enabled
        builder.has_password = has_password
        builder.has_facebook = has_facebook
        builder.has_google = has_google
        builder.has_apple = has_apple
        builder.has_tfa = has_tfa
        // Without this step, the bytes of unknown tags kept by decode would be lost when the
        // builder is rebuilt.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so callers name only what changes. For
    // example, copy(verified = true) keeps every other field and the unknown fields. The arguments
    // reach the constructor by position, so their order here must match the constructor's order,
    // with verified_emails in thirteenth place.
    fun copy(
        event_type: EventType? = this.event_type,
        event_timestamp: Long? = this.event_timestamp,
        source: SourceIdentification? = this.source,
        create_type: CreateType? = this.create_type,
        update_type: UpdateType? = this.update_type,
        uuid: String? = this.uuid,
        brand: Brand? = this.brand,
        brand_id: String? = this.brand_id,
        p_email: String? = this.p_email,
        locale: String? = this.locale,
        verified: Boolean? = this.verified,
        version: Long? = this.version,
        verified_emails: List<String> = this.verified_emails,
        credentials_brc: BreachCheckResult? = this.credentials_brc,
        is_testing: Boolean? = this.is_testing,
        shadow: Boolean? = this.shadow,
        enabled: Boolean? = this.enabled,
        has_password: Boolean? = this.has_password,
        has_facebook: Boolean? = this.has_facebook,
        has_google: Boolean? = this.has_google,
        has_apple: Boolean? = this.has_apple,
        has_tfa: Boolean? = this.has_tfa,
        unknownFields: ByteString = this.unknownFields
    ): AccountEventV2 = AccountEventV2(event_type, event_timestamp, source, create_type, update_type, uuid, brand,
        brand_id, p_email, locale, verified, version, verified_emails, credentials_brc, is_testing, shadow, enabled,
        has_password, has_facebook, has_google, has_apple, has_tfa, unknownFields)

    // Value equality over all 22 fields and the unknown fields. Lists are compared element by
    // element in order, so ["a","b"] and ["b","a"] differ. Enums and nested messages are compared
    // with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountEventV2) return false
        // Unknown fields are compared first, so two messages with the same known fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (event_timestamp != other.event_timestamp) return false
        if (source != other.source) return false
        if (create_type != other.create_type) return false
        if (update_type != other.update_type) return false
        if (uuid != other.uuid) return false
        if (brand != other.brand) return false
        if (brand_id != other.brand_id) return false
        if (p_email != other.p_email) return false
        if (locale != other.locale) return false
        if (verified != other.verified) return false
        if (version != other.version) return false
        if (verified_emails != other.verified_emails) return false
        if (credentials_brc != other.credentials_brc) return false
        if (is_testing != other.is_testing) return false
        if (shadow != other.shadow) return false
        if (enabled != other.enabled) return false
        if (has_password != other.has_password) return false
        if (has_facebook != other.has_facebook) return false
        if (has_google != other.has_google) return false
        if (has_apple != other.has_apple) return false
        if (has_tfa != other.has_tfa) return false
        return true
    }

    // Folds the unknown fields and then each field in tag order into one Int, multiplying by 37
    // before each addition. Absent fields count as 0, and Int overflow simply wraps. The result is
    // cached in the base class field hashCode, where 0 means not yet computed, so caching works
    // because every field is a val. A message whose hash truly comes out 0 is recomputed on every
    // call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with empty unknown fields of hash h and only event_timestamp = 5L set, the
            // result goes h, then h*37 + 0 for event_type, then (h*37)*37 + 5. Each of the 20
            // later steps multiplies by 37 again and adds 0.
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (create_type?.hashCode() ?: 0)
            result = result * 37 + (update_type?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (brand_id?.hashCode() ?: 0)
            result = result * 37 + (p_email?.hashCode() ?: 0)
            result = result * 37 + (locale?.hashCode() ?: 0)
            result = result * 37 + (verified?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            // verified_emails is never null, so it is hashed without a null check. An empty list
            // adds the empty-list hash, which is 1.
            result = result * 37 + verified_emails.hashCode()
            result = result * 37 + (credentials_brc?.hashCode() ?: 0)
            result = result * 37 + (is_testing?.hashCode() ?: 0)
            result = result * 37 + (shadow?.hashCode() ?: 0)
            result = result * 37 + (enabled?.hashCode() ?: 0)
            result = result * 37 + (has_password?.hashCode() ?: 0)
            result = result * 37 + (has_facebook?.hashCode() ?: 0)
            result = result * 37 + (has_google?.hashCode() ?: 0)
            result = result * 37 + (has_apple?.hashCode() ?: 0)
            result = result * 37 + (has_tfa?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only the present fields, in tag order; an empty verified_emails list is treated as
    // absent. String fields and the email list go through Wire's sanitize before printing. Enums,
    // numbers, booleans and nested messages print with their own toString.
    override fun toString(): String = buildString {
        // Only this first field is appended without a leading separator. Every later field starts
        // with ", ", and the regex after the block removes that separator when it ends up first.
        // For example, with only uuid and verified set, the text ", uuid=..., verified=true"
        // becomes AccountEventV2{uuid=..., verified=true}. With no field set, the result is
        // AccountEventV2{}.
        if (event_type != null) append("event_type=$event_type")
        if (event_timestamp != null) append(", event_timestamp=$event_timestamp")
        if (source != null) append(", source=$source")
        if (create_type != null) append(", create_type=$create_type")
        if (update_type != null) append(", update_type=$update_type")
        if (uuid != null) append(", uuid=${sanitize(uuid)}")
        if (brand != null) append(", brand=$brand")
        if (brand_id != null) append(", brand_id=${sanitize(brand_id)}")
        if (p_email != null) append(", p_email=${sanitize(p_email)}")
        if (locale != null) append(", locale=${sanitize(locale)}")
        if (verified != null) append(", verified=$verified")
        if (version != null) append(", version=$version")
        if (verified_emails.isNotEmpty()) append(", verified_emails=${sanitize(verified_emails)}")
        if (credentials_brc != null) append(", credentials_brc=$credentials_brc")
        if (is_testing != null) append(", is_testing=$is_testing")
        if (shadow != null) append(", shadow=$shadow")
        if (enabled != null) append(", enabled=$enabled")
        if (has_password != null) append(", has_password=$has_password")
        if (has_facebook != null) append(", has_facebook=$has_facebook")
        if (has_google != null) append(", has_google=$has_google")
        if (has_apple != null) append(", has_apple=$has_apple")
        if (has_tfa != null) append(", has_tfa=$has_tfa")
    // drop the separator left in front of the first present field
    }.replace(Regex("^, "), "").let { fields ->
        "AccountEventV2{$fields}"
    }

    // Mutable counterpart used to assemble a message field by field. All fields start absent, and
    // verified_emails starts empty. Its fields are public JVM fields with no checks, so nothing is
    // checked until build() passes the values to the constructor.
    class Builder : Message.Builder<AccountEventV2, Builder>() {
        @JvmField
        var event_type: EventType? = null

        @JvmField
        var event_timestamp: Long? = null

        @JvmField
        var source: SourceIdentification? = null

        @JvmField
        var create_type: CreateType? = null

        @JvmField
        var update_type: UpdateType? = null

        @JvmField
        var uuid: String? = null

        @JvmField
        var brand: Brand? = null

        @JvmField
        var brand_id: String? = null

        @JvmField
        var p_email: String? = null

        @JvmField
        var locale: String? = null

        @JvmField
        var verified: Boolean? = null

        @JvmField
        var version: Long? = null

        /**
         * Any list can be assigned here. build() makes the immutable copy, so changing the
         * assigned list afterwards does not affect messages already built.
         */
        @JvmField
        var verified_emails: List<String> = emptyList()

        @JvmField
        var credentials_brc: BreachCheckResult? = null

        @JvmField
        var is_testing: Boolean? = null

        @JvmField
        var shadow: Boolean? = null

        @JvmField
        var enabled: Boolean? = null

        @JvmField
        var has_password: Boolean? = null

        @JvmField
        var has_facebook: Boolean? = null

        @JvmField
        var has_google: Boolean? = null

        @JvmField
        var has_apple: Boolean? = null

        @JvmField
        var has_tfa: Boolean? = null

        /**
         * Passes the fields by position in constructor order. It adds the unknown fields collected
         * through addUnknownFields, for example those copied in by newBuilder.
         */
        override fun build(): AccountEventV2 = AccountEventV2(event_type, event_timestamp, source, create_type,
            update_type, uuid, brand, brand_id, p_email, locale, verified, version, verified_emails, credentials_brc,
            is_testing, shadow, enabled, has_password, has_facebook, has_google, has_apple, has_tfa,
            buildUnknownFields())
    }

    companion object {
        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Single shared codec for this type, passed to the Message base class. It is declared
         * length-delimited because an embedded message is written as a byte length followed by its
         * fields. It carries proto2 syntax and this type URL for use inside google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AccountEventV2> = object : ProtoAdapter<AccountEventV2>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccountEventV2::class, 
            "type.googleapis.com/com.avast.analytics.payload.id.AccountEventV2", 
            Syntax.PROTO_2, 
            null
        ) {
            // Returns the exact byte count that encode writes: the size of the kept unknown bytes
            // plus the key varint and value of each present field, while null fields add 0. Tags 1
            // to 15 take a one-byte key and tags 16 to 22 take two. So has_tfa = true costs 2 + 1
            // = 3 bytes, and uuid = "ab" costs 1 key byte + 1 length byte + 2 data bytes = 4. Any
            // change to encode must be mirrored here.
            override fun encodedSize(`value`: AccountEventV2): Int {
                var size = value.unknownFields.size
                size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
                size += SourceIdentification.ADAPTER.encodedSizeWithTag(3, value.source)
                size += CreateType.ADAPTER.encodedSizeWithTag(4, value.create_type)
                size += UpdateType.ADAPTER.encodedSizeWithTag(5, value.update_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.uuid)
                size += Brand.ADAPTER.encodedSizeWithTag(7, value.brand)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.brand_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.p_email)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.locale)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.verified)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.version)
                // Each list element is sized as its own tag-13 entry with a length prefix, because
                // strings are never packed. An empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.verified_emails)
                size += BreachCheckResult.ADAPTER.encodedSizeWithTag(14, value.credentials_brc)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_testing)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.shadow)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.enabled)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.has_password)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.has_facebook)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.has_google)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.has_apple)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.has_tfa)
                return size
            }

            // Writes the present fields in ascending tag order, each as a key and then a value,
            // and null fields write nothing. Unknown fields always go last, so re-encoding a
            // decoded message puts them after the known fields, whatever their place in the input.
            override fun encode(writer: ProtoWriter, `value`: AccountEventV2) {
                EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
                SourceIdentification.ADAPTER.encodeWithTag(writer, 3, value.source)
                CreateType.ADAPTER.encodeWithTag(writer, 4, value.create_type)
                UpdateType.ADAPTER.encodeWithTag(writer, 5, value.update_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.uuid)
                Brand.ADAPTER.encodeWithTag(writer, 7, value.brand)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.brand_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.p_email)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale)
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.verified)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.version)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.verified_emails)
                BreachCheckResult.ADAPTER.encodeWithTag(writer, 14, value.credentials_brc)
                ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_testing)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.shadow)
                ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.enabled)
                ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.has_password)
                ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.has_facebook)
                ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.has_google)
                ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.has_apple)
                ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.has_tfa)
                // Unknown fields are raw bytes that already include their own keys, so they are
                // appended as they are.
                writer.writeBytes(value.unknownFields)
            }

            // Reads fields until the message ends, in whatever order and however often they
            // appear. A scalar or nested-message tag seen twice keeps its last value, tag 13
            // appends each occurrence, and any field never seen stays null. Bytes of unrecognised
            // tags are collected by the reader between beginMessage and
            // endMessageAndGetUnknownFields, which must be paired with the same token.
            override fun decode(reader: ProtoReader): AccountEventV2 {
                var event_type: EventType? = null
                var event_timestamp: Long? = null
                var source: SourceIdentification? = null
                var create_type: CreateType? = null
                var update_type: UpdateType? = null
                var uuid: String? = null
                var brand: Brand? = null
                var brand_id: String? = null
                var p_email: String? = null
                var locale: String? = null
                var verified: Boolean? = null
                var version: Long? = null
                val verified_emails = mutableListOf<String>()
                var credentials_brc: BreachCheckResult? = null
                var is_testing: Boolean? = null
                var shadow: Boolean? = null
                var enabled: Boolean? = null
                var has_password: Boolean? = null
                var has_facebook: Boolean? = null
                var has_google: Boolean? = null
                var has_apple: Boolean? = null
                var has_tfa: Boolean? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the current message, and that ends the
                    // loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // An enum number this code does not know does not fail the decode. The
                        // field stays null, and the raw number is stored as an unknown varint
                        // under the same tag, so encode writes it back. For example, brand number
                        // 99 would leave brand null and keep tag 7 with value 99 in unknownFields.
                        1 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
                        3 -> source = SourceIdentification.ADAPTER.decode(reader)
                        4 -> try {
                            create_type = CreateType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> try {
                            update_type = UpdateType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> uuid = ProtoAdapter.STRING.decode(reader)
                        7 -> try {
                            brand = Brand.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> brand_id = ProtoAdapter.STRING.decode(reader)
                        9 -> p_email = ProtoAdapter.STRING.decode(reader)
                        10 -> locale = ProtoAdapter.STRING.decode(reader)
                        11 -> verified = ProtoAdapter.BOOL.decode(reader)
                        12 -> version = ProtoAdapter.INT64.decode(reader)
                        // Repeated field: every tag-13 entry adds one element, in input order.
                        13 -> verified_emails.add(ProtoAdapter.STRING.decode(reader))
                        // credentials_brc is decoded with the same unknown-number fallback as the
                        // enum fields above.
                        14 -> try {
                            credentials_brc = BreachCheckResult.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        15 -> is_testing = ProtoAdapter.BOOL.decode(reader)
                        16 -> shadow = ProtoAdapter.BOOL.decode(reader)
                        17 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        18 -> has_password = ProtoAdapter.BOOL.decode(reader)
                        19 -> has_facebook = ProtoAdapter.BOOL.decode(reader)
                        20 -> has_google = ProtoAdapter.BOOL.decode(reader)
                        21 -> has_apple = ProtoAdapter.BOOL.decode(reader)
                        // Any tag outside 1 to 22 falls to the else branch, where readUnknownField
                        // stores its bytes for unknownFields.
                        22 -> has_tfa = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable verified_emails list is handed to the constructor, which stores an
                // immutable copy of it.
                return AccountEventV2(
                    event_type = event_type,
                    event_timestamp = event_timestamp,
                    source = source,
                    create_type = create_type,
                    update_type = update_type,
                    uuid = uuid,
                    brand = brand,
                    brand_id = brand_id,
                    p_email = p_email,
                    locale = locale,
                    verified = verified,
                    version = version,
                    verified_emails = verified_emails,
                    credentials_brc = credentials_brc,
                    is_testing = is_testing,
                    shadow = shadow,
                    enabled = enabled,
                    has_password = has_password,
                    has_facebook = has_facebook,
                    has_google = has_google,
                    has_apple = has_apple,
                    has_tfa = has_tfa,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy for logging. source is replaced by its adapter's redacted form when
            // present, and the unknown fields are dropped. Every other field is kept unchanged
            // through copy.
            override fun redact(`value`: AccountEventV2): AccountEventV2 = value.copy(
                source = value.source?.let(SourceIdentification.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
