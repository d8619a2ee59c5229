/*
 * Holds three optional strings, a repeated enum, a single enum and an unsigned 32-bit flag word as
 * an immutable proto2 message, and converts it to and from the wire form. Instances come from the
 * constructor, from copy, or from Builder; newBuilder and build pass every field and the retained
 * unknown bytes between the two forms. The companion ADAPTER does all encoding and decoding. Its
 * decode path turns enum numbers that cannot be mapped into preserved unknown fields, and encode
 * writes those bytes back after the known fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every scalar field is nullable, and null means the tag was absent; the repeated field uses an
 * empty list for the same purpose.
 */
class VPNMobileParams(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val carrier_name: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val iso_country_code: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val mnc: String? = null,
    network_interface_stack: List<VPNNetworkInterfaceType> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.VPNRadioTechnologyType#ADAPTER",
    )
    @JvmField
    val radio_technology: VPNRadioTechnologyType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    )
    @JvmField
    val reachability_flags: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VPNMobileParams, VPNMobileParams.Builder>(ADAPTER, unknownFields) {
    /**
     * network_interface_stack is declared in the body, not the constructor, so the stored value is
     * the immutableCopyOf result rather than the constructor argument itself.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.VPNNetworkInterfaceType#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val network_interface_stack: List<VPNNetworkInterfaceType> =
        immutableCopyOf("network_interface_stack", network_interface_stack)

    /**
     * Copies every field and the unknown bytes, so newBuilder().build() gives a message equal to
     * this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.carrier_name = carrier_name
        builder.iso_country_code = iso_country_code
        builder.mnc = mnc
        builder.network_interface_stack = network_interface_stack
        builder.radio_technology = radio_technology
        builder.reachability_flags = reachability_flags
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Unknown bytes are compared first. Two messages with the same six fields but different
     * unrecognized data, such as an enum number kept by decode, are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VPNMobileParams) return false
        if (unknownFields != other.unknownFields) return false
        if (carrier_name != other.carrier_name) return false
        if (iso_country_code != other.iso_country_code) return false
        if (mnc != other.mnc) return false
        if (network_interface_stack != other.network_interface_stack) return false
        if (radio_technology != other.radio_technology) return false
        if (reachability_flags != other.reachability_flags) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and 0 marks it as not yet computed, so a message
     * whose real hash is 0 is rehashed on every call. Each step multiplies by 37 and adds the next
     * field, and null adds 0: with unknown-bytes hash h and both leading strings null, the running
     * value is 1369·h before mnc is added.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (carrier_name?.hashCode() ?: 0)
            result = result * 37 + (iso_country_code?.hashCode() ?: 0)
            result = result * 37 + (mnc?.hashCode() ?: 0)
            result = result * 37 + network_interface_stack.hashCode()
            result = result * 37 + (radio_technology?.hashCode() ?: 0)
            result = result * 37 + (reachability_flags?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only set fields appear, strings pass through sanitize, and an empty list is left out, so a
     * message with nothing set prints VPNMobileParams{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (carrier_name != null) result += """carrier_name=${sanitize(carrier_name)}"""
        if (iso_country_code != null) result += """iso_country_code=${sanitize(iso_country_code)}"""
        if (mnc != null) result += """mnc=${sanitize(mnc)}"""
        if (network_interface_stack.isNotEmpty()) result += """network_interface_stack=$network_interface_stack"""
        if (radio_technology != null) result += """radio_technology=$radio_technology"""
        if (reachability_flags != null) result += """reachability_flags=$reachability_flags"""
        return result.joinToString(prefix = "VPNMobileParams{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults are the current values. Because the result goes through the constructor, the list
     * argument passes through immutableCopyOf again.
     */
    fun copy(
        carrier_name: String? = this.carrier_name,
        iso_country_code: String? = this.iso_country_code,
        mnc: String? = this.mnc,
        network_interface_stack: List<VPNNetworkInterfaceType> = this.network_interface_stack,
        radio_technology: VPNRadioTechnologyType? = this.radio_technology,
        reachability_flags: Int? = this.reachability_flags,
        unknownFields: ByteString = this.unknownFields,
    ): VPNMobileParams = VPNMobileParams(
        carrier_name = carrier_name,
        iso_country_code = iso_country_code,
        mnc = mnc,
        network_interface_stack = network_interface_stack,
        radio_technology = radio_technology,
        reachability_flags = reachability_flags,
        unknownFields = unknownFields
    )

    /**
     * A mutable counterpart with public fields. build does no validation, since every field is
     * optional, and an unset list stays empty.
     */
    class Builder : Message.Builder<VPNMobileParams, Builder>() {
        @JvmField
        var carrier_name: String? = null

        @JvmField
        var iso_country_code: String? = null

        @JvmField
        var mnc: String? = null

        @JvmField
        var network_interface_stack: List<VPNNetworkInterfaceType> = emptyList()

        @JvmField
        var radio_technology: VPNRadioTechnologyType? = null

        @JvmField
        var reachability_flags: Int? = null

        // buildUnknownFields supplies the bytes added through addUnknownFields, which is how
        // newBuilder carries unrecognized data into the rebuilt message.
        override fun build(): VPNMobileParams = VPNMobileParams(
            carrier_name = carrier_name,
            iso_country_code = iso_country_code,
            mnc = mnc,
            network_interface_stack = network_interface_stack,
            radio_technology = radio_technology,
            reachability_flags = reachability_flags,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Encodes the message as a length-delimited proto2 value under the given type URL.
         * encodedSize must count exactly the bytes encode writes, or enclosing messages get wrong
         * length prefixes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VPNMobileParams> = object : ProtoAdapter<VPNMobileParams>(
            FieldEncoding.LENGTH_DELIMITED,
            VPNMobileParams::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.VPNMobileParams",
            Syntax.PROTO_2,
            null
        ) {
            // Null fields and an empty list add 0, so a message with nothing set measures only its
            // unknown bytes.
            override fun encodedSize(value: VPNMobileParams): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.carrier_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.iso_country_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mnc)
                size += VPNNetworkInterfaceType.ADAPTER.asRepeated().encodedSizeWithTag(4, value.network_interface_stack)
                size += VPNRadioTechnologyType.ADAPTER.encodedSizeWithTag(5, value.radio_technology)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.reachability_flags)
                return size
            }

            // Known fields are written in tag order 1 to 6, each skipped when null, and the
            // unknown bytes go last. The repeated adapter writes one tag-4 entry per list element.
            override fun encode(writer: ProtoWriter, value: VPNMobileParams) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.carrier_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.iso_country_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mnc)
                VPNNetworkInterfaceType.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.network_interface_stack)
                VPNRadioTechnologyType.ADAPTER.encodeWithTag(writer, 5, value.radio_technology)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.reachability_flags)
                writer.writeBytes(value.unknownFields)
            }

            // Scalars start null so that a missing tag decodes to null. If a scalar tag occurs
            // twice the later value wins, while each tag-4 occurrence appends to the list.
            override fun decode(reader: ProtoReader): VPNMobileParams {
                var carrier_name: String? = null
                var iso_country_code: String? = null
                var mnc: String? = null
                val network_interface_stack = mutableListOf<VPNNetworkInterfaceType>()
                var radio_technology: VPNRadioTechnologyType? = null
                var reachability_flags: Int? = null
                // forEachTag reads to the end of the message and returns the bytes collected by
                // readUnknownField and addUnknownField as the unknown fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> carrier_name = ProtoAdapter.STRING.decode(reader)
                        2 -> iso_country_code = ProtoAdapter.STRING.decode(reader)
                        3 -> mnc = ProtoAdapter.STRING.decode(reader)
                        // A number with no VPNNetworkInterfaceType constant, for example 12, makes
                        // the adapter throw. That number is then left out of the list and kept as
                        // a tag-4 varint unknown field, so it survives re-encoding.
                        4 -> try {
                            network_interface_stack.add(VPNNetworkInterfaceType.ADAPTER.decode(reader))
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // On an unmapped number radio_technology keeps its earlier value, or null
                        // if there was none, and the number is kept as a tag-5 varint unknown
                        // field.
                        5 -> try {
                            radio_technology = VPNRadioTechnologyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // UINT32 is read into a signed Int, so a flag word of 0x80000000 appears
                        // as -2147483648.
                        6 -> reachability_flags = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VPNMobileParams(
                    carrier_name = carrier_name,
                    iso_country_code = iso_country_code,
                    mnc = mnc,
                    network_interface_stack = network_interface_stack,
                    radio_technology = radio_technology,
                    reachability_flags = reachability_flags,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears the unknown bytes. No field is marked redacted, so every known
            // value stays in the result.
            override fun redact(value: VPNMobileParams): VPNMobileParams = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
