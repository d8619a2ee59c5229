/*
 * Holds one proto2 record with four optional fields: a device classification, a vendor and two
 * free-text strings. Instances are immutable, and changes go through copy() or through
 * newBuilder() followed by build(). The companion ADAPTER is the only codec. It writes the fields
 * in tag order 1 to 4 and then any retained unknown bytes. It reads tags in any order and keeps
 * unrecognised ones, so they survive a decode and re-encode.
 */
package com.avast.analytics.netid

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
 * Every field is nullable with a null default; null means absent, and the adapter writes nothing
 * for it rather than a default value.
 */
class DeviceCpe(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER",
        )
    @JvmField
    val device_class: Device.DeviceClassification? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER",
        )
    @JvmField
    val vendor: Device.Vendor? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
    @JvmField
    val model_name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
    @JvmField
    val vendor_shown: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceCpe, DeviceCpe.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with the current values and the retained unknown bytes, so build() on an
     * unchanged builder yields an equal message.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_class = device_class
        builder.vendor = vendor
        builder.model_name = model_name
        builder.vendor_shown = vendor_shown
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each argument defaults to this message's value, so only the named fields change;
     * unknownFields carry over unless replaced, which redact() relies on.
     */
    fun copy(
        device_class: Device.DeviceClassification? = this.device_class,
        vendor: Device.Vendor? = this.vendor,
        model_name: String? = this.model_name,
        vendor_shown: String? = this.vendor_shown,
        unknownFields: ByteString = this.unknownFields
    ): DeviceCpe = DeviceCpe(device_class, vendor, model_name, vendor_shown, unknownFields)

    /**
     * Messages are equal only if all four fields and the raw unknown bytes match, so two messages
     * that differ only in an unrecognised field are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceCpe) return false
        if (unknownFields != other.unknownFields) return false
        if (device_class != other.device_class) return false
        if (vendor != other.vendor) return false
        if (model_name != other.model_name) return false
        if (vendor_shown != other.vendor_shown) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed, so a message whose
     * hash is really 0 recomputes it on every call. Each field is folded in as result * 37 + h,
     * with 0 for null, in a fixed order starting from unknownFields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (device_class?.hashCode() ?: 0)
            result = result * 37 + (vendor?.hashCode() ?: 0)
            result = result * 37 + (model_name?.hashCode() ?: 0)
            result = result * 37 + (vendor_shown?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an empty message prints DeviceCpe{}; both strings pass
     * through sanitize() first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (device_class != null) result += """device_class=$device_class"""
        if (vendor != null) result += """vendor=$vendor"""
        if (model_name != null) result += """model_name=${sanitize(model_name)}"""
        if (vendor_shown != null) result += """vendor_shown=${sanitize(vendor_shown)}"""
        return result.joinToString(prefix = "DeviceCpe{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<DeviceCpe, Builder>() {
        @JvmField
        var device_class: Device.DeviceClassification? = null

        @JvmField
        var vendor: Device.Vendor? = null

        @JvmField
        var model_name: String? = null

        @JvmField
        var vendor_shown: String? = null

        /**
         * No field is required, so build() never rejects missing values; unknown bytes gathered on
         * the builder are attached through buildUnknownFields().
         */
        override fun build(): DeviceCpe = DeviceCpe(
            device_class = device_class,
            vendor = vendor,
            model_name = model_name,
            vendor_shown = vendor_shown,
            unknownFields = buildUnknownFields())
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceCpe> = object : ProtoAdapter<DeviceCpe>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceCpe::class,
            "type.googleapis.com/com.avast.analytics.netid.DeviceCpe",
            Syntax.PROTO_2,
            null
        ) {
            // Sums each present field plus the raw unknown bytes, and null fields add 0. For
            // example, model_name = "abc" alone costs 1 key byte (tag 3, wire type 2), 1 length
            // byte and 3 text bytes, which is 5 bytes.
            override fun encodedSize(value: DeviceCpe): Int = 0 +
                    Device.DeviceClassification.ADAPTER.encodedSizeWithTag(1, value.device_class) +
                    Device.Vendor.ADAPTER.encodedSizeWithTag(2, value.vendor) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_name) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.vendor_shown) +
                    value.unknownFields.size

            // Known fields are written before the unknown bytes, so a decoded message re-encodes
            // with its unrecognised fields moved to the end.
            override fun encode(writer: ProtoWriter, value: DeviceCpe) {
                Device.DeviceClassification.ADAPTER.encodeWithTag(writer, 1, value.device_class)
                Device.Vendor.ADAPTER.encodeWithTag(writer, 2, value.vendor)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vendor_shown)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DeviceCpe {
                var device_class: Device.DeviceClassification? = null
                var vendor: Device.Vendor? = null
                var model_name: String? = null
                var vendor_shown: String? = null
                // forEachTag visits every field in the input and returns the bytes of those sent
                // to readUnknownField; if a tag appears twice, the later value overwrites the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> device_class = Device.DeviceClassification.ADAPTER.decode(reader)
                        2 -> vendor = Device.Vendor.ADAPTER.decode(reader)
                        3 -> model_name = ProtoAdapter.STRING.decode(reader)
                        4 -> vendor_shown = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceCpe(
                  device_class = device_class,
                  vendor = vendor,
                  model_name = model_name,
                  vendor_shown = vendor_shown,
                  unknownFields = unknownFields
                )
            }

            // Passes both nested values through their own adapters' redact(), leaves both strings
            // unchanged and drops the unknown bytes.
            override fun redact(value: DeviceCpe): DeviceCpe = value.copy(
                device_class = value.device_class?.let(Device.DeviceClassification.ADAPTER::redact),
                vendor = value.vendor?.let(Device.Vendor.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
