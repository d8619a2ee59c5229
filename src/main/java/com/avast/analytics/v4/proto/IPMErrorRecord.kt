/*
 * Holds one IPM error report as a proto2 message made of five optional context sub-messages
 * (event, identity, product, platform, geo) plus an IPMErrorData payload at tag 1000, all
 * immutable once built. The companion ADAPTER sizes, encodes, decodes and redacts a record by
 * handing each field to that field's own ADAPTER, so nested messages are processed by their own
 * code. Builder and copy both pass values back through the constructor. Tags read off the wire
 * that are not recognised travel along in unknownFields, so re-encoding keeps them. equals,
 * hashCode and toString are written by hand over the same six fields.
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

class IPMErrorRecord(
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
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.IPMErrorData#ADAPTER"
    )
    @JvmField
    val ipm_error: IPMErrorData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IPMErrorRecord, IPMErrorRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field into a fresh Builder. The property ipm_error maps to the builder field
     * ipmError, so a new field must be added here, in the Builder and in build() alike.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.ipmError = ipm_error
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(geo = null) gives a record that is
     * identical except that geo is absent. redact relies on this to replace only the fields it
     * names.
     */
    public fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        ipm_error: IPMErrorData? = this.ipm_error,
        unknownFields: ByteString = this.unknownFields
    ): IPMErrorRecord = IPMErrorRecord(
        event,
        identity,
        product,
        platform,
        geo,
        ipm_error,
        unknownFields
    )

    /**
     * Two records are equal only when all six fields and the preserved unknown bytes match.
     * Records that differ only in unrecognised tags therefore compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IPMErrorRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (ipm_error != other.ipm_error) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
     * record whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash, with null counting as 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (ipm_error?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a record with every field null prints as
     * IPMErrorRecord{}. Unknown fields are never printed.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (identity != null) result += """identity=$identity"""
        if (product != null) result += """product=$product"""
        if (platform != null) result += """platform=$platform"""
        if (geo != null) result += """geo=$geo"""
        if (ipm_error != null) result += """ipm_error=$ipm_error"""
        return result.joinToString(prefix = "IPMErrorRecord{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable staging area whose public fields are set directly. build() hands them to the
     * constructor unchecked, so any mix of nulls is accepted.
     */
    class Builder : Message.Builder<IPMErrorRecord, Builder>() {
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
        var ipmError: IPMErrorData? = null

        public override fun build(): IPMErrorRecord = IPMErrorRecord(
            event,
            identity,
            product,
            platform,
            geo,
            ipmError,
            buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IPMErrorRecord> = object : ProtoAdapter<IPMErrorRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            IPMErrorRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.IPMErrorRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Sums per-field sizes the same way encode writes them, and a null field contributes
            // 0. ipm_error's tag 1000 costs a two-byte key, because (1000 shl 3) or 2 = 8002
            // exceeds the 127 that fits in one varint byte.
            public override fun encodedSize(value: IPMErrorRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += IPMErrorData.ADAPTER.encodedSizeWithTag(1000, value.ipm_error)
                return size
            }

            // Writes the fields in ascending tag order and the preserved unknown bytes last. The
            // total must agree with encodedSize, which is used to size the length prefix of an
            // enclosing message.
            public override fun encode(writer: ProtoWriter, value: IPMErrorRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                IPMErrorData.ADAPTER.encodeWithTag(writer, 1000, value.ipm_error)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the message ends, and a tag seen more than once overwrites the
            // earlier value. Any other tag is kept raw by readUnknownField, and forEachTag returns
            // those bytes as unknownFields.
            public override fun decode(reader: ProtoReader): IPMErrorRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var ipm_error: IPMErrorData? = null
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> event = Event.ADAPTER.decode(reader)
                  2 -> identity = Identity.ADAPTER.decode(reader)
                  3 -> product = Product.ADAPTER.decode(reader)
                  4 -> platform = Platform.ADAPTER.decode(reader)
                  5 -> geo = Geo.ADAPTER.decode(reader)
                  1000 -> ipm_error = IPMErrorData.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
             }
                return IPMErrorRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    ipm_error = ipm_error,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present sub-message through its own adapter and drops all unknown
            // bytes, since their content cannot be inspected field by field.
            public override fun redact(value: IPMErrorRecord): IPMErrorRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                ipm_error = value.ipm_error?.let(IPMErrorData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
