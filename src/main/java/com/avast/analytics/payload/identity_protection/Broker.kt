/*
 * Carries broker details as an immutable Wire protocol buffer message with three optional string
 * fields: the broker, one of its jobs and that job's status. The companion ADAPTER sizes, writes,
 * reads and redacts it. The constructor, copy, the Builder from newBuilder and ADAPTER.decode all
 * end in the same constructor, so unknownFields is kept on every instance. Tags 1 to 3 have to
 * agree across encodedSize, encode and decode.
 */
package com.avast.analytics.payload.identity_protection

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
 * Broker information.
 */
class Broker(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val broker_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val broker_job_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val broker_job_status: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Broker, Broker.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves each field and the unknown bytes into a fresh Builder, so building it unchanged gives
     * a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.brokerId = broker_id
        builder.brokerJobId = broker_job_id
        builder.brokerJobStatus = broker_job_status
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Omitted arguments keep their present values and an explicit null clears a field. A new
     * Broker is returned and the receiver is left as it was.
     */
    fun copy(
        broker_id: String? = this.broker_id,
        broker_job_id: String? = this.broker_job_id,
        broker_job_status: String? = this.broker_job_status,
        unknownFields: ByteString = this.unknownFields,
    ): Broker = Broker(broker_id, broker_job_id, broker_job_status, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Broker) return false
        // Unknown bytes count toward equality, so matching known fields alone do not make two
        // Brokers equal.
        if (unknownFields != other.unknownFields) return false
        if (broker_id != other.broker_id) return false
        if (broker_job_id != other.broker_job_id) return false
        if (broker_job_status != other.broker_job_status) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not computed yet. For
        // example, with unknown-field hash u and only broker_id set to hash b, the result is ((u *
        // 37 + b) * 37) * 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (broker_id?.hashCode() ?: 0)
            result = result * 37 + (broker_job_id?.hashCode() ?: 0)
            result = result * 37 + (broker_job_status?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, each passed through Internal.sanitize. unknownFields are left
     * out, and a message with no fields set prints Broker{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (broker_id != null) result += """broker_id=${sanitize(broker_id)}"""
        if (broker_job_id != null) result += """broker_job_id=${sanitize(broker_job_id)}"""
        if (broker_job_status != null)
            result += """broker_job_status=${sanitize(broker_job_status)}"""
        return result.joinToString(prefix = "Broker{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Broker, Builder>() {
        @JvmField
        var brokerId: String? = null

        @JvmField
        var brokerJobId: String? = null

        @JvmField
        var brokerJobStatus: String? = null

        /**
         * No field is required, so build always succeeds. Unknown bytes added to the builder are
         * folded into the new message.
         */
        override fun build(): Broker = Broker(brokerId, brokerJobId, brokerJobStatus, buildUnknownFields())
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Broker> = object : ProtoAdapter<Broker>(
            FieldEncoding.LENGTH_DELIMITED,
            Broker::class,
            "type.googleapis.com/com.avast.analytics.payload.identity_protection.Broker",
            Syntax.PROTO_2,
            null
        ) {
            // Has to match what encode writes, because it becomes the length prefix when a Broker
            // is nested in another message. Null fields add 0.
            override fun encodedSize(value: Broker): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.broker_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.broker_job_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.broker_job_status)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Broker) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.broker_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.broker_job_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.broker_job_status)
                // Unknown bytes follow the known fields unchanged, so a decode-then-encode round
                // trip keeps fields this class does not recognize.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Broker {
                var brokerId: String? = null
                var brokerJobId: String? = null
                var brokerJobStatus: String? = null
                // Absent tags leave their locals null and a repeated tag keeps the last value
                // read. Any other tag is stored by readUnknownField into the returned ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> brokerId = ProtoAdapter.STRING.decode(reader)
                        2 -> brokerJobId = ProtoAdapter.STRING.decode(reader)
                        3 -> brokerJobStatus = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Broker(
                    broker_id = brokerId,
                    broker_job_id = brokerJobId,
                    broker_job_status = brokerJobStatus,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are stripped. All three string fields survive redaction because
            // none is flagged as redacted.
            override fun redact(value: Broker): Broker = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
