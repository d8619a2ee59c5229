/*
 * Defines a proto2 record message that bundles optional event, identity, product, platform, geo
 * and license context with a data broker request payload stored at tag 1000. The class is
 * immutable, and Builder is its mutable counterpart: newBuilder copies a record into a Builder,
 * and build turns it back into a record. ADAPTER does all wire work: it sizes, encodes, decodes
 * and redacts the message by delegating each field to that field type's own ADAPTER. Bytes for
 * tags this code does not recognise are kept in unknownFields. Decode collects them and encode
 * writes them back, so a round trip keeps data added by newer schemas.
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
 * Every field is nullable, and null means the field is absent on the wire. unknownFields carries
 * the raw bytes of any unrecognised tags found while decoding.
 */
class DataBrokerRequestRecord(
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
        adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
    )
    @JvmField
    val license: License? = null,
    @field:WireField(
        tag = 1000,
        adapter = "com.avast.analytics.v4.proto.DataBrokerRequest#ADAPTER"
    )
    @JvmField
    val data_broker_request: DataBrokerRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataBrokerRequestRecord, DataBrokerRequestRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every known field and the unknown bytes, so calling build on the result right away
     * gives a record equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.identity = identity
        builder.product = product
        builder.platform = platform
        builder.geo = geo
        builder.license = license
        builder.data_broker_request = data_broker_request
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so a caller can name only the fields to change
     * and get a new record while this one stays unchanged.
     */
    fun copy(
        event: Event? = this.event,
        identity: Identity? = this.identity,
        product: Product? = this.product,
        platform: Platform? = this.platform,
        geo: Geo? = this.geo,
        license: License? = this.license,
        data_broker_request: DataBrokerRequest? = this.data_broker_request,
        unknownFields: ByteString = this.unknownFields
    ): DataBrokerRequestRecord {
        return DataBrokerRequestRecord(event, identity, product, platform, geo, license, 
                data_broker_request, unknownFields)
    }

    /**
     * Unknown bytes take part in equality. Two records with the same known fields but different
     * unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataBrokerRequestRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (identity != other.identity) return false
        if (product != other.product) return false
        if (platform != other.platform) return false
        if (geo != other.geo) return false
        if (license != other.license) return false
        if (data_broker_request != other.data_broker_request) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, and 0 there means it has not been computed yet. A
     * record whose hash really works out to 0 is recomputed on every call. Each step multiplies by
     * 37 and adds a field's hash, or 0 for null. With unknown hash u and only event set with hash
     * e, the result is (u*37+e)*37^6, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (identity?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (geo?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (data_broker_request?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed and unknown bytes are left out, so a record with nothing set
     * prints as DataBrokerRequestRecord{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += "event=$event"
        if (identity != null) result += "identity=$identity"
        if (product != null) result += "product=$product"
        if (platform != null) result += "platform=$platform"
        if (geo != null) result += "geo=$geo"
        if (license != null) result += "license=$license"
        if (data_broker_request != null) result += "data_broker_request=$data_broker_request"
        return result.joinToString(prefix = "DataBrokerRequestRecord{", separator = ", ", 
                postfix = "}")
    }

    /**
     * Fields are public and may be set in any order. No field is required, so build never rejects
     * a Builder.
     */
    class Builder : Message.Builder<DataBrokerRequestRecord, Builder>() {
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
        var data_broker_request: DataBrokerRequest? = null

        /**
         * buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
         * newBuilder carries unrecognised tags into the rebuilt record.
         */
        override fun build(): DataBrokerRequestRecord {
            return DataBrokerRequestRecord(event, identity, product, platform, geo, license,
                    data_broker_request, buildUnknownFields())
        }
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used when this message is nested inside another. The
         * type URL string identifies the message when it is packed into a google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DataBrokerRequestRecord> = object :
                ProtoAdapter<DataBrokerRequestRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            DataBrokerRequestRecord::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.DataBrokerRequestRecord", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because the writer relies on this size for
            // length prefixes. encodedSizeWithTag returns 0 for a null field. Tag 1000 has a key
            // of 1000<<3|2 = 8002, which takes two varint bytes, unlike the one byte needed for
            // tags 1 to 6.
            override fun encodedSize(value: DataBrokerRequestRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
                size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
                size += License.ADAPTER.encodedSizeWithTag(6, value.license)
                size += DataBrokerRequest.ADAPTER.encodedSizeWithTag(1000, 
                        value.data_broker_request)
                return size
            }

            // Null fields write nothing. Known fields go out in ascending tag order, and the
            // preserved unknown bytes are appended last, so they follow the known fields in the
            // output.
            override fun encode(writer: ProtoWriter, value: DataBrokerRequestRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
                Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
                License.ADAPTER.encodeWithTag(writer, 6, value.license)
                DataBrokerRequest.ADAPTER.encodeWithTag(writer, 1000, value.data_broker_request)
                writer.writeBytes(value.unknownFields)
            }

            // forEachTag calls the lambda once per field on the wire and returns the unrecognised
            // bytes it buffered. If a tag appears more than once, the later decoded value
            // overwrites the earlier one, because each branch is a plain assignment.
            override fun decode(reader: ProtoReader): DataBrokerRequestRecord {
                var event: Event? = null
                var identity: Identity? = null
                var product: Product? = null
                var platform: Platform? = null
                var geo: Geo? = null
                var license: License? = null
                var data_broker_request: DataBrokerRequest? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        2 -> identity = Identity.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        4 -> platform = Platform.ADAPTER.decode(reader)
                        5 -> geo = Geo.ADAPTER.decode(reader)
                        6 -> license = License.ADAPTER.decode(reader)
                        // Tag 1000 is handled the same way as tags 1 to 6. Its large number
                        // affects only the key size, not the decoding path.
                        1000 -> data_broker_request = DataBrokerRequest.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DataBrokerRequestRecord(
                    event = event,
                    identity = identity,
                    product = product,
                    platform = platform,
                    geo = geo,
                    license = license,
                    data_broker_request = data_broker_request,
                    unknownFields = unknownFields
                )
            }

            // Each present sub-message is redacted by its own adapter, so redaction reaches nested
            // fields. Unknown bytes are dropped entirely, since their contents cannot be inspected
            // field by field.
            override fun redact(value: DataBrokerRequestRecord): DataBrokerRequestRecord = 
                    value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                identity = value.identity?.let(Identity.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                platform = value.platform?.let(Platform.ADAPTER::redact),
                geo = value.geo?.let(Geo.ADAPTER::redact),
                license = value.license?.let(License.ADAPTER::redact),
                data_broker_request = value.data_broker_request?.let(DataBrokerRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Sets a fixed version number for the Java serialization form of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
