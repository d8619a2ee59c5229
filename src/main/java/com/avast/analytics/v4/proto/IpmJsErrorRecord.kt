/*
 * Models one analytics record that pairs a JavaScript error payload with shared context blocks
 * (event, identity, product, platform, geo, license) and converts it to and from protobuf bytes
 * through the Wire runtime. Instances are immutable; changes go through newBuilder or copy, which
 * both carry the retained unknown bytes forward. The companion ADAPTER drives all wire work:
 * decode fills locals tag by tag and builds one instance, while encodedSize and encode walk the
 * same fields in the same tag order. Equality, hashing and toString all cover the same seven
 * fields plus unknownFields.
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
 * Every field is optional and defaults to null; tag 6 is not declared, so a tag-6 field in input
 * is kept only inside unknownFields.
 */
class IpmJsErrorRecord(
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
            tag = 7,
            adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
            tag = 1000,
            adapter = "com.avast.analytics.v4.proto.IpmJsError#ADAPTER"
    )
    @JvmField
    val ipm_js_error: IpmJsError? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmJsErrorRecord, IpmJsErrorRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field and the unknown bytes into a fresh Builder, so building it unchanged
     * yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.license = license
        builder.ipm_js_error = ipm_js_error
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Omitted arguments keep the current values, so copy(geo = null) changes only geo and keeps
     * unknownFields.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        license: License? = this.license,
        ipm_js_error: IpmJsError? = this.ipm_js_error,
        unknownFields: ByteString = this.unknownFields
    ): IpmJsErrorRecord = IpmJsErrorRecord(event, identity, product, platform, geo, license, ipm_js_error, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IpmJsErrorRecord) return false
        // Unknown bytes are compared first, so two records with identical known fields but
        // different retained unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (license != other.license) return false
        if (ipm_js_error != other.ipm_js_error) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, which is safe because every property
     * is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed", so a record whose hash really is 0 recomputes on every
        // call but still returns the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for example a running value of 2 followed by an event hash of 5 gives 79.
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (ipm_js_error?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so a record with only geo set prints as IpmJsErrorRecord{geo=...};
     * unknownFields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (license != null) result += """license=$license"""
        if (ipm_js_error != null) result += """ipm_js_error=$ipm_js_error"""
        return result.joinToString(prefix = "IpmJsErrorRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used to assemble a record field by field before calling build.
     */
    class Builder : Message.Builder<IpmJsErrorRecord, Builder>() {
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
        var license: License? = null

        @JvmField
        var ipm_js_error: IpmJsError? = null

        /**
         * buildUnknownFields collects whatever was added through addUnknownFields, such as the
         * bytes copied in by newBuilder.
         */
        override fun build(): IpmJsErrorRecord = IpmJsErrorRecord(
                event = event,
                identity = identity,
                product = product,
                platform = platform,
                geo = geo,
                license = license,
                ipm_js_error = ipm_js_error,
                unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Marked LENGTH_DELIMITED because the record is nested or framed as a length-prefixed
         * message, and registered under a type URL for Any-style packing.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IpmJsErrorRecord> = object : ProtoAdapter<IpmJsErrorRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            IpmJsErrorRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.IpmJsErrorRecord",
            Syntax.PROTO_2,
            null
        ) {
            // Must add up exactly the bytes that encode writes; absent (null) fields contribute
            // nothing, and the unknown bytes are counted once, matching their single write at the
            // end of encode.
            override fun encodedSize(value: IpmJsErrorRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += License.ADAPTER.encodedSizeWithTag(7, value.license)
                size += IpmJsError.ADAPTER.encodedSizeWithTag(1000, value.ipm_js_error)
                return size
            }

            // Writes known fields in ascending tag order, so tag 1000 comes after tag 7.
            override fun encode(writer: ProtoWriter, value: IpmJsErrorRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                License.ADAPTER.encodeWithTag(writer, 7, value.license)
                IpmJsError.ADAPTER.encodeWithTag(writer, 1000, value.ipm_js_error)
                // Retained unknown bytes are written after all known fields unchanged, which lets
                // data from newer schemas survive a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Fields start as null and stay null if their tag never appears in the input.
            override fun decode(reader: ProtoReader): IpmJsErrorRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var license: License? = null
                var ipm_js_error: IpmJsError? = null
                // forEachTag loops over every field in the message and returns the bytes gathered
                // by readUnknownField as the unknownFields value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag simply reassigns the local, so the last occurrence in the
                        // input is the one kept.
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        7 -> license = License.ADAPTER.decode(reader)
                        // Any tag not listed here, including 6, is passed to readUnknownField
                        // instead of failing, so its raw bytes end up in unknownFields.
                        1000 -> ipm_js_error = IpmJsError.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Construction happens only after the whole input has been read, so no partially
                // filled record is ever created.
                return IpmJsErrorRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    license = license,
                    ipm_js_error = ipm_js_error,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter, keeps nulls as null, and drops
            // all unknown bytes so that no unrecognised data remains in the redacted copy.
            override fun redact(value: IpmJsErrorRecord): IpmJsErrorRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                ipm_js_error = value.ipm_js_error?.let(IpmJsError.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization id for the Java serialization that Message supports.
         */
        private const val serialVersionUID: Long = 0L
    }
}
