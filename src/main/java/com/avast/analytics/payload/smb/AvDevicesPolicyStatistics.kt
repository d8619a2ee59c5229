/*
 * Holds one proto2 message of an event type, a string identifier and four unsigned counters. The
 * companion ADAPTER converts it to and from the protobuf wire format. Decoding fills local
 * variables tag by tag and then calls the constructor. Encoding writes each non-null field under
 * its tag and then appends any unknown bytes kept from an earlier decode. Instances never change:
 * edits go through copy, or through newBuilder and then Builder.build, which returns a new
 * instance. The hash is computed once and then cached in the inherited hashCode field.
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

/**
 * Every field is nullable and defaults to null, which means absent on the wire. unknownFields
 * holds the raw bytes of tags this class does not define, so they survive a decode followed by a
 * re-encode.
 */
class AvDevicesPolicyStatistics(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER",
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val company_id: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val total_devices_with_av: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val devices_with_rsw_enabled: Long? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val devices_with_pw_protection_enabled: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    @JvmField
    val devices_with_changed_protected_folders: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AvDevicesPolicyStatistics, AvDevicesPolicyStatistics.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so building an unchanged
     * builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventType = event_type
        builder.companyId = company_id
        builder.totalDevicesWithAv = total_devices_with_av
        builder.devicesWithRswEnabled = devices_with_rsw_enabled
        builder.devicesWithPwProtectionEnabled = devices_with_pw_protection_enabled
        builder.devicesWithChangedProtectedFolders = devices_with_changed_protected_folders
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvDevicesPolicyStatistics) return false
        // unknownFields is compared too, so two messages with identical known fields but different
        // retained unknown bytes are not equal.
        return unknownFields == other.unknownFields && event_type == other.event_type && company_id == other.company_id && total_devices_with_av == other.total_devices_with_av && devices_with_rsw_enabled == other.devices_with_rsw_enabled && devices_with_pw_protection_enabled == other.devices_with_pw_protection_enabled && devices_with_changed_protected_folders == other.devices_with_changed_protected_folders
    }

    override fun hashCode(): Int {
        // Zero marks the cache as empty. If the computed hash happens to be zero, it is simply
        // recomputed on every call.
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null. For example, a running 5 followed by a null field gives 185.
            result = result * 37 + (event_type?.hashCode() ?: 0)
            result = result * 37 + (company_id?.hashCode() ?: 0)
            result = result * 37 + (total_devices_with_av?.hashCode() ?: 0)
            result = result * 37 + (devices_with_rsw_enabled?.hashCode() ?: 0)
            result = result * 37 + (devices_with_pw_protection_enabled?.hashCode() ?: 0)
            result = result * 37 + (devices_with_changed_protected_folders?.hashCode() ?: 0)
            this.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only a count of 3 in total_devices_with_av
        // prints as AvDevicesPolicyStatistics{total_devices_with_av=3}. unknownFields never appear
        // in this text.
        if (event_type != null) result += """event_type=$event_type"""
        // Only the string field passes through Internal.sanitize; the numbers and the enum are
        // printed as they are.
        if (company_id != null) result += """company_id=${sanitize(company_id)}"""
        if (total_devices_with_av != null) result += """total_devices_with_av=$total_devices_with_av"""
        if (devices_with_rsw_enabled != null) result += """devices_with_rsw_enabled=$devices_with_rsw_enabled"""
        if (devices_with_pw_protection_enabled != null) result += """devices_with_pw_protection_enabled=$devices_with_pw_protection_enabled"""
        if (devices_with_changed_protected_folders != null) result += """devices_with_changed_protected_folders=$devices_with_changed_protected_folders"""
        // With every field null, the list is empty and the result is AvDevicesPolicyStatistics{}.
        return result.joinToString(prefix = "AvDevicesPolicyStatistics{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so a call naming one field keeps all the
     * others, including the unknown bytes.
     */
    fun copy(
        event_type: EventType? = this.event_type,
        company_id: String? = this.company_id,
        total_devices_with_av: Long? = this.total_devices_with_av,
        devices_with_rsw_enabled: Long? = this.devices_with_rsw_enabled,
        devices_with_pw_protection_enabled: Long? = this.devices_with_pw_protection_enabled,
        devices_with_changed_protected_folders: Long? = this.devices_with_changed_protected_folders,
        unknownFields: ByteString = this.unknownFields,
    ): AvDevicesPolicyStatistics {
        return AvDevicesPolicyStatistics(
            event_type = event_type,
            company_id = company_id,
            total_devices_with_av = total_devices_with_av,
            devices_with_rsw_enabled = devices_with_rsw_enabled,
            devices_with_pw_protection_enabled = devices_with_pw_protection_enabled,
            devices_with_changed_protected_folders = devices_with_changed_protected_folders,
            unknownFields = unknownFields
        )
    }

    /**
     * Mutable counterpart of the message, with camelCase names for the same six fields, all
     * starting at null. Unknown fields added through the base builder are gathered by
     * buildUnknownFields when build runs.
     */
    class Builder : Message.Builder<AvDevicesPolicyStatistics, Builder>() {
        @JvmField
        var eventType: EventType? = null

        @JvmField
        var companyId: String? = null

        @JvmField
        var totalDevicesWithAv: Long? = null

        @JvmField
        var devicesWithRswEnabled: Long? = null

        @JvmField
        var devicesWithPwProtectionEnabled: Long? = null

        @JvmField
        var devicesWithChangedProtectedFolders: Long? = null

        override fun build() = AvDevicesPolicyStatistics(
            event_type = eventType,
            company_id = companyId,
            total_devices_with_av = totalDevicesWithAv,
            devices_with_rsw_enabled = devicesWithRswEnabled,
            devices_with_pw_protection_enabled = devicesWithPwProtectionEnabled,
            devices_with_changed_protected_folders = devicesWithChangedProtectedFolders,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AvDevicesPolicyStatistics> =
            object :
                ProtoAdapter<AvDevicesPolicyStatistics>(FieldEncoding.LENGTH_DELIMITED, AvDevicesPolicyStatistics::class, "type.googleapis.com/com.avast.analytics.payload.smb.AvDevicesPolicyStatistics", Syntax.PROTO_2, null) {
                // Must agree with encode byte for byte. A null field adds zero here and is skipped
                // by encode, and the unknown bytes add their raw size because encode writes them
                // unchanged.
                override fun encodedSize(value: AvDevicesPolicyStatistics): Int =
                    EventType.ADAPTER.encodedSizeWithTag(1, value.event_type) + ProtoAdapter.STRING.encodedSizeWithTag(
                        2,
                        value.company_id
                    ) + ProtoAdapter.UINT64.encodedSizeWithTag(
                        3,
                        value.total_devices_with_av
                    ) + ProtoAdapter.UINT64.encodedSizeWithTag(
                        4,
                        value.devices_with_rsw_enabled
                    ) + ProtoAdapter.UINT64.encodedSizeWithTag(
                        5,
                        value.devices_with_pw_protection_enabled
                    ) + ProtoAdapter.UINT64.encodedSizeWithTag(
                        6,
                        value.devices_with_changed_protected_folders
                    ) + value.unknownFields.size

                // Fields are written in tag order 1 to 6, with null ones omitted, and the retained
                // unknown bytes always come after them.
                override fun encode(writer: ProtoWriter, value: AvDevicesPolicyStatistics) {
                    EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.total_devices_with_av)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.devices_with_rsw_enabled)
                    ProtoAdapter.UINT64.encodeWithTag(
                        writer,
                        5,
                        value.devices_with_pw_protection_enabled
                    )
                    ProtoAdapter.UINT64.encodeWithTag(
                        writer,
                        6,
                        value.devices_with_changed_protected_folders
                    )
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): AvDevicesPolicyStatistics {
                    var event_type: EventType? = null
                    var company_id: String? = null
                    var total_devices_with_av: Long? = null
                    var devices_with_rsw_enabled: Long? = null
                    var devices_with_pw_protection_enabled: Long? = null
                    var devices_with_changed_protected_folders: Long? = null
                    // forEachTag calls the block once per tag in the input and returns the unknown
                    // fields gathered along the way. A tag that appears twice overwrites its
                    // earlier value, so the last occurrence wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number that EventType does not define raises
                            // EnumConstantNotFoundException. The number is then kept as an unknown
                            // varint under tag 1 instead of failing the whole decode, and
                            // event_type keeps its previous value, null unless tag 1 came earlier.
                            1 -> try {
                                event_type = EventType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> company_id = ProtoAdapter.STRING.decode(reader)
                            // UINT64 values are held in a signed Long, so a count at or above 2^63
                            // reads back as a negative number.
                            3 -> total_devices_with_av = ProtoAdapter.UINT64.decode(reader)
                            4 -> devices_with_rsw_enabled = ProtoAdapter.UINT64.decode(reader)
                            5 -> devices_with_pw_protection_enabled = ProtoAdapter.UINT64.decode(reader)
                            6 -> devices_with_changed_protected_folders = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Tags missing from the input leave their variables null, so an empty input
                    // decodes to a message with every field null.
                    return AvDevicesPolicyStatistics(
                        event_type = event_type,
                        company_id = company_id,
                        total_devices_with_av = total_devices_with_av,
                        devices_with_rsw_enabled = devices_with_rsw_enabled,
                        devices_with_pw_protection_enabled = devices_with_pw_protection_enabled,
                        devices_with_changed_protected_folders = devices_with_changed_protected_folders,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; all six known fields pass through redaction
                // unchanged.
                override fun redact(value: AvDevicesPolicyStatistics): AvDevicesPolicyStatistics =
                    value.copy(
                        unknownFields = ByteString.EMPTY
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
