/*
 * Immutable proto2 record that bundles an event, identity, product, platform and geo context with
 * a ransomware-decryptors report carried under tag 100, plus any unrecognized wire fields kept as
 * raw bytes. The companion ADAPTER does the wire work: decode collects each tag into a local and
 * then builds one instance, and encode writes the known fields in tag order followed by the
 * preserved unknown bytes. Changes go through newBuilder/Builder.build or copy, since fields are
 * read-only. Equality and hashing cover every field including unknownFields, and redact strips
 * unknown bytes while redacting each nested message.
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

class RansomwareDecryptorsRecord(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER", )
    @JvmField
    val event: Event? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER", )
    @JvmField
    val identity: Identity? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER", )
    @JvmField
    val product: Product? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER", )
    @JvmField
    val platform: Platform? = null,
    @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER", )
    @JvmField
    val geo: Geo? = null,
    @field:WireField(tag = 100, adapter = "com.avast.analytics.v4.proto.RansomwareDecryptorsReport#ADAPTER", )
    @JvmField
    val submit: RansomwareDecryptorsReport? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RansomwareDecryptorsRecord, RansomwareDecryptorsRecord.Builder>(ADAPTER,
        unknownFields)  {
    /**
     * Seeds a mutable Builder with every current field and the unknown bytes, so build() on an
     * unchanged builder gives a record equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.submit = submit
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; nested
     * messages are passed by reference, not rebuilt.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        submit: RansomwareDecryptorsReport? = this.submit,
        unknownFields: ByteString = this.unknownFields
    ): RansomwareDecryptorsRecord = RansomwareDecryptorsRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        submit = submit,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RansomwareDecryptorsRecord) return false
        // Unknown bytes take part in equality, so two records with the same known fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (submit != other.submit) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field; this is sound only because every field
     * is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero means "not yet computed", so a record whose hash really works out to 0 is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counted as 0;
            // for example, if unknownFields hashes to 1 and only event is set with hash 2, this
            // step gives 1*37+2 = 39, and each later null field multiplies by 37 again, with Int
            // overflow wrapping silently.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (submit?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a record with just geo set prints as
     * RansomwareDecryptorsRecord{geo=...}; unknown fields are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (submit != null) result += """submit=$submit"""
        return result.joinToString(prefix = "RansomwareDecryptorsRecord{", separator = ", ",
                postfix = "}")
    }

    /**
     * Mutable staging area for a record; unknown fields gathered by the base builder are turned
     * into bytes by buildUnknownFields() when build() runs.
     */
    class Builder : Message.Builder<RansomwareDecryptorsRecord, Builder>() {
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
        var submit: RansomwareDecryptorsReport? = null

        override fun build(): RansomwareDecryptorsRecord = RansomwareDecryptorsRecord(
            event = event,
            identity = identity,
            product = product,
            platform = platform,
            geo = geo,
            submit = submit,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Single shared adapter that turns records into length-delimited proto2 bytes and back,
         * and also redacts them; the type URL names the message for packed Any values.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RansomwareDecryptorsRecord> = object :
                ProtoAdapter<RansomwareDecryptorsRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            RansomwareDecryptorsRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.RansomwareDecryptorsRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums the preserved unknown bytes plus each field's tag-and-payload size; a null
            // field adds 0, so for a record with only geo set the result is the geo size plus the
            // unknown bytes.
            override fun encodedSize(value: RansomwareDecryptorsRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += RansomwareDecryptorsReport.ADAPTER.encodedSizeWithTag(100, value.submit)
                return size
            }

            // Null fields are skipped by encodeWithTag, so only present fields reach the writer.
            override fun encode(writer: ProtoWriter, value: RansomwareDecryptorsRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                RansomwareDecryptorsReport.ADAPTER.encodeWithTag(writer, 100, value.submit)
                // Unknown bytes are appended last, after the known fields, so tags this code does
                // not model survive a decode-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RansomwareDecryptorsRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var submit: RansomwareDecryptorsReport? = null
                // forEachTag runs the block once per field on the wire and returns the bytes of
                // every field sent to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag appears more than once, the later value replaces the earlier
                        // one rather than being merged.
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        100 -> submit = RansomwareDecryptorsReport.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RansomwareDecryptorsRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    submit = submit,
                    unknownFields = unknownFields
                )
            }

            // Builds a copy in which every present nested message is passed through its own
            // adapter's redact, and unknown bytes are dropped, since their contents cannot be
            // checked.
            override fun redact(value: RansomwareDecryptorsRecord): RansomwareDecryptorsRecord =
                    value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                submit = value.submit?.let(RansomwareDecryptorsReport.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
