/*
 * Holds one proto2 record that pairs optional Event, Identity, Product, Platform, Geo,
 * Installation and License sub-messages with a BackupMigrationStats message under tag 1000, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Instances are immutable:
 * changes go through newBuilder(), which moves every field and the kept unknown bytes into a
 * mutable Builder, or through copy(). Decoding accepts tags in any order and collects unrecognised
 * tags into unknownFields, so encoding writes them back after the known fields. equals and
 * hashCode cover the known fields and the unknown bytes, while toString shows only the known
 * fields that are set.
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
 * Every field is nullable and defaults to null, which stands for absent on the wire; unknownFields
 * holds the raw bytes of unrecognised tags so they survive a decode and re-encode round trip.
 */
class BackupMigrationRecord(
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
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.BackupMigrationStats#ADAPTER"
    )
    @JvmField
    val backup_migration_stats: BackupMigrationStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupMigrationRecord, BackupMigrationRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets the same sub-message references and a copy of the unknown bytes, so calling
     * build() on an untouched builder yields a record equal to this one.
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
        builder.backup_migration_stats = backup_migration_stats
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackupMigrationRecord) return false
        // The unknown bytes are compared too, so two records with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (backup_migration_stats != other.backup_migration_stats) return false
        return true
    }

    override fun hashCode(): Int {
        // Message keeps the hash in super.hashCode, with 0 meaning not yet computed, so the value
        // is computed once and reused; a result that happens to be 0 is simply recomputed on each
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the same sub-messages
            // placed in different fields give different hashes; null fields add 0.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (backup_migration_stats?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields and unknownFields are left out, so a record with only geo set prints as
     * BackupMigrationRecord{geo=...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (backup_migration_stats != null) result += """backup_migration_stats=$backup_migration_stats"""
        return result.joinToString(prefix = "BackupMigrationRecord{", separator = ", ", postfix
                = "}")
    }

    /**
     * Arguments left out keep the current values, passing null clears a field, and the unknown
     * bytes carry over unless replaced.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        backup_migration_stats: BackupMigrationStats? = this.backup_migration_stats,
        unknownFields: ByteString = this.unknownFields
    ): BackupMigrationRecord = BackupMigrationRecord(event, identity, product, platform, geo,
            installation, license, backup_migration_stats, unknownFields)

    /**
     * Mutable counterpart of the record; build() reads the field values at call time, so later
     * changes to the builder do not affect records already built.
     */
    class Builder : Message.Builder<BackupMigrationRecord, Builder>() {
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
        var backup_migration_stats: BackupMigrationStats? = null

        override fun build(): BackupMigrationRecord = BackupMigrationRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            backup_migration_stats = backup_migration_stats,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is used because the record is written as a length-prefixed message when
         * nested, and the type URL names it when packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BackupMigrationRecord> = object :
                ProtoAdapter<BackupMigrationRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            BackupMigrationRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.BackupMigrationRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums each field's key, length prefix and body, and encodedSizeWithTag gives 0 for a
            // null field, so absent fields cost nothing. Tags 1 to 7 need a one-byte key, but tag
            // 1000 gives key (1000 << 3) | 2 = 8002, which is a two-byte varint.
            override fun encodedSize(value: BackupMigrationRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += BackupMigrationStats.ADAPTER.encodedSizeWithTag(1000,
                        value.backup_migration_stats)
                return size
            }

            // Must write exactly the bytes counted by encodedSize, since a parent message uses
            // that size as this record's length prefix; null fields are skipped and the kept
            // unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: BackupMigrationRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                BackupMigrationStats.ADAPTER.encodeWithTag(writer, 1000,
                        value.backup_migration_stats)
                writer.writeBytes(value.unknownFields)
            }

            // Every local starts as null so that tags missing from the input leave their fields
            // absent; if a tag appears more than once, the later assignment replaces the earlier
            // value.
            override fun decode(reader: ProtoReader): BackupMigrationRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var backup_migration_stats: BackupMigrationStats? = null
                // forEachTag runs the block once per tag and returns the bytes that
                // readUnknownField collected, which become the new record's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        1000 -> backup_migration_stats =
                                BackupMigrationStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BackupMigrationRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    backup_migration_stats = backup_migration_stats,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is passed through its own adapter's redact, null fields
            // stay null, and the unknown bytes are dropped because their contents cannot be
            // inspected.
            override fun redact(value: BackupMigrationRecord): BackupMigrationRecord =
                    value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                backup_migration_stats = value.backup_migration_stats?.let(BackupMigrationStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
