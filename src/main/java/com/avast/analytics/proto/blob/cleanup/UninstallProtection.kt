/*
 * Carries an optional name and two optional unsigned 64-bit counts, items and size, as an
 * immutable protobuf message, and moves it between bytes and objects through the companion
 * ADAPTER. The adapter writes tags 1 to 3 in order, skips any that are null, and then appends the
 * unknown bytes kept from decoding, so unrecognised fields survive a round trip. newBuilder, copy
 * and Builder.build all end in the same constructor. Every instance therefore has the same shape
 * and compares by all three fields plus its unknown bytes.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UninstallProtection(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val items: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val size: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UninstallProtection, UninstallProtection.Builder>(ADAPTER, unknownFields) {
    /**
     * The Builder properties have the same names as the message's, so each assignment is a direct
     * copy. The unknown bytes are carried over too.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.items = items
        builder.size = size
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps the current value, while passing null explicitly clears that
     * field.
     */
    fun copy(
        name: String? = this.name,
        items: Long? = this.items,
        size: Long? = this.size,
        unknownFields: ByteString = this.unknownFields
    ): UninstallProtection = UninstallProtection(name, items, size, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UninstallProtection) return false
        // Unknown bytes are compared first. Two messages with equal known fields but different
        // unrecognised data are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (items != other.items) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so the order
        // of the fields affects the result. The value is cached once it is nonzero.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (items?.hashCode() ?: 0)
            result = result * 37 + (size?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        // Counts print as a signed Long, so a uint64 above Long.MAX_VALUE shows as a negative
        // number.
        if (items != null) result += """items=$items"""
        if (size != null) result += """size=$size"""
        return result.joinToString(prefix = "UninstallProtection{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<UninstallProtection, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var items: Long? = null

        @JvmField
        var size: Long? = null

        /**
         * Nothing is checked here, so any field may still be null when build() runs.
         */
        override fun build(): UninstallProtection = UninstallProtection(name, items, size,
                buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UninstallProtection> = object : ProtoAdapter<UninstallProtection>(
            FieldEncoding.LENGTH_DELIMITED, 
            UninstallProtection::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.UninstallProtection", 
            Syntax.PROTO_2, 
            null
        ) {
            // UINT64 values are written as varints. For example, items = 300 takes 1 tag byte and
            // 2 varint bytes, 3 in all, and a null field adds 0.
            override fun encodedSize(value: UninstallProtection): Int =
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
                    ProtoAdapter.UINT64.encodedSizeWithTag(2, value.items) +
                    ProtoAdapter.UINT64.encodedSizeWithTag(3, value.size) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UninstallProtection) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.items)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.size)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UninstallProtection {
                var name: String? = null
                var items: Long? = null
                var size: Long? = null
                // Each tag seen overwrites its local variable, so a repeated tag keeps its last
                // value. Tags other than 1 to 3 are collected into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> items = ProtoAdapter.UINT64.decode(reader)
                        3 -> size = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UninstallProtection(
                    name = name,
                    items = items,
                    size = size,
                    unknownFields = unknownFields
                )
            }

            // Known fields pass through unchanged, and only the unknown bytes are dropped.
            override fun redact(value: UninstallProtection): UninstallProtection = value.copy(
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0
    }
}
