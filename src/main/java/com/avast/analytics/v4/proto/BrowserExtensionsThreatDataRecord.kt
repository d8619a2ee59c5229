/*
 * Holds an immutable protobuf record and converts it to and from protobuf bytes. The record
 * bundles optional context messages (event, identity, product, platform, geo, installation,
 * license and browser) with a browser-extension threat report under tag 100. A Builder or copy
 * produces changed instances. The companion ADAPTER does the byte work: encodedSize and encode
 * must walk the same fields so that the length prefix matches the bytes written, and decode
 * rebuilds an instance from the tags it reads. Tags the adapter does not know are kept as raw
 * bytes in unknownFields, so they survive a decode and re-encode and count in equality and
 * hashing.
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
 * Every field is optional and defaults to null. The tag numbers in the annotations are each
 * field's identity on the wire, so renaming a property leaves encoded data readable, but changing
 * a tag breaks compatibility with bytes already written.
 */
class BrowserExtensionsThreatDataRecord(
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
        adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
    )
    @JvmField
    val browser: Browser? = null,
    @field:WireField(
        tag = 100,
        adapter = "com.avast.analytics.v4.proto.BrowserExtensionsThreatDataReport#ADAPTER"
    )
    @JvmField
    val submit: BrowserExtensionsThreatDataReport? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BrowserExtensionsThreatDataRecord, BrowserExtensionsThreatDataRecord.Builder>(
    ADAPTER,
    unknownFields
) {
    // Copies every field and the kept unknown bytes into a fresh Builder, so calling build() on an
    // unchanged builder yields a record equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.installation = installation
        builder.license = license
        builder.browser = browser
        builder.submit = submit
        // Without this step, tags that were unknown at decode time would be dropped whenever the
        // record is rebuilt through the builder.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Named arguments default to the current values, so copy(geo = null) changes only geo. Nested
    // messages are passed on as the same references, not deep-copied.
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        installation: Installation? = this.installation,
        license: License? = this.license,
        browser: Browser? = this.browser,
        submit: BrowserExtensionsThreatDataReport? = this.submit,
        unknownFields: ByteString = this.unknownFields
    ): BrowserExtensionsThreatDataRecord = BrowserExtensionsThreatDataRecord(
        event,
        identity,
        product,
        platform,
        geo,
        installation,
        license,
        browser,
        submit,
        unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BrowserExtensionsThreatDataRecord) return false
        // Unknown bytes are compared too, so two records with identical known fields but different
        // leftover bytes from decoding are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (installation != other.installation) return false
        if (license != other.license) return false
        if (browser != other.browser) return false
        if (submit != other.submit) return false
        return true
    }

    // Caches the result in the inherited hashCode property, where 0 means not yet computed. A
    // record whose hash happens to come out as 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null adding 0. For example, a start of 1 and an event hash of 2 give 39, and a null
            // identity then gives 39 * 37 = 1443. Reordering these lines changes every hash value.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (installation?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (submit?.hashCode() ?: 0)
            // The cache is written only once the whole sum is done, so another reader sees either
            // 0 or the final value, never a partial sum.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, so a record with nothing set prints as
    // BrowserExtensionsThreatDataRecord{}. Unknown bytes are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (installation != null) result += """installation=$installation"""
        if (license != null) result += """license=$license"""
        if (browser != null) result += """browser=$browser"""
        if (submit != null) result += """submit=$submit"""
        return result.joinToString(
            prefix = "BrowserExtensionsThreatDataRecord{",
            separator = ", ",
            postfix = "}"
        )
    }

    // Mutable counterpart for assembling a record field by field. Its fields are plain JVM fields
    // for Java callers, and nothing is checked because every field may stay null.
    class Builder : Message.Builder<BrowserExtensionsThreatDataRecord, Builder>() {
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
        var browser: Browser? = null

        @JvmField
        var submit: BrowserExtensionsThreatDataReport? = null

        /**
         * Takes a snapshot of the builder's current values, so later assignments on the builder do
         * not alter a record already built.
         */
        override fun build(): BrowserExtensionsThreatDataRecord = BrowserExtensionsThreatDataRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            installation = installation,
            license = license,
            browser = browser,
            submit = submit,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Fixes the Java serialization version of this message class.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * One shared adapter for the class. LENGTH_DELIMITED is used because the record is
         * embedded as a length-prefixed message, and the type URL names it when it is packed into
         * an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BrowserExtensionsThreatDataRecord> =
            object : ProtoAdapter<BrowserExtensionsThreatDataRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                BrowserExtensionsThreatDataRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.BrowserExtensionsThreatDataRecord",
                Syntax.PROTO_2,
                null
            ) {
                // Sums the tagged size of each field plus the raw unknown bytes. A null field adds
                // 0 bytes, so an empty record with no unknown fields has size 0. This total must
                // equal what encode writes.
                override fun encodedSize(value: BrowserExtensionsThreatDataRecord): Int {
                    var size = value.unknownFields.size
                    size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                    size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                    size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                    size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                    size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                    size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
                    size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                    size += Browser.ADAPTER.encodedSizeWithTag(8, value.browser)
                    // Tag 100 needs a two-byte key: (100 << 3) | 2 = 802 exceeds 127, so it takes
                    // two varint bytes. Tags 1 to 8 fit in one byte, since (8 << 3) | 2 = 66.
                    size += BrowserExtensionsThreatDataReport.ADAPTER.encodedSizeWithTag(100, value.submit)
                    return size
                }

                // Writes the known fields in ascending tag order and the unknown bytes after them.
                override fun encode(writer: ProtoWriter, value: BrowserExtensionsThreatDataRecord) {
                    Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                    Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                    Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                    Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                    Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                    Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
                    License.ADAPTER.encodeWithTag(writer, 7, value.license)
                    Browser.ADAPTER.encodeWithTag(writer, 8, value.browser)
                    BrowserExtensionsThreatDataReport.ADAPTER.encodeWithTag(writer, 100, value.submit)
                    // Appending the unknown bytes last means tags that were unknown at decode time
                    // come after tag 100 on re-encode, whatever their original position.
                    writer.writeBytes(value.unknownFields)
                }

                // Every field starts as null, so tags missing from the input leave their fields
                // null. forEachTag reads tags until the message ends and returns the bytes
                // gathered by readUnknownField.
                override fun decode(reader: ProtoReader): BrowserExtensionsThreatDataRecord {
                    var event: Event? = null
                    var identity: Identity? = null
                    var product: Product? = null
                    var platform: Platform? = null
                    var geo: Geo? = null
                    var installation: Installation? = null
                    var license: License? = null
                    var browser: Browser? = null
                    var submit: BrowserExtensionsThreatDataReport? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated tag overwrites the earlier value here, so the last
                            // occurrence of each field wins.
                            1 -> event = Event.ADAPTER.decode(reader)
                            2 -> identity = Identity.ADAPTER.decode(reader)
                            3 -> product = Product.ADAPTER.decode(reader)
                            4 -> platform = Platform.ADAPTER.decode(reader)
                            5 -> geo = Geo.ADAPTER.decode(reader)
                            6 -> installation = Installation.ADAPTER.decode(reader)
                            7 -> license = License.ADAPTER.decode(reader)
                            8 -> browser = Browser.ADAPTER.decode(reader)
                            100 -> submit = BrowserExtensionsThreatDataReport.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Passing the gathered unknown bytes on lets a later encode write back tags
                    // this adapter could not interpret.
                    return BrowserExtensionsThreatDataRecord(
                        event = event,
                        identity = identity,
                        product = product,
                        platform = platform,
                        geo = geo,
                        installation = installation,
                        license = license,
                        browser = browser,
                        submit = submit,
                        unknownFields = unknownFields
                    )
                }

                // Returns a copy in which each present nested message goes through its own
                // adapter's redact, and the unknown bytes are dropped. None of this record's own
                // fields is cleared, so only what the nested adapters strip disappears.
                override fun redact(value: BrowserExtensionsThreatDataRecord):
                    BrowserExtensionsThreatDataRecord = value.copy(
                    event = value.event?.let(Event.ADAPTER::redact),
                    identity = value.identity?.let(Identity.ADAPTER::redact),
                    product = value.product?.let(Product.ADAPTER::redact),
                    platform = value.platform?.let(Platform.ADAPTER::redact),
                    geo = value.geo?.let(Geo.ADAPTER::redact),
                    installation = value.installation?.let(Installation.ADAPTER::redact),
                    license = value.license?.let(License.ADAPTER::redact),
                    browser = value.browser?.let(Browser.ADAPTER::redact),
                    submit = value.submit?.let(BrowserExtensionsThreatDataReport.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
