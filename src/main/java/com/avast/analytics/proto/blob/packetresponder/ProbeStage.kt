/*
 * Represents one stage of a network probe: whether it succeeded, the protocol, host, port and
 * duration, plus an ordered list of ProbeExchange messages. It converts to and from protobuf bytes
 * through the shared ADAPTER. encode writes tags 1 to 6 in order and then appends any unknown
 * bytes it kept. decode reads tags in any order and collects unrecognized ones so they survive a
 * round trip. Builder and copy are the ways to produce a changed instance, since the message
 * itself is immutable.
 */
package com.avast.analytics.proto.blob.packetresponder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each optional scalar is null when absent from the input, which differs from a present false or
 * 0.
 */
class ProbeStage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val succeeded: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.packetresponder.ProbeProtocol#ADAPTER",
    )
    @JvmField
    val probe_protocol: ProbeProtocol? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val host: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val port: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val duration: Int? = null,
    exchanges: List<ProbeExchange> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProbeStage, ProbeStage.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so the incoming list passes through immutableCopyOf before it is
     * stored. Tag 6 is repeated, so the list keeps exchanges in wire order and is empty, not null,
     * when none were sent.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.proto.blob.packetresponder.ProbeExchange#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val exchanges: List<ProbeExchange> = immutableCopyOf("exchanges", exchanges)

    /**
     * Hands every field and the retained unknown bytes to a fresh Builder, so build() on an
     * unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder =
            Builder()
        builder.succeeded = succeeded
        builder.probe_protocol = probe_protocol
        builder.host = host
        builder.port = port
        builder.duration = duration
        builder.exchanges = exchanges
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any omitted argument keeps this message's value. Passing null clears an optional field.
     * redact relies on overriding only exchanges and unknownFields.
     */
    fun copy(
        succeeded: Boolean? = this.succeeded,
        probe_protocol: ProbeProtocol? = this.probe_protocol,
        host: String? = this.host,
        port: Int? = this.port,
        duration: Int? = this.duration,
        exchanges: List<ProbeExchange> = this.exchanges,
        unknownFields: ByteString = this.unknownFields,
    ): ProbeStage = ProbeStage(succeeded, probe_protocol, host, port, duration, exchanges, unknownFields)

    /**
     * Unknown bytes count toward equality, so messages with identical known fields but different
     * unrecognized tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProbeStage) return false
        if (unknownFields != other.unknownFields) return false
        if (succeeded != other.succeeded) return false
        if (probe_protocol != other.probe_protocol) return false
        if (host != other.host) return false
        if (port != other.port) return false
        if (duration != other.duration) return false
        if (exchanges != other.exchanges) return false
        return true
    }

    /**
     * Caches the result in the hashCode field inherited from Message. Because 0 means not yet
     * computed, a hash that works out to 0 is recomputed on every call. Each field folds in as
     * result*37 + its hash, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (succeeded?.hashCode() ?: 0)
            result = result * 37 + (probe_protocol?.hashCode() ?: 0)
            result = result * 37 + (host?.hashCode() ?: 0)
            result = result * 37 + (port?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            result = result * 37 + exchanges.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only set fields and a non-empty exchanges list. For example, succeeded=true and
     * port=80 give ProbeStage{succeeded=true, port=80}. host goes through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (succeeded != null) result.add("succeeded=$succeeded")
        if (probe_protocol != null) result.add("probe_protocol=$probe_protocol")
        if (host != null) result.add("host=${sanitize(host)}")
        if (port != null) result.add("port=$port")
        if (duration != null) result.add("duration=$duration")
        if (exchanges.isNotEmpty()) result.add("exchanges=$exchanges")
        return result.joinToString(prefix = "ProbeStage{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ProbeStage, Builder>() {
        @JvmField
        var succeeded: Boolean? = null

        @JvmField
        var probe_protocol: ProbeProtocol? = null

        @JvmField
        var host: String? = null

        @JvmField
        var port: Int? = null

        @JvmField
        var duration: Int? = null

        @JvmField
        var exchanges: List<ProbeExchange> = emptyList()

        /**
         * Unknown bytes added with addUnknownFields, for example by newBuilder, are attached to
         * the built message.
         */
        override fun build(): ProbeStage = ProbeStage(succeeded, probe_protocol, host, port, duration, exchanges,
            buildUnknownFields())
    }

    companion object {
        /**
         * The same adapter is passed to the Message constructor and used by parents holding this
         * message; it treats it as length-delimited proto2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ProbeStage> = object : ProtoAdapter<ProbeStage>(
            FieldEncoding.LENGTH_DELIMITED,
            ProbeStage::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.packetresponder.ProbeStage",
            Syntax.PROTO_2,
            null
        ) {
            // Must total exactly what encode writes. Null fields contribute nothing, and each
            // exchange contributes its own tag and length prefix.
            override fun encodedSize(`value`: ProbeStage): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.succeeded)
                size += ProbeProtocol.ADAPTER.encodedSizeWithTag(2, value.probe_protocol)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.host)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.port)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.duration)
                size += ProbeExchange.ADAPTER.asRepeated().encodedSizeWithTag(6, value.exchanges)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ProbeStage) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.succeeded)
                ProbeProtocol.ADAPTER.encodeWithTag(writer, 2, value.probe_protocol)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.port)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.duration)
                // Each exchange is written as a separate tag 6 record, matching decode, which
                // appends one element per occurrence.
                ProbeExchange.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.exchanges)
                // Unknown bytes go last, so tags this code does not recognize are written back out
                // unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ProbeStage {
                var succeeded: Boolean? = null
                var probe_protocol: ProbeProtocol? = null
                var host: String? = null
                var port: Int? = null
                var duration: Int? = null
                val exchanges = mutableListOf<ProbeExchange>()
                // Reads until the end of the message and returns the collected unknown fields.
                // When a scalar tag appears twice, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> succeeded = ProtoAdapter.BOOL.decode(reader)
                        // A number with no matching ProbeProtocol constant leaves probe_protocol
                        // as it was and is stored as an unknown varint under tag 2, so re-encoding
                        // still emits it.
                        2 -> try {
                            probe_protocol = ProbeProtocol.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> host = ProtoAdapter.STRING.decode(reader)
                        4 -> port = ProtoAdapter.INT32.decode(reader)
                        5 -> duration = ProtoAdapter.INT32.decode(reader)
                        6 -> exchanges.add(ProbeExchange.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProbeStage(
                  succeeded = succeeded,
                  probe_protocol = probe_protocol,
                  host = host,
                  port = port,
                  duration = duration,
                  exchanges = exchanges,
                  unknownFields = unknownFields
                )
            }

            // Each exchange is redacted by its own adapter and unknown bytes are dropped. The
            // scalar fields are returned unchanged.
            override fun redact(`value`: ProbeStage): ProbeStage = value.copy(
              exchanges = value.exchanges.redactElements(ProbeExchange.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
