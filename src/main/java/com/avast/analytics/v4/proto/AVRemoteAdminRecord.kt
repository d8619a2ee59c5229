/*
 * Defines a proto2 Wire message that bundles six optional submessages: event, identity, product,
 * platform and geo at tags 1 to 5, and ra_event at tag 1000. It also keeps any fields it does not
 * recognise as raw unknown bytes. Instances are immutable, so changes go through copy() or through
 * newBuilder() followed by build(). The companion ADAPTER does all wire work: it sizes, encodes,
 * decodes and redacts, and it delegates each field to that submessage's own adapter.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each field is nullable, and null means the tag was absent. Bytes for tags not declared here are
 * carried in unknownFields so they survive a decode and re-encode round trip.
 */
class AVRemoteAdminRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
    )
    @JvmField val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
    )
    @JvmField val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
    )
    @JvmField val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
    )
    @JvmField val platform: Platform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
    )
    @JvmField val geo: Geo? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.AVRemoteAdminEvent#ADAPTER"
    )
    @JvmField val ra_event: AVRemoteAdminEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AVRemoteAdminRecord, AVRemoteAdminRecord.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field and the unknown bytes, so calling build() on an untouched builder yields
     * a record equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.ra_event = ra_event
        builder.addUnknownFields(unknownFields)

        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        if (other !is AVRemoteAdminRecord) return false

        // Two records whose declared fields match but whose unrecognised bytes differ are treated
        // as unequal.
        if (unknownFields != other.unknownFields) {
            return false
        }

        return event == other.event &&
                identity == other.identity &&
                product == other.product &&
                platform == other.platform &&
                geo == other.geo &&
                ra_event == other.ra_event
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
        // record whose hash genuinely works out to 0 is therefore recomputed on every call. With
        // only event set (hash e) and unknown-field hash u, the result is u*37^6 + e*37^5,
        // wrapping on Int overflow.
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (ra_event?.hashCode() ?: 0)

            this.hashCode = result
        }

        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed and unknown fields are never shown, so a record with no
        // fields set prints as AVRemoteAdminRecord{}.
        val res = mutableListOf<String>()

        event?.let {
            res += "event=$it"
        }

        identity?.let {
            res += "identity=$it"
        }

        product?.let {
            res += "product=$it"
        }

        platform?.let {
            res += "platform=$it"
        }

        geo?.let {
            res += "geo=$it"
        }

        ra_event?.let {
            res += "ra_event=$it"
        }

        return res.joinToString(prefix = "AVRemoteAdminRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        ra_event: AVRemoteAdminEvent? = this.ra_event,
        unknownFields: ByteString = this.unknownFields
    ): AVRemoteAdminRecord {
        return AVRemoteAdminRecord(event, identity, product, platform, geo, ra_event, unknownFields)
    }

    /**
     * This is the mutable counterpart of the record. Its fields start as null, and build() can be
     * called more than once, giving a new record each time.
     */
    class Builder() : Message.Builder<AVRemoteAdminRecord, Builder>()  {

        @JvmField
        var event: Event? = null
        @JvmField
        var identity: Identity? = null
        @JvmField
        var product: Product? = null
        @JvmField
        var platform: Platform? = null
        @JvmField
        var geo: Geo? = null
        @JvmField
        var ra_event: AVRemoteAdminEvent? = null

        override fun build(): AVRemoteAdminRecord {
            // buildUnknownFields() returns whatever was added through addUnknownFields, such as
            // the bytes copied in by newBuilder().
            return AVRemoteAdminRecord(event, identity, product, platform, geo, ra_event, buildUnknownFields())
        }
    }

    companion object {

        /**
         * The message is length-delimited when nested in another message, and the type URL is the
         * name it goes by when packed as a protobuf Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AVRemoteAdminRecord> = object : ProtoAdapter<AVRemoteAdminRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            AVRemoteAdminRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.AVRemoteAdminRecord",
            Syntax.PROTO_2,
            null
        ) {

            // This must agree byte for byte with encode(), and absent fields add nothing. The key
            // for tag 1000 is 1000<<3|2 = 8002, which needs two varint bytes because it lies
            // between 128 and 16383.
            override fun encodedSize(value: AVRemoteAdminRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += AVRemoteAdminEvent.ADAPTER.encodedSizeWithTag(1000, value.ra_event)

                return size
            }

            // Known fields are written in tag order and the raw unknown bytes come last. A decoded
            // then re-encoded record keeps its unrecognised fields, though they may end up in a
            // different position.
            override fun encode(writer: ProtoWriter, value: AVRemoteAdminRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                AVRemoteAdminEvent.ADAPTER.encodeWithTag(writer, 1000, value.ra_event)

                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AVRemoteAdminRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var ra_event: AVRemoteAdminEvent? = null

                // The token from beginMessage must be handed to endMessageAndGetUnknownFields so
                // that the unknown bytes collected in this loop belong to this message; nextTag
                // returns -1 at its end.
                val token = reader.beginMessage()
                while (true) {
                    // If a tag appears more than once, the later value replaces the earlier one
                    // rather than being merged. Tags that are not listed are read through
                    // readUnknownField and kept.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        1000 -> ra_event = AVRemoteAdminEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return AVRemoteAdminRecord(event, identity, product, platform, geo, ra_event, reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: AVRemoteAdminRecord): AVRemoteAdminRecord {
                // Each present submessage is redacted by its own adapter, and the unknown bytes
                // are always dropped because they cannot be inspected.
                return value.copy(event = value.event?.let { Event.ADAPTER.redact(it) }, identity = value.identity?.let { Identity.ADAPTER.redact(it) }, product = value.product?.let { Product.ADAPTER.redact(it) }, platform = value.platform?.let { Platform.ADAPTER.redact(it) }, geo = value.geo?.let { Geo.ADAPTER.redact(it) }, ra_event = value.ra_event?.let { AVRemoteAdminEvent.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
            }
        }

        /**
         * Fixed serialization version for the record, which is serializable through its Message
         * base class.
         */
        private const val serialVersionUID: Long = 0
    }
}
