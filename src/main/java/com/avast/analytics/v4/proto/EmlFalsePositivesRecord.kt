/*
 * Holds one analytics record that pairs shared context messages (event, identity, product,
 * platform, geo, installation, license, shepherd) with an eml_false_positives_report payload, and
 * converts it to and from protobuf bytes through the Wire runtime. Instances are immutable, so
 * changes go through newBuilder() or copy(). The companion ADAPTER does encoding, size
 * calculation, decoding and redaction. Every field is optional, and null means the field is absent
 * on the wire. Tags the decoder does not recognise are kept as unknownFields and written back
 * after the known fields, so a record carrying extra fields passes through with those fields
 * unchanged.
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
 * Tag 1000 sits far from the context tags 1..8, and its key is (1000 << 3) | 2 = 8002, which takes
 * two varint bytes instead of one. Handing unknownFields to the Message superclass is what lets
 * equals, hashCode and encode include them.
 */
class EmlFalsePositivesRecord(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER") @JvmField val event: Event? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER") @JvmField val identity: Identity? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER") @JvmField val product: Product? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER") @JvmField val platform: Platform? = null,
    @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER") @JvmField val geo: Geo? = null,
    @field:WireField(tag = 6, adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER") @JvmField val installation: Installation? = null,
    @field:WireField(tag = 7, adapter = "com.avast.analytics.v4.proto.License#ADAPTER") @JvmField val license: License? = null,
    @field:WireField(tag = 8, adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER") @JvmField val shepherd: Shepherd? = null,
    @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.EmlFalsePositivesReport#ADAPTER") @JvmField val eml_false_positives_report: EmlFalsePositivesReport? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmlFalsePositivesRecord, EmlFalsePositivesRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
     * untouched builder yields a record equal to this one.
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
        builder.shepherd = shepherd
        builder.eml_false_positives_report = eml_false_positives_report
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares unknownFields first and then each field with its own equals. Two records with
     * identical known fields but different preserved unknown bytes are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmlFalsePositivesRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (shepherd != other.shepherd) return false
        if (eml_false_positives_report != other.eml_false_positives_report) return false
        return true
    }

    /**
     * Caches the hash in the Message base field, where 0 means not yet computed. A record whose
     * hash works out to exactly 0 therefore recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, so for an all-null record the result is the unknownFields hash
            // multiplied by 37 nine times, with Int overflow wrapping silently.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (shepherd?.hashCode() ?: 0)
            result = result * 37 + (eml_false_positives_report?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields in declaration order and never shows unknownFields. A record with
     * only geo set prints EmlFalsePositivesRecord{geo=...}, and an empty one prints
     * EmlFalsePositivesRecord{}.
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
        if (shepherd != null) result += """shepherd=$shepherd"""
        if (eml_false_positives_report != null) result += """eml_false_positives_report=$eml_false_positives_report"""
        return result.joinToString(prefix = "EmlFalsePositivesRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only what they change. Nested
     * messages are passed by reference into the new record, not cloned.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        shepherd: Shepherd? = this.shepherd,
        eml_false_positives_report: EmlFalsePositivesReport? = this.eml_false_positives_report,
        unknownFields: ByteString = this.unknownFields
    ): EmlFalsePositivesRecord = EmlFalsePositivesRecord(event, identity, product, platform, geo, installation,
            license, shepherd, eml_false_positives_report, unknownFields)

    /**
     * Mutable counterpart returned by newBuilder(). Its fields are public JvmFields that Java
     * callers can set directly, and build() attaches any unknown bytes collected through
     * addUnknownFields.
     */
    class Builder : Message.Builder<EmlFalsePositivesRecord, Builder>() {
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
        var eml_false_positives_report: EmlFalsePositivesReport? = null

        override fun build(): EmlFalsePositivesRecord = EmlFalsePositivesRecord(event, identity, product, platform,
                geo, installation, license, shepherd, eml_false_positives_report, buildUnknownFields())
    }

    companion object {
        /**
         * Single shared adapter that the WireField annotations and the Message base class refer
         * to. LENGTH_DELIMITED means that a record nested inside another message is written as a
         * length-prefixed blob.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmlFalsePositivesRecord> = object : ProtoAdapter<EmlFalsePositivesRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmlFalsePositivesRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.EmlFalsePositivesRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode. For each field, encodedSizeWithTag gives 0
            // when the value is null and otherwise the key, length prefix and body size. The
            // unknown bytes are counted as they are.
            override fun encodedSize(value: EmlFalsePositivesRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
                size += EmlFalsePositivesReport.ADAPTER.encodedSizeWithTag(1000,
                        value.eml_false_positives_report)
                return size
            }

            // Writes the known fields in tag order, then the preserved unknown bytes verbatim.
            // encodeWithTag skips null fields, so an all-null record with no unknown bytes encodes
            // to zero bytes.
            override fun encode(writer: ProtoWriter, value: EmlFalsePositivesRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
                EmlFalsePositivesReport.ADAPTER.encodeWithTag(writer, 1000, value.eml_false_positives_report)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmlFalsePositivesRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var shepherd: Shepherd? = null
                var eml_false_positives_report: EmlFalsePositivesReport? = null
                // forEachTag reads every field key up to the end of this message and returns the
                // bytes captured by readUnknownField, which become the new unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Plain assignment means that a tag appearing twice keeps only its last
                        // occurrence; the two values are not merged.
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        8 -> shepherd = Shepherd.ADAPTER.decode(reader)
                        1000 -> eml_false_positives_report = EmlFalsePositivesReport.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmlFalsePositivesRecord(event, identity, product, platform, geo, installation, license,
                        shepherd, eml_false_positives_report, unknownFields)
            }

            // Redacts each present nested message through its own adapter and leaves absent fields
            // null. All unknown bytes are dropped, because nothing is known about which of them
            // would need redacting.
            override fun redact(value: EmlFalsePositivesRecord): EmlFalsePositivesRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
                eml_false_positives_report = value.eml_false_positives_report?.let(EmlFalsePositivesReport.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
