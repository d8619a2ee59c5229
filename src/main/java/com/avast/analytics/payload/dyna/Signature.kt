/*
 * Signature is a proto2 message holding an optional name and two unsigned 32-bit numbers, severity
 * and confidence. ADAPTER turns wire bytes into instances and back, and keeps any tags it does not
 * recognise as raw bytes in unknownFields so they survive a re-encode. Instances are immutable:
 * changes go through newBuilder and Builder.build, or through copy, and both carry the unknown
 * bytes along.
 */
package com.avast.analytics.payload.dyna

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the tag is absent, so encoding writes nothing for it.
 */
@Suppress("UNCHECKED_CAST")
class Signature(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val severity: Int? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val confidence: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY) : Message<Signature, Signature.Builder>(ADAPTER, unknownFields) {
    /**
     * The unknown bytes are copied too, so newBuilder().build() gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.name = name
        builder.severity = severity
        builder.confidence = confidence
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Signature) return false
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unrecognised tags are not equal.
        return unknownFields == other.unknownFields
                && name == other.name
                && severity == other.severity
                && confidence == other.confidence
    }

    override fun hashCode(): Int {
        // The cached value 0 means not yet computed, so a hash that really works out to 0 is
        // recomputed on every call; caching is safe because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, and a
            // null field adds 0.
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (severity?.hashCode() ?: 0)
            result = result * 37 + (confidence?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the name goes through Internal.sanitize, and absent fields are left out, so a
        // message with no fields prints "Signature{}".
        if (name != null) result += """name=${sanitize(name)}"""
        if (severity != null) result += """severity=$severity"""
        if (confidence != null) result += """confidence=$confidence"""
        return result.joinToString(prefix = "Signature{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String? = this.name,
        severity: Int? = this.severity,
        confidence: Int? = this.confidence,
        unknownFields: ByteString = this.unknownFields
    ): Signature = Signature(name, severity, confidence, unknownFields)

    class Builder : Message.Builder<Signature, Builder>() {
        @JvmField
        var name: String? = null

        @JvmField
        var severity: Int? = null

        @JvmField
        var confidence: Int? = null

        // The unknown bytes gathered by the builder are passed into the new message.
        override fun build(): Signature {
            return Signature(
                name = name,
                severity = severity,
                confidence = confidence,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Signature> = object : ProtoAdapter<Signature>(
            FieldEncoding.LENGTH_DELIMITED,
            Signature::class,
            "type.googleapis.com/com.avast.analytics.payload.dyna.Signature",
            Syntax.PROTO_2,
            null
        ) {
            // This must count exactly the bytes that encode writes, with null fields counting 0.
            override fun encodedSize(value: Signature): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.severity)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.confidence)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Signature) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2,
                        value.severity)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3,
                        value.confidence)
                // Unknown bytes are written after the known fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Signature {
                var name: String? = null
                var severity: Int? = null
                var confidence: Int? = null
                // forEachTag reads until the message ends and returns the bytes collected by
                // readUnknownField; if a tag repeats, its last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // A uint32 is held in a signed Int, so the wire value 4294967295 decodes
                        // as -1.
                        2 -> severity = ProtoAdapter.UINT32.decode(reader)
                        3 -> confidence = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Signature(
                    name = name,
                    severity = severity,
                    confidence = confidence,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; name, severity and confidence are kept as they
            // are.
            override fun redact(value: Signature): Signature = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
