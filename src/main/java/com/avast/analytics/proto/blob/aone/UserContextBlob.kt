/*
 * Carries an ordered list of ContextItem messages under repeated tag 1 as an immutable proto2
 * message. ADAPTER writes each item as its own tag-1 entry. When reading, it appends items in the
 * order they appear and hands each item's bytes to ContextItem.ADAPTER. Builder, newBuilder and
 * copy move the list and the unknown-field bytes between instances, and redaction passes down into
 * every item.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class UserContextBlob(
    items: List<ContextItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserContextBlob, UserContextBlob.Builder>(ADAPTER, unknownFields) {
    /**
     * The property is declared in the body so that the constructor's list argument goes through
     * immutableCopyOf before it is stored. An empty list is the absent state, since this repeated
     * field is never null.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.aone.ContextItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val items: List<ContextItem> = immutableCopyOf("items", items)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.items = items
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(items: List<ContextItem> = this.items, unknownFields: ByteString = this.unknownFields): UserContextBlob =
        UserContextBlob(items, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserContextBlob) return false
        // Unknown bytes take part in equality, and list comparison depends on order, so the same
        // items in a different order are not equal.
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The list hash depends on element order, which matches equals. The value is cached
            // unless it comes out as 0.
            result = result * 37 + items.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, giving UserContextBlob{}.
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "UserContextBlob{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<UserContextBlob, Builder>() {
        @JvmField
        var items: List<ContextItem> = emptyList()

        /**
         * This setter rejects null elements, but assigning the public items field directly skips
         * that check.
         */
        fun items(items: List<ContextItem>): Builder {
            checkElementsNotNull(items)
            this.items = items
            return this
        }

        override fun build(): UserContextBlob = UserContextBlob(
                items,
                buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserContextBlob> = object : ProtoAdapter<UserContextBlob>(
                FieldEncoding.LENGTH_DELIMITED,
                UserContextBlob::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.aone.UserContextBlob",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: UserContextBlob): Int {
                var size = value.unknownFields.size
                // The size is a sum over the elements: each item costs its tag byte, a length
                // varint and the item's own encoded size, and an empty list adds 0.
                size += ContextItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserContextBlob) {
                ContextItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UserContextBlob {
                // A fresh list is built for each decode. Each tag-1 occurrence appends one item,
                // so three tag-1 entries yield a three-element list in input order.
                val items = mutableListOf<ContextItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> items.add(ContextItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserContextBlob(
                        items = items,
                        unknownFields = unknownFields
                )
            }

            // Each item is replaced by ContextItem.ADAPTER's redacted form and the unknown bytes
            // are dropped, so redaction reaches into the nested messages as well.
            override fun redact(value: UserContextBlob): UserContextBlob = value.copy(
                    items = value.items.redactElements(ContextItem.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
