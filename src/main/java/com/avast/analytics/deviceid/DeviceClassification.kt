/*
 * Defines a proto2 message, built with the Wire library, that classifies a device with three
 * optional fields: a detailed DeviceClass enum under tag 1, a role-flag number stored as uint64
 * under tag 2, and a coarser DeviceClassSimple enum under tag 3. Instances are immutable. To
 * change one, callers use copy() or go through newBuilder(), set fields on the Builder, and call
 * build(). The companion ADAPTER turns instances into bytes and back. Tags it does not recognise,
 * and enum numbers with no constant, are kept as unknownFields, so a decode followed by an encode
 * does not drop them.
 */
package com.avast.analytics.deviceid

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

/**
 * Each field is nullable, and null means the field is absent from the message. encode skips null
 * fields, and decode leaves a field null when its tag never appears.
 */
class DeviceClassification(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.deviceid.DeviceClassification${'$'}DeviceClass#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClass? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val device_role_flags: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.deviceid.DeviceClassification${'$'}DeviceClassSimple#ADAPTER"
    )
    @JvmField
    val device_class_simple: DeviceClassSimple? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceClassification, DeviceClassification.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
     * right away gives a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.deviceClass = device_class
        builder.deviceRoleFlags = device_role_flags
        builder.deviceClassSimple = device_class_simple
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Compares the unknown bytes as well as the three fields. Two messages with the same known
     * fields but different unknown tags are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceClassification) return false
        return unknownFields == other.unknownFields && device_class == other.device_class && device_role_flags == other.device_role_flags && device_class_simple == other.device_class_simple
    }

    override fun hashCode(): Int {
        // hashCode is a cached field inherited from Message, and 0 means it has not been computed
        // yet. If the real hash happens to be 0, it is recomputed on every call. The hash starts
        // from the unknown bytes and folds in each field as result * 37 + fieldHash, with a null
        // field counting as 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (device_class?.hashCode() ?: 0)
            result = result * 37 + (device_role_flags?.hashCode() ?: 0)
            result = result * 37 + (device_class_simple?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a message with nothing set prints as
     * "DeviceClassification{}". Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (device_class != null) result += """device_class=$device_class"""
        if (device_role_flags != null) result += """device_role_flags=$device_role_flags"""
        if (device_class_simple != null) result += """device_class_simple=$device_class_simple"""
        return result.joinToString(prefix = "DeviceClassification{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(device_class = DeviceClass.TV)
     * replaces only that field and keeps the unknown bytes.
     */
    fun copy(
        device_class: DeviceClass? = this.device_class,
        device_role_flags: Long? = this.device_role_flags,
        device_class_simple: DeviceClassSimple? = this.device_class_simple,
        unknownFields: ByteString = this.unknownFields
    ): DeviceClassification = DeviceClassification(device_class, device_role_flags, device_class_simple,
            unknownFields)

    /**
     * A mutable staging area whose fields start as null. It does no validation, so any mix of set
     * and unset fields builds without error.
     */
    class Builder : Message.Builder<DeviceClassification, Builder>() {
        @JvmField
        var deviceClass: DeviceClass? = null

        @JvmField
        var deviceRoleFlags: Long? = null

        @JvmField
        var deviceClassSimple: DeviceClassSimple? = null

        // Attaches whatever unknown fields the builder has gathered, including those copied in by
        // newBuilder().
        override fun build(): DeviceClassification {
            return DeviceClassification(deviceClass, deviceRoleFlags, deviceClassSimple,
                    buildUnknownFields())
        }
    }

    /**
     * Detailed device categories, numbered 0 through 99 with no gaps. Each constant's number is
     * what goes on the wire, so renumbering a constant changes how existing encoded data decodes.
     */
    enum class DeviceClass(
        override val value: Int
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

        SINGLE_BOARD_COMPUTER(99);

        companion object {
            /**
             * Reading goes through fromValue. When fromValue returns null, the Wire EnumAdapter
             * throws EnumConstantNotFoundException, which the message decode catches. UNKNOWN is
             * passed as the identity constant.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceClass> = object : EnumAdapter<DeviceClass>(DeviceClass::class, Syntax.PROTO_2, UNKNOWN) {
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

    /**
     * Coarse device categories, numbered 0 through 16 with no gaps. Wire numbers follow the same
     * rules as DeviceClass.
     */
    enum class DeviceClassSimple(
        override val value: Int
    ) : WireEnum {
        SIMPLE_UNKNOWN(0),

        SIMPLE_NETWORK_NODE(1),

        SIMPLE_COMPUTER(2),

        SIMPLE_MOBILE_DEVICE(3),

        SIMPLE_CAMERA(4),

        SIMPLE_VIDEO(5),

        SIMPLE_AUDIO(6),

        SIMPLE_WORK_APPLIANCE(7),

        SIMPLE_HOME_ASSISTANT(8),

        SIMPLE_HOME_AUTOMATION(9),

        SIMPLE_VEHICLE(10),

        SIMPLE_GAME_CONSOLE(11),

        SIMPLE_HOME_APPLIANCE(12),

        SIMPLE_WEARABLE(13),

        SIMPLE_STORAGE(14),

        SIMPLE_FUN(15),

        SIMPLE_GENERIC_IOT(16);

        companion object {
            /**
             * Works like the DeviceClass adapter, with SIMPLE_UNKNOWN as its identity constant.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceClassSimple> = object : EnumAdapter<DeviceClassSimple>(DeviceClassSimple::class, Syntax.PROTO_2, SIMPLE_UNKNOWN) {
                override fun fromValue(value: Int): DeviceClassSimple? = DeviceClassSimple.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): DeviceClassSimple? = when (value) {
                0 -> SIMPLE_UNKNOWN
                1 -> SIMPLE_NETWORK_NODE
                2 -> SIMPLE_COMPUTER
                3 -> SIMPLE_MOBILE_DEVICE
                4 -> SIMPLE_CAMERA
                5 -> SIMPLE_VIDEO
                6 -> SIMPLE_AUDIO
                7 -> SIMPLE_WORK_APPLIANCE
                8 -> SIMPLE_HOME_ASSISTANT
                9 -> SIMPLE_HOME_AUTOMATION
                10 -> SIMPLE_VEHICLE
                11 -> SIMPLE_GAME_CONSOLE
                12 -> SIMPLE_HOME_APPLIANCE
                13 -> SIMPLE_WEARABLE
                14 -> SIMPLE_STORAGE
                15 -> SIMPLE_FUN
                16 -> SIMPLE_GENERIC_IOT
                else -> null
            }
        }
    }

    /**
     * Each constant is a distinct single bit, from 1 up to 32, so the constants can be OR-ed
     * together without overlap. No field of this message is typed with this enum, and there is no
     * constant for 0.
     */
    enum class DeviceRoleFlags(
        override val value: Int
    ) : WireEnum {
        ROLE_SELF(1),

        ROLE_INTERNET_GATEWAY(2),

        ROLE_ADAPTER_GATEWAY(4),

        ROLE_DHCP_SERVER(8),

        ROLE_WAN_GATEWAY(16),

        ROLE_SELF_HOST(32);

        companion object {
            /**
             * The identity constant is null because no constant has the value 0.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DeviceRoleFlags> = object : EnumAdapter<DeviceRoleFlags>(DeviceRoleFlags::class, Syntax.PROTO_2, null) {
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

    companion object {
        /**
         * Encodes the message as a length-delimited proto2 type, registered under the type URL
         * given here.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceClassification> = object : ProtoAdapter<DeviceClassification>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceClassification::class,
            "type.googleapis.com/com.avast.analytics.deviceid.DeviceClassification",
            Syntax.PROTO_2,
            null
        ) {
            // Must agree byte for byte with encode, because a writer sizes the message before
            // writing it. A null field adds 0. As an example, device_class = ROUTER adds 2 bytes:
            // one key byte for tag 1 as a varint and one byte for the value 2.
            override fun encodedSize(value: DeviceClassification): Int {
                var size = value.unknownFields.size
                size += DeviceClassification.DeviceClass.ADAPTER.encodedSizeWithTag(1, value.device_class)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.device_role_flags)
                size += DeviceClassification.DeviceClassSimple.ADAPTER.encodedSizeWithTag(3, value.device_class_simple)
                return size
            }

            // Writes the known tags in ascending order, skipping nulls, and then appends the
            // preserved unknown bytes unchanged. The output therefore keeps any tags this version
            // does not know.
            override fun encode(writer: ProtoWriter, value: DeviceClassification) {
                DeviceClassification.DeviceClass.ADAPTER.encodeWithTag(writer, 1, value.device_class)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.device_role_flags)
                DeviceClassification.DeviceClassSimple.ADAPTER.encodeWithTag(writer, 3, value.device_class_simple)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DeviceClassification {
                var deviceClass: DeviceClassification.DeviceClass? = null
                var deviceRoleFlags: Long? = null
                var deviceClassSimple: DeviceClassification.DeviceClassSimple? = null
                // forEachTag reads every tag until the message ends, then returns the unknown
                // fields the reader has buffered. That buffer is the one that addUnknownField and
                // readUnknownField write into.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the number has no DeviceClass constant, device_class stays null and
                        // the raw number is saved as an unknown varint under tag 1, so encoding
                        // again restores it. For example, a value of 150 decodes to device_class
                        // == null and 150 kept in unknownFields.
                        1 -> try {
                            deviceClass = DeviceClassification.DeviceClass.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // UINT64 is read into a signed Long, so any value at or above 2^63 appears
                        // as a negative number.
                        2 -> deviceRoleFlags = ProtoAdapter.UINT64.decode(reader)
                        // Handles tag 3 the same way as tag 1: a number with no DeviceClassSimple
                        // constant is kept as an unknown varint under tag 3.
                        3 -> try {
                            deviceClassSimple = DeviceClassification.DeviceClassSimple.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Each tag reassigns its local variable, so when a tag repeats in the input the
                // last occurrence wins.
                return DeviceClassification(
                    device_class = deviceClass,
                    device_role_flags = deviceRoleFlags,
                    device_class_simple = deviceClassSimple,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes. All three known fields stay as they are,
            // because none of them is marked as redacted.
            override fun redact(value: DeviceClassification): DeviceClassification = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
