/*
 * Holds a protobuf message with an optional int32 ticket and a repeated list of Namedvalue
 * messages, and converts it to and from the wire format through the companion ADAPTER. Nested
 * Namedvalue entries are sized, written, read and redacted by Namedvalue.ADAPTER, so this adapter
 * only frames them under tag 2. Instances are immutable, so edits go through copy or through a
 * Builder from newBuilder, and build passes the list back through the constructor. Tags the
 * adapter does not know are kept in unknownFields and written back after the known fields.
 */
package com.avast.analytics.proto.blob.ccleaner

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

class Ccdebug(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val ticket: Int? = null,
    named_value: List<Namedvalue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Ccdebug, Ccdebug.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the class body rather than in the constructor, so that the stored list can be
     * produced by immutableCopyOf from the constructor argument.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.ccleaner.Namedvalue#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val named_value: List<Namedvalue> = immutableCopyOf("named_value", named_value)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ticket = ticket
        // The builder receives the message's own list reference, and build passes it back through
        // the constructor.
        builder.named_value = named_value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        ticket: Int? = this.ticket,
        named_value: List<Namedvalue> = this.named_value,
        unknownFields: ByteString = this.unknownFields
    ): Ccdebug = Ccdebug(ticket, named_value, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ccdebug) return false
        if (unknownFields != other.unknownFields) return false
        if (ticket != other.ticket) return false
        // List equality compares elements one by one in order, so the same entries in a different
        // order make two messages unequal.
        if (named_value != other.named_value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ticket.hashCode()
            result = result * 37 + named_value.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (ticket != null) result += """ticket=$ticket"""
        // An empty list is left out, so a message with only ticket 5 prints as Ccdebug{ticket=5}.
        if (named_value.isNotEmpty()) result += """named_value=$named_value"""
        return result.joinToString(prefix = "Ccdebug{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Ccdebug, Builder>() {
        @JvmField
        var ticket: Int? = null

        @JvmField
        var named_value: List<Namedvalue> = emptyList()

        override fun build(): Ccdebug = Ccdebug(
            ticket = ticket,
            named_value = named_value,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Ccdebug> = object : ProtoAdapter<Ccdebug>(
            FieldEncoding.LENGTH_DELIMITED,
            Ccdebug::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.Ccdebug",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: Ccdebug): Int {
                var size = value.unknownFields.size
                // Tag 1 uses plain int32 rather than sint32, so a negative ticket is written as a
                // ten-byte varint.
                size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.ticket)
                // Each element is counted as its own tag 2 entry with a length prefix, and an
                // empty list adds nothing.
                size += Namedvalue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.named_value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Ccdebug) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ticket)
                Namedvalue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.named_value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Ccdebug {
                var ticket: Int? = null
                val named_value = mutableListOf<Namedvalue>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ticket = ProtoAdapter.INT32.decode(reader)
                        // Every tag 2 occurrence appends one element, so entries keep the order
                        // they had on the wire.
                        2 -> named_value.add(Namedvalue.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Ccdebug(
                    ticket = ticket,
                    named_value = named_value,
                    unknownFields = unknownFields
                )
            }

            // Besides dropping unknown fields, each Namedvalue is redacted by its own adapter,
            // while ticket is kept.
            override fun redact(value: Ccdebug): Ccdebug = value.copy(
                named_value = value.named_value.redactElements(Namedvalue.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
