/*
 * Holds one analytics record as a Wire proto2 message with eight optional nested sub-messages, and
 * keeps the raw bytes of any tags it does not recognise. Instances are immutable: to change one,
 * call newBuilder, set fields and call build, or call copy. The companion ADAPTER turns records
 * into bytes and back. encodedSize and encode walk tags 1–7 and then 1000, followed by the unknown
 * bytes, and decode rebuilds a record from those tags. equals and hashCode take every field into
 * account, including the unknown bytes, so values that came from different encodings can compare
 * unequal.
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
 * Each constructor property is a nullable sub-message, and null means the field is absent on the
 * wire. stats uses tag 1000, while the others use 1–7. unknownFields is passed to the Message base
 * class so that unrecognised tags are written back out by encode.
 */
class NuuStatsRecord(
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
        adapter = "com.avast.analytics.v4.proto.UtilityStats#ADAPTER"
    )
    @JvmField
    val stats: UtilityStats? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NuuStatsRecord, NuuStatsRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * The returned builder holds the same field values as this record, so calling build on it with
     * no changes gives a record equal to this one.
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
        // Without this step, a record rebuilt through the builder would silently lose tags that
        // decode did not recognise.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to this record's own value, so only the named arguments change. For
     * example, copy(geo = null) gives the same record without geo and keeps the unknown bytes.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        stats: UtilityStats? = this.stats,
        unknownFields: ByteString = this.unknownFields
    ): NuuStatsRecord = NuuStatsRecord(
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

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NuuStatsRecord) return false
        // Unknown bytes are part of equality, so two records with identical known fields but
        // different unrecognised tags are not equal.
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
        // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
        // record whose combined hash really is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // The hash starts from the unknown bytes. Each field in declaration order then gives
            // result * 37 + its hash, and a null field counts as 0. With every field null the
            // result is the empty-bytes hash times 37^8, wrapping on Int overflow.
            result = unknownFields.hashCode()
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
        // Only non-null fields are listed and unknown bytes are never shown, so an empty record
        // prints as NuuStatsRecord{}.
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (stats != null) result += """stats=$stats"""
        return result.joinToString(prefix = "NuuStatsRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used to assemble a record. Every field starts as null, so build can be
     * called with none of them set.
     */
    class Builder : Message.Builder<NuuStatsRecord, Builder>() {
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
        var stats: UtilityStats? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        override fun build(): NuuStatsRecord = NuuStatsRecord(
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
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the wire encoding used when this record is nested inside another
         * message. The type URL names the message for Any-style packing, and Syntax.PROTO_2
         * matches the nullable, non-repeated fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<NuuStatsRecord> = object : ProtoAdapter<NuuStatsRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            NuuStatsRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.NuuStatsRecord",
            Syntax.PROTO_2,
            null
        ) {
            // This must agree byte for byte with what encode writes, because callers use it to
            // size the length prefix. Absent fields add nothing, and the unknown bytes are counted
            // at their raw length.
            override fun encodedSize(value: NuuStatsRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += UtilityStats.ADAPTER.encodedSizeWithTag(1000, value.stats)
                return size
            }

            // Known fields are written in ascending tag order and unknown bytes always come last.
            // Re-encoding a decoded record therefore keeps unrecognised tags, but may move them
            // after the known ones.
            override fun encode(writer: ProtoWriter, value: NuuStatsRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                UtilityStats.ADAPTER.encodeWithTag(writer, 1000, value.stats)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): NuuStatsRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var installation: Installation? = null
                var license: License? = null
                var stats: UtilityStats? = null
                // forEachTag hands each tag to the when block and returns the bytes collected by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> installation = Installation.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        1000 -> stats = UtilityStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields whose tags never appeared stay null in the result.
                return NuuStatsRecord(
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

            // Each present sub-message is replaced by its own adapter's redacted form, and absent
            // ones stay null. Unknown bytes are dropped because their content cannot be inspected.
            override fun redact(value: NuuStatsRecord): NuuStatsRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                installation = value.installation?.let(Installation.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                stats = value.stats?.let(UtilityStats.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
