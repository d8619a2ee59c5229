/*
 * Holds descriptive details of one device (model name, mac, class, OS family and vendor name) as
 * an immutable proto2 message of five optional strings, and moves it to and from protobuf bytes
 * with the Wire library. Its tags are 4 through 8. A field arriving under any other tag, including
 * 1 to 3, is not read into a property; it is kept in unknownFields and written back unchanged at
 * the end of the next encoding. The companion ADAPTER owns encoding, size calculation, decoding
 * and redaction, while newBuilder, Builder.build and copy each yield a new instance and never
 * change an existing one.
 */
package com.avast.analytics.proto.blob.haruspex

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
 * A null property means the field was absent in the input or never set, and encoding omits it. An
 * empty string is still written, because it is not null.
 */
class SmartHome(
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val device_model_name: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val mac: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val device_class: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val device_os_family: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val device_vendor_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SmartHome, SmartHome.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers all five strings and the unknown bytes into a new Builder; later assignments on
     * that builder leave this SmartHome untouched.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_model_name = device_model_name
        builder.mac = mac
        builder.device_class = device_class
        builder.device_os_family = device_os_family
        builder.device_vendor_name = device_vendor_name
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Any argument left out keeps this instance's value, so copy(mac = null) produces the same
     * device with the mac field dropped from future encodings.
     */
    fun copy(
        device_model_name: String? = this.device_model_name,
        mac: String? = this.mac,
        device_class: String? = this.device_class,
        device_os_family: String? = this.device_os_family,
        device_vendor_name: String? = this.device_vendor_name,
        unknownFields: ByteString = this.unknownFields
    ): SmartHome = SmartHome(device_model_name, mac, device_class, device_os_family, device_vendor_name, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SmartHome) return false
        // Raw unknown bytes take part in equality, so a SmartHome decoded from input carrying an
        // extra tag 1 field is not equal to one built from the same five strings alone.
        if (unknownFields != other.unknownFields) return false
        if (device_model_name != other.device_model_name) return false
        if (mac != other.mac) return false
        if (device_class != other.device_class) return false
        if (device_os_family != other.device_os_family) return false
        if (device_vendor_name != other.device_vendor_name) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the value stored in the inherited hashCode field when it is non-zero. Otherwise
        // it folds in the unknown bytes and then the five strings in order, multiplying by 37 at
        // each step and counting null as 0, and stores the result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (device_model_name?.hashCode() ?: 0)
            result = result * 37 + (mac?.hashCode() ?: 0)
            result = result * 37 + (device_class?.hashCode() ?: 0)
            result = result * 37 + (device_os_family?.hashCode() ?: 0)
            result = result * 37 + (device_vendor_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only present fields appear, each string passed through sanitize, so a device with only
        // device_class = "camera" prints as SmartHome{device_class=camera}.
        if (device_model_name != null) result += """device_model_name=${sanitize(device_model_name)}"""
        if (mac != null) result += """mac=${sanitize(mac)}"""
        if (device_class != null) result += """device_class=${sanitize(device_class)}"""
        if (device_os_family != null) result += """device_os_family=${sanitize(device_os_family)}"""
        if (device_vendor_name != null) result += """device_vendor_name=${sanitize(device_vendor_name)}"""
        return result.joinToString(prefix = "SmartHome{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable holder whose public fields are set one by one before build(). It can be reused,
     * since build() copies the current values into a new immutable SmartHome.
     */
    @Suppress("NewApi")
    class Builder : Message.Builder<SmartHome, Builder>() {
        @JvmField
        var device_model_name: String? = null

        @JvmField
        var mac: String? = null

        @JvmField
        var device_class: String? = null

        @JvmField
        var device_os_family: String? = null

        @JvmField
        var device_vendor_name: String? = null

        /**
         * Unknown bytes come from buildUnknownFields, so those carried over by newBuilder or added
         * later reach the built message.
         */
        override fun build(): SmartHome = SmartHome(
            device_model_name = device_model_name,
            mac = mac,
            device_class = device_class,
            device_os_family = device_os_family,
            device_vendor_name = device_vendor_name,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Length-delimited proto2 adapter that every encode and decode of SmartHome goes through;
         * the string is the type URL used when packing the message by type name.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<SmartHome> = object : ProtoAdapter<SmartHome>(
            FieldEncoding.LENGTH_DELIMITED,
            SmartHome::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.SmartHome",
            Syntax.PROTO_2,
            null
        ) {
            override fun encodedSize(`value`: SmartHome): Int {
                // Starts from the unknown bytes and adds the tagged size of each non-null string,
                // with null ones adding 0. This total must agree byte for byte with what encode
                // writes.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.device_model_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mac)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.device_class)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.device_os_family)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_vendor_name)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SmartHome) {
                // Writes tags 4 to 8 in ascending order, skipping nulls, and appends the unknown
                // bytes last.
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device_model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mac)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.device_class)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.device_os_family)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_vendor_name)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SmartHome {
                var device_model_name: String? = null
                var mac: String? = null
                var device_class: String? = null
                var device_os_family: String? = null
                var device_vendor_name: String? = null
                // Unlike Rule, there is no enum here, so every known tag is read straight as a
                // string. Any other tag is stored raw and comes back from forEachTag as the
                // unknownFields bytes, and a repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        4 -> device_model_name = ProtoAdapter.STRING.decode(reader)
                        5 -> mac = ProtoAdapter.STRING.decode(reader)
                        6 -> device_class = ProtoAdapter.STRING.decode(reader)
                        7 -> device_os_family = ProtoAdapter.STRING.decode(reader)
                        8 -> device_vendor_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SmartHome(
                    device_model_name = device_model_name,
                    mac = mac,
                    device_class = device_class,
                    device_os_family = device_os_family,
                    device_vendor_name = device_vendor_name,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; mac and the other four strings stay in the
            // redacted copy.
            override fun redact(`value`: SmartHome): SmartHome = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Constant version number for Java serialization of SmartHome.
         */
        private const val serialVersionUID: Long = 0L
    }
}
