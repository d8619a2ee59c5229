/*
 * Defines an immutable proto2 message with five optional string fields, plus a Wire ProtoAdapter
 * that converts it to and from the protobuf binary format. A message is made through the
 * constructor, through copy, or through the mutable Builder that newBuilder returns, and every
 * path carries the unknown-field bytes along. The companion ADAPTER does all serialization:
 * encodedSize and encode walk tags 1 to 5 in the same order, and decode gathers each field into a
 * local before building the message once. Bytes for tags this class does not know are kept and
 * written back after the known fields, so a decode–encode round trip does not drop them.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each constructor property is bound to a fixed protobuf tag by its WireField annotation, and null
 * means the field is absent, so the adapter neither writes nor counts it.
 */
class Agent(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val id: String? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ephemeral_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Agent, Agent.Builder>(ADAPTER, unknownFields) {
    /**
     * Maps every property onto the Builder, with ephemeral_id landing in the camel-case
     * ephemeralId, and adds the retained unknown fields so that build() returns an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.version = version
        builder.name = name
        builder.type = type
        builder.id = id
        builder.ephemeralId = ephemeral_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so callers pass only what changes; redact
     * relies on this to replace just the unknown fields.
     */
    fun copy(
        version: String? = this.version,
        name: String? = this.name,
        type: String? = this.type,
        id: String? = this.id,
        ephemeral_id: String? = this.ephemeral_id,
        unknownFields: ByteString = this.unknownFields
    ): Agent = Agent(version, name, type, id, ephemeral_id, unknownFields)

    /**
     * Unknown fields count toward equality, so two messages with identical known fields but
     * different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Agent) return false
        if (unknownFields != other.unknownFields) return false
        if (version != other.version) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (ephemeral_id != other.ephemeral_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
     * message whose hash really comes out as 0 is recomputed on every call, with the same result.
     * Each null field adds 0 before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (ephemeral_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, with strings passed through Internal.sanitize; a message
     * with every field null prints as Agent{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (version != null) result += """version=${sanitize(version)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (ephemeral_id != null) result += """ephemeral_id=${sanitize(ephemeral_id)}"""
        return result.joinToString(prefix = "Agent{", separator = ", ", postfix = "}")
    }

    /**
     * The fields are public and mutable, so a Builder can be filled in field by field, and build()
     * can be called repeatedly to get independent messages.
     */
    class Builder : Message.Builder<Agent, Builder>() {
        @JvmField
        var version: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var type: String? = null

        @JvmField
        var id: String? = null

        @JvmField
        var ephemeralId: String? = null

        /**
         * buildUnknownFields returns the bytes collected through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        override fun build(): Agent = Agent(version, name, type, id, ephemeralId, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Agent> = object : ProtoAdapter<Agent>(
            FieldEncoding.LENGTH_DELIMITED,
            Agent::class,
            "type.googleapis.com/com.avast.analytics.payload.edr.Agent",
            Syntax.PROTO_2,
            null
        ) {
            // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. This
            // total must match what encode writes, because enclosing messages use it as the length
            // prefix.
            override fun encodedSize(`value`: Agent): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ephemeral_id)
                return size
            }

            // Known fields go out in tag order and the unknown bytes go last, so unknown fields do
            // not keep their original position relative to known ones.
            override fun encode(writer: ProtoWriter, `value`: Agent) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ephemeral_id)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null and stays null unless its tag appears. If a tag repeats,
            // the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): Agent {
                var version: String? = null
                var name: String? = null
                var type: String? = null
                var id: String? = null
                var ephemeral_id: String? = null
                // forEachTag reads tags until the end of this message and returns the bytes that
                // readUnknownField collected for unrecognized tags; those bytes become the
                // message's unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> version = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        4 -> id = ProtoAdapter.STRING.decode(reader)
                        5 -> ephemeral_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Agent(
                    version = version,
                    name = name,
                    type = type,
                    id = id,
                    ephemeral_id = ephemeral_id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; all five string fields are kept as they are.
            override fun redact(`value`: Agent): Agent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
