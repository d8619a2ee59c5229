/*
 * Defines an immutable protobuf message, read and written with the Wire runtime, made of five
 * optional strings (tags 1 to 5) and an optional nested WebActivity (tag 6). The companion ADAPTER
 * decodes bytes into an instance and, through encodedSize and encode, writes one back. The message
 * exposes snake_case property names, while its Builder uses camelCase names for the same values,
 * and newBuilder and build translate between the two. Every field defaults to null, which means
 * absent, and a null field writes no bytes. Bytes from tags this class does not know are kept as
 * unknown fields and written back on encode.
 */
package com.avast.analytics.v4.proto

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

/**
 * Every property is nullable with a null default, so any subset of the six fields may be set;
 * unknownFields holds unread bytes from decoding and is empty for hand-built instances.
 */
public class CloudDriveCleanerEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val session_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val wallet_key_hashed: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val owner_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val vendor: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val vendor_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.WebActivity#ADAPTER"
    )
    @JvmField
    public val activity: WebActivity? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CloudDriveCleanerEvent, CloudDriveCleanerEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each property into the builder field of the matching camelCase name; a new property
     * needs a line here and in build() or it is lost on a builder round trip.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.sessionId = session_id
        builder.walletKeyHashed = wallet_key_hashed
        builder.ownerId = owner_id
        builder.vendor = vendor
        builder.vendorId = vendor_id
        builder.activity = activity
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Parameters default to the current values, so copy(vendor = null) clears only the vendor and
     * keeps the rest, including the unknown fields.
     */
    public fun copy(
        session_id: String? = this.session_id,
        wallet_key_hashed: String? = this.wallet_key_hashed,
        owner_id: String? = this.owner_id,
        vendor: String? = this.vendor,
        vendor_id: String? = this.vendor_id,
        activity: WebActivity? = this.activity,
        unknownFields: ByteString = this.unknownFields
    ): CloudDriveCleanerEvent = CloudDriveCleanerEvent(session_id, wallet_key_hashed, owner_id,
            vendor, vendor_id, activity, unknownFields)

    /**
     * Compares unknown fields first, then each of the six properties, so messages that differ only
     * in unread bytes are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CloudDriveCleanerEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (session_id != other.session_id) return false
        if (wallet_key_hashed != other.wallet_key_hashed) return false
        if (owner_id != other.owner_id) return false
        if (vendor != other.vendor) return false
        if (vendor_id != other.vendor_id) return false
        if (activity != other.activity) return false
        return true
    }

    /**
     * Computed once and cached in the inherited hashCode field, where 0 means not yet computed.
     * Starting from the unknown-field hash u, each of the six properties in tag order multiplies
     * by 37 and adds its own hash, or 0 when it is null. With only vendor set to a string of hash
     * v, the result is (u*37^4 + v)*37^2, wrapping on Int overflow.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (session_id?.hashCode() ?: 0)
            result = result * 37 + (wallet_key_hashed?.hashCode() ?: 0)
            result = result * 37 + (owner_id?.hashCode() ?: 0)
            result = result * 37 + (vendor?.hashCode() ?: 0)
            result = result * 37 + (vendor_id?.hashCode() ?: 0)
            result = result * 37 + (activity?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null properties appear; string values go through sanitize, while the nested
     * activity prints with its own toString.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (session_id != null) result += """session_id=${sanitize(session_id)}"""
        if (wallet_key_hashed != null) result +=
                """wallet_key_hashed=${sanitize(wallet_key_hashed)}"""
        if (owner_id != null) result += """owner_id=${sanitize(owner_id)}"""
        if (vendor != null) result += """vendor=${sanitize(vendor)}"""
        if (vendor_id != null) result += """vendor_id=${sanitize(vendor_id)}"""
        if (activity != null) result += """activity=$activity"""
        return result.joinToString(prefix = "CloudDriveCleanerEvent{", separator = ", ", postfix =
                "}")
    }

    /**
     * Mutable holder whose fields map one-to-one onto the message properties under camelCase
     * names.
     */
    public class Builder : Message.Builder<CloudDriveCleanerEvent, Builder>() {
        @JvmField
        public var sessionId: String? = null

        @JvmField
        public var walletKeyHashed: String? = null

        @JvmField
        public var ownerId: String? = null

        @JvmField
        public var vendor: String? = null

        @JvmField
        public var vendorId: String? = null

        @JvmField
        public var activity: WebActivity? = null

        /**
         * Arguments go by position in tag order, so they must follow the constructor's parameter
         * order exactly.
         */
        public override fun build(): CloudDriveCleanerEvent = CloudDriveCleanerEvent(
            sessionId,
            walletKeyHashed,
            ownerId,
            vendor,
            vendorId,
            activity,
            buildUnknownFields()
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Declared LENGTH_DELIMITED because an embedded instance is written as a length-prefixed
         * block, with the type URL and proto2 syntax identifying the message.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CloudDriveCleanerEvent> = object :
                ProtoAdapter<CloudDriveCleanerEvent>(
                FieldEncoding.LENGTH_DELIMITED, 
                CloudDriveCleanerEvent::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.CloudDriveCleanerEvent", 
                Syntax.PROTO_2, 
                null
            ) {
            // Adds the unknown-field byte count to the tagged size of each field; null fields add
            // 0, so a default instance has size 0.
            public override fun encodedSize(value: CloudDriveCleanerEvent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.wallet_key_hashed)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.vendor)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.vendor_id)
                size += WebActivity.ADAPTER.encodedSizeWithTag(6, value.activity)
                return size
            }

            @Throws(IOException::class)
            public override fun encode(writer: ProtoWriter, value: CloudDriveCleanerEvent): Unit {
                // Writes fields in tag order 1 to 6, each skipped when null, with the
                // unknown-field bytes appended last; the total must match encodedSize.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wallet_key_hashed)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vendor)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vendor_id)
                WebActivity.ADAPTER.encodeWithTag(writer, 6, value.activity)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            public override fun decode(reader: ProtoReader): CloudDriveCleanerEvent {
                // Each local starts null, so a tag missing from the input leaves that property
                // absent.
                var session_id: String? = null
                var wallet_key_hashed: String? = null
                var owner_id: String? = null
                var vendor: String? = null
                var vendor_id: String? = null
                var activity: WebActivity? = null
                // Dispatches on each tag read; a repeated tag overwrites the earlier value, and
                // other tags are read by readUnknownField and returned as the unknown-field bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> session_id = ProtoAdapter.STRING.decode(reader)
                        2 -> wallet_key_hashed = ProtoAdapter.STRING.decode(reader)
                        3 -> owner_id = ProtoAdapter.STRING.decode(reader)
                        4 -> vendor = ProtoAdapter.STRING.decode(reader)
                        5 -> vendor_id = ProtoAdapter.STRING.decode(reader)
                        6 -> activity = WebActivity.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CloudDriveCleanerEvent(
                  session_id = session_id,
                  wallet_key_hashed = wallet_key_hashed,
                  owner_id = owner_id,
                  vendor = vendor,
                  vendor_id = vendor_id,
                  activity = activity,
                  unknownFields = unknownFields
                )
            }

            // Only the nested activity is redacted, through its own adapter; the five strings are
            // kept as they are and the unknown fields are dropped.
            public override fun redact(value: CloudDriveCleanerEvent): CloudDriveCleanerEvent =
                    value.copy(
                activity = value.activity?.let(WebActivity.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
