/*
 * Models a proto2 message generated for the Wire library. It holds four optional strings (hive,
 * key, value, path), an optional nested RegistryData, and the raw bytes of any fields this class
 * does not recognize. Instances are immutable, so changes go through copy or through newBuilder
 * followed by build. The companion ADAPTER does the wire work: decode reads tags into locals and
 * calls the constructor, encode writes fields in tag order, and encodedSize must report exactly
 * the bytes that encode writes.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an empty message is valid. The nested message
 * is stored as data_ but appears as data in copy, in the Builder and in the schema name given by
 * declaredName.
 */
class Registry(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val hive: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val key: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val value: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val path: String? = null,
    @field:WireField(tag = 5, adapter = "com.avast.analytics.payload.edr.RegistryData#ADAPTER", declaredName = "data")
    @JvmField
    val data_: RegistryData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Registry, Registry.Builder>(ADAPTER, unknownFields) {
    
    /**
     * Copies every field and the retained unknown-field bytes into a fresh Builder, so calling
     * build on an unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        return Builder().apply {
        hive = this@Registry.hive
          key = this@Registry.key
          value = this@Registry.value
          path = this@Registry.path
          data = this@Registry.data_
        addUnknownFields(unknownFields)
        }
    }
    
    fun copy(
        hive: String? = this.hive,
        key: String? = this.key,
        value: String? = this.value,
        path: String? = this.path,
        data: RegistryData? = this.data_,
        unknownFields: ByteString = this.unknownFields
    ): Registry = Registry(hive, key, value, path, data, unknownFields)
    
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Registry) return false
        // Unknown-field bytes take part in equality, so two messages with identical known fields
        // but different unrecognized data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (hive != other.hive) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (path != other.path) return false
        if (data_ != other.data_) return false
        return true
    }
    
    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field contributes 0 through Kotlin's nullable hashCode, so each null step
            // only multiplies the running result by 37.
            result = result * 37 + hive.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + path.hashCode()
            result = result * 37 + data_.hashCode()
            hashCode = result
        }
        return result
    }
    
    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, and strings pass through sanitize; with every field
        // null the output is Registry{}.
        if (hive != null) result += """hive=${sanitize(hive)}"""
        if (key != null) result += """key=${sanitize(key)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        if (path != null) result += """path=${sanitize(path)}"""
        // The nested message is printed through its own toString, under the property name data_
        // rather than data.
        if (data_ != null) result += """data_=$data_"""
        return result.joinToString(prefix = "Registry{", separator = ", ", postfix = "}")
    }
    
    class Builder : Message.Builder<Registry, Builder>() {
        @JvmField
        var hive: String? = null
        @JvmField
        var key: String? = null
        @JvmField
        var value: String? = null
        @JvmField
        var path: String? = null
        @JvmField
        var data: RegistryData? = null
        
        /**
         * Unknown fields gathered on the builder, including those copied in by newBuilder, are
         * attached to the built message.
         */
        override fun build(): Registry = Registry(hive, key, value, path, data, buildUnknownFields())
    }
    
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Registry> = object : ProtoAdapter<Registry>(
            FieldEncoding.LENGTH_DELIMITED, 
            Registry::class, 
            "type.googleapis.com/com.avast.analytics.payload.edr.Registry", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun decode(reader: ProtoReader): Registry {
                var hive: String? = null
                var key: String? = null
                var value: String? = null
                var path: String? = null
                var data: RegistryData? = null
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // below. Together the two calls bound this message's bytes and collect any skipped
                // fields.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up. A tag seen more
                    // than once overwrites its local, so the last occurrence wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> hive = ProtoAdapter.STRING.decode(reader)
                        2 -> key = ProtoAdapter.STRING.decode(reader)
                        3 -> value = ProtoAdapter.STRING.decode(reader)
                        4 -> path = ProtoAdapter.STRING.decode(reader)
                        5 -> data = RegistryData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Registry(
                    hive = hive,
                    key = key,
                    value = value,
                    path = path,
                    data_ = data,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
            
            override fun encode(writer: ProtoWriter, value: Registry) {
                // Fields go out in tag order, and encodeWithTag writes nothing for a null value,
                // so an all-null message encodes to just its unknown-field bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hive)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
                RegistryData.ADAPTER.encodeWithTag(writer, 5, value.data_)
                // Unrecognized fields are written after the known ones, so they survive a decode
                // and re-encode.
                writer.writeBytes(value.unknownFields)
            }
            
            override fun encodedSize(value: Registry): Int {
                // This sum must match, field for field, what encode writes, because it gives the
                // length prefix when this message is nested. Any term added to encode needs the
                // same term here.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hive)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
                size += RegistryData.ADAPTER.encodedSizeWithTag(5, value.data_)
                return size
            }
            
            // Drops the unknown-field bytes and redacts the nested data through RegistryData's
            // adapter, while keeping the four strings as they are; a null data stays null.
            override fun redact(value: Registry): Registry = value.copy(
                data = value.data_?.let(RegistryData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
