/*
 * Defines the device-description record exchanged as a proto2 message through the Wire runtime.
 * The record carries strings, flags, problem codes, two repeated identifier lists and two nested
 * driver records. Instances are immutable: Builder collects values and build() creates the
 * message, while newBuilder() and copy() derive changed variants from an existing one. ADAPTER
 * turns instances into bytes and back, and produces redacted copies. Unknown tags met while
 * decoding are kept as raw bytes, written back on encode, and count toward equality and hashing.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every singular field is nullable, and null means the field was not present on the wire. The
 * repeated lists default to empty and are only plain constructor parameters, because the stored
 * properties declared below replace them with copies. unknownFields holds already-encoded bytes
 * for tags this class does not declare.
 */
class DeviceInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val instance_path: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val class_guid: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val has_problem: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val problem_code: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val install_state: String? = null,
    hardware_id: List<String> = emptyList(),
    compatible_id: List<String> = emptyList(),
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.v4.proto.DriverProperties#ADAPTER"
    )
    @JvmField
    val driver_properties: DriverProperties? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.v4.proto.DriverProperties#ADAPTER"
    )
    @JvmField
    val driver_change: DriverProperties? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val has_potential_problem: Boolean? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val potential_problem_code: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceInfo, DeviceInfo.Builder>(ADAPTER, unknownFields) {
    // Tag 9 repeated string. immutableCopyOf stores a read-only copy, so later changes to the list
    // passed in cannot alter the message. That list may be the decoder's mutable list or a
    // builder's list.
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val hardware_id: List<String> = immutableCopyOf("hardware_id", hardware_id)

    // Tag 10 repeated string, copied the same way as hardware_id so the message stays immutable.
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val compatible_id: List<String> = immutableCopyOf("compatible_id", compatible_id)

    // Copies every field, including the two lists and the unknown bytes, into a fresh Builder.
    // Changing the builder and calling build() leaves this instance untouched. The lists are
    // shared read-only, so a caller replaces a whole list on the builder rather than mutating it.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_id = device_id
        builder.instance_path = instance_path
        builder.name = name
        builder.class_guid = class_guid
        builder.vendor = vendor
        builder.has_problem = has_problem
        builder.problem_code = problem_code
        builder.install_state = install_state
        builder.hardware_id = hardware_id
        builder.compatible_id = compatible_id
        builder.driver_properties = driver_properties
        builder.driver_change = driver_change
        builder.has_potential_problem = has_potential_problem
        builder.potential_problem_code = potential_problem_code
        // Without this, a message rebuilt from the builder would silently lose tags that only a
        // newer schema understands.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so only the named arguments change. The result
    // goes through the primary constructor, which copies the lists again. redact relies on this to
    // clear unknownFields while keeping everything else.
    fun copy(
        device_id: String? = this.device_id,
        instance_path: String? = this.instance_path,
        name: String? = this.name,
        class_guid: String? = this.class_guid,
        vendor: String? = this.vendor,
        has_problem: Boolean? = this.has_problem,
        problem_code: Int? = this.problem_code,
        install_state: String? = this.install_state,
        hardware_id: List<String> = this.hardware_id,
        compatible_id: List<String> = this.compatible_id,
        driver_properties: DriverProperties? = this.driver_properties,
        driver_change: DriverProperties? = this.driver_change,
        has_potential_problem: Boolean? = this.has_potential_problem,
        potential_problem_code: Int? = this.potential_problem_code,
        unknownFields: ByteString = this.unknownFields
    ): DeviceInfo = DeviceInfo(
        device_id, instance_path, name, class_guid, vendor, has_problem, problem_code, install_state,
        hardware_id, compatible_id, driver_properties, driver_change, has_potential_problem, potential_problem_code,
        unknownFields
    )

    // Unknown bytes are compared first. Two messages with identical known fields but different
    // unknown tags are therefore unequal. Lists compare element by element in order, and nested
    // driver records use their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (instance_path != other.instance_path) return false
        if (name != other.name) return false
        if (class_guid != other.class_guid) return false
        if (vendor != other.vendor) return false
        if (has_problem != other.has_problem) return false
        if (problem_code != other.problem_code) return false
        if (install_state != other.install_state) return false
        if (hardware_id != other.hardware_id) return false
        if (compatible_id != other.compatible_id) return false
        if (driver_properties != other.driver_properties) return false
        if (driver_change != other.driver_change) return false
        if (has_potential_problem != other.has_potential_problem) return false
        if (potential_problem_code != other.potential_problem_code) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A true
    // result of 0 is recomputed on each call but stays correct. Null fields contribute 0 through
    // Kotlin's nullable hashCode. For example, with only problem_code = 5 set and unknown hash u,
    // the problem_code step yields (u·37⁶ + 5)·37⁷, with Int overflow wrapping silently. Caching
    // is sound only because every field is immutable.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + device_id.hashCode()
            result = result * 37 + instance_path.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + class_guid.hashCode()
            result = result * 37 + vendor.hashCode()
            result = result * 37 + has_problem.hashCode()
            result = result * 37 + problem_code.hashCode()
            result = result * 37 + install_state.hashCode()
            result = result * 37 + hardware_id.hashCode()
            result = result * 37 + compatible_id.hashCode()
            result = result * 37 + driver_properties.hashCode()
            result = result * 37 + driver_change.hashCode()
            result = result * 37 + has_potential_problem.hashCode()
            result = result * 37 + potential_problem_code.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists only present fields, in tag order. Strings and string lists pass through sanitize, and
    // nested records print through their own toString. For example, has_problem = true and
    // problem_code = 5 give "DeviceInfo{has_problem=true, problem_code=5}". An empty message gives
    // "DeviceInfo{}". Unknown fields never appear.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (device_id != null) result += """device_id=${sanitize(device_id)}"""
        if (instance_path != null) result += """instance_path=${sanitize(instance_path)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (class_guid != null) result += """class_guid=${sanitize(class_guid)}"""
        if (vendor != null) result += """vendor=${sanitize(vendor)}"""
        if (has_problem != null) result += """has_problem=$has_problem"""
        if (problem_code != null) result += """problem_code=$problem_code"""
        if (install_state != null) result += """install_state=${sanitize(install_state)}"""
        if (hardware_id.isNotEmpty()) result += """hardware_id=${sanitize(hardware_id)}"""
        if (compatible_id.isNotEmpty()) result += """compatible_id=${sanitize(compatible_id)}"""
        if (driver_properties != null) result += """driver_properties=$driver_properties"""
        if (driver_change != null) result += """driver_change=$driver_change"""
        if (has_potential_problem != null) result += """has_potential_problem=$has_potential_problem"""
        if (potential_problem_code != null) result += """potential_problem_code=$potential_problem_code"""
        return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
    }

    // Mutable assembly area for a DeviceInfo. It performs no validation, so any combination of set
    // and unset fields builds.
    class Builder : Message.Builder<DeviceInfo, Builder>() {
        /**
         * Like every singular builder field, this starts null, and leaving it null means the built
         * message omits the tag.
         */
        @JvmField
        var device_id: String? = null

        @JvmField
        var instance_path: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var class_guid: String? = null

        @JvmField
        var vendor: String? = null

        @JvmField
        var has_problem: Boolean? = null

        @JvmField
        var problem_code: Int? = null

        @JvmField
        var install_state: String? = null

        /**
         * Assign a whole new list here. The constructor copies it at build time, so reusing the
         * builder afterwards cannot affect earlier messages.
         */
        @JvmField
        var hardware_id: List<String> = emptyList()

        @JvmField
        var compatible_id: List<String> = emptyList()

        @JvmField
        var driver_properties: DriverProperties? = null

        @JvmField
        var driver_change: DriverProperties? = null

        @JvmField
        var has_potential_problem: Boolean? = null

        @JvmField
        var potential_problem_code: Int? = null

        /**
         * buildUnknownFields gathers bytes added through addUnknownFields, for example those
         * copied in by newBuilder(). Each call creates a new independent message.
         */
        override fun build(): DeviceInfo = DeviceInfo(
            device_id, instance_path, name, class_guid, vendor, has_problem, problem_code, install_state,
            hardware_id, compatible_id, driver_properties, driver_change, has_potential_problem, potential_problem_code,
            buildUnknownFields()
        )
    }

    // Holds the shared adapter that Message's constructor receives for all encoding and decoding
    // of this type.
    companion object {
        /**
         * LENGTH_DELIMITED is how this message is framed when embedded in another message. The
         * type URL names the message for Any-style packing, and the syntax is proto2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceInfo::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.DeviceInfo",
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because a parent message writes this size as
            // the length prefix before the body. Null fields add nothing. Unknown bytes are
            // counted at their raw size.
            override fun encodedSize(value: DeviceInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.instance_path)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.class_guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.vendor)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_problem)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.problem_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.install_state)
                // Repeated strings are not packed: each element carries its own key and length.
                // For example, hardware_id ["ab", "c"] gives key byte 74 ((9<<3)|2) plus length 1
                // plus 2 bytes, and then 1 + 1 + 1. That makes 7 bytes in total, and an empty list
                // adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.hardware_id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.compatible_id)
                size += DriverProperties.ADAPTER.encodedSizeWithTag(11, value.driver_properties)
                size += DriverProperties.ADAPTER.encodedSizeWithTag(12, value.driver_change)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.has_potential_problem)
                size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.potential_problem_code)
                return size
            }

            // Writes known fields in ascending tag order, skipping nulls and empty lists. Field
            // order is not significant to decoders, but it keeps output deterministic for equal
            // messages.
            override fun encode(writer: ProtoWriter, value: DeviceInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instance_path)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.class_guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.vendor)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_problem)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.problem_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.install_state)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.hardware_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.compatible_id)
                DriverProperties.ADAPTER.encodeWithTag(writer, 11, value.driver_properties)
                DriverProperties.ADAPTER.encodeWithTag(writer, 12, value.driver_change)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.has_potential_problem)
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.potential_problem_code)
                // Raw unknown bytes go last and unchanged, so tags from a newer schema survive a
                // decode–encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every field as absent, and forEachTag reads tags until the message ends. Its
            // return value is the ByteString of everything passed to readUnknownField. The message
            // is built only after the whole input is consumed, so a read error yields no partial
            // instance.
            override fun decode(reader: ProtoReader): DeviceInfo {
                var device_id: String? = null
                var instance_path: String? = null
                var name: String? = null
                var class_guid: String? = null
                var vendor: String? = null
                var has_problem: Boolean? = null
                var problem_code: Int? = null
                var install_state: String? = null
                val hardware_id = mutableListOf<String>()
                val compatible_id = mutableListOf<String>()
                var driver_properties: DriverProperties? = null
                var driver_change: DriverProperties? = null
                var has_potential_problem: Boolean? = null
                var potential_problem_code: Int? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A singular tag that occurs more than once simply overwrites the earlier
                        // value, so the last occurrence wins.
                        1 -> device_id = ProtoAdapter.STRING.decode(reader)
                        2 -> instance_path = ProtoAdapter.STRING.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> class_guid = ProtoAdapter.STRING.decode(reader)
                        5 -> vendor = ProtoAdapter.STRING.decode(reader)
                        6 -> has_problem = ProtoAdapter.BOOL.decode(reader)
                        7 -> problem_code = ProtoAdapter.INT32.decode(reader)
                        8 -> install_state = ProtoAdapter.STRING.decode(reader)
                        // Every occurrence of tag 9 is appended, so input order is preserved in
                        // the list.
                        9 -> hardware_id.add(ProtoAdapter.STRING.decode(reader))
                        10 -> compatible_id.add(ProtoAdapter.STRING.decode(reader))
                        // The nested driver record is decoded by its own adapter. A second
                        // occurrence of tag 11 replaces the first one rather than combining with
                        // it.
                        11 -> driver_properties = DriverProperties.ADAPTER.decode(reader)
                        12 -> driver_change = DriverProperties.ADAPTER.decode(reader)
                        13 -> has_potential_problem = ProtoAdapter.BOOL.decode(reader)
                        14 -> potential_problem_code = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which stores
                // immutable copies of them.
                return DeviceInfo(
                    device_id = device_id,
                    instance_path = instance_path,
                    name = name,
                    class_guid = class_guid,
                    vendor = vendor,
                    has_problem = has_problem,
                    problem_code = problem_code,
                    install_state = install_state,
                    hardware_id = hardware_id,
                    compatible_id = compatible_id,
                    driver_properties = driver_properties,
                    driver_change = driver_change,
                    has_potential_problem = has_potential_problem,
                    potential_problem_code = potential_problem_code,
                    unknownFields = unknownFields
                )
            }

            // Keeps all scalar and list fields as they are. It redacts only the two nested driver
            // records, leaving them null when absent, and drops unknown bytes, since their content
            // cannot be inspected.
            override fun redact(value: DeviceInfo): DeviceInfo = value.copy(
                driver_properties = value.driver_properties?.let(DriverProperties.ADAPTER::redact),
                driver_change = value.driver_change?.let(DriverProperties.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version used when the message is written with Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
