/*
 * Describes a request for scripts: optional client information plus a list of int32 script ids,
 * read from and written to protobuf bytes with the Wire library. The companion ADAPTER writes the
 * client info under tag 1, then each id as its own tag-2 field, then any unknown bytes. Its decode
 * gathers repeated tag-2 values into a list in the order they arrive. The constructor stores an
 * immutable copy of the id list, so a caller changing the list it passed in doesn't alter the
 * message; changes go through copy or through newBuilder and build.
 */
package com.avast.analytics.payload.scu_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ScriptInfoRequest(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.payload.scu_v2.ClientInfo#ADAPTER")
    @JvmField
    val client_info: ClientInfo? = null,
    script_id: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScriptInfoRequest, ScriptInfoRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Held as an immutable copy of the constructor argument; its order matches the order of tag-2
     * fields on the wire, and duplicate ids are kept.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED)
    @JvmField
    val script_id: List<Int> = immutableCopyOf("script_id", script_id)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.client_info = client_info
        // The builder gets the same immutable list, so to change ids a caller assigns a new list
        // rather than adding to this one.
        builder.script_id = script_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        client_info: ClientInfo? = this.client_info,
        script_id: List<Int> = this.script_id,
        unknownFields: ByteString = this.unknownFields,
    ): ScriptInfoRequest = ScriptInfoRequest(client_info, script_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScriptInfoRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (client_info != other.client_info) return false
        // List equality compares both order and elements, so [1, 2] and [2, 1] make unequal
        // messages.
        if (script_id != other.script_id) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed, as in the other
        // generated messages.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (client_info?.hashCode() ?: 0)
            result = result * 37 + script_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (client_info != null) result += """client_info=$client_info"""
        // An empty list is left out of the text, so an instance with nothing set prints as
        // ScriptInfoRequest{}.
        if (script_id.isNotEmpty()) result += """script_id=$script_id"""
        return result.joinToString(prefix = "ScriptInfoRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScriptInfoRequest, Builder>() {
        @JvmField
        var client_info: ClientInfo? = null
        @JvmField
        var script_id: List<Int> = emptyList()

        override fun build(): ScriptInfoRequest =
            ScriptInfoRequest(client_info, script_id, buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ScriptInfoRequest> = object : ProtoAdapter<ScriptInfoRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ScriptInfoRequest::class,
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ScriptInfoRequest",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: ScriptInfoRequest): Int {
                var size = value.unknownFields.size
                size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
                // asRepeated gives every element its own tag, so the ids [5, 300] take 2 bytes for
                // 5 (tag plus value) and 3 for 300, 5 in all; an empty list adds 0.
                size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.script_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ScriptInfoRequest) {
                ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
                ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.script_id)
                // Unknown bytes come last, after every known field.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScriptInfoRequest {
                var client_info: ClientInfo? = null
                // A mutable list collects ids during decoding; the constructor then copies it into
                // the immutable script_id.
                val script_id = mutableListOf<Int>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client_info = ClientInfo.ADAPTER.decode(reader)
                        // Each tag-2 field adds one id, so the ids keep the order they had on the
                        // wire.
                        2 -> script_id.add(ProtoAdapter.INT32.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScriptInfoRequest(
                    client_info = client_info,
                    script_id = script_id,
                    unknownFields = unknownFields
                )
            }

            // Client info is redacted by its own adapter and unknown bytes are dropped, while
            // script_id passes through copy unchanged.
            override fun redact(`value`: ScriptInfoRequest): ScriptInfoRequest = value.copy(
                client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
