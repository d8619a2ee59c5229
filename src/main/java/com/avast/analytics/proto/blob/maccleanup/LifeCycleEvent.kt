/*
 * Wraps an optional ProductInfo in an immutable proto2 message and converts it to and from the
 * wire format through the companion ADAPTER. The Builder, copy and decode all end in the same
 * constructor. Every path carries the unknown-field bytes along, so data under tags other than 1
 * survives a decode followed by a re-encode.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class LifeCycleEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
    )
    @JvmField
    val product_info: ProductInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LifeCycleEvent, LifeCycleEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Returns a fresh mutable Builder seeded with product_info and the unknown bytes, so later
     * changes to the builder never alter this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.product_info = product_info
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LifeCycleEvent) return false
        // Unknown bytes take part in equality, so two events with the same product_info but
        // different unparsed tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (product_info != other.product_info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A stored hash of 0 means none has been cached yet, so the value is computed once and
        // kept; a result that is itself 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (product_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null product_info is left out, so an event without it prints as LifeCycleEvent{}.
        if (product_info != null) result += """product_info=$product_info"""
        return result.joinToString(prefix = "LifeCycleEvent{", separator = ", ", postfix = "}")
    }

    fun copy(product_info: ProductInfo? = this.product_info, unknownFields: ByteString =
      this.unknownFields): LifeCycleEvent = LifeCycleEvent(product_info,
      unknownFields)

    class Builder : Message.Builder<LifeCycleEvent, Builder>() {
        @JvmField
        var product_info: ProductInfo? = null

        override fun build(): LifeCycleEvent = LifeCycleEvent(product_info,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LifeCycleEvent> = object : ProtoAdapter<LifeCycleEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            LifeCycleEvent::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.LifeCycleEvent",
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: LifeCycleEvent): Int {
                var size = value.unknownFields.size
                size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LifeCycleEvent) {
                ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LifeCycleEvent {
                var product_info: ProductInfo? = null
                // forEachTag hands each tag to this block and returns the bytes of every tag
                // passed to readUnknownField; a repeated tag 1 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> product_info = ProductInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LifeCycleEvent(
                    product_info = product_info,
                    unknownFields = unknownFields
                )
            }

            // Runs product_info through its own adapter's redact and drops all unknown bytes,
            // because their content is never examined.
            override fun redact(value: LifeCycleEvent): LifeCycleEvent = value.copy(
                product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
