/*
 * Holds one analytics record that bundles up to eight optional sub-messages (event, identity,
 * product, platform, geo, installation, license and privacy-monitor stats) and converts it to and
 * from protobuf bytes through its Wire ADAPTER. ADAPTER.decode reads tags into local variables and
 * then calls the constructor; encode and encodedSize walk the same tags in the same order, each
 * delegating to the sub-message's own adapter. Instances are immutable, so changes go through
 * copy() or through newBuilder(), field edits and build(). Any tag the decoder does not recognise
 * is kept in unknownFields and written back out after the known fields.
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
 * Every field is nullable and defaults to null, meaning absent; the tag numbers in the annotations
 * must match the ones used by ADAPTER, including 1000 for stats.
 */
class PmaStatsRecord(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER")
    @JvmField val event: Event? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER")
    @JvmField val identity: Identity? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER")
    @JvmField val product: Product? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER")
    @JvmField val platform: Platform? = null,
    @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER")
    @JvmField val geo: Geo? = null,
    @field:WireField(tag = 6, adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER")
    @JvmField val installation: Installation? = null,
    @field:WireField(tag = 7, adapter = "com.avast.analytics.v4.proto.License#ADAPTER")
    @JvmField val license: License? = null,
    @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.PrivacyMonitorStats#ADAPTER")
    @JvmField val stats: PrivacyMonitorStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PmaStatsRecord, PmaStatsRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Fills a fresh Builder with the current values and unknown fields, so build() on an unchanged
     * builder returns a record equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.stats = stats
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PmaStatsRecord) return false
        // Unknown fields take part in equality, so two records with identical known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (stats != other.stats) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, and 0 means not computed yet; a
        // combined hash that truly equals 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so field
            // order changes the result.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (stats?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (stats != null) result += """stats=$stats"""
        // Null fields are left out, so a record with no fields set prints as PmaStatsRecord{}.
        return result.joinToString(prefix = "PmaStatsRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(geo = null) drops only geo and keeps
     * the other fields and the unknown bytes.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        stats: PrivacyMonitorStats? = this.stats,
        unknownFields: ByteString = this.unknownFields
    ): PmaStatsRecord = PmaStatsRecord(event, identity, product, platform, geo, installation, license, stats,
        unknownFields)

    /**
     * A mutable staging object; its fields start as null and are copied into a new immutable
     * record by build().
     */
    class Builder : Message.Builder<PmaStatsRecord, Builder>() {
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
        var installation: Installation? = null

        @JvmField
        var license: License? = null

        @JvmField
        var stats: PrivacyMonitorStats? = null

        // buildUnknownFields() gathers whatever was passed to addUnknownFields, such as the bytes
        // newBuilder carried over.
        override fun build(): PmaStatsRecord = PmaStatsRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            stats = stats,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Messages are length-delimited when nested, and the proto2 syntax flag means a null field
         * is simply absent on the wire rather than holding a default value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PmaStatsRecord> = object : ProtoAdapter<PmaStatsRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            PmaStatsRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.PmaStatsRecord",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: PmaStatsRecord): Int {
                // Starts from the raw unknown bytes, because encode appends them unchanged; each
                // encodedSizeWithTag call adds 0 for a null field.
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                // Tag 1000 needs a two-byte key, since (1000 << 3) | 2 = 8002 does not fit in a
                // single varint byte, whereas tags 1 to 7 need only one.
                size += PrivacyMonitorStats.ADAPTER.encodedSizeWithTag(1000, value.stats)
                return size
            }

            // Writes the known fields in ascending tag order and the unknown bytes last;
            // encodedSize must add up exactly the same pieces, or the length prefix of an
            // enclosing message would be wrong.
            override fun encode(writer: ProtoWriter, value: PmaStatsRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                PrivacyMonitorStats.ADAPTER.encodeWithTag(writer, 1000, value.stats)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PmaStatsRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var stats: PrivacyMonitorStats? = null
                // forEachTag calls the lambda once per field read and returns the bytes collected
                // by readUnknownField, which keeps unrecognised tags for a later re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that appears more than once is decoded again and replaces the
                        // earlier value, so only the last occurrence survives.
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        1000 -> stats = PrivacyMonitorStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PmaStatsRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    stats = stats,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is passed through its own adapter's redact, nulls stay
            // null, and the unknown bytes are dropped, since their content cannot be inspected.
            override fun redact(value: PmaStatsRecord): PmaStatsRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                stats = value.stats?.let(PrivacyMonitorStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is Java-serializable, and this fixed UID keeps the serialized form tied to this
         * class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
