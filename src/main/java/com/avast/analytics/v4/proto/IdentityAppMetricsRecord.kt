/*
 * Defines the proto2 record carried inside IdentityAppMetricsEnvelope: six optional nested
 * messages, with event, product, platform and geo under tags 1 and 3 to 5, metrics under 1000 and
 * browser under 1006. Each nested value is handed to its own type's ADAPTER, so this class deals
 * only with keys, order and unknown bytes. decode collects whatever tags arrive into locals and
 * builds one instance. encode and encodedSize visit the fields in ascending tag order and append
 * the unknown bytes last. newBuilder, Builder.build and copy rebuild instances and carry those
 * bytes along.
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
 * Every field is nullable and defaults to null, and null fields are not written, so a record built
 * with no arguments encodes to zero bytes.
 */
class IdentityAppMetricsRecord(
        @field:WireField(
                tag = 1,
                adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
        )
        @JvmField
        val event: Event? = null,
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
                tag = 1000,
                adapter = "com.avast.analytics.v4.proto.IdentityAppMetrics#ADAPTER"
        )
        @JvmField
        val metrics: IdentityAppMetrics? = null,
        @field:WireField(
                tag = 1006,
                adapter = "com.avast.analytics.v4.proto.Browser#ADAPTER"
        )
        @JvmField
        val browser: Browser? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentityAppMetricsRecord, IdentityAppMetricsRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field reference and the unknown bytes into the Builder, so building it
     * unchanged yields a record equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.metrics = metrics
        builder.browser = browser
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentityAppMetricsRecord) return false
        // Unknown bytes take part in equality, so records decoded from payloads with different
        // unrecognized tags are unequal even when all six fields match.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (metrics != other.metrics) return false
        if (browser != other.browser) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Fields are folded in tag order as result * 37 + field hash, and each missing field adds
        // 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (metrics?.hashCode() ?: 0)
            result = result * 37 + (browser?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, in tag order. For example, a record with just geo set
        // prints IdentityAppMetricsRecord{geo=...}.
        if (event != null) result += """event=$event"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (metrics != null) result += """metrics=$metrics"""
        if (browser != null) result += """browser=$browser"""
        return result.joinToString(prefix = "IdentityAppMetricsRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(geo = null) changes only geo and keeps
     * the other fields and the unknown bytes.
     */
    fun copy(
            event: Event? = this.event,
            product: Product? = this.product,
            platform: Platform? = this.platform,
            geo: Geo? = this.geo,
            metrics: IdentityAppMetrics? = this.metrics,
            browser: Browser? = this.browser,
            unknownFields: ByteString = this.unknownFields
    ): IdentityAppMetricsRecord =
            IdentityAppMetricsRecord(event, product, platform, geo, metrics, browser, unknownFields)

    class Builder : Message.Builder<IdentityAppMetricsRecord, Builder>() {
        @JvmField
        var event: Event? =
                null

        @JvmField
        var product: Product? =
                null

        @JvmField
        var platform: Platform? =
                null

        @JvmField
        var geo: Geo? =
                null

        @JvmField
        var metrics: IdentityAppMetrics? =
                null

        @JvmField
        var browser: Browser? =
                null

        // Passing buildUnknownFields means bytes added through addUnknownFields, as newBuilder
        // does, reappear on the new record.
        override fun build(): IdentityAppMetricsRecord = IdentityAppMetricsRecord(
                event = event,
                product = product,
                platform = platform,
                geo = geo,
                metrics = metrics,
                browser = browser,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<IdentityAppMetricsRecord> = object : ProtoAdapter<IdentityAppMetricsRecord>(
                FieldEncoding.LENGTH_DELIMITED,
                IdentityAppMetricsRecord::class,
                "type.googleapis.com/com.avast.analytics.v4.proto.IdentityAppMetricsRecord",
                Syntax.PROTO_2,
                null
        ) {
            // Adds up the unknown bytes plus each present field's key, length prefix and body;
            // null fields add 0. The keys for tags 1 to 5 fit in one byte, since the largest is (5
            // shl 3) or 2 = 42. Tag 1000 gives key 8002 and tag 1006 gives key 8050, and each of
            // these needs two varint bytes. So metrics and browser each cost one byte more in
            // overhead than the low-numbered fields.
            override fun encodedSize(value: IdentityAppMetricsRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += IdentityAppMetrics.ADAPTER.encodedSizeWithTag(1000, value.metrics)
                size += Browser.ADAPTER.encodedSizeWithTag(1006, value.browser)
                return size
            }

            // Writes in the same order that encodedSize counts. The unknown bytes always go after
            // the known fields, so their original position among the known tags is lost on
            // re-encode.
            override fun encode(writer: ProtoWriter, value: IdentityAppMetricsRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                IdentityAppMetrics.ADAPTER.encodeWithTag(writer, 1000, value.metrics)
                Browser.ADAPTER.encodeWithTag(writer, 1006, value.browser)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): IdentityAppMetricsRecord {
                var event: Event? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var metrics: IdentityAppMetrics? = null
                var browser: Browser? = null
                // forEachTag reads the message to its end and returns the bytes collected by
                // readUnknownField, which become the record's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that occurs more than once overwrites its local, so the last
                        // occurrence of each field wins.
                        1 -> event = Event.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        1000 -> metrics = IdentityAppMetrics.ADAPTER.decode(reader)
                        1006 -> browser = Browser.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IdentityAppMetricsRecord(
                        event = event,
                        product = product,
                        platform = platform,
                        geo = geo,
                        metrics = metrics,
                        browser = browser,
                        unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter, leaves null fields as
            // null, and empties the unknown bytes.
            override fun redact(value: IdentityAppMetricsRecord): IdentityAppMetricsRecord =
                    value.copy(
                            event = value.event?.let(Event.ADAPTER::redact),
                            product = value.product?.let(Product.ADAPTER::redact),
                            platform = value.platform?.let(Platform.ADAPTER::redact),
                            geo = value.geo?.let(Geo.ADAPTER::redact),
                            metrics = value.metrics?.let(IdentityAppMetrics.ADAPTER::redact),
                            browser = value.browser?.let(Browser.ADAPTER::redact),
                            unknownFields = ByteString.EMPTY
                    )
        }

        /**
         * Fixed serial version used for Java serialization of the record.
         */
        private const val serialVersionUID: Long = 0L
    }
}
