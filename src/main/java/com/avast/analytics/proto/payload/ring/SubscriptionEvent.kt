/*
 * Holds one proto2 subscription-change record: which service instance it concerns, an event type
 * and timestamp, an encrypted account number, and the plan and paid flag before and after the
 * change. Messages are immutable, so changes go through copy or through newBuilder, whose Builder
 * collects values and makes a new message in build. The companion ADAPTER turns a message into
 * wire bytes and back. It writes tags 1 to 8 in order and then any unknown fields kept from
 * decoding, so that bytes this class does not model survive a round trip. equals, hashCode and
 * toString cover all eight fields plus those unknown bytes.
 */
package com.avast.analytics.proto.payload.ring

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
 * Every field is nullable and defaults to null, meaning absent. The adapter skips null fields when
 * sizing and writing, so a message built with no arguments encodes to just its unknown bytes,
 * empty by default.
 */
class SubscriptionEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.proto.payload.ring.SubscriptionServiceInstanceId#ADAPTER"
    )
    @JvmField
    val instance_id: SubscriptionServiceInstanceId? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val event_type: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val account_number_encrypted: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val old_plan: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val old_is_paid: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val new_plan: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val new_is_paid: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionEvent, SubscriptionEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder gets the same field references, so later changes to the builder never alter this
     * message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.instanceId = instance_id
        builder.eventType = event_type
        builder.eventTimestamp = event_timestamp
        builder.accountNumberEncrypted = account_number_encrypted
        builder.oldPlan = old_plan
        builder.oldIsPaid = old_is_paid
        builder.newPlan = new_plan
        builder.newIsPaid = new_is_paid
        // Carrying the unknown bytes over lets build() return a message that re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, including the unknown bytes, so copy(oldPlan =
     * "x") changes one field and keeps everything else; redact relies on this and overrides only
     * unknownFields.
     */
    fun copy(
        instanceId: SubscriptionServiceInstanceId? = instance_id,
        eventType: String? = event_type,
        eventTimestamp: Long? = event_timestamp,
        accountNumberEncrypted: String? = account_number_encrypted,
        oldPlan: String? = old_plan,
        oldIsPaid: Boolean? = old_is_paid,
        newPlan: String? = new_plan,
        newIsPaid: Boolean? = new_is_paid,
        unknownFields: ByteString = this.unknownFields
    ) =
        SubscriptionEvent(
            instanceId,
            eventType,
            eventTimestamp,
            accountNumberEncrypted,
            oldPlan,
            oldIsPaid,
            newPlan,
            newIsPaid,
            unknownFields
        )

    /**
     * The unknown bytes are part of equality, so two messages with the same eight fields but
     * different unrecognized tags from decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscriptionEvent) return false
        return unknownFields == other.unknownFields && instance_id == other.instance_id && event_type == other.event_type && event_timestamp == other.event_timestamp && account_number_encrypted == other.account_number_encrypted && old_plan == other.old_plan && old_is_paid == other.old_is_paid && new_plan == other.new_plan && new_is_paid == other.new_is_paid
    }

    /**
     * The hash is cached in the inherited super.hashCode, and 0 means not yet computed. A message
     * whose hash really comes out as 0 is therefore recomputed on every call, with the same
     * result. Each field is folded in as result * 37 + fieldHash, with null counting as 0,
     * starting from the unknown bytes' hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (instance_id?.hashCode() ?: 0)
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (account_number_encrypted?.hashCode() ?: 0)
            result = result * 37 + (old_plan?.hashCode() ?: 0)
            result = result * 37 + (old_is_paid?.hashCode() ?: 0)
            result = result * 37 + (new_plan?.hashCode() ?: 0)
            result = result * 37 + (new_is_paid?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and string fields go through sanitize. With only
     * event_timestamp = 5 set, the output is SubscriptionEvent{event_timestamp=5}, and with no
     * fields set it is SubscriptionEvent{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (instance_id != null) result += """instance_id=$instance_id"""
        if (event_type != null) result += """event_type=${sanitize(event_type)}"""
        if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
        if (account_number_encrypted != null) result += """account_number_encrypted=${sanitize(account_number_encrypted)}"""
        if (old_plan != null) result += """old_plan=${sanitize(old_plan)}"""
        if (old_is_paid != null) result += """old_is_paid=$old_is_paid"""
        if (new_plan != null) result += """new_plan=${sanitize(new_plan)}"""
        if (new_is_paid != null) result += """new_is_paid=$new_is_paid"""
        return result.joinToString(prefix = "SubscriptionEvent{", separator = ", ", postfix = "}")
    }

    /**
     * The Builder's fields start as null and build reads them on each call, so one builder can
     * make several messages, and fields left unset become absent fields.
     */
    class Builder : Message.Builder<SubscriptionEvent, Builder>() {
        @JvmField
        var instanceId: SubscriptionServiceInstanceId? = null

        @JvmField
        var eventType: String? = null

        @JvmField
        var eventTimestamp: Long? = null

        @JvmField
        var accountNumberEncrypted: String? = null

        @JvmField
        var oldPlan: String? = null

        @JvmField
        var oldIsPaid: Boolean? = null

        @JvmField
        var newPlan: String? = null

        @JvmField
        var newIsPaid: Boolean? = null

        /**
         * buildUnknownFields() returns the bytes gathered through addUnknownFields, such as those
         * copied in by newBuilder.
         */
        override fun build() =
            SubscriptionEvent(
                instanceId,
                eventType,
                eventTimestamp,
                accountNumberEncrypted,
                oldPlan,
                oldIsPaid,
                newPlan,
                newIsPaid,
                buildUnknownFields()
            )
    }

    companion object {
        /**
         * Length-delimited encoding lets this message sit inside other messages as a field. The
         * type URL names it for Any-style packing.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionEvent> = object : ProtoAdapter<SubscriptionEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            SubscriptionEvent::class, 
            "type.googleapis.com/com.avast.analytics.proto.payload.ring.SubscriptionEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must count exactly the bytes that encode writes, because writers size nested
            // messages from it. Each null field adds 0, and the unknown bytes add their raw
            // length.
            override fun encodedSize(value: SubscriptionEvent): Int {
                var size = value.unknownFields.size
                size += SubscriptionServiceInstanceId.ADAPTER.encodedSizeWithTag(1, value.instance_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.event_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.account_number_encrypted)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.old_plan)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.old_is_paid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.new_plan)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.new_is_paid)
                return size
            }

            // Fields go out in ascending tag order, with null ones skipped. The unknown bytes are
            // appended last, exactly as decode stored them.
            override fun encode(writer: ProtoWriter, value: SubscriptionEvent) {
                SubscriptionServiceInstanceId.ADAPTER.encodeWithTag(writer, 1, value.instance_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.event_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.account_number_encrypted)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.old_plan)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.old_is_paid)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.new_plan)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.new_is_paid)
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null and is set only when its tag appears. If a tag repeats,
            // the last value read overwrites the earlier ones.
            override fun decode(reader: ProtoReader): SubscriptionEvent {
                var instanceId: SubscriptionServiceInstanceId? = null
                var eventType: String? = null
                var eventTimestamp: Long? = null
                var accountNumberEncrypted: String? = null
                var oldPlan: String? = null
                var oldIsPaid: Boolean? = null
                var newPlan: String? = null
                var newIsPaid: Boolean? = null
                // forEachTag runs the block for every tag in the message and returns the bytes
                // recorded by readUnknownField and addUnknownField as the new message's unknown
                // fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number that SubscriptionServiceInstanceId.fromValue does not know,
                        // such as 3, makes the enum adapter throw. instanceId then keeps its
                        // earlier value, null if tag 1 had not appeared.
                        1 -> try {
                            instanceId = SubscriptionServiceInstanceId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown varint fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> eventType = ProtoAdapter.STRING.decode(reader)
                        3 -> eventTimestamp = ProtoAdapter.INT64.decode(reader)
                        4 -> accountNumberEncrypted = ProtoAdapter.STRING.decode(reader)
                        5 -> oldPlan = ProtoAdapter.STRING.decode(reader)
                        6 -> oldIsPaid = ProtoAdapter.BOOL.decode(reader)
                        7 -> newPlan = ProtoAdapter.STRING.decode(reader)
                        8 -> newIsPaid = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep each decoded local tied to its constructor field, whatever
                // the parameter order.
                return SubscriptionEvent(
                    instance_id = instanceId,
                    event_type = eventType,
                    event_timestamp = eventTimestamp,
                    account_number_encrypted = accountNumberEncrypted,
                    old_plan = oldPlan,
                    old_is_paid = oldIsPaid,
                    new_plan = newPlan,
                    new_is_paid = newIsPaid,
                    unknownFields = unknownFields
                )
            }

            // Keeps every declared field and drops only the unknown fields.
            override fun redact(value: SubscriptionEvent): SubscriptionEvent = value.copy(
                instanceId = value.instance_id,
                eventType = value.event_type,
                eventTimestamp = value.event_timestamp,
                accountNumberEncrypted = value.account_number_encrypted,
                oldPlan = value.old_plan,
                oldIsPaid = value.old_is_paid,
                newPlan = value.new_plan,
                newIsPaid = value.new_is_paid,
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This gives the class a fixed version number for Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
