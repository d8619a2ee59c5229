/*
 * Holds a proto2 response message with five scalar fields and a repeated list of Item, and
 * converts it to and from the protobuf wire format through the Wire runtime. Instances are
 * immutable and are produced by the constructor, the Builder or copy, while newBuilder hands the
 * values back for editing. The companion ADAPTER sizes, writes and reads the fields in tag order,
 * keeping unrecognised tags as unknown bytes that are written back after the known fields. decode
 * gathers repeated items into a list in the order they arrive, and redact recurses into each Item
 * while dropping the unknown bytes.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields use null for absent. The items list is taken as a constructor parameter and stored
 * separately, which lets it be copied on the way in.
 */
class OfferResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val status: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val morepending: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val query: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    items: List<Item> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferResponse, OfferResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * A repeated field: each element is written as its own tag-6 record, and an empty list writes
     * nothing.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.safeprice.Item#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val items: List<Item> = immutableCopyOf("items", items)

    /**
     * The builder receives the same items list, which is immutable, so editing it means assigning
     * a new list.
     */
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.status = status
        builder.morepending = morepending
        builder.query = query
        builder.version = version
        builder.items = items
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (morepending != other.morepending) return false
        if (query != other.query) return false
        if (version != other.version) return false
        // Lists are compared element by element and in order, so the same items in a different
        // order are not equal.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (morepending?.hashCode() ?: 0)
            result = result * 37 + (query?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            // items always contributes, even when empty; an empty list hashes to 1 under the List
            // contract.
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * items is printed only when the list is non-empty, and the string fields are passed through
     * sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (status != null) result += """status=$status"""
        if (morepending != null) result += """morepending=$morepending"""
        if (query != null) result += """query=${sanitize(query)}"""
        if (version != null) result += """version=${sanitize(version)}"""
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "OfferResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep their current values, and a supplied items list is copied again by
     * the constructor.
     */
    fun copy(
        id: String? = this.id,
        status: Int? = this.status,
        morepending: Boolean? = this.morepending,
        query: String? = this.query,
        version: String? = this.version,
        items: List<Item> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): OfferResponse = OfferResponse(id, status, morepending, query, version, items, unknownFields)

    /**
     * items starts as an empty list, and build() copies it into the message through the
     * constructor.
     */
    class Builder : Message.Builder<OfferResponse, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var status: Int? = null

        @JvmField
        var morepending: Boolean? = null

        @JvmField
        var query: String? = null

        @JvmField
        var version: String? = null

        @JvmField
        var items: List<Item> = emptyList()

        override fun build(): OfferResponse = OfferResponse(id, status, morepending, query, version, items,
            buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferResponse> = object : ProtoAdapter<OfferResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            OfferResponse::class, 
            "type.googleapis.com/com.avast.analytics.payload.safeprice.OfferResponse", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(`value`: OfferResponse): Int {
                var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
                      ProtoAdapter.UINT32.encodedSizeWithTag(2, value.status) +
                      ProtoAdapter.BOOL.encodedSizeWithTag(3, value.morepending) +
                      ProtoAdapter.STRING.encodedSizeWithTag(4, value.query) +
                      ProtoAdapter.STRING.encodedSizeWithTag(5, value.version) +
                      Item.ADAPTER.asRepeated().encodedSizeWithTag(6, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OfferResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.status)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.morepending)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.query)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
                // Items are written in list order, after the scalar fields and before the unknown
                // bytes.
                Item.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OfferResponse {
                var id: String? = null
                var status: Int? = null
                var morepending: Boolean? = null
                var query: String? = null
                var version: String? = null
                // Each tag-6 record appends one element, so the wire order is preserved. For
                // example, three tag-6 records become three items in that same order.
                val items = mutableListOf<Item>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // UINT32 is held in a signed Int, so values above Int.MAX_VALUE appear
                        // negative; the wire value 4294967295 reads as -1.
                        2 -> status = ProtoAdapter.UINT32.decode(reader)
                        3 -> morepending = ProtoAdapter.BOOL.decode(reader)
                        4 -> query = ProtoAdapter.STRING.decode(reader)
                        5 -> version = ProtoAdapter.STRING.decode(reader)
                        6 -> items.add(Item.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OfferResponse(
                    id = id,
                    status = status,
                    morepending = morepending,
                    query = query,
                    version = version,
                    items = items,
                    unknownFields = unknownFields
                )
            }

            // Each Item is redacted with its own adapter, the scalar fields are kept, and the
            // unknown bytes are dropped.
            override fun redact(`value`: OfferResponse): OfferResponse = value.copy(
                items = value.items.redactElements(Item.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
