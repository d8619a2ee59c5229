/*
 * Represents one analytics record made of optional sub-messages (event, identity, product,
 * platform, geo, installation, license) under tags 1 to 7, plus a scam_assistant RestApiData
 * payload under tag 1000, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Every field is nullable, and a null field is simply absent on the wire. The property
 * rest_data appears as data in copy and decode and as restApiData in the Builder. A new field must
 * therefore be threaded through the constructor, newBuilder, copy, equals, hashCode, toString,
 * Builder and all four adapter methods under one tag. RestServiceEnvelope carries lists of these
 * records as its repeated tag 1.
 */
package com.avast.analytics.v4.proto

import com.avast.analytics.v4.proto.scam_assistant.RestApiData
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The positional order of these parameters is relied on by copy and Builder.build, which call the
 * constructor without names; inserting a parameter in the middle would shift every later argument
 * into the wrong slot.
 */
public class RestServiceRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    public val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
    @JvmField
    public val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    public val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    public val platform: Platform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
    @JvmField
    public val geo: Geo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
    )
    @JvmField
    public val installation: Installation? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
    @JvmField
    public val license: License? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.scam_assistant.RestApiData#ADAPTER",
    )
    @JvmField
    public val rest_data: RestApiData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestServiceRecord, RestServiceRecord.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        // The builder's restApiData carries rest_data; the names differ but hold the same value.
        builder.restApiData = rest_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Parameters left out keep the current values; data stands for rest_data and is passed
    // positionally, so it must stay eighth to line up with the constructor.
    public fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        data: RestApiData? = this.rest_data,
        unknownFields: ByteString = this.unknownFields,
    ): RestServiceRecord = RestServiceRecord(event, identity, product, platform, geo, installation, license, data, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RestServiceRecord) return false
        // Unknown bytes are compared first, then each field; null equals null, so two records with
        // no fields set and no unknown bytes are equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (rest_data != other.rest_data) return false
        return true
    }

    public override fun hashCode(): Int {
        // Computed once and stored in the base message; with every field null the result is
        // unknownFields.hashCode() multiplied by 37 eight times with 0 added each step, wrapping
        // on Int overflow.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (rest_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields appear, in tag order, so a record with only geo set prints as
        // RestServiceRecord{geo=...}.
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (rest_data != null) result += """rest_data=$rest_data"""
        return result.joinToString(
            prefix = "RestServiceRecord{",
            separator = ", ",
            postfix = "}",
        )
    }

    public class Builder : Message.Builder<RestServiceRecord, Builder>() {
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
        public var restApiData: RestApiData? = null

        /**
         * Passes buildUnknownFields() so the unknown bytes added through addUnknownFields in
         * newBuilder survive a builder round trip.
         */
        public override fun build(): RestServiceRecord = RestServiceRecord(event, identity, product, platform, geo, installation, license, restApiData, buildUnknownFields())
    }

    public companion object {
        /**
         * LENGTH_DELIMITED because a record nests inside another message as a length-prefixed
         * blob; the type URL names the message when it is packed into an Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RestServiceRecord> = object : ProtoAdapter<RestServiceRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            RestServiceRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.RestServiceRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            public override fun encodedSize(`value`: RestServiceRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                // Tag 1000 needs a two-byte key, since (1000 << 3) | 2 = 8002 lies above 127 and
                // below 16384, while tags 1 to 7 fit in one byte, for example (7 << 3) | 2 = 58.
                size += RestApiData.ADAPTER.encodedSizeWithTag(1000, value.rest_data)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: RestServiceRecord): Unit  {
                // Fields are written in ascending tag order and null ones are skipped, mirroring
                // encodedSize entry for entry; a field added to one method must be added to the
                // other.
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                RestApiData.ADAPTER.encodeWithTag(writer, 1000, value.rest_data)
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): RestServiceRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var data: RestApiData? = null
                // forEachTag reads to the end of this record and returns, as a ByteString, the
                // bytes that readUnknownField collects for tags not listed, such as a tag 8.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    
                // A tag seen twice keeps only the last value, since each branch assigns rather
                // than merges.
                1 -> event = Event.ADAPTER.decode(reader)
                2 -> identity = Identity.ADAPTER.decode(reader)
                3 -> product = Product.ADAPTER.decode(reader)
                4 -> platform = Platform.ADAPTER.decode(reader)
                5 -> geo = Geo.ADAPTER.decode(reader)
                6 -> installation = Installation.ADAPTER.decode(reader)
                7 -> license = License.ADAPTER.decode(reader)
                // Tag 1000 fills the local data, which becomes rest_data in the constructed
                // record.
                1000 -> data = RestApiData.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
                }
                }
                return RestServiceRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    rest_data = data,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is redacted by its own adapter while null fields stay null,
            // and unknown fields are dropped entirely.
            public override fun redact(`value`: RestServiceRecord): RestServiceRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                data = value.rest_data?.let(RestApiData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version number for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
