/*
 * Models an EDR message envelope as an immutable proto2 message with four optional parts: an
 * agent, an event, a host and a 64-bit timestamp. It also keeps any unknown fields met while
 * decoding. Instances come from the constructor, from copy, or from setting fields on the mutable
 * Builder and calling build; newBuilder goes the other way. The companion ADAPTER converts between
 * instances and protobuf wire bytes. It hands the three nested messages to their own adapters
 * under tags 1 to 3 and the timestamp to the INT64 adapter under tag 4.
 */
package com.avast.analytics.payload.edr

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, and a null field is left out when encoding. The tags and adapters
 * in these WireField annotations must match the ones ADAPTER uses.
 */
class EDRMessageEnvelope(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.edr.Agent#ADAPTER"
    )
    val agent: Agent? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.payload.edr.Event#ADAPTER"
    )
    val event: Event? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.edr.Host#ADAPTER"
    )
    val host: Host? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val time_stamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EDRMessageEnvelope, EDRMessageEnvelope.Builder>(ADAPTER, unknownFields) {
    /**
     * Unknown fields are copied along with known ones, so a message that goes through newBuilder
     * and build keeps bytes it could not interpret.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.agent = agent
        builder.event = event
        builder.host = host
        builder.time_stamp = time_stamp
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EDRMessageEnvelope) return false
        // Unknown fields take part in equality, so two envelopes with identical known fields
        // differ if only one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (agent != other.agent) return false
        if (event != other.event) return false
        if (host != other.host) return false
        if (time_stamp != other.time_stamp) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and zero there means not yet computed. A
        // hash that truly comes out as zero is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with a
            // null field counting as 0.
            result = result * 37 + (agent?.hashCode() ?: 0)
            result = result * 37 + (event?.hashCode() ?: 0)
            result = result * 37 + (host?.hashCode() ?: 0)
            result = result * 37 + (time_stamp?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so an envelope with nothing set prints as
        // EDRMessageEnvelope{}.
        val result = mutableListOf<String>()
        if (agent != null) result += """agent=$agent"""
        if (event != null) result += """event=$event"""
        if (host != null) result += """host=$host"""
        if (time_stamp != null) result += """time_stamp=$time_stamp"""
        return result.joinToString(prefix = "EDRMessageEnvelope{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps its current value, and passing null clears that field.
     */
    fun copy(
        agent: Agent? = this.agent,
        event: Event? = this.event,
        host: Host? = this.host,
        time_stamp: Long? = this.time_stamp,
        unknownFields: ByteString = this.unknownFields
    ): EDRMessageEnvelope = EDRMessageEnvelope(agent, event, host, time_stamp, unknownFields)

    class Builder : Message.Builder<EDRMessageEnvelope, Builder>() {
        @JvmField
        var agent: Agent? = null

        @JvmField
        var event: Event? = null

        @JvmField
        var host: Host? = null

        @JvmField
        var time_stamp: Long? = null

        // buildUnknownFields returns whatever addUnknownFields has gathered on this builder.
        override fun build(): EDRMessageEnvelope {
            return EDRMessageEnvelope(
                agent = agent,
                event = event,
                host = host,
                time_stamp = time_stamp,
                unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        /**
         * Uses length-delimited encoding, the form this envelope takes when nested in another
         * message. The type URL names it when packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EDRMessageEnvelope> = object : ProtoAdapter<EDRMessageEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            EDRMessageEnvelope::class,
            "type.googleapis.com/com.avast.analytics.payload.edr.EDRMessageEnvelope",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: EDRMessageEnvelope): Int {
                // Adds the unknown bytes to each field's tagged size, and a null field adds
                // nothing. For example, with only time_stamp = 5 set, the total is one key byte
                // plus one varint byte, so 2.
                var size = value.unknownFields.size
                size += Agent.ADAPTER.encodedSizeWithTag(1, value.agent)
                size += Event.ADAPTER.encodedSizeWithTag(2, value.event)
                size += Host.ADAPTER.encodedSizeWithTag(3, value.host)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.time_stamp)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EDRMessageEnvelope) {
                Agent.ADAPTER.encodeWithTag(writer, 1, value.agent)
                Event.ADAPTER.encodeWithTag(writer, 2, value.event)
                Host.ADAPTER.encodeWithTag(writer, 3, value.host)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time_stamp)
                // Unknown fields are written after all known fields, so re-encoding a decoded
                // envelope keeps them.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EDRMessageEnvelope {
                var agent: Agent? = null
                var event: Event? = null
                var host: Host? = null
                var time_stamp: Long? = null
                // forEachTag reads tags until the message ends and returns the unknown fields that
                // readUnknownField stored. If a tag repeats, the later value replaces the earlier
                // one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> agent = Agent.ADAPTER.decode(reader)
                        2 -> event = Event.ADAPTER.decode(reader)
                        3 -> host = Host.ADAPTER.decode(reader)
                        4 -> time_stamp = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EDRMessageEnvelope(
                    agent = agent,
                    event = event,
                    host = host,
                    time_stamp = time_stamp,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters, time_stamp is kept unchanged,
            // and all unknown fields are dropped.
            override fun redact(`value`: EDRMessageEnvelope): EDRMessageEnvelope = value.copy(
                agent = value.agent?.let(Agent.ADAPTER::redact),
                event = value.event?.let(Event.ADAPTER::redact),
                host = value.host?.let(Host.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
