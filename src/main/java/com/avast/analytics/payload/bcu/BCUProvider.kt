/*
 * Holds an optional name and id as a proto2 message and converts it to and from wire bytes through
 * the companion ADAPTER. Decoding fills two locals and constructs the instance, keeping any
 * unrecognised tags as unknownFields. newBuilder copies the values into a mutable Builder whose
 * build() makes a new instance, and copy replaces chosen fields directly.
 */
package com.avast.analytics.payload.bcu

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

class BCUProvider(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUProvider, BCUProvider.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.id = id
        // Unknown fields are carried into the builder, so build() reproduces them through
        // buildUnknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        name: String? = this.name,
        id: String? = this.id,
        unknownFields: ByteString = this.unknownFields
    ): BCUProvider = BCUProvider(name, id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BCUProvider) return false
        // Unknown fields take part in equality along with name and id.
        return unknownFields == other.unknownFields
                && name == other.name
                && id == other.id
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // With both fields null the result is unknownFields.hashCode() * 37 * 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
		// Strings pass through sanitize before printing, and null fields are left out entirely.
		if (name != null) result += """name=${sanitize(name)}"""
		if (id != null) result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "BCUProvider{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<BCUProvider, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var id: String? = null

        override fun build(): BCUProvider {
            return BCUProvider(
                name = name,
                id = id,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BCUProvider> = object : ProtoAdapter<BCUProvider>(
            FieldEncoding.LENGTH_DELIMITED, 
            BCUProvider::class, 
            "type.googleapis.com/com.avast.analytics.payload.bcu.BCUProvider", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: BCUProvider): Int {
                var size = value.unknownFields.size
                // A null name or id adds no bytes here and is not written by encode either, which
                // keeps this sum equal to the encoded length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BCUProvider) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BCUProvider {
                var name: String? = null
                var id: String? = null
                val token = reader.beginMessage()
                while (true) {
                    // Tag -1 ends the loop. If name or id appears more than once, the last value
                    // read wins, and any other tag is stored as an unknown field rather than
                    // rejected.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BCUProvider(
                    name = name,
                    id = id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither string is redacted here; only the unknown fields are cleared.
            override fun redact(value: BCUProvider): BCUProvider = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
