/*
 * Defines an immutable proto2 message holding three optional strings, an optional INT32 and a
 * repeated list of StringStringMap messages, plus its Builder and the ProtoAdapter that reads and
 * writes it. Decoding gathers values into locals, appends each tag-3 record to a mutable list and
 * then constructs one instance. newBuilder, copy and Builder.build also pass through the same
 * constructor, so the flags list is always stored through immutableCopyOf. Tags the adapter does
 * not recognise are kept in unknownFields and written after the known fields, so they survive a
 * decode followed by a re-encode.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The flags constructor parameter is not itself a property; it is stored by the flags declaration
 * in the class body. The other fields default to null, meaning absent.
 */
class MQTTRequest(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val protocol: String? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val version: String? = null,
    flags: List<StringStringMap> = emptyList(),
    @JvmField
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val keep_alive: Int? = null,
    @JvmField
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val client_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MQTTRequest, MQTTRequest.Builder>(ADAPTER, unknownFields) {
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.honeypots.StringStringMap#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    /**
     * The property keeps the result of immutableCopyOf rather than the argument, which matters
     * because decode and Builder pass in lists they created themselves; an empty default gives an
     * empty list, never null.
     */
    val flags: List<StringStringMap> = immutableCopyOf("flags", flags)

    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.protocol = protocol
        builder.version = version
        // Builder.flags is typed as a read-only List, so changing the entries means assigning a
        // new list to it.
        builder.flags = flags
        builder.keepAlive = keep_alive
        builder.clientId = client_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MQTTRequest) return false
        // Unknown fields take part in equality, and flags compare element by element in order, so
        // the same entries in another order make two messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (protocol != other.protocol) return false
        if (version != other.version) return false
        if (flags != other.flags) return false
        if (keep_alive != other.keep_alive) return false
        if (client_id != other.client_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is computed once and cached in the base class's hashCode field; an empty
        // flags list still adds its list hash rather than 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (protocol?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + flags.hashCode()
            result = result * 37 + (keep_alive?.hashCode() ?: 0)
            result = result * 37 + (client_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before joining, flags appear only when the list is
        // non-empty, and unknown fields are never shown.
        if (protocol != null) result += """protocol=${sanitize(protocol)}"""
        if (version != null) result += """version=${sanitize(version)}"""
        if (flags.isNotEmpty()) result += """flags=$flags"""
        if (keep_alive != null) result += """keep_alive=$keep_alive"""
        if (client_id != null) result += """client_id=${sanitize(client_id)}"""
        return result.joinToString(prefix = "MQTTRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Named arguments replace single values, and flags and unknownFields otherwise carry over from
     * this message.
     */
    fun copy(
        protocol: String? = this.protocol,
        version: String? = this.version,
        flags: List<StringStringMap> = this.flags,
        keep_alive: Int? = this.keep_alive,
        client_id: String? = this.client_id,
        unknownFields: ByteString = this.unknownFields,
    ): MQTTRequest = MQTTRequest(protocol, version, flags, keep_alive, client_id, unknownFields)

    /**
     * build hands flags to the constructor, which stores the result of immutableCopyOf, so the
     * built message does not keep the builder's list as its property.
     */
    class Builder : Message.Builder<MQTTRequest, Builder>() {
        @JvmField
        var protocol: String? = null

        @JvmField
        var version: String? = null

        @JvmField
        var flags: List<StringStringMap> = emptyList()

        @JvmField
        var keepAlive: Int? = null

        @JvmField
        var clientId: String? = null

        override fun build(): MQTTRequest {
            return MQTTRequest(
                protocol = protocol,
                version = version,
                flags = flags,
                keep_alive = keepAlive,
                client_id = clientId,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MQTTRequest> = object : ProtoAdapter<MQTTRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            MQTTRequest::class, 
            "type.googleapis.com/com.avast.analytics.honeypots.MQTTRequest", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must equal the bytes that encode writes, because it sizes the length prefix
            // when this message is nested. For example, protocol = "MQTT" costs one key byte, one
            // length byte and four bytes of text, 6 in total. Each flags entry is sized separately
            // with its own key and length, and an empty list adds 0.
            override fun encodedSize(value: MQTTRequest): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.protocol)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
                size += StringStringMap.ADAPTER.asRepeated().encodedSizeWithTag(3, value.flags)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.keep_alive)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MQTTRequest) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.protocol)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
                // Each element is written as its own tag-3 record in list order, so decode
                // rebuilds the list in the same order.
                StringStringMap.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.flags)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.keep_alive)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MQTTRequest {
                var protocol: String? = null
                var version: String? = null
                val flags = mutableListOf<StringStringMap>()
                var keep_alive: Int? = null
                var client_id: String? = null
                // A repeated tag 3 appends an entry, while a repeated scalar tag overwrites, so
                // the last value wins; forEachTag returns the bytes of every tag not handled here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> protocol = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.STRING.decode(reader)
                        3 -> flags.add(StringStringMap.ADAPTER.decode(reader))
                        4 -> keep_alive = ProtoAdapter.INT32.decode(reader)
                        5 -> client_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MQTTRequest(
                    protocol = protocol,
                    version = version,
                    flags = flags,
                    keep_alive = keep_alive,
                    client_id = client_id,
                    unknownFields = unknownFields
                )
            }

            // No MQTTRequest field is marked redacted, so the strings and keep_alive are kept;
            // each flags element is redacted through its adapter and the unknown fields are
            // dropped.
            override fun redact(value: MQTTRequest): MQTTRequest = value.copy(
                flags = value.flags.redactElements(StringStringMap.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
