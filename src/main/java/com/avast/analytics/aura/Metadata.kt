/*
 * Models a protobuf message with one optional string field under tag 1, along with its wire
 * encoding, equality, cached hashing and text form. Instances are immutable: changes go through
 * newBuilder or copy, and Builder.build assembles a new instance. ADAPTER writes the field and
 * then any retained unknown bytes. Decode collects unrecognized tags, so a decode-then-encode
 * round trip keeps them. Other messages embed this one by calling ADAPTER with their own tag.
 */
package com.avast.analytics.aura

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Metadata(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val backend_environment: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the field and the retained unknown bytes into a fresh Builder, so later edits to the
     * builder never touch this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.backendEnvironment = backend_environment
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        backend_environment: String? = this.backend_environment,
        unknownFields: ByteString = this.unknownFields
    ): Metadata = Metadata(backend_environment, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Metadata) return false
        if (unknownFields != other.unknownFields) return false
        if (backend_environment != other.backend_environment) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a value
     * whose hash really comes out as 0 is recomputed on every call. A null field contributes 0 to
     * the result*37 chain.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (backend_environment?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a value with nothing set prints as Metadata{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (backend_environment != null) result += """backend_environment=${sanitize(backend_environment)}"""
        return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Metadata, Builder>() {
        @JvmField
        var backendEnvironment: String? = null

        override fun build(): Metadata {
            return Metadata(
                backend_environment = backendEnvironment,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
            FieldEncoding.LENGTH_DELIMITED, 
            Metadata::class, 
            "type.googleapis.com/com.avast.analytics.aura.Metadata", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must match encode byte for byte. For backend_environment "abc" the size is 1 key
            // byte + 1 length byte + 3 bytes = 5; a null field adds 0 because it is not written.
            override fun encodedSize(value: Metadata): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.backend_environment)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Metadata) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backend_environment)
                writer.writeBytes(value.unknownFields)
            }

            // A repeated tag 1 overwrites the earlier value, so the last one wins. Any other tag
            // is kept as unknown bytes, which forEachTag returns.
            override fun decode(reader: ProtoReader): Metadata {
                var backend_environment: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> backend_environment = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Metadata(
                    backend_environment = backend_environment,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes and keeps backend_environment as it is.
            override fun redact(value: Metadata): Metadata = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
