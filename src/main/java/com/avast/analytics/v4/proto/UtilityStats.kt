/*
 * Holds a set of optional counts, a scan time, a junk size and a device name as an immutable
 * protobuf message, and converts it to and from the proto2 wire format through the Wire library.
 * The companion ADAPTER does the byte work: encode writes each non-null field under its tag, and
 * decode reads tags into locals and builds a new instance. encodedSize has to add up exactly what
 * encode writes. The Builder and copy both derive changed instances, and both carry the unknown
 * fields along, so tags this class does not know survive a decode and re-encode round trip.
 */
package com.avast.analytics.v4.proto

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
 * Every field is nullable and defaults to null, so a tag absent on the wire and a field never set
 * look the same. unknownFields keeps the raw bytes of any tag other than 1 to 6 and 100.
 */
class UtilityStats(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val last_scan_time: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val num_issues_detected: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val num_registry_issues: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val num_shortcuts_issues: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val num_impacting_startup_apps: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val junk_files_size: Long? = null,
    @field:WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UtilityStats, UtilityStats.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
     * untouched builder yields an instance equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.last_scan_time = last_scan_time
        builder.num_issues_detected = num_issues_detected
        builder.num_registry_issues = num_registry_issues
        builder.num_shortcuts_issues = num_shortcuts_issues
        builder.num_impacting_startup_apps = num_impacting_startup_apps
        builder.junk_files_size = junk_files_size
        builder.device_name = device_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UtilityStats) return false
        // Unknown fields take part in equality. Two instances whose known fields match but were
        // decoded from bytes with different extra tags compare unequal.
        return unknownFields == other.unknownFields
                && last_scan_time == other.last_scan_time
                && num_issues_detected == other.num_issues_detected
                && num_registry_issues == other.num_registry_issues
                && num_shortcuts_issues == other.num_shortcuts_issues
                && num_impacting_startup_apps == other.num_impacting_startup_apps
                && junk_files_size == other.junk_files_size
                && device_name == other.device_name
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose hash really works out to 0 is recomputed on every call, which only costs
        // time because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field, with null counting as 0. Field
            // order therefore matters, and Int overflow simply wraps.
            result = result * 37 + (last_scan_time?.hashCode() ?: 0)
            result = result * 37 + (num_issues_detected?.hashCode() ?: 0)
            result = result * 37 + (num_registry_issues?.hashCode() ?: 0)
            result = result * 37 + (num_shortcuts_issues?.hashCode() ?: 0)
            result = result * 37 + (num_impacting_startup_apps?.hashCode() ?: 0)
            result = result * 37 + (junk_files_size?.hashCode() ?: 0)
            result = result * 37 + (device_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed. An instance with num_issues_detected = 3 and nothing
        // else prints as UtilityStats{num_issues_detected=3}, and an empty one prints as
        // UtilityStats{}. Unknown fields are never printed.
        val result = mutableListOf<String>()
        if (last_scan_time != null) result += """last_scan_time=$last_scan_time"""
        if (num_issues_detected != null) result += """num_issues_detected=$num_issues_detected"""
        if (num_registry_issues != null) result += """num_registry_issues=$num_registry_issues"""
        if (num_shortcuts_issues != null) result += """num_shortcuts_issues=$num_shortcuts_issues"""
        if (num_impacting_startup_apps != null) result += """num_impacting_startup_apps=$num_impacting_startup_apps"""
        if (junk_files_size != null) result += """junk_files_size=$junk_files_size"""
        // Only the device name, the one free-text field, goes through Internal.sanitize before
        // printing.
        if (device_name != null) result += """device_name=${sanitize(device_name)}"""
        return result.joinToString(
            separator = ", ",
            prefix = "UtilityStats{",
            postfix = "}"
        )
    }

    /**
     * Each parameter defaults to the current value, so copy(device_name = null) clears just that
     * field and keeps the rest, including the unknown bytes.
     */
    fun copy(
        last_scan_time: Long? = this.last_scan_time,
        num_issues_detected: Int? = this.num_issues_detected,
        num_registry_issues: Int? = this.num_registry_issues,
        num_shortcuts_issues: Int? = this.num_shortcuts_issues,
        num_impacting_startup_apps: Int? = this.num_impacting_startup_apps,
        junk_files_size: Long? = this.junk_files_size,
        device_name: String? = this.device_name,
        unknownFields: ByteString = this.unknownFields
    ): UtilityStats = UtilityStats(
        last_scan_time,
        num_issues_detected,
        num_registry_issues,
        num_shortcuts_issues,
        num_impacting_startup_apps,
        junk_files_size,
        device_name,
        unknownFields
    )

    /**
     * The fields are plain public vars, so Java callers can assign them directly. build() checks
     * nothing because no field is required.
     */
    class Builder : Message.Builder<UtilityStats, Builder>() {
        @JvmField
        var last_scan_time: Long? = null

        @JvmField
        var num_issues_detected: Int? = null

        @JvmField
        var num_registry_issues: Int? = null

        @JvmField
        var num_shortcuts_issues: Int? = null

        @JvmField
        var num_impacting_startup_apps: Int? = null

        @JvmField
        var junk_files_size: Long? = null

        @JvmField
        var device_name: String? = null

        // buildUnknownFields() gathers whatever addUnknownFields stored, such as the bytes
        // newBuilder copied over.
        override fun build(): UtilityStats = UtilityStats(
            last_scan_time,
            num_issues_detected,
            num_registry_issues,
            num_shortcuts_issues,
            num_impacting_startup_apps,
            junk_files_size,
            device_name,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested as a field of another
         * message. The type URL is the name used when packing it into google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UtilityStats> = object : ProtoAdapter<UtilityStats>(
            FieldEncoding.LENGTH_DELIMITED,
            UtilityStats::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.UtilityStats",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields add nothing, and each other field adds its key plus its value. Tag 1
            // costs a one-byte key ((1 shl 3) or 0 = 8), while tag 100 costs a two-byte key ((100
            // shl 3) or 2 = 802, which is above 127). A negative INT32 count takes ten value bytes
            // because proto int32 sign-extends to 64 bits.
            override fun encodedSize(value: UtilityStats): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.last_scan_time)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_issues_detected)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.num_registry_issues)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.num_shortcuts_issues)
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.num_impacting_startup_apps)
                // UINT64 treats the Long's bits as unsigned, so a size above Long.MAX_VALUE is
                // held as a negative Long and round-trips unchanged.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.junk_files_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.device_name)
                return size
            }

            // Writes exactly the bytes encodedSize counted, in ascending tag order, with the
            // unknown bytes appended last so they reappear after the known fields.
            override fun encode(writer: ProtoWriter, value: UtilityStats) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.last_scan_time)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_issues_detected)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num_registry_issues)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.num_shortcuts_issues)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.num_impacting_startup_apps)
                ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.junk_files_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 100, value.device_name)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UtilityStats {
                var last_scan_time: Long? = null
                var num_issues_detected: Int? = null
                var num_registry_issues: Int? = null
                var num_shortcuts_issues: Int? = null
                var num_impacting_startup_apps: Int? = null
                var junk_files_size: Long? = null
                var device_name: String? = null
                // forEachTag runs the lambda once per tag until the message ends, then returns the
                // bytes that readUnknownField collected. If a tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> last_scan_time = ProtoAdapter.INT64.decode(reader)
                        2 -> num_issues_detected = ProtoAdapter.INT32.decode(reader)
                        3 -> num_registry_issues = ProtoAdapter.INT32.decode(reader)
                        4 -> num_shortcuts_issues = ProtoAdapter.INT32.decode(reader)
                        5 -> num_impacting_startup_apps = ProtoAdapter.INT32.decode(reader)
                        6 -> junk_files_size = ProtoAdapter.UINT64.decode(reader)
                        100 -> device_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UtilityStats(
                    last_scan_time = last_scan_time,
                    num_issues_detected = num_issues_detected,
                    num_registry_issues = num_registry_issues,
                    num_shortcuts_issues = num_shortcuts_issues,
                    num_impacting_startup_apps = num_impacting_startup_apps,
                    junk_files_size = junk_files_size,
                    device_name = device_name,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction keeps every known value and drops only the
            // unknown bytes.
            override fun redact(value: UtilityStats): UtilityStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version so that serialized instances stay readable after the
         * class is recompiled.
         */
        private const val serialVersionUID: Long = 0L
    }
}
