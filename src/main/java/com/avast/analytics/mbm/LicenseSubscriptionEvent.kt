/*
 * Defines an immutable proto2 message, using the Wire runtime, that records one
 * license-subscription event. It holds eight optional fields keyed by tags 1 to 8, plus the raw
 * bytes of any tags it does not recognise. The companion ADAPTER handles the wire format:
 * encodedSize and encode write the fields, decode rebuilds an instance, and redact strips data.
 * The Message base class is given this same ADAPTER for serialization. newBuilder and
 * Builder.build convert between the immutable form and a mutable one, and copy makes changed
 * instances; in every path a null field means the field is absent.
 */
package com.avast.analytics.mbm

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
 * Each property's WireField tag and adapter name must match the ADAPTER code below. unknownFields
 * keeps bytes for tags this class does not model, so decoding and then re-encoding does not lose
 * them.
 */
class LicenseSubscriptionEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.mbm.MbmEventTypeStep#ADAPTER"
    )
    @JvmField
    val mbm_event_type_step: MbmEventTypeStep? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.mbm.OriginType#ADAPTER"
    )
    @JvmField
    val origin_type: OriginType? = null,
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
    val instance_partner_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val licensing_subscription_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.mbm.LicenseSubscriptionState#ADAPTER"
    )
    @JvmField
    val license: LicenseSubscriptionState? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val group_id: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val test_data: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseSubscriptionEvent, LicenseSubscriptionEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves every field and the unknown-field bytes into a new Builder. The properties are vals,
     * so later changes to the builder never affect this instance.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mbmEventTypeStep = mbm_event_type_step
        builder.originType = origin_type
        builder.eventTimestamp = event_timestamp
        builder.instancePartnerId = instance_partner_id
        builder.licensingSubscriptionId = licensing_subscription_id
        builder.license = license
        builder.groupId = group_id
        builder.testData = test_data
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown fields are compared as well. Two events with the same eight fields but different
     * unrecognised bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LicenseSubscriptionEvent) return false
        return unknownFields == other.unknownFields &&
                mbm_event_type_step == other.mbm_event_type_step &&
                origin_type == other.origin_type &&
                event_timestamp == other.event_timestamp &&
                instance_partner_id == other.instance_partner_id &&
                licensing_subscription_id == other.licensing_subscription_id &&
                license == other.license &&
                group_id == other.group_id &&
                test_data == other.test_data
    }

    /**
     * The inherited hashCode field caches the result, and 0 means "not yet computed". A hash that
     * really works out to 0 is computed again on every call, but the value returned is the same.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // Starts from the unknown-field hash, then folds in each field in tag order with
            // multiplier 37. A null field adds 0, so unset fields still shift the running total.
            result = unknownFields.hashCode()
            result = result * 37 + (mbm_event_type_step?.hashCode() ?: 0)
            result = result * 37 + (origin_type?.hashCode() ?: 0)
            result = result * 37 + (event_timestamp?.hashCode() ?: 0)
            result = result * 37 + (instance_partner_id?.hashCode() ?: 0)
            result = result * 37 + (licensing_subscription_id?.hashCode() ?: 0)
            result = result * 37 + (license?.hashCode() ?: 0)
            result = result * 37 + (group_id?.hashCode() ?: 0)
            result = result * 37 + (test_data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, and the string fields go through sanitize first. For
     * example, an event with only event_timestamp = 5 gives
     * "LicenseSubscriptionEvent{event_timestamp=5}", and an empty event gives
     * "LicenseSubscriptionEvent{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (mbm_event_type_step != null) result += """mbm_event_type_step=$mbm_event_type_step"""
        if (origin_type != null) result += """origin_type=$origin_type"""
        if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
        if (instance_partner_id != null) result += """instance_partner_id=${sanitize(instance_partner_id)}"""
        if (licensing_subscription_id != null) result += """licensing_subscription_id=${sanitize(licensing_subscription_id)}"""
        if (license != null) result += """license=$license"""
        if (group_id != null) result += """group_id=${sanitize(group_id)}"""
        if (test_data != null) result += """test_data=$test_data"""
        return result.joinToString(prefix = "LicenseSubscriptionEvent{", separator = ", ", 
                postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only the fields they want to
     * change. Passing null clears a field, and redact uses this function to replace license and
     * unknownFields.
     */
    fun copy(
        mbm_event_type_step: MbmEventTypeStep? = this.mbm_event_type_step,
        origin_type: OriginType? = this.origin_type,
        event_timestamp: Long? = this.event_timestamp,
        instance_partner_id: String? = this.instance_partner_id,
        licensing_subscription_id: String? = this.licensing_subscription_id,
        license: LicenseSubscriptionState? = this.license,
        group_id: String? = this.group_id,
        test_data: Boolean? = this.test_data,
        unknownFields: ByteString = this.unknownFields
    ): LicenseSubscriptionEvent = LicenseSubscriptionEvent(
        mbm_event_type_step = mbm_event_type_step,
        origin_type = origin_type,
        event_timestamp = event_timestamp,
        instance_partner_id = instance_partner_id,
        licensing_subscription_id = licensing_subscription_id,
        license = license,
        group_id = group_id,
        test_data = test_data,
        unknownFields = unknownFields
    )

    /**
     * Mutable counterpart of the message, using camelCase field names. build reads the fields at
     * the moment it is called, so a builder can be changed and built again.
     */
    class Builder : Message.Builder<LicenseSubscriptionEvent, Builder>() {
        // All builder fields start as null, and a field left null is absent in the built message.
        @JvmField
        var mbmEventTypeStep: MbmEventTypeStep? = null

        @JvmField
        var originType: OriginType? = null

        @JvmField
        var eventTimestamp: Long? = null

        @JvmField
        var instancePartnerId: String? = null

        @JvmField
        var licensingSubscriptionId: String? = null

        @JvmField
        var license: LicenseSubscriptionState? = null

        @JvmField
        var groupId: String? = null

        @JvmField
        var testData: Boolean? = null

        // Unknown fields come from buildUnknownFields, which holds whatever newBuilder or other
        // callers added through addUnknownFields.
        override fun build(): LicenseSubscriptionEvent = LicenseSubscriptionEvent(
            mbm_event_type_step = mbmEventTypeStep,
            origin_type = originType,
            event_timestamp = eventTimestamp,
            instance_partner_id = instancePartnerId,
            licensing_subscription_id = licensingSubscriptionId,
            license = license,
            group_id = groupId,
            test_data = testData,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested inside another one.
         * The type URL and PROTO_2 describe the schema, and the final argument leaves the
         * source-file path unset.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LicenseSubscriptionEvent> = object : ProtoAdapter<LicenseSubscriptionEvent>(
            FieldEncoding.LENGTH_DELIMITED, 
            LicenseSubscriptionEvent::class, 
            "type.googleapis.com/com.avast.analytics.mbm.LicenseSubscriptionEvent", 
            Syntax.PROTO_2, 
            null
        ) {
            // Adds the unknown-field bytes to the tagged size of each field, with null fields
            // adding nothing. The total must equal the number of bytes encode writes, because the
            // writer relies on it for the length prefix.
            override fun encodedSize(`value`: LicenseSubscriptionEvent): Int {
                var size = value.unknownFields.size
                size += MbmEventTypeStep.ADAPTER.encodedSizeWithTag(1, value.mbm_event_type_step)
                size += OriginType.ADAPTER.encodedSizeWithTag(2, value.origin_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.event_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.instance_partner_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.licensing_subscription_id)
                size += LicenseSubscriptionState.ADAPTER.encodedSizeWithTag(6, value.license)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.group_id)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.test_data)
                return size
            }

            // Writes tags 1 to 8 in order, skipping null values, then appends the stored unknown
            // bytes unchanged. Re-encoding a decoded message therefore moves unknown tags to the
            // end.
            override fun encode(writer: ProtoWriter, `value`: LicenseSubscriptionEvent) {
                MbmEventTypeStep.ADAPTER.encodeWithTag(writer, 1, value.mbm_event_type_step)
                OriginType.ADAPTER.encodeWithTag(writer, 2, value.origin_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.event_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.instance_partner_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.licensing_subscription_id)
                LicenseSubscriptionState.ADAPTER.encodeWithTag(writer, 6, value.license)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.group_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.test_data)
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts as null and is set only when its tag appears in the input. Tags
            // that never appear stay null in the result.
            override fun decode(reader: ProtoReader): LicenseSubscriptionEvent {
                var mbm_event_type_step: MbmEventTypeStep? = null
                var origin_type: OriginType? = null
                var event_timestamp: Long? = null
                var instance_partner_id: String? = null
                var licensing_subscription_id: String? = null
                var license: LicenseSubscriptionState? = null
                var group_id: String? = null
                var test_data: Boolean? = null
                // forEachTag calls the block once per tag until the message ends. It returns the
                // unknown fields gathered by readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that MbmEventTypeStep does not know throws an exception.
                        // That number is saved as a VARINT unknown field under tag 1, so it
                        // survives re-encoding, and the field keeps its earlier value. For
                        // example, tag 1 with value 99 leaves mbm_event_type_step null and puts 99
                        // into unknownFields.
                        1 -> try {
                            mbm_event_type_step = MbmEventTypeStep.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Unknown OriginType numbers take the same path as tag 1 and are saved
                        // under tag 2.
                        2 -> try {
                            origin_type = OriginType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If a tag appears more than once, each later value overwrites the earlier
                        // one. This holds for scalars and for the nested license message alike,
                        // because each case is a plain assignment.
                        3 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
                        4 -> instance_partner_id = ProtoAdapter.STRING.decode(reader)
                        5 -> licensing_subscription_id = ProtoAdapter.STRING.decode(reader)
                        // The nested LicenseSubscriptionState is decoded by its own adapter from
                        // the length-delimited bytes under tag 6.
                        6 -> license = LicenseSubscriptionState.ADAPTER.decode(reader)
                        7 -> group_id = ProtoAdapter.STRING.decode(reader)
                        8 -> test_data = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown fields gathered by forEachTag are passed in here, so the decoded
                // instance can re-encode them later.
                return LicenseSubscriptionEvent(
                    mbm_event_type_step = mbm_event_type_step,
                    origin_type = origin_type,
                    event_timestamp = event_timestamp,
                    instance_partner_id = instance_partner_id,
                    licensing_subscription_id = licensing_subscription_id,
                    license = license,
                    group_id = group_id,
                    test_data = test_data,
                    unknownFields = unknownFields
                )
            }

            // Only license is redacted, through LicenseSubscriptionState's own adapter, and the
            // unknown fields are dropped. All the other fields, including the string IDs, pass
            // through unchanged, and a null license stays null.
            override fun redact(`value`: LicenseSubscriptionEvent): LicenseSubscriptionEvent = value.copy(
                license = value.license?.let(LicenseSubscriptionState.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version identifier for the class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
