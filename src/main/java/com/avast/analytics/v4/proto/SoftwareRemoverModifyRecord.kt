/*
 * Holds one record of an immutable protobuf message (proto2, via the Wire runtime) that bundles
 * eight optional context sub-messages at tags 1–8 with one optional payload at tag 1000. Callers
 * change a record by going through newBuilder() to Builder and back with build(), or through
 * copy(). The companion ADAPTER turns records into wire bytes and back, and it delegates each
 * field to that field's own type ADAPTER. Bytes for tags this class does not know are kept in
 * unknownFields, so a decode followed by an encode carries them forward. The hash value is cached
 * in the base class's hashCode slot.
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
import kotlin.jvm.JvmField

/**
 * Every field is nullable and defaults to null, so a record built with no arguments is valid and
 * encodes to zero bytes. Tags 9 through 999 are not used, and any such tag on input ends up in
 * unknownFields.
 */
class SoftwareRemoverModifyRecord(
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
        tag = 1_000,
        adapter = "com.avast.analytics.v4.proto.SoftwareRemoverModifyTelemetry#ADAPTER"
    )
    @JvmField
    val software_remover_modify: SoftwareRemoverModifyTelemetry? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftwareRemoverModifyRecord, SoftwareRemoverModifyRecord.Builder>(ADAPTER, unknownFields) {
    // Moves every field and the kept unknown bytes into a new Builder, so build() on an untouched
    // builder gives a record equal to this one. The property called software_remover_modify here
    // is named softwareRemoverModify on the Builder.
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
        builder.softwareRemoverModify = software_remover_modify
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so the caller names only the fields that
    // change. Nested messages are handed over as the same references, which is sound because every
    // record is immutable.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        software_remover_modify: SoftwareRemoverModifyTelemetry? = this.software_remover_modify,
        unknownFields: ByteString = this.unknownFields
    ): SoftwareRemoverModifyRecord = SoftwareRemoverModifyRecord(event, identity, product, platform, geo, installation,
            license, shepherd, software_remover_modify, unknownFields)

    // Checks unknownFields first, so two records with the same known fields are still unequal when
    // their kept unknown bytes differ. Nested messages are compared through their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SoftwareRemoverModifyRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (software_remover_modify != other.software_remover_modify) return false
        return true
    }

    // A stored 0 means "not yet computed". If the real hash happens to be 0, it is worked out
    // again on every call, but the result stays correct.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Folds the fields in declaration order. Each step multiplies by 37 and adds the next
        // hash, with null counting as 0, so with event's hash as 1 and every other field null the
        // running result is unknownFields.hashCode()*37^9 + 37^8.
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
            result = result * 37 + (software_remover_modify?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Leaves out null fields, so a record with only geo set prints as
    // SoftwareRemoverModifyRecord{geo=...} and an empty record prints as
    // SoftwareRemoverModifyRecord{}. The unknown bytes are never printed.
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
        if (software_remover_modify != null) result +=
                """software_remover_modify=$software_remover_modify"""
        return result.joinToString(prefix = "SoftwareRemoverModifyRecord{", separator = ", ", postfix = "}")
    }

    // Holds the field values as mutable state. It keeps no link to any record, and each call to
    // build() makes a new record from whatever the fields hold at that moment.
    class Builder : Message.Builder<SoftwareRemoverModifyRecord, Builder>() {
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
        var softwareRemoverModify: SoftwareRemoverModifyTelemetry? = null

        /**
         * Fields that were never set stay null. buildUnknownFields() takes the bytes that were
         * added through addUnknownFields, for example by newBuilder().
         */
        override fun build(): SoftwareRemoverModifyRecord = SoftwareRemoverModifyRecord(
            event,
            identity,
            product,
            platform,
            geo,
            installation,
            license,
            shepherd,
            softwareRemoverModify,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Encodes the record as a length-delimited value under the type URL shown, using proto2
         * rules. Each method goes through the fields in the same tag order.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SoftwareRemoverModifyRecord> = object :
                ProtoAdapter<SoftwareRemoverModifyRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            SoftwareRemoverModifyRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareRemoverModifyRecord",
            Syntax.PROTO_2,
            null
        ) {
            // Has to agree byte for byte with encode, because the writer relies on this size when
            // the record is nested. A null field adds nothing, and tag 1000 needs a two-byte key
            // where tags 1–8 need one byte.
            override fun encodedSize(value: SoftwareRemoverModifyRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                size += SoftwareRemoverModifyTelemetry.ADAPTER.encodedSizeWithTag(1_000,
                        value.software_remover_modify)
                return size
            }

            // Writes the known fields in ascending tag order and adds the kept unknown bytes at
            // the end. Because of this, unknown fields that lay between known ones on input come
            // out after all of them on re-encoding.
            override fun encode(writer: ProtoWriter, value: SoftwareRemoverModifyRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                SoftwareRemoverModifyTelemetry.ADAPTER.encodeWithTag(writer, 1_000, value.software_remover_modify)
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field at null, so a tag missing from the input leaves that field null.
            // If a tag appears more than once, the later value replaces the earlier one instead of
            // being merged with it.
            override fun decode(reader: ProtoReader): SoftwareRemoverModifyRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var software_remover_modify: SoftwareRemoverModifyTelemetry? = null
                // forEachTag calls the block once for each field tag it reads and returns the
                // bytes that readUnknownField kept. Those bytes become the new record's
                // unknownFields.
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
                        1_000 -> software_remover_modify =
                                SoftwareRemoverModifyTelemetry.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SoftwareRemoverModifyRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    installation = installation,
                    license = license,
                    shepherd = shepherd,
                    software_remover_modify = software_remover_modify,
                    unknownFields = unknownFields
                )
            }

            // Goes into each non-null sub-message through that type's own redact and drops all
            // unknown bytes. Data that arrived under tags not listed here never survives
            // redaction.
            override fun redact(value: SoftwareRemoverModifyRecord): SoftwareRemoverModifyRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                software_remover_modify =
                        value.software_remover_modify?.let(SoftwareRemoverModifyTelemetry.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version for this message type.
         */
        private const val serialVersionUID: Long = 0L
    }
}
