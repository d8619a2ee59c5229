/*
 * Defines a protobuf 2 message with one optional enum field naming the kind of device that ran a
 * scan, built on the Wire runtime. Instances are immutable: changes go through copy or through
 * newBuilder and Builder.build. The companion ADAPTER does the wire encoding and decoding for the
 * message, and ScanningDevice.ADAPTER does it for the nested enum. Fields the decoder does not
 * recognise are kept as raw bytes and written back out on encode, so unread data survives a round
 * trip.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ScanOrigin(
    @WireField(
        tag = 1,
        adapter = "com.avast.analytics.deviceid.ScanOrigin${'$'}ScanningDevice#ADAPTER"
    )
    val scanning_device: ScanningDevice? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanOrigin, ScanOrigin.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the unknown-field bytes into the builder as well as the device, so that a message
     * rebuilt from this one still writes out data it could not parse.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.scanningDevice = scanning_device
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        scanning_device: ScanningDevice? = this.scanning_device,
        unknownFields: ByteString = this.unknownFields
    ): ScanOrigin = ScanOrigin(scanning_device, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScanOrigin) return false
        // Unknown fields take part in equality, so two messages with the same device but different
        // unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (scanning_device != other.scanning_device) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A zero in the cached field means not yet computed, so a hash that truly comes out as
        // zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (scanning_device?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null device is left out, and unknown fields are never printed, so a message with only
        // unknown data prints as ScanOrigin{}.
        if (scanning_device != null) result += """scanning_device=$scanning_device"""
        return result.joinToString(prefix = "ScanOrigin{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScanOrigin, Builder>() {
        @JvmField
        var scanningDevice: ScanningDevice? = null

        override fun build(): ScanOrigin = ScanOrigin(scanningDevice, buildUnknownFields())
    }

    /**
     * Each constant's value is the integer sent on the wire, and these numbers must not change
     * once data has been written.
     */
    enum class ScanningDevice(
        override val value: Int
    ) : WireEnum {
        /**
         * Unknown device type.
         */
        UNKNOWN(0),

        PC(1),

        MOBILE_PHONE(2),

        BOX(3),

        ROUTER(4);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ScanningDevice> = object : EnumAdapter<ScanningDevice>(
                ScanningDevice::class,
                Syntax.PROTO_2,
                UNKNOWN
            ) {
                // Delegates to the companion lookup; its null result for an unmapped number is
                // what makes the adapter report an unknown constant.
                override fun fromValue(value: Int): ScanningDevice? = ScanningDevice.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): ScanningDevice? = when (value) {
                0 -> UNKNOWN
                1 -> PC
                2 -> MOBILE_PHONE
                3 -> BOX
                4 -> ROUTER
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ScanOrigin> = object : ProtoAdapter<ScanOrigin>(
            FieldEncoding.LENGTH_DELIMITED, 
            ScanOrigin::class, 
            "type.googleapis.com/com.avast.analytics.deviceid.ScanOrigin", 
            Syntax.PROTO_2, 
            null
        ) {
            override fun encodedSize(value: ScanOrigin): Int {
                var size = value.unknownFields.size
                // A null device adds nothing, so an empty message with no unknown fields has size
                // 0.
                size += ScanningDevice.ADAPTER.encodedSizeWithTag(1, value.scanning_device)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ScanOrigin) {
                ScanningDevice.ADAPTER.encodeWithTag(writer, 1, value.scanning_device)
                // Unknown fields are written after the known field, so they follow tag 1 in the
                // output whatever their original position.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ScanOrigin {
                var scanning_device: ScanningDevice? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            scanning_device = ScanningDevice.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unmapped number such as 7 is not dropped: it is stored as a
                            // varint unknown field under tag 1, and scanning_device stays null.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ScanOrigin(
                    scanning_device = scanning_device,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears the unknown bytes; the device value is kept as is.
            override fun redact(value: ScanOrigin): ScanOrigin = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
