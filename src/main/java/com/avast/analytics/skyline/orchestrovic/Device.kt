/*
 * Defines a protobuf message holding two optional fields, mac as raw bytes under tag 1 and mac_s
 * as text under tag 100, plus any unrecognized fields. Instances are immutable; changes go through
 * newBuilder() or copy(), and Builder.build() creates a new instance. The companion ADAPTER
 * handles the wire format: decode reads fields into locals and builds a Device, and encode writes
 * them back. Equality, hashing and the byte form all take the preserved unknown fields into
 * account.
 */
package com.avast.analytics.skyline.orchestrovic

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

class Device(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val mac: ByteString? = null,
    @field:WireField(
            tag = 100,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val mac_s: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the unknown fields as well, so a Device rebuilt from this builder without edits
     * equals the original.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mac = mac
        builder.mac_s = mac_s
        builder.addUnknownFields(unknownFields)
        return builder
    }

    fun copy(
        mac: ByteString? = this.mac,
        mac_s: String? = this.mac_s,
        unknownFields: ByteString = this.unknownFields
    ): Device = Device(mac, mac_s, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Device) return false
        // Two messages whose known fields match but whose preserved unknown bytes differ are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (mac != other.mac) return false
        if (mac_s != other.mac_s) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a
        // hash that works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result*37+h, with a null field adding 0.
            result = result * 37 + (mac?.hashCode() ?: 0)
            result = result * 37 + (mac_s?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (mac != null) result += """mac=$mac"""
        // The string goes through sanitize before printing, and absent fields are omitted, so an
        // empty message prints as Device{}.
        if (mac_s != null) result += """mac_s=${sanitize(mac_s)}"""
        return result.joinToString(prefix = """Device{""", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Device, Builder>() {
        @JvmField
        var mac: ByteString? = null

        @JvmField
        var mac_s: String? = null

        override fun build(): Device {
            return Device(
                    mac = mac,
                    mac_s = mac_s,
                    unknownFields = buildUnknownFields()
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
                FieldEncoding.LENGTH_DELIMITED,
                Device::class,
                "type.googleapis.com/Device",
                Syntax.PROTO_2,
                null
        ) {
            override fun encodedSize(value: Device): Int {
                var size = value.unknownFields.size
                // A null field contributes 0 bytes, matching encode, which writes nothing for it.
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.mac)
                size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.mac_s)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Device) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.mac)
                ProtoAdapter.STRING.encodeWithTag(writer, 100, value.mac_s)
                // Unknown fields are written after the known ones, so re-encoding can reorder tags
                // relative to the input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Device {
                var mac: ByteString? = null
                var mac_s: String? = null
                // If a tag repeats, the later value overwrites the earlier one. Unmatched tags are
                // collected into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mac = ProtoAdapter.BYTES.decode(reader)
                        100 -> mac_s = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Device(
                        mac = mac,
                        mac_s = mac_s,
                        unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown fields. Both mac and mac_s are kept as they are.
            override fun redact(value: Device): Device = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
