/*
 * Describes one recognised device and encodes it in proto2 form through the Wire library. It holds
 * the recognition method and its rank, plus optional strings for the device type names, brand,
 * model, MAC vendor and operating system. Every field is nullable, and a null field is left out of
 * toString. The message is immutable and is changed through copy, or through newBuilder and the
 * Builder's build, which map the snake-case message names to camel-case builder names. ADAPTER
 * does all the binary work. Its encodedSize, encode and decode must list the same tags with the
 * same adapters, or sizes and data would no longer line up.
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
 * No field uses tag 4, so an incoming tag 4 lands in unknownFields along with any other unlisted
 * tag. type and type_name share the same doc comment but are separate fields, on tags 3 and 5.
 */
class DeviceRecognition(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val recognition_type: String? = null,
    /**
     * Rank of recognition method
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val rank: Int? = null,
    /**
     * Type of device
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val type: String? = null,
    /**
     * Type of device
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val type_name: String? = null,
    /**
     * Name of device type group
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val type_group_name: String? = null,
    /**
     * Brand of device
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val brand: String? = null,
    /**
     * Model name of device
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val model: String? = null,
    /**
     * MAC vendor
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val mac_vendor: String? = null,
    /**
     * Operation system name
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val os_name: String? = null,
    /**
     * Operation system version
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val os_ver: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceRecognition, DeviceRecognition.Builder>(ADAPTER, unknownFields) {
    // Copies each field into the Builder under its camel-case name, for example recognition_type
    // into recognitionType and os_ver into osVer. It also hands over the unknown bytes so that
    // build can restore them.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.recognitionType = recognition_type
        builder.rank = rank
        builder.type = type
        builder.typeName = type_name
        builder.typeGroupName = type_group_name
        builder.brand = brand
        builder.model = model
        builder.macVendor = mac_vendor
        builder.osName = os_name
        builder.osVer = os_ver
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceRecognition) return false
        // Unknown bytes are compared first. Records with equal fields but different unread tags,
        // such as a stray tag 4, are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (recognition_type != other.recognition_type) return false
        if (rank != other.rank) return false
        if (type != other.type) return false
        if (type_name != other.type_name) return false
        if (type_group_name != other.type_group_name) return false
        if (brand != other.brand) return false
        if (model != other.model) return false
        if (mac_vendor != other.mac_vendor) return false
        if (os_name != other.os_name) return false
        if (os_ver != other.os_ver) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning not computed yet.
        // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With only rank
        // = 1 set and an unknown-field hash of h, the result is (1369 times h plus 1) times 37 to
        // the eighth power, wrapping on Int overflow.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (recognition_type?.hashCode()  ?: 0)
            result = result * 37 + (rank?.hashCode()  ?: 0)
            result = result * 37 + (type?.hashCode()  ?: 0)
            result = result * 37 + (type_name?.hashCode()  ?: 0)
            result = result * 37 + (type_group_name?.hashCode()  ?: 0)
            result = result * 37 + (brand?.hashCode()  ?: 0)
            result = result * 37 + (model?.hashCode()  ?: 0)
            result = result * 37 + (mac_vendor?.hashCode()  ?: 0)
            result = result * 37 + (os_name?.hashCode()  ?: 0)
            result = result * 37 + (os_ver?.hashCode()  ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings pass through sanitize before they are joined, while rank is printed as a plain
        // number. With only rank = 2 set the output is DeviceRecognition{rank=2}, and with nothing
        // set it is DeviceRecognition{}.
        if (recognition_type != null) result += """recognition_type=${sanitize(recognition_type)}"""
        if (rank != null) result += """rank=$rank"""
        if (type != null) result += """type=${sanitize(type)}"""
        if (type_name != null) result += """type_name=${sanitize(type_name)}"""
        if (type_group_name != null) result += """type_group_name=${sanitize(type_group_name)}"""
        if (brand != null) result += """brand=${sanitize(brand)}"""
        if (model != null) result += """model=${sanitize(model)}"""
        if (mac_vendor != null) result += """mac_vendor=${sanitize(mac_vendor)}"""
        if (os_name != null) result += """os_name=${sanitize(os_name)}"""
        if (os_ver != null) result += """os_ver=${sanitize(os_ver)}"""
        return result.joinToString(prefix = "DeviceRecognition{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value. copy(brand = null) clears only the brand and
    // keeps everything else, including the unknown bytes.
    fun copy(
        recognition_type: String? = this.recognition_type,
        rank: Int? = this.rank,
        type: String? = this.type,
        type_name: String? = this.type_name,
        type_group_name: String? = this.type_group_name,
        brand: String? = this.brand,
        model: String? = this.model,
        mac_vendor: String? = this.mac_vendor,
        os_name: String? = this.os_name,
        os_ver: String? = this.os_ver,
        unknownFields: ByteString = this.unknownFields,
    ): DeviceRecognition = DeviceRecognition(recognition_type, rank, type, type_name, type_group_name, brand,
        model, mac_vendor, os_name, os_ver, unknownFields)

    // This is the mutable counterpart of the message. Its fields start null, are public JVM fields
    // that callers set directly, and are read by build.
    class Builder : Message.Builder<DeviceRecognition, Builder>() {
        @JvmField
        var recognitionType: String? = null

        @JvmField
        var rank: Int? = null

        @JvmField
        var type: String? = null

        @JvmField
        var typeName: String? = null

        @JvmField
        var typeGroupName: String? = null

        @JvmField
        var brand: String? = null

        @JvmField
        var model: String? = null

        @JvmField
        var macVendor: String? = null

        @JvmField
        var osName: String? = null

        @JvmField
        var osVer: String? = null

        // Maps the camel-case builder fields back to the message's snake-case parameters by name,
        // so a builder field left unset becomes a null field.
        override fun build(): DeviceRecognition = DeviceRecognition(
            recognition_type = recognitionType,
            rank = rank,
            type = type,
            type_name = typeName,
            type_group_name = typeGroupName,
            brand = brand,
            model = model,
            mac_vendor = macVendor,
            os_name = osName,
            os_ver = osVer,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Reads and writes this message as a length-delimited proto2 type identified by its type
         * URL. It is also the adapter passed to the Message base class.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceRecognition> = object : ProtoAdapter<DeviceRecognition>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceRecognition::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.DeviceRecognition", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: DeviceRecognition): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.recognition_type)
                // rank is an INT32, so its size depends on its value. Tag 2 gives the one-byte key
                // 16, and a rank of 5 then takes one more byte. Under the protobuf rules, a
                // negative rank is written as a ten-byte varint.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rank)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
                // Tag 4 is skipped here and in encode, so any bytes read for it are counted only
                // through unknownFields.size above.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.type_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.type_group_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.brand)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.model)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.mac_vendor)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.os_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.os_ver)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceRecognition) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recognition_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rank)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.type_group_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.brand)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.model)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.mac_vendor)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.os_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.os_ver)
                // Unknown bytes, including any tag 4 data, are written after field 11. A decoded
                // record therefore re-encodes with its known fields in tag order and the unknown
                // ones at the end.
                writer.writeBytes(value.unknownFields)
            }

            // The locals start null, so a tag missing from the input leaves its field null in the
            // result.
            override fun decode(reader: ProtoReader): DeviceRecognition {
                var recognition_type: String? = null
                var rank: Int? = null
                var type: String? = null
                var type_name: String? = null
                var type_group_name: String? = null
                var brand: String? = null
                var model: String? = null
                var mac_vendor: String? = null
                var os_name: String? = null
                var os_ver: String? = null
                // forEachTag walks every tag of the message body and calls the block for each one.
                // It returns the bytes gathered by readUnknownField, which become the unknown
                // fields. If a tag appears twice, the later value overwrites the earlier one,
                // because each branch simply reassigns its local.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> recognition_type = ProtoAdapter.STRING.decode(reader)
                        2 -> rank = ProtoAdapter.INT32.decode(reader)
                        3 -> type = ProtoAdapter.STRING.decode(reader)
                        5 -> type_name = ProtoAdapter.STRING.decode(reader)
                        6 -> type_group_name = ProtoAdapter.STRING.decode(reader)
                        7 -> brand = ProtoAdapter.STRING.decode(reader)
                        8 -> model = ProtoAdapter.STRING.decode(reader)
                        9 -> mac_vendor = ProtoAdapter.STRING.decode(reader)
                        10 -> os_name = ProtoAdapter.STRING.decode(reader)
                        11 -> os_ver = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceRecognition(
                    recognition_type = recognition_type,
                    rank = rank,
                    type = type,
                    type_name = type_name,
                    type_group_name = type_group_name,
                    brand = brand,
                    model = model,
                    mac_vendor = mac_vendor,
                    os_name = os_name,
                    os_ver = os_ver,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. No field is treated as sensitive, so every known
            // string, including brand, model and mac_vendor, is kept as it is.
            override fun redact(value: DeviceRecognition): DeviceRecognition = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the serial version used for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
