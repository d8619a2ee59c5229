/*
 * Defines an immutable proto2 message built with the Wire library: eight shared context
 * sub-messages under tags 1 to 8, and a scan telemetry payload under tag 1000. Every field is
 * optional and stays null when absent. The nested Builder assembles instances field by field,
 * while newBuilder and copy go the other way, starting from an existing record. The companion
 * ADAPTER does sizing, encoding, decoding and redaction by handing each field to that field type's
 * own ADAPTER. Bytes under unrecognised tags are kept in unknownFields, so a decode followed by an
 * encode writes them back out.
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
 * Immutable record whose properties map one-to-one to proto tags; the Kotlin constructor defaults
 * every field to null and unknownFields to empty, so SoftwareRemoverScanRecord() is a valid empty
 * message.
 */
class SoftwareRemoverScanRecord(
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
        adapter = "com.avast.analytics.v4.proto.SoftwareRemoverScanTelemetry#ADAPTER"
    )
    @JvmField
    val software_remover_scan: SoftwareRemoverScanTelemetry? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftwareRemoverScanRecord, SoftwareRemoverScanRecord.Builder>(ADAPTER, unknownFields) {
    // Seeds a fresh Builder with this record's references; note the payload is renamed from
    // software_remover_scan to the builder's camel-case softwareRemoverScan, and unknownFields are
    // re-added so a rebuild keeps them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.shepherd = shepherd
        builder.softwareRemoverScan = software_remover_scan
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Builds a new record from the same field references except those overridden, so nested
    // messages are shared between the original and the copy rather than duplicated.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        software_remover_scan: SoftwareRemoverScanTelemetry? = this.software_remover_scan,
        unknownFields: ByteString = this.unknownFields
    ): SoftwareRemoverScanRecord = SoftwareRemoverScanRecord(event, identity, product, platform,
            geo, installation, license, shepherd, software_remover_scan, unknownFields)

    // Unknown bytes are compared first, so two records with identical known fields but different
    // unrecognised data are not equal; nested fields use their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftwareRemoverScanRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (software_remover_scan != other.software_remover_scan) return false
        return true
    }

    // Uses the hashCode field inherited from Message as a cache, where 0 means not yet computed;
    // because the record is immutable the cached value stays valid. Each step multiplies by 37 and
    // adds the next field's hash, with null adding 0, so with unknownFields hash h and only event
    // set to hash e, the result is (h*37+e)*37^8.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (shepherd?.hashCode() ?: 0)
            result = result * 37 + (software_remover_scan?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields and never the unknown bytes, so a record with nothing set prints
    // SoftwareRemoverScanRecord{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (shepherd != null) result += """shepherd=$shepherd"""
        if (software_remover_scan != null) result += """software_remover_scan=$software_remover_scan"""
        return result.joinToString(prefix = "SoftwareRemoverScanRecord{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart used to assemble a record incrementally; its public fields can be
    // assigned directly from Java thanks to JvmField.
    class Builder : Message.Builder<SoftwareRemoverScanRecord,
            Builder>() {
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
        var shepherd: Shepherd? = null

        @JvmField
        var softwareRemoverScan: SoftwareRemoverScanTelemetry? = null

        /**
         * Performs no validation, since proto2 here declares no required fields;
         * buildUnknownFields carries over any bytes added through addUnknownFields.
         */
        override fun build(): SoftwareRemoverScanRecord = SoftwareRemoverScanRecord(event, identity,
                product, platform, geo, installation, license, shepherd, softwareRemoverScan,
                buildUnknownFields())
    }

    companion object {
        /**
         * Wire adapter for this type, registered as length-delimited proto2 with a type URL so it
         * can be resolved when packed inside an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareRemoverScanRecord> = object : ProtoAdapter<SoftwareRemoverScanRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            SoftwareRemoverScanRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareRemoverScanRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode: each encodedSizeWithTag counts tag, length
            // prefix and body, and yields 0 for a null field, so an empty record sizes to just its
            // unknown bytes.
            override fun encodedSize(value: SoftwareRemoverScanRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                size += SoftwareRemoverScanTelemetry.ADAPTER.encodedSizeWithTag(1000,
                        value.software_remover_scan)
                return size
            }

            // Writes known fields in ascending tag order, skipping nulls, then appends the
            // preserved unknown bytes verbatim at the end; tag 1000 needs a two-byte key, unlike
            // tags 1 to 8.
            override fun encode(writer: ProtoWriter, value: SoftwareRemoverScanRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                SoftwareRemoverScanTelemetry.ADAPTER.encodeWithTag(writer, 1000,
                        value.software_remover_scan)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start null so any tag missing from the input leaves that field null in the
            // result.
            override fun decode(reader: ProtoReader): SoftwareRemoverScanRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var software_remover_scan: SoftwareRemoverScanTelemetry? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField; if the same known tag appears twice, the later value
                // overwrites the earlier one rather than merging.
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
                        1000 -> software_remover_scan = SoftwareRemoverScanTelemetry.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Assembles the result only after the whole input has been consumed, so a read
                // failure midway yields no partial record.
                return SoftwareRemoverScanRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    shepherd = shepherd,
                    software_remover_scan = software_remover_scan,
                    unknownFields = unknownFields
                )
            }

            // Produces a copy in which each present nested message is passed through its own
            // adapter's redact, with null fields left null; unknownFields are replaced by empty
            // bytes, because their contents cannot be inspected field by field.
            override fun redact(value: SoftwareRemoverScanRecord): SoftwareRemoverScanRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                software_remover_scan = value.software_remover_scan?.let(SoftwareRemoverScanTelemetry.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization, which Wire messages support.
         */
        private const val serialVersionUID: Long = 0L
    }
}
