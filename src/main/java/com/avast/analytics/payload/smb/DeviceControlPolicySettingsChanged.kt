/*
 * Carries one device-control policy change event as a proto2 message: an event type, two string
 * identifiers and two unsigned 64-bit numbers, all of them optional. ADAPTER turns bytes into
 * instances and instances back into bytes. Instances are immutable, so changes go through copy, or
 * through newBuilder followed by build(). Fields whose tags the decoder does not know are kept as
 * raw bytes in unknownFields. They are written back after the known fields on encode and are
 * counted in equality and hashing.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

class DeviceControlPolicySettingsChanged(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val policy_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val excluded_peripherals: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val created: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceControlPolicySettingsChanged, DeviceControlPolicySettingsChanged.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder starts from this message's values, including its unknown fields, so calling
     * build() on an unchanged builder gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event_type = event_type
        builder.company_id = company_id
        builder.policy_id = policy_id
        builder.excluded_peripherals = excluded_peripherals
        builder.created = created
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        event_type: EventType? = this.event_type,
        company_id: String? = this.company_id,
        policy_id: String? = this.policy_id,
        excluded_peripherals: Long? = this.excluded_peripherals,
        created: Long? = this.created,
        unknownFields: ByteString = this.unknownFields
    ): DeviceControlPolicySettingsChanged =
        DeviceControlPolicySettingsChanged(
            event_type,
            company_id,
            policy_id,
            excluded_peripherals,
            created,
            unknownFields
        )

    /**
     * Two messages are equal only if all five fields and the kept unknown bytes match; the unknown
     * bytes are compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceControlPolicySettingsChanged) return false
        if (unknownFields != other.unknownFields) return false
        if (event_type != other.event_type) return false
        if (company_id != other.company_id) return false
        if (policy_id != other.policy_id) return false
        if (excluded_peripherals != other.excluded_peripherals) return false
        if (created != other.created) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the base class. A cached 0 is treated as not yet
        // computed, so a message whose hash really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field, with null fields adding 0, so
            // the order of fields changes the result.
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (company_id?.hashCode() ?: 0)
            result = result * 37 + (policy_id?.hashCode() ?: 0)
            result = result * 37 + (excluded_peripherals?.hashCode() ?: 0)
            result = result * 37 + (created?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null fields are left out, so a message with only created = 5 prints as
        // DeviceControlPolicySettingsChanged{created=5}.
        val result = mutableListOf<String>()
        if (event_type != null) result += """event_type=$event_type"""
        if (company_id != null) result += """company_id=${sanitize(company_id)}"""
        if (policy_id != null) result += """policy_id=${sanitize(policy_id)}"""
        if (excluded_peripherals != null) result += """excluded_peripherals=$excluded_peripherals"""
        if (created != null) result += """created=$created"""
        return result.joinToString(prefix = "DeviceControlPolicySettingsChanged{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable holder whose public fields can be set in any order; every field may stay null,
     * since build() checks nothing.
     */
    class Builder : Message.Builder<DeviceControlPolicySettingsChanged, Builder>() {
        @JvmField
        var event_type: EventType? = null

        @JvmField
        var company_id: String? = null

        @JvmField
        var policy_id: String? = null

        @JvmField
        var excluded_peripherals: Long? = null

        @JvmField
        var created: Long? = null

        override fun build(): DeviceControlPolicySettingsChanged =
            DeviceControlPolicySettingsChanged(
                event_type,
                company_id,
                policy_id,
                excluded_peripherals,
                created,
                buildUnknownFields()
            )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceControlPolicySettingsChanged> =
            object : ProtoAdapter<DeviceControlPolicySettingsChanged>(
                FieldEncoding.LENGTH_DELIMITED,
                DeviceControlPolicySettingsChanged::class,
                "type.googleapis.com/com.avast.analytics.payload.smb.DeviceControlPolicySettingsChanged",
                Syntax.PROTO_2,
                null
            ) {
                // The size is the sum of each field's tag-and-value bytes plus the raw unknown
                // bytes, and null fields add nothing. For example, created = 300 under tag 5 costs
                // one key byte (5 shl 3 = 40) and two varint bytes, 3 bytes in all.
                override fun encodedSize(value: DeviceControlPolicySettingsChanged): Int {
                    var size = value.unknownFields.size
                    size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.policy_id)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.excluded_peripherals)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.created)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: DeviceControlPolicySettingsChanged) {
                    // Known fields are written in tag order and the unknown bytes are appended as
                    // they are, so after a round trip the unknown fields sit after the known ones.
                    EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.policy_id)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.excluded_peripherals)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.created)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): DeviceControlPolicySettingsChanged {
                    // Each field starts null and stays null when its tag is absent; a tag seen
                    // twice keeps the last value read.
                    var event_type: EventType? = null
                    var company_id: String? = null
                    var policy_id: String? = null
                    var excluded_peripherals: Long? = null
                    var created: Long? = null
                    // forEachTag runs the block once per tag and returns the bytes gathered by
                    // readUnknownField and addUnknownField.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number that EventType does not map leaves event_type unset,
                            // but it is stored as a varint unknown field under tag 1, so encoding
                            // the message again still writes it.
                            1 -> try {
                                event_type = EventType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognized enum values are kept as unknown fields
                                reader.addUnknownField(
                                    tag,
                                    FieldEncoding.VARINT,
                                    e.value.toLong()
                                )
                            }
                            2 -> company_id = ProtoAdapter.STRING.decode(reader)
                            3 -> policy_id = ProtoAdapter.STRING.decode(reader)
                            4 -> excluded_peripherals = ProtoAdapter.UINT64.decode(reader)
                            5 -> created = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeviceControlPolicySettingsChanged(
                        event_type,
                        company_id,
                        policy_id,
                        excluded_peripherals,
                        created,
                        unknownFields
                    )
                }

                // Only the unknown fields are dropped; no field is marked for redaction, so all
                // five values are kept.
                override fun redact(value: DeviceControlPolicySettingsChanged): DeviceControlPolicySettingsChanged =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
