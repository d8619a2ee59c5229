/*
 * Holds one optional string key and one optional string value, the element type of FileRelation's
 * repeated properties field, and reads and writes it as a proto2 message through Wire. ADAPTER
 * encodes key as tag 1 and value as tag 2 and keeps any other tag as unknown bytes. The class adds
 * value equality, a cached hash, sanitized printing, and copy or Builder paths for changes.
 * Nothing enforces unique keys, so a FileRelation can hold several entries with the same key and
 * keeps all of them in wire order.
 */
package com.avast.viruslab.scavenger.filerelations

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PropertiesEntry(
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
) : Message<PropertiesEntry, PropertiesEntry.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries unknownFields into the builder as well, so a rebuilt entry equals the original.
     */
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
            ): PropertiesEntry = PropertiesEntry(key, value, unknownFields)

    /**
     * Key, value and retained unknown bytes must all match, and a null key equals only another
     * null key.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PropertiesEntry) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Uses the same lazy caching as FileRelation, where 0 means not computed. With both strings
     * null, the result is unknownFields.hashCode() times 37 times 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key?.hashCode() ?: 0)
            result = result * 37 + (value?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * An entry with key "a" and no value prints as PropertiesEntry{key=a}; an entry with neither
     * prints PropertiesEntry{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (key != null) result += """key=${sanitize(key)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "PropertiesEntry{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<PropertiesEntry, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var value: String? = null

        override fun build(): PropertiesEntry {
            return PropertiesEntry(
                    key,
                    value,
                    buildUnknownFields()
                    )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropertiesEntry> = object : ProtoAdapter<PropertiesEntry>(
              FieldEncoding.LENGTH_DELIMITED, 
          PropertiesEntry::class, 
          "type.googleapis.com/com.avast.viruslab.scavenger.filerelations.PropertiesEntry", 
          Syntax.PROTO_2, 
          null
        ) {
            // Must match encode exactly: unset strings add nothing, and the unknown bytes add
            // their raw length.
            override fun encodedSize(value: PropertiesEntry): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PropertiesEntry) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated key or value tag keeps the last value read. Unmatched tags are collected
            // by forEachTag into unknownFields.
            override fun decode(reader: ProtoReader): PropertiesEntry {
                var key: String? = null
                var value: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> value = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PropertiesEntry(
                    key = key,
                    value = value,
                    unknownFields = unknownFields
                )
            }

            // Neither string is marked redacted, so redaction only strips the unknown bytes.
            // FileRelation's redact applies this to every property.
            override fun redact(value: PropertiesEntry): PropertiesEntry = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
