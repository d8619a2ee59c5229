/*
 * Defines one premigration heartbeat record, a protobuf message of seven optional sub-messages
 * (event, identity, product, platform, geo, license, migration) on tags 1–5, 7 and 18, plus the
 * Wire adapter that sizes, encodes, decodes and redacts it. Every field defaults to null, and a
 * null field is neither written nor counted in the size. Values are immutable: callers edit
 * through newBuilder or copy, and both keep unknownFields. Each sub-message is handled by its own
 * type's ADAPTER, so this type only routes tags and keeps the field order steady across the
 * methods.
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
 * All parameters default to null, so a record built with no arguments encodes to zero bytes, apart
 * from any unknownFields passed in.
 */
public class HeartbeatPremigrationRecord(
    event: Event? = null,
    identity: Identity? = null,
    product: Product? = null,
    platform: Platform? = null,
    geo: Geo? = null,
    license: License? = null,
    migration: Migration? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeartbeatPremigrationRecord, HeartbeatPremigrationRecord.Builder>(ADAPTER, unknownFields)
    {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
    )
    @JvmField
    public val event: Event? = event

    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
    )
    @JvmField
    public val identity: Identity? = identity

    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
    )
    @JvmField
    public val product: Product? = product

    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
    )
    @JvmField
    public val platform: Platform? = platform

    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
    )
    @JvmField
    public val geo: Geo? = geo

    /**
     * Tag 6 is not declared, so a tag-6 field on the wire lands in unknownFields and is written
     * back unchanged.
     */
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
    )
    @JvmField
    public val license: License? = license

    /**
     * Tags 8 to 17 are not declared either. Only tag 18 maps to migration, and the others are kept
     * as unknown bytes.
     */
    @field:WireField(
        tag = 18,
        adapter = "com.avast.analytics.v4.proto.Migration#ADAPTER",
    )
    @JvmField
    public val migration: Migration? = migration

    /**
     * Transfers all seven fields and the unknown bytes, so a builder that is built again without
     * changes yields an equal record.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.license = license
        builder.migration = migration
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first, so records that differ only in unparsed tags are not
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatPremigrationRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (license != other.license) return false
        if (migration != other.migration) return false
        return true
    }

    /**
     * Cached in the base class field, where 0 marks an uncomputed hash. Each field folds in as
     * result*37 + hash, with null counting as 0. For example, if only event is set, the result is
     * u*37^7 + event.hashCode()*37^6, where u is the hash of the unknown bytes.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (migration?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a record with only geo set prints
     * HeartbeatPremigrationRecord{geo=...}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (license != null) result += """license=$license"""
        if (migration != null) result += """migration=$migration"""
        return result.joinToString(prefix = "HeartbeatPremigrationRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Named arguments replace single fields, and the rest, including the unknown bytes, come from
     * this record unchanged.
     */
    public fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        license: License? = this.license,
        migration: Migration? = this.migration,
        unknownFields: ByteString = this.unknownFields,
    ): HeartbeatPremigrationRecord = HeartbeatPremigrationRecord(event, identity, product, platform, geo, license, migration, unknownFields)

    public class Builder : Message.Builder<HeartbeatPremigrationRecord, Builder>() {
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
        public var license: License? = null

        @JvmField
        public var migration: Migration? = null

        // Passes the builder's current fields and the unknown bytes gathered by
        // buildUnknownFields() to the constructor.
        public override fun build(): HeartbeatPremigrationRecord = HeartbeatPremigrationRecord(event, identity, product, platform, geo, license, migration, buildUnknownFields())
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<HeartbeatPremigrationRecord> = object : ProtoAdapter<HeartbeatPremigrationRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            HeartbeatPremigrationRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatPremigrationRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Each encodedSizeWithTag call returns 0 for a null field. The sum must match exactly
            // what encode writes, because a parent message uses it as this record's length prefix,
            // so a new field has to be added in both places.
            public override fun encodedSize(value: HeartbeatPremigrationRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Migration.ADAPTER.encodedSizeWithTag(18, value.migration)
                return size
            }

            // Fields are written in ascending tag order and skipped when null, and the unknown
            // bytes follow at the end whatever their original position.
            public override fun encode(writer: ProtoWriter, `value`: HeartbeatPremigrationRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Migration.ADAPTER.encodeWithTag(writer, 18, value.migration)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null, so a tag that never appears on the wire leaves that
            // property null in the result.
            public override fun decode(reader: ProtoReader): HeartbeatPremigrationRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var license: License? = null
                var migration: Migration? = null
                // Calls the lambda once per field read, and a singular tag seen twice keeps the
                // later value because each branch assigns. The returned ByteString holds every
                // field sent to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        18 -> migration = Migration.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatPremigrationRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    license = license,
                    migration = migration,
                    unknownFields = unknownFields
                )
            }

            // Each non-null sub-message is redacted by its own adapter and null fields stay null.
            // The unknown bytes are cleared, because no adapter can redact them.
            public override fun redact(`value`: HeartbeatPremigrationRecord): HeartbeatPremigrationRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                migration = value.migration?.let(Migration.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version id that the Serializable Message base class uses
         * for this type.
         */
        private const val serialVersionUID: Long = 0L
    }
}
