/*
 * Defines an immutable proto2 event message, built on Wire, holding two enum fields, a timestamp
 * and an account string, with a companion ADAPTER for binary encoding. Decoding gathers fields
 * into locals and then builds the message once; encoding writes tags 1 to 4 and then the preserved
 * unknown bytes. Enum numbers that the local EventType or Brand enums do not define are kept as
 * unknown fields rather than dropped, so they survive a decode and re-encode. Builder and
 * newBuilder copy every field both ways, and equals and hashCode include the unknown bytes.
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
import okio.ByteString

/**
 * A null property means the field was absent or, for the two enums, that its wire number matched
 * no known constant.
 */
class AccountEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.identity_protection.EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val account_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.identity_protection.Brand#ADAPTER"
    )
    @JvmField
    val brand: Brand? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountEvent, AccountEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries unknown bytes over as well, including unrecognized enum numbers, so a rebuilt
     * message re-encodes them.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventType = event_type
        builder.eventTimestamp = event_timestamp
        builder.accountId = account_id
        builder.brand = brand
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Arguments left out keep their current values; the unknown bytes are copied by default.
     */
    fun copy(
        event_type: EventType? = this.event_type,
        event_timestamp: Long? = this.event_timestamp,
        account_id: String? = this.account_id,
        brand: Brand? = this.brand,
        unknownFields: ByteString = this.unknownFields
    ): AccountEvent = AccountEvent(event_type, event_timestamp, account_id, brand, unknownFields)

    /**
     * Because unknown bytes take part, two events that differ only in an unrecognized enum number
     * are unequal even though both show null for it.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AccountEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (event_timestamp != other.event_timestamp) return false
        if (account_id != other.account_id) return false
        if (brand != other.brand) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * hash that really is 0 is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (account_id?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Enums print by their constant name and account_id passes through sanitize; unknown bytes are
     * left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_type != null) result += """event_type=$event_type"""
        if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
        if (account_id != null) result += """account_id=${sanitize(account_id)}"""
        if (brand != null) result += """brand=$brand"""
        return result.joinToString(prefix = "AccountEvent{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable counterpart whose camelCase fields map one-to-one onto the snake_case constructor
     * parameters; build() attaches the unknown fields gathered on the builder.
     */
    class Builder : com.squareup.wire.Message.Builder<AccountEvent, Builder>() {
        @JvmField
        var eventType: EventType? = null

        @JvmField
        var eventTimestamp: Long? = null

        @JvmField
        var accountId: String? = null

        @JvmField
        var brand: Brand? = null

        override fun build(): AccountEvent = AccountEvent(eventType, eventTimestamp, accountId, brand, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AccountEvent> = object : ProtoAdapter<AccountEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            AccountEvent::class, 
            "type.googleapis.com/com.avast.analytics.payload.identity_protection.AccountEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode byte for byte; enum fields are sized by their own adapters, and
            // null fields add 0.
            override fun encodedSize(value: AccountEvent): Int {
                var size = value.unknownFields.size
                size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_id)
                size += Brand.ADAPTER.encodedSizeWithTag(4, value.brand)
                return size
            }

            // Unrecognized enum numbers kept in unknownFields are written after the known fields,
            // under their original tag.
            override fun encode(writer: ProtoWriter, value: AccountEvent) {
                EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_id)
                Brand.ADAPTER.encodeWithTag(writer, 4, value.brand)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AccountEvent {
                var event_type: EventType? = null
                var event_timestamp: Long? = null
                var account_id: String? = null
                var brand: Brand? = null
                // For tags 1 and 4, a number with no matching enum constant throws
                // EnumConstantNotFoundException. The handler stores that number as a VARINT
                // unknown field under the same tag, so the property stays null but the value is
                // not lost. For example, if brand arrives with a number Brand lacks, brand decodes
                // as null and that number is re-emitted on encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
                        3 -> account_id = ProtoAdapter.STRING.decode(reader)
                        4 -> try {
                            brand = Brand.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AccountEvent(event_type = event_type, event_timestamp = event_timestamp, account_id = account_id, brand =
                        brand, unknownFields = unknownFields)
            }

            // Redaction only drops unknown bytes, which include any preserved unrecognized enum
            // numbers; the declared fields are kept.
            override fun redact(value: AccountEvent): AccountEvent = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
