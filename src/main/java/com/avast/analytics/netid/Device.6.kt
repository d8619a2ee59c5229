/*
 * A protobuf message model (proto2) for a device: Device optionally holds one DeviceClassification
 * at tag 2, and that classification holds a DeviceClass enum at tag 1 and a uint64 role bit mask
 * at tag 2. Each message type has three parts: an immutable class, a mutable Builder, and a
 * companion ProtoAdapter that computes size, encodes, decodes and redacts. Device's adapter hands
 * the nested field to DeviceClassification's adapter. Bytes for tags the decoder does not
 * recognize are kept in unknownFields and written back after the known fields, so a decode and
 * re-encode keeps them.
 */
package com.avast.analytics.netid

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Immutable message; a null device_class means the field is absent, and the adapter then writes
 * nothing for tag 2.
 */
class Device(
    @WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both the known field and the retained unknown bytes into a fresh Builder, so calling
     * build() without edits gives a message that encodes to the same bytes.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_class = device_class
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps its current value; the new instance reuses the same
     * unknownFields ByteString rather than re-reading it.
     */
    fun copy(
        device_class: DeviceClassification? = this.device_class,
        unknownFields: ByteString = this.unknownFields,
    ): Device = Device(device_class, unknownFields)

    /**
     * Nested message. device_role_flags holds an OR of DeviceRoleFlags values, for example
     * ROLE_INTERNET_GATEWAY | ROLE_DHCP_SERVER = 2 | 8 = 10.
     */
    class DeviceClassification(
        @WireField(
            tag = 1,
            adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification${'$'}DeviceClass#ADAPTER"
        )
        @JvmField
        val device_class: DeviceClass? = null,
        /**
         * Bit mask of DeviceRoleFlags values.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val device_role_flags: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<DeviceClassification, DeviceClassification.Builder>(ADAPTER, unknownFields) {
        // Carries both known fields and the unknown bytes across, so editing one field in the
        // Builder does not lose the other or any unrecognized data.
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.device_class = device_class
            builder.device_role_flags = device_role_flags
            builder.addUnknownFields(unknownFields)
            return builder
        }

        // Unknown fields take part in equality, so two classifications with identical known fields
        // but different unrecognized bytes are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DeviceClassification) return false
            if (unknownFields != other.unknownFields) return false
            if (device_class != other.device_class) return false
            if (device_role_flags != other.device_role_flags) return false
            return true
        }

        // The result is cached in the base message's hashCode slot, with 0 meaning "not yet
        // computed". Each null field contributes 0 and each step multiplies by 37, so field order
        // affects the result.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (device_class?.hashCode() ?: 0)
                result = result * 37 + (device_role_flags?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Lists only non-null fields. An empty message prints "DeviceClassification{}", and ROUTER
        // with flags 10 prints "DeviceClassification{device_class=ROUTER, device_role_flags=10}".
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (device_class != null) result += "device_class=$device_class"
            if (device_role_flags != null) result += "device_role_flags=$device_role_flags"
            return result.joinToString(prefix = "DeviceClassification{", separator = ", ", postfix = "}")
        }

        // Builds a new instance; unspecified arguments fall back to this instance's values.
        fun copy(
            device_class: DeviceClass? = this.device_class,
            device_role_flags: Long? = this.device_role_flags,
            unknownFields: ByteString = this.unknownFields,
        ): DeviceClassification = DeviceClassification(device_class, device_role_flags, unknownFields)

        // Each constant's value is its wire number. The numbers run contiguously from 0 to 99, and
        // UNKNOWN(0) is the adapter's identity value.
        enum class DeviceClass(
            override val value: Int,
        ) : WireEnum {
            UNKNOWN(0),
            SELF(1),
            ROUTER(2),
            GENERIC_COMPUTER(3),
            MOBILE_PHONE(4),
            TABLET(5),
            TV(6),
            NAS(7),
            PRINTER(8),
            APPLIANCE(9),
            IP_PHONE(10),
            NETWORK_NODE(11),
            GAME_CONSOLE(12),
            GAME_HANDHELD(13),
            MEDIA_BOX(14),
            MEDIA_DISPLAY(15),
            LIGHTING(16),
            ENTRY_CONTROL(17),
            HVAC_CONTROL(18),
            POWER_CONTROL(19),
            INDUSTRIAL(20),
            MEDICAL(21),
            WEARABLE(22),
            VEHICLE(23),
            DRONE(24),
            THERMOSTAT(25),
            SENSOR(26),
            PHOTO_CAMERA(27),
            VIDEO_CAMERA(28),
            SECURITY_CAMERA(29),
            AUDIO(30),
            POS(31),
            ATM(32),
            VENDING_MACHINE(33),
            INTERACTIVE_SURFACE(34),
            HMD(35),
            REMOTE_CONTROL(36),
            HID(37),
            DVR(38),
            IOT_HUB(39),
            VOICE_ASSISTANT(40),
            SECURITY_BOX(41),
            TOY(42),
            WELLNESS(43),
            TOOTHBRUSH(44),
            HEATING(45),
            VENTILATION(46),
            AIR_CONDITIONING(47),
            POWER_OUTLET(48),
            POWER_SWITCH(49),
            HOUSE_CONTROL(50),
            SECURITY_ALARM(51),
            SECURITY_SENSOR(52),
            SAFE(53),
            LOCK(54),
            HOBBY_MANUFACTURING(55),
            UTILITY_METER(56),
            AUTONOMOUS_APPLIANCE(57),
            WASTE_MANAGEMENT(58),
            IRRIGATION(59),
            FOOTWEAR(60),
            CLOTHING(61),
            PARKING_MONITOR(62),
            GENERIC_MOBILE_DEVICE(63),
            GENERIC_MEDIA(64),
            GENERIC_WORK_APPLIANCE(65),
            GENERIC_HOME_APPLIANCE(66),
            GENERIC_HOME_AUTOMATION(67),
            GENERIC_SURVEILLANCE(68),
            GENERIC_NETWORK_ELEMENT(69),
            GENERIC_IOT(70),
            WIFI_REPEATER(71),
            BABY_MONITOR(72),
            VIDEO_DISC_PLAYER(73),
            AV_RECEIVER(74),
            PROJECTOR(75),
            PVR(76),
            RADIO(77),
            REFRIGERATOR(78),
            WASHING_MACHINE(79),
            DRYER(80),
            DISHWASHER(81),
            MICROWAVE_OVEN(82),
            OVEN(83),
            COOKER(84),
            HOOD(85),
            KETTLE(86),
            COFFEE_MAKER(87),
            BODY_SCALE(88),
            BOTTLE(89),
            MUG(90),
            WEATHER_STATION(91),
            TOILET(92),
            CLOCK(93),
            FEEDER(94),
            PRINTER_3D(95),
            DESKTOP_PC(96),
            LAPTOP_PC(97),
            SERVER_COMPUTER(98),
            SINGLE_BOARD_COMPUTER(99),
            ;

            // Holds the enum's adapter and the number-to-constant lookup; the adapter relies on
            // fromValue for every decode.
            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<DeviceClass> = object : EnumAdapter<DeviceClass>(
                    type = DeviceClass::class,
            syntax = Syntax.PROTO_2,
            identity = DeviceClass.UNKNOWN
        ) {
                    // When this returns null, EnumAdapter raises EnumConstantNotFoundException,
                    // which the classification decoder catches to keep the raw number.
                    override fun fromValue(value: Int): DeviceClass? = DeviceClass.fromValue(value)
        }

                @JvmStatic
        fun fromValue(value: Int): DeviceClass? = when (value) {
                    0 -> UNKNOWN
                    1 -> SELF
                    2 -> ROUTER
                    3 -> GENERIC_COMPUTER
                    4 -> MOBILE_PHONE
                    5 -> TABLET
                    6 -> TV
                    7 -> NAS
                    8 -> PRINTER
                    9 -> APPLIANCE
                    10 -> IP_PHONE
                    11 -> NETWORK_NODE
                    12 -> GAME_CONSOLE
                    13 -> GAME_HANDHELD
                    14 -> MEDIA_BOX
                    15 -> MEDIA_DISPLAY
                    16 -> LIGHTING
                    17 -> ENTRY_CONTROL
                    18 -> HVAC_CONTROL
                    19 -> POWER_CONTROL
                    20 -> INDUSTRIAL
                    21 -> MEDICAL
                    22 -> WEARABLE
                    23 -> VEHICLE
                    24 -> DRONE
                    25 -> THERMOSTAT
                    26 -> SENSOR
                    27 -> PHOTO_CAMERA
                    28 -> VIDEO_CAMERA
                    29 -> SECURITY_CAMERA
                    30 -> AUDIO
                    31 -> POS
                    32 -> ATM
                    33 -> VENDING_MACHINE
                    34 -> INTERACTIVE_SURFACE
                    35 -> HMD
                    36 -> REMOTE_CONTROL
                    37 -> HID
                    38 -> DVR
                    39 -> IOT_HUB
                    40 -> VOICE_ASSISTANT
                    41 -> SECURITY_BOX
                    42 -> TOY
                    43 -> WELLNESS
                    44 -> TOOTHBRUSH
                    45 -> HEATING
                    46 -> VENTILATION
                    47 -> AIR_CONDITIONING
                    48 -> POWER_OUTLET
                    49 -> POWER_SWITCH
                    50 -> HOUSE_CONTROL
                    51 -> SECURITY_ALARM
                    52 -> SECURITY_SENSOR
                    53 -> SAFE
                    54 -> LOCK
                    55 -> HOBBY_MANUFACTURING
                    56 -> UTILITY_METER
                    57 -> AUTONOMOUS_APPLIANCE
                    58 -> WASTE_MANAGEMENT
                    59 -> IRRIGATION
                    60 -> FOOTWEAR
                    61 -> CLOTHING
                    62 -> PARKING_MONITOR
                    63 -> GENERIC_MOBILE_DEVICE
                    64 -> GENERIC_MEDIA
                    65 -> GENERIC_WORK_APPLIANCE
                    66 -> GENERIC_HOME_APPLIANCE
                    67 -> GENERIC_HOME_AUTOMATION
                    68 -> GENERIC_SURVEILLANCE
                    69 -> GENERIC_NETWORK_ELEMENT
                    70 -> GENERIC_IOT
                    71 -> WIFI_REPEATER
                    72 -> BABY_MONITOR
                    73 -> VIDEO_DISC_PLAYER
                    74 -> AV_RECEIVER
                    75 -> PROJECTOR
                    76 -> PVR
                    77 -> RADIO
                    78 -> REFRIGERATOR
                    79 -> WASHING_MACHINE
                    80 -> DRYER
                    81 -> DISHWASHER
                    82 -> MICROWAVE_OVEN
                    83 -> OVEN
                    84 -> COOKER
                    85 -> HOOD
                    86 -> KETTLE
                    87 -> COFFEE_MAKER
                    88 -> BODY_SCALE
                    89 -> BOTTLE
                    90 -> MUG
                    91 -> WEATHER_STATION
                    92 -> TOILET
                    93 -> CLOCK
                    94 -> FEEDER
                    95 -> PRINTER_3D
                    96 -> DESKTOP_PC
                    97 -> LAPTOP_PC
                    98 -> SERVER_COMPUTER
                    99 -> SINGLE_BOARD_COMPUTER
                    else -> null
                }
            }
        }

        // Each value is a distinct power of two so several can be OR-ed into device_role_flags. A
        // role is tested with a bit check, e.g. (flags and 8L) != 0L for ROLE_DHCP_SERVER. There
        // is no zero constant, which is why the adapter's identity is null.
        enum class DeviceRoleFlags(
            override val value: Int,
        ) : WireEnum {
            ROLE_SELF(1),
            ROLE_INTERNET_GATEWAY(2),
            ROLE_ADAPTER_GATEWAY(4),
            ROLE_DHCP_SERVER(8),
            ROLE_WAN_GATEWAY(16),
            ROLE_SELF_HOST(32),
            ;

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<DeviceRoleFlags> = object : EnumAdapter<DeviceRoleFlags>(
                    type = DeviceRoleFlags::class,
            syntax = Syntax.PROTO_2,
            identity = null
        ) {
                    override fun fromValue(value: Int): DeviceRoleFlags? = DeviceRoleFlags.fromValue(value)
        }

                @JvmStatic
        fun fromValue(value: Int): DeviceRoleFlags? = when (value) {
                    1 -> ROLE_SELF
                    2 -> ROLE_INTERNET_GATEWAY
                    4 -> ROLE_ADAPTER_GATEWAY
                    8 -> ROLE_DHCP_SERVER
                    16 -> ROLE_WAN_GATEWAY
                    32 -> ROLE_SELF_HOST
                    else -> null
                }
            }
        }

        // Mutable accumulator; fields can be set in any order before build().
        class Builder : Message.Builder<DeviceClassification, Builder>() {
            @JvmField
            var device_class: DeviceClass? = null

            @JvmField
            var device_role_flags: Long? = null

            /**
             * Snapshots the current field values together with any unknown fields added to this
             * Builder.
             */
            override fun build(): DeviceClassification = DeviceClassification(device_class = device_class, device_role_flags = device_role_flags, unknownFields = buildUnknownFields())
        }

        // The adapter is length-delimited, which lets Device embed a classification as a nested
        // message field.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceClassification> = object : ProtoAdapter<DeviceClassification>(
                fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = DeviceClassification::class,
            typeUrl = "type.googleapis.com/com.avast.analytics.netid.Device.DeviceClassification",
            syntax = Syntax.PROTO_2,
            identity = null
        ) {
                // Must agree byte for byte with encode, because the enclosing Device uses this
                // size for its length prefix. A null field adds 0, so an empty classification with
                // no unknown bytes measures 0.
                override fun encodedSize(`value`: DeviceClassification): Int {
                    var size = value.unknownFields.size
                    size += Device.DeviceClassification.DeviceClass.ADAPTER.encodedSizeWithTag(1, value.device_class)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.device_role_flags)
                    return size
                }

        // Writes tag 1, then tag 2, then appends the retained unknown bytes verbatim after the
        // known fields.
        override fun encode(writer: ProtoWriter, `value`: DeviceClassification) {
                    Device.DeviceClassification.DeviceClass.ADAPTER.encodeWithTag(writer, 1, value.device_class)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.device_role_flags)
                    writer.writeBytes(value.unknownFields)
                }

                // Reads tags until the message ends. If a tag repeats, the later assignment
                // overwrites the earlier one, so the last occurrence wins.
                override fun decode(reader: ProtoReader): DeviceClassification {
                    var device_class: DeviceClassification.DeviceClass? = null
                    var device_role_flags: Long? = null
                    // forEachTag returns the bytes gathered by addUnknownField and
                    // readUnknownField during the loop; these become the message's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number outside 0..99, e.g. 100, leaves device_class unset.
                            // The number is re-recorded as a varint unknown field under tag 1, so
                            // re-encoding still emits it.
                            1 -> try {
                                device_class = Device.DeviceClassification.DeviceClass.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            // A uint64 is read into a signed Long, so wire values above
                            // Long.MAX_VALUE appear as negative numbers with the same bits.
                            2 -> device_role_flags = ProtoAdapter.UINT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DeviceClassification(
                        device_class = device_class,
                        device_role_flags = device_role_flags,
                        unknownFields = unknownFields
                    )
                }

                // Only the unknown bytes are dropped; device_class and device_role_flags are
                // returned unchanged.
                override fun redact(`value`: DeviceClassification): DeviceClassification = value.copy(unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Mutable accumulator for Device; leaving device_class null builds a Device with no
     * classification.
     */
    class Builder : Message.Builder<Device, Builder>() {
        @JvmField
        var device_class: DeviceClassification? = null

        /**
         * Combines the field with the unknown bytes collected on this Builder.
         */
        override fun build(): Device = Device(device_class = device_class, unknownFields = buildUnknownFields())
    }

    /**
     * Handles the outer message; everything about tag 2's contents is passed to
     * DeviceClassification.ADAPTER.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = Device::class,
            typeUrl = "type.googleapis.com/com.avast.analytics.netid.Device",
            syntax = Syntax.PROTO_2,
            identity = null
        ) {
            // The nested adapter's encodedSizeWithTag includes the tag and the length prefix of
            // the embedded message, plus the Device's own unknown bytes.
            override fun encodedSize(`value`: Device): Int {
                var size = value.unknownFields.size
                size += Device.DeviceClassification.ADAPTER.encodedSizeWithTag(2, value.device_class)
                return size
            }

            // Writes the nested classification first, then the retained unknown bytes, matching
            // the order encodedSize measures.
            override fun encode(writer: ProtoWriter, `value`: Device) {
                Device.DeviceClassification.ADAPTER.encodeWithTag(writer, 2, value.device_class)
                writer.writeBytes(value.unknownFields)
            }

            // Only tag 2 is recognized at this level. Any other tag, including 1, is preserved as
            // unknown bytes instead of being rejected.
            override fun decode(reader: ProtoReader): Device {
                var device_class: DeviceClassification? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 2 occurrence replaces the earlier classification instead of
                        // combining with it.
                        2 -> device_class = Device.DeviceClassification.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Device(
                    device_class = device_class,
                    unknownFields = unknownFields
                )
            }

            // Redacts recursively: the nested classification loses its unknown bytes through its
            // own adapter, and the Device's unknown bytes are cleared as well.
            override fun redact(`value`: Device): Device = value.copy(
                device_class = value.device_class?.let(Device.DeviceClassification.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
