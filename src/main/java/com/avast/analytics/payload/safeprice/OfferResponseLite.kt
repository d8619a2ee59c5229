/*
 * Holds a protobuf message whose only known content is a repeated list of ItemLite entries under
 * tag 6, plus the bytes of any tags it does not recognize. The companion ADAPTER converts it to
 * and from the wire form. Decoding gathers each tag-6 entry into a list and keeps other tags as
 * raw bytes, and encoding writes the list back followed by those bytes, so unrecognized data
 * survives a round trip. Builder and copy both end in the constructor, which freezes the list, and
 * the hash is computed once and then cached.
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
import kotlin.jvm.JvmField
import okio.ByteString

class OfferResponseLite(
        items: List<ItemLite> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
) : Message<OfferResponseLite, OfferResponseLite.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.payload.safeprice.ItemLite#ADAPTER",
            label = WireField.Label.REPEATED,
    )
    @JvmField
    val items: List<ItemLite> = immutableCopyOf("items", items)

    override fun newBuilder(): Builder = Builder().also { builder ->
        builder.items = items
        builder.addUnknownFields(unknownFields)
    }

    fun copy(items: List<ItemLite> = this.items, unknownFields: ByteString = this.unknownFields): OfferResponseLite =
            OfferResponseLite(items, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OfferResponseLite) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field holds 0 until the hash is first computed, so a message
        // whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: an unknown-bytes hash of h and an items hash of k give h*37+k.
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // An empty list is left out, so a message with no items prints as "OfferResponseLite{}".
        if (items.isNotEmpty()) add("items=$items")
    }.joinToString(prefix = "OfferResponseLite{", separator = ", ", postfix = "}")

    class Builder : Message.Builder<OfferResponseLite, Builder>() {
        @JvmField
        var items: List<ItemLite> = emptyList()

        override fun build() = OfferResponseLite(
                items = items,
                unknownFields = buildUnknownFields(),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OfferResponseLite> = object : ProtoAdapter<OfferResponseLite>(
                FieldEncoding.LENGTH_DELIMITED,
                OfferResponseLite::class,
                "type.googleapis.com/com.avast.analytics.payload.safeprice.OfferResponseLite",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(`value`: OfferResponseLite): Int {
                var size = 0
                // Each element is written as its own tag-6 length-delimited record, so an empty
                // list adds 0 bytes.
                size += ItemLite.ADAPTER.asRepeated().encodedSizeWithTag(6, value.items)
                size += value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OfferResponseLite) {
                ItemLite.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.items)
                // Unknown bytes are written after the known fields, so a re-encoded message keeps
                // them but not necessarily in their original position.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): OfferResponseLite {
                var items = mutableListOf<ItemLite>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Repeats append in wire order: tag 6 appearing three times yields three
                        // items, each decoded from its own length-delimited slice.
                        6 -> items.add(ItemLite.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OfferResponseLite(
                        items = items,
                        unknownFields = unknownFields,
                )
            }

            // Each element is redacted by ItemLite's own adapter, and the unknown bytes are
            // dropped entirely.
            override fun redact(`value`: OfferResponseLite): OfferResponseLite = value.copy(
                    items = value.items.redactElements(ItemLite.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
