/*
 * Models a proto2 message generated for the Wire library. It holds an optional type string, a
 * repeated list of strings, an optional string named bytes, and any unrecognized fields. The list
 * is copied into an immutable list at construction, so the decoder and the Builder can pass
 * mutable lists without later changes leaking in. The companion ADAPTER decodes tags into locals,
 * appending each tag-2 occurrence to the list, and encodes fields in tag order, with encodedSize
 * mirroring encode exactly.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class RegistryData(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val type: String? = null,
    strings: List<String> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val bytes: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RegistryData, RegistryData.Builder>(ADAPTER, unknownFields) {

    /**
     * Stored as an immutable copy of the constructor argument, so the message's list cannot change
     * after construction. An empty list, never null, stands for no entries.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    @JvmField
    val strings: List<String> = immutableCopyOf("strings", strings)
    
    override fun newBuilder(): Builder {
        return Builder().apply {
        type = this@RegistryData.type
          // The builder gets the message's immutable list; to change entries, assign a new list to
          // the builder's field.
          strings = this@RegistryData.strings
          bytes = this@RegistryData.bytes
        addUnknownFields(unknownFields)
        }
    }
    
    fun copy(
        type: String? = this.type,
        strings: List<String> = this.strings,
        bytes: String? = this.bytes,
        unknownFields: ByteString = this.unknownFields
    ): RegistryData = RegistryData(type, strings, bytes, unknownFields)
    
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RegistryData) return false
        // Both unknown fields and list order count here: the same strings in a different order
        // make the messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (strings != other.strings) return false
        if (bytes != other.bytes) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = hashCode
        // As in Registry, 0 marks an uncomputed hash in the inherited cache, and the list hashes
        // by its elements in order.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + strings.hashCode()
            result = result * 37 + bytes.hashCode()
            hashCode = result
        }
        return result
    }
    
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=${sanitize(type)}"""
        // An empty list is left out entirely, so a message with no fields set prints as
        // RegistryData{}.
        if (strings.isNotEmpty()) result += """strings=${sanitize(strings)}"""
        if (bytes != null) result += """bytes=${sanitize(bytes)}"""
        return result.joinToString(prefix = "RegistryData{", separator = ", ", postfix = "}")
    }
    
    class Builder : Message.Builder<RegistryData, Builder>() {
        @JvmField
        var type: String? = null
        @JvmField
        var strings: List<String> = emptyList()
        @JvmField
        var bytes: String? = null
        
        /**
         * The constructor copies the builder's list, so changing or reusing the builder after
         * build does not affect the built message.
         */
        override fun build(): RegistryData = RegistryData(type, strings, bytes, buildUnknownFields())
    }
    
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RegistryData> = object : ProtoAdapter<RegistryData>(
            FieldEncoding.LENGTH_DELIMITED, 
            RegistryData::class, 
            "type.googleapis.com/com.avast.analytics.payload.edr.RegistryData", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun decode(reader: ProtoReader): RegistryData {
                var type: String? = null
                // A mutable list collects entries here, and the constructor makes the immutable
                // copy that the message keeps.
                val strings = mutableListOf<String>()
                var bytes: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 field adds one string, in wire order, while the singular tags
                        // 1 and 3 keep only their last occurrence.
                        2 -> strings += ProtoAdapter.STRING.decode(reader)
                        3 -> bytes = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RegistryData(
                    type = type,
                    strings = strings,
                    bytes = bytes,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
            
            override fun encode(writer: ProtoWriter, value: RegistryData) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                // asRepeated writes one tag-2 field per element in list order, and nothing for an
                // empty list. For example, ["a","b"] becomes two separate tag-2 strings.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.strings)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bytes)
                // Unrecognized fields are written after the known ones, so they survive a decode
                // and re-encode.
                writer.writeBytes(value.unknownFields)
            }
            
            override fun encodedSize(value: RegistryData): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                // Sizes the whole list the same way encode writes it, so these two methods must
                // change together.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.strings)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bytes)
                return size
            }
            
            // Only the unknown-field bytes are dropped; type, strings and bytes are kept
            // unchanged.
            override fun redact(value: RegistryData): RegistryData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
