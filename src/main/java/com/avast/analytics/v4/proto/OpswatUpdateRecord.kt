/*
 * Holds one record made of nine optional nested messages: event, identity, product, platform, geo,
 * installation, license and shepherd at tags 1 to 8, and opswat_update at tag 1000. It converts
 * the record to and from the proto2 wire format with the Wire library. ADAPTER.decode fills local
 * variables tag by tag and then calls the constructor once. encode and encodedSize walk the same
 * tags in the same order, and both append the kept unknown bytes. The immutable record and its
 * mutable Builder carry the same fields, and newBuilder, copy and build move values between them,
 * including unknownFields, so bytes this code does not recognize survive edits.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field defaults to null, so OpswatUpdateRecord() is a valid empty record. Each WireField
 * tag must match the number used in decode, encode and encodedSize, or values will be written
 * under one tag and read back under another.
 */
class OpswatUpdateRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
    )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
    )
    @JvmField
    val geo: Geo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
    )
    @JvmField
    val installation: Installation? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
    )
    @JvmField
    val shepherd: Shepherd? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.OpswatUpdateTelemetry#ADAPTER"
    )
    @JvmField
    val opswat_update: OpswatUpdateTelemetry? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OpswatUpdateRecord, OpswatUpdateRecord.Builder>(ADAPTER, unknownFields) {
    // Copies each field into a fresh Builder. The Kotlin name changes from opswat_update to
    // opswatUpdate, while the wire tag stays 1000.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.shepherd = shepherd
        builder.opswatUpdate = opswat_update
        // Unknown bytes are carried into the builder so that build() can reattach them through
        // buildUnknownFields().
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so copy(geo = null) changes only geo. The
    // nested messages are passed by reference, not rebuilt.
    public fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        opswatUpdate: OpswatUpdateTelemetry? = this.opswat_update,
        unknownFields: ByteString = this.unknownFields
    ): OpswatUpdateRecord = OpswatUpdateRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        installation = installation,
        license = license,
        shepherd = shepherd,
        opswat_update = opswatUpdate,
        unknownFields = unknownFields
    )

    // Two records are equal only when all nine fields and the raw unknown bytes match. Two records
    // with the same known fields but different unrecognized tags are therefore unequal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OpswatUpdateRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (opswat_update != other.opswat_update) return false
        return true
    }

    // The hash is computed once and stored in the inherited hashCode field, with 0 meaning "not
    // yet computed". A record whose hash really comes out as 0 is recomputed on every call, which
    // gives the same answer.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for null. With unknown-field hash u and only event set to hash 3, the result after
            // this line is u*37+3, and each later null field multiplies it by 37 again. Int
            // overflow wraps silently.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (shepherd?.hashCode() ?: 0)
            result = result * 37 + (opswat_update?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order. A record with just geo set prints as
    // OpswatUpdateRecord{geo=...}, and an empty one prints as OpswatUpdateRecord{}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (shepherd != null) result += """shepherd=$shepherd"""
        if (opswat_update != null) result += """opswat_update=$opswat_update"""
        return result.joinToString(
            prefix = "OpswatUpdateRecord{",
            separator = ", ",
            postfix = "}"
        )
    }

    // A mutable staging area. Fields are plain public vars with no checks, and unset ones stay
    // null in the built record.
    public class Builder : Message.Builder<OpswatUpdateRecord, Builder>() {
        @JvmField
        public var event: Event? = null

        @JvmField
        public var identity: Identity? = null

        @JvmField
        public var product: Product? = null

        @JvmField
        public var platform: Platform? = null

        @JvmField
        public var geo: Geo? = null

        @JvmField
        public var installation: Installation? = null

        @JvmField
        public var license: License? = null

        @JvmField
        public var shepherd: Shepherd? = null

        @JvmField
        public var opswatUpdate: OpswatUpdateTelemetry? = null

        /**
         * Builds a new immutable record from the current vars. The builder can be changed and
         * built again without affecting records already produced.
         */
        public override fun build(): OpswatUpdateRecord = OpswatUpdateRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            shepherd = shepherd,
            opswat_update = opswatUpdate,
            unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * The single codec for this type, passed to the Message superclass in the constructor.
         * LENGTH_DELIMITED means that when this record is nested inside another message, it is
         * written as a length prefix followed by its bytes.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<OpswatUpdateRecord> = object :
            ProtoAdapter<OpswatUpdateRecord>(
                FieldEncoding.LENGTH_DELIMITED, 
                OpswatUpdateRecord::class, 
                "type.googleapis.com/com.avast.analytics.v4.proto.OpswatUpdateRecord", 
                Syntax.PROTO_2, 
                null
            ) {
            // Starts every field at null, so a tag that never appears in the input leaves that
            // field null rather than giving it a default value.
            public override fun decode(reader: ProtoReader): OpswatUpdateRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var opswatUpdate: OpswatUpdateTelemetry? = null
                // forEachTag loops over every tag until the end of the message and returns the
                // bytes saved by readUnknownField. Tags arrive in input order, not sorted order. A
                // tag that appears twice is decoded twice, and the later value replaces the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                        // Field number 1000 needs a two-byte key on the wire: (1000 << 3) | 2 =
                        // 8002, which takes two varint bytes. Tags 1 to 8 fit in one byte.
                        1000 -> opswatUpdate = OpswatUpdateTelemetry.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor is called only after the whole input is consumed, so a decode
                // error partway through produces no record.
                return OpswatUpdateRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    shepherd = shepherd,
                    opswat_update = opswatUpdate,
                    unknownFields = unknownFields
                )
            }

            // encodeWithTag writes nothing for a null value, so unset fields take no bytes. Known
            // fields go out in ascending tag order.
            public override fun encode(writer: ProtoWriter, `value`: OpswatUpdateRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                OpswatUpdateTelemetry.ADAPTER.encodeWithTag(writer, 1000, value.opswat_update)
                // Unknown bytes are written last and unchanged. Decoding and then re-encoding
                // keeps them, though they may end up after fields they originally preceded.
                writer.writeBytes(value.unknownFields)
            }

            // This must add up exactly the bytes that encode writes, because the size is used as
            // the length prefix when the record is nested. Any field added to encode needs the
            // matching line here.
            public override fun encodedSize(`value`: OpswatUpdateRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                // A set opswat_update adds 2 bytes for its key, plus its length prefix and body,
                // as reported by its own adapter.
                size += OpswatUpdateTelemetry.ADAPTER.encodedSizeWithTag(1000, value.opswat_update)
                return size
            }

            // Redacts each present nested message through its own adapter and drops all unknown
            // bytes, since their contents cannot be inspected. Null fields stay null.
            public override fun redact(`value`: OpswatUpdateRecord): OpswatUpdateRecord =
                value.copy(
                    event = value.event?.let(Event.ADAPTER::redact),
                    identity = value.identity?.let(Identity.ADAPTER::redact),
                    product = value.product?.let(Product.ADAPTER::redact),
                    platform = value.platform?.let(Platform.ADAPTER::redact),
                    geo = value.geo?.let(Geo.ADAPTER::redact),
                    installation = value.installation?.let(Installation.ADAPTER::redact),
                    license = value.license?.let(License.ADAPTER::redact),
                    shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                    opswatUpdate = value.opswat_update?.let(OpswatUpdateTelemetry.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixes the serialization id to 0 for the Java serialization path that Message supports.
         */
        private const val serialVersionUID: Long = 0L
    }
}
