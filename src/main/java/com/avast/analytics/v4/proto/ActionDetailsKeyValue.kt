/*
 * Holds one optional string key paired with one optional string value, and serves as the element
 * type of the details list in ActionDetails. Instances are immutable. Changes go through copy or
 * through newBuilder, edit, then build, and both paths carry unknown fields along. The companion
 * ADAPTER encodes the key under tag 1 and the value under tag 2, and reads them back while keeping
 * unrecognised tags as raw bytes. ActionDetails calls this adapter for each element, so changes
 * here also alter that message's wire size and bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ActionDetailsKeyValue(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val key: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActionDetailsKeyValue, ActionDetailsKeyValue.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        key: String? = this.key,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields
    ) = ActionDetailsKeyValue(key, value, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActionDetailsKeyValue) return false
        // Unknown fields are compared first, so entries whose key and value match are still
        // unequal if they were decoded with different extra tags.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            // Order matters: the key is folded in before the value with multiplier 37, so swapping
            // key and value normally gives a different hash.
            result = result * 37 + (value?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an entry with neither field set prints as
        // ActionDetailsKeyValue{}; strings that are set pass through sanitize first.
        if (key != null) result += """key=${sanitize(key)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "ActionDetailsKeyValue{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ActionDetailsKeyValue, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var value: String? = null

        override fun build() = ActionDetailsKeyValue(
            key = key,
            value = value,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ActionDetailsKeyValue> = object : ProtoAdapter<ActionDetailsKeyValue>(
            FieldEncoding.LENGTH_DELIMITED,
            ActionDetailsKeyValue::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.ActionDetailsKeyValue",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(value: ActionDetailsKeyValue): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                // Both fields are optional and each null one adds 0, so an entry with only a
                // two-character key measures 1 key byte + 1 length byte + 2 = 4 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ActionDetailsKeyValue) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ActionDetailsKeyValue {
                var key: String? = null
                var value: String? = null
                // forEachTag reads to the end of this entry's bytes and returns the tags routed to
                // readUnknownField as one ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ActionDetailsKeyValue(
                    key = key,
                    value = value,
                    unknownFields = unknownFields
                )
            }

            // Nothing here is marked for redaction, so the key and value survive and only the
            // unknown fields are cleared.
            override fun redact(value: ActionDetailsKeyValue): ActionDetailsKeyValue = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
