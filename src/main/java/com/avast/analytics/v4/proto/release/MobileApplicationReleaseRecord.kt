/*
 * Defines a proto2 message with three optional nested-message fields at tags 1, 3 and 1000, along
 * with the Wire code to build, compare, print, copy, serialize and redact it. An instance comes
 * from the constructor, the Builder or ADAPTER.decode, and leaves through ADAPTER.encode. Encoding
 * writes the known fields in tag order and then appends any unknown fields kept from decoding.
 * newBuilder and build connect the instance and its Builder, mapping the property sauron_json to
 * the builder field sauronJson.
 */
package com.avast.analytics.v4.proto.release

import com.avast.analytics.v4.proto.Event
import com.avast.analytics.v4.proto.Product
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class MobileApplicationReleaseRecord(
    @JvmField
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER")
    val event: Event? = null,
    @JvmField
    @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER")
    val product: Product? = null,
    @JvmField
    @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.release.SauronMobileDependencies#ADAPTER")
    val sauron_json: SauronMobileDependencies? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileApplicationReleaseRecord, MobileApplicationReleaseRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Fills a new Builder with every current value, including the unknown fields, so calling
     * build() on an unchanged builder gives an equal record.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.product = product
        builder.sauronJson = sauron_json
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields count toward equality, so a record decoded with extra tags is not equal to
     * one built without them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MobileApplicationReleaseRecord) return false
        return unknownFields == other.unknownFields
                && event == other.event
                && product == other.product
                && sauron_json == other.sauron_json
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means it has not been computed
     * yet. A null field adds 0, so with all three fields null the result is h*37*37*37, where h is
     * the unknown-fields hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (sauron_json?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a record with just a product prints as
     * MobileApplicationReleaseRecord{product=...} and an empty record prints as
     * MobileApplicationReleaseRecord{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        event?.let { result += """event=$it""" }
        product?.let { result += """product=$it""" }
        sauron_json?.let { result += """sauron_json=$it""" }
        return result.joinToString(prefix = "MobileApplicationReleaseRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
        event: Event? = this.event,
        product: Product? = this.product,
        sauron_json: SauronMobileDependencies? = this.sauron_json,
        unknownFields: ByteString = this.unknownFields
    ): MobileApplicationReleaseRecord = MobileApplicationReleaseRecord(event, product, sauron_json, unknownFields)

    class Builder : Message.Builder<MobileApplicationReleaseRecord, Builder>() {
        @JvmField
        var event: Event? = null

        @JvmField
        var product: Product? = null

        @JvmField
        var sauronJson: SauronMobileDependencies? = null

        override fun build(): MobileApplicationReleaseRecord = MobileApplicationReleaseRecord(
            event = event,
            product = product,
            sauron_json = sauronJson,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MobileApplicationReleaseRecord> = object : ProtoAdapter<MobileApplicationReleaseRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            MobileApplicationReleaseRecord::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.release.MobileApplicationReleaseRecord",
            Syntax.PROTO_2,
            null
        ) {
            // This must match what encode writes: the stored unknown-field bytes plus the tagged
            // size of each field, delegated to each nested adapter.
            override fun encodedSize(`value`: MobileApplicationReleaseRecord): Int {
                var size = value.unknownFields.size
                size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
                size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
                size += SauronMobileDependencies.ADAPTER.encodedSizeWithTag(1000, value.sauron_json)
                return size
            }

            // Unknown-field bytes are appended unchanged after the known tags, so tags that this
            // class does not know survive a decode and re-encode round trip.
            override fun encode(writer: ProtoWriter, `value`: MobileApplicationReleaseRecord) {
                Event.ADAPTER.encodeWithTag(writer, 1, value.event)
                Product.ADAPTER.encodeWithTag(writer, 3, value.product)
                SauronMobileDependencies.ADAPTER.encodeWithTag(writer, 1000, value.sauron_json)
                writer.writeBytes(value.unknownFields)
            }

            // Each known tag assigns its local variable, so if tag 3 appears twice, the second
            // Product replaces the first. Every other tag goes to readUnknownField, and forEachTag
            // returns those bytes as the unknown fields.
            override fun decode(reader: ProtoReader): MobileApplicationReleaseRecord {
                var event: Event? = null
                var product: Product? = null
                var sauron_json: SauronMobileDependencies? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> event = Event.ADAPTER.decode(reader)
                        3 -> product = Product.ADAPTER.decode(reader)
                        1000 -> sauron_json = SauronMobileDependencies.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MobileApplicationReleaseRecord(
                    event = event,
                    product = product,
                    sauron_json = sauron_json,
                    unknownFields = unknownFields
                )
            }

            // Each present nested value goes through its own adapter's redact, and the unknown
            // fields are dropped entirely.
            override fun redact(`value`: MobileApplicationReleaseRecord): MobileApplicationReleaseRecord = value.copy(
                event = value.event?.let(Event.ADAPTER::redact),
                product = value.product?.let(Product.ADAPTER::redact),
                sauron_json = value.sauron_json?.let(SauronMobileDependencies.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
