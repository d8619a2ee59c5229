/*
 * Models one analytics record as a proto2 message with seven optional sub-messages, and converts
 * it to and from the wire format through the companion ADAPTER. Decoding walks the tags in the
 * stream and hands each known one to the matching sub-message adapter. Unrecognised tags are
 * gathered into unknownFields so they are written back unchanged on re-encode. Instances are
 * immutable, and changes go through copy or through newBuilder followed by Builder.build; both
 * routes carry the unknown bytes along. OxygenStats sits under tag 1000, far from the tags 1 to 6
 * used by the other parts.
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
 * Every field defaults to null, so OxygenRecord() is a valid empty record whose encoding consists
 * only of whatever unknownFields holds.
 */
class OxygenRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    val event: Event? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    val product: Product? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
    @JvmField
    val geo: Geo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.OxygenStats#ADAPTER",
    )
    @JvmField
    val oxygen_stats: OxygenStats? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OxygenRecord, OxygenRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder receives the same sub-message references, not copies, which works because
     * messages cannot change after construction. Unknown fields are appended so that a later build
     * keeps them.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.license = license
        builder.oxygen_stats = oxygen_stats
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value, while passing null explicitly clears that
     * field; for example, copy(geo = null) returns the same record without its geo part.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        license: License? = this.license,
        oxygen_stats: OxygenStats? = this.oxygen_stats,
        unknownFields: ByteString = this.unknownFields,
    ): OxygenRecord = OxygenRecord(event, identity, product, platform, geo, license, oxygen_stats, unknownFields)

    /**
     * Unknown fields take part in equality, so two records with identical known fields but
     * different unrecognised bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OxygenRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (license != other.license) return false
        if (oxygen_stats != other.oxygen_stats) return false
        return true
    }

    /**
     * The result is cached in the base-class field hashCode, with 0 meaning not yet computed, so a
     * record whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, counting null as 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (oxygen_stats?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an empty record prints as OxygenRecord{} and one holding
     * just a geo prints as OxygenRecord{geo=...} using the nested message's own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (license != null) result += """license=$license"""
        if (oxygen_stats != null) result += """oxygen_stats=$oxygen_stats"""
        return result.joinToString(prefix = "OxygenRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area for a record whose fields may be set in any order; nothing is required,
     * so build never fails for missing data.
     */
    class Builder : Message.Builder<OxygenRecord, Builder>() {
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
        var license: License? = null

        @JvmField
        var oxygen_stats: OxygenStats? = null

        override fun build(): OxygenRecord =
            OxygenRecord(
                event, identity, product, platform, geo, license, oxygen_stats,
                buildUnknownFields(),
            )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This is the single shared codec for the type, registered under its type URL. It is
         * declared LENGTH_DELIMITED so that a parent message embeds a record as a length-prefixed
         * field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OxygenRecord> =
            object : ProtoAdapter<OxygenRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                OxygenRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.OxygenRecord",
                Syntax.PROTO_2,
                null,
            ) {
                // Sums the size of each present field including its key, with null fields adding
                // 0. The key for tag 1000 is the varint of 1000 × 8 + 2 = 8002, which needs two
                // bytes, whereas tags 1 to 6 give keys of at most 50 and fit in one.
                override fun encodedSize(value: OxygenRecord): Int {
                    var size = value.unknownFields.size
                    size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                    size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                    size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                    size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                    size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                    size += License.ADAPTER.encodedSizeWithTag(6, value.license)
                    size += OxygenStats.ADAPTER.encodedSizeWithTag(1000, value.oxygen_stats)
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: OxygenRecord,
                ) {
                    // Fields are written in ascending tag order with the unknown bytes last,
                    // matching what encodedSize counted. The output length must equal that sum,
                    // because the length prefix written before an embedded message comes from it.
                    Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                    Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                    Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                    Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                    Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                    License.ADAPTER.encodeWithTag(writer, 6, value.license)
                    OxygenStats.ADAPTER.encodeWithTag(writer, 1000, value.oxygen_stats)
                    writer.writeBytes(value.unknownFields)
                }

                // Locals start as null and are filled as tags arrive in any order. If a tag occurs
                // twice, the later value replaces the earlier one, and a missing sub-message
                // simply stays null since nothing here is required.
                override fun decode(reader: ProtoReader): OxygenRecord {
                    var event: Event? = null
                    var identity: Identity? = null
                    var product: Product? = null
                    var platform: Platform? = null
                    var geo: Geo? = null
                    var license: License? = null
                    var oxygen_stats: OxygenStats? = null
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> event = Event.ADAPTER.decode(reader)
                                2 -> identity = Identity.ADAPTER.decode(reader)
                                3 -> product = Product.ADAPTER.decode(reader)
                                4 -> platform = Platform.ADAPTER.decode(reader)
                                5 -> geo = Geo.ADAPTER.decode(reader)
                                6 -> license = License.ADAPTER.decode(reader)
                                1000 -> oxygen_stats = OxygenStats.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return OxygenRecord(
                        event = event,
                        identity = identity,
                        product = product,
                        platform = platform,
                        geo = geo,
                        license = license,
                        oxygen_stats = oxygen_stats,
                        unknownFields = unknownFields,
                    )
                }

                // Each present sub-message goes through its own adapter's redact, null parts stay
                // null, and all unknown bytes are dropped because their contents cannot be
                // inspected.
                override fun redact(value: OxygenRecord): OxygenRecord =
                    value.copy(
                        event = value.event?.let(Event.ADAPTER::redact),
                        identity = value.identity?.let(Identity.ADAPTER::redact),
                        product = value.product?.let(Product.ADAPTER::redact),
                        platform = value.platform?.let(Platform.ADAPTER::redact),
                        geo = value.geo?.let(Geo.ADAPTER::redact),
                        license = value.license?.let(License.ADAPTER::redact),
                        oxygen_stats = value.oxygen_stats?.let(OxygenStats.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY,
                    )
            }
    }
}
