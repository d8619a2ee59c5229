/*
 * Holds mobile-network details as an immutable proto2 message: carrier strings, a repeated
 * interface-type stack, a radio technology enum and unsigned flags. The companion ADAPTER converts
 * the message to and from protobuf bytes. The constructor, Builder.build and copy all go through
 * the primary constructor, so every instance stores its stack via immutableCopyOf. encodedSize and
 * encode walk tags 1 to 6 in the same order and then append unknownFields. decode fills locals per
 * tag and keeps what it cannot map as unknown bytes, so those bytes survive a re-encode.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class MobileParams(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val carrier_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val iso_country_code: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val mnc: String? = null,
  network_interface_stack: List<NetworkInterfaceType> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.avast.vpn.analytics.client.proto.RadioTechnologyType#ADAPTER"
  )
  val radio_technology: RadioTechnologyType? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  val reachability_flags: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileParams, MobileParams.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor, so the list the caller supplies goes through
   * immutableCopyOf before it is stored; REPEATED means each element is written under its own tag
   * 4.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.vpn.analytics.client.proto.NetworkInterfaceType#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val network_interface_stack: List<NetworkInterfaceType> =
      immutableCopyOf("network_interface_stack", network_interface_stack)

  /**
   * Carries every field and the unknown bytes into a fresh Builder, so build() on an untouched
   * builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.carrierName = carrier_name
    builder.isoCountryCode = iso_country_code
    builder.mnc = mnc
    builder.networkInterfaceStack = network_interface_stack
    builder.radioTechnology = radio_technology
    builder.reachabilityFlags = reachability_flags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The parameters type and integer feed radio_technology and reachability_flags by position;
   * omitted arguments keep current values, so copy(mnc = null) changes only mnc.
   */
  fun copy(
    carrier_name: String? = this.carrier_name,
    iso_country_code: String? = this.iso_country_code,
    mnc: String? = this.mnc,
    network_interface_stack: List<NetworkInterfaceType> = this.network_interface_stack,
    type: RadioTechnologyType? = this.radio_technology,
    integer: Int? = this.reachability_flags,
    unknownFields: ByteString = this.unknownFields
  ): MobileParams =
      MobileParams(carrier_name, iso_country_code, mnc, network_interface_stack, type, integer,
      unknownFields)

  /**
   * Unknown bytes take part in equality, so messages that share all known fields but differ in
   * unrecognised tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MobileParams) return false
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
   * Cached in the inherited hashCode field, where 0 means not yet computed, so a combined hash
   * that is itself 0 is recomputed on each call; each null field adds 0 before the next multiply
   * by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (carrier_name?.hashCode() ?: 0)
      result = result * 37 + (iso_country_code?.hashCode() ?: 0)
      result = result * 37 + (mnc?.hashCode() ?: 0)
      result = result * 37 + network_interface_stack.hashCode()
      result = result * 37 + (radio_technology?.hashCode() ?: 0)
      result = result * 37 + (reachability_flags?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set, skipping nulls and an empty stack, so a default instance
   * prints MobileParams{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (carrier_name != null) result += """carrier_name=${sanitize(carrier_name)}"""
    if (iso_country_code != null) result += """iso_country_code=${sanitize(iso_country_code)}"""
    if (mnc != null) result += """mnc=${sanitize(mnc)}"""
    if (network_interface_stack.isNotEmpty()) result +=
        """network_interface_stack=$network_interface_stack"""
    if (radio_technology != null) result += """radio_technology=$radio_technology"""
    if (reachability_flags != null) result += """reachability_flags=$reachability_flags"""
    return result.joinToString(prefix = "MobileParams{", separator = ", ", postfix = "}")
  }

  /**
   * build() passes these fields positionally in constructor order, so that order has to match the
   * constructor even though the fields are declared in a different order here.
   */
  class Builder : Message.Builder<MobileParams, Builder>() {
    @JvmField
    var reachabilityFlags: Int? = null

    @JvmField
    var carrierName: String? = null

    @JvmField
    var isoCountryCode: String? = null

    @JvmField
    var mnc: String? = null

    @JvmField
    var radioTechnology: RadioTechnologyType? = null

    @JvmField
    var networkInterfaceStack: List<NetworkInterfaceType> = emptyList()

    public override fun build(): MobileParams = MobileParams(
      carrierName,
      isoCountryCode,
      mnc,
      networkInterfaceStack,
      radioTechnology,
      reachabilityFlags,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * This single adapter is passed to the Message superclass; it describes the message with its
     * type URL and PROTO_2 syntax and has no identity value.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MobileParams> = object : ProtoAdapter<MobileParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      MobileParams::class, 
      "type.googleapis.com/com.avast.vpn.analytics.client.MobileParams", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes, because Wire relies on it for length
      // prefixes when this message is nested. A null field adds 0, and carrier_name "abc" adds 5:
      // one key byte, one length byte and three characters.
      override fun encodedSize(value: MobileParams): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.carrier_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.iso_country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mnc)
        // Repeated proto2 enums are written unpacked with one key per element, so [WIFI, TUNNEL]
        // adds 4 bytes: a key and a one-byte varint for each element.
        size += NetworkInterfaceType.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.network_interface_stack)
        size += RadioTechnologyType.ADAPTER.encodedSizeWithTag(5, value.radio_technology)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.reachability_flags)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MobileParams) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.carrier_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.iso_country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mnc)
        NetworkInterfaceType.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.network_interface_stack)
        RadioTechnologyType.ADAPTER.encodeWithTag(writer, 5, value.radio_technology)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.reachability_flags)
        // Unknown bytes always follow the known fields, so fields that arrived interleaved with
        // them are written back in a different order.
        writer.writeBytes(value.unknownFields)
      }

      // A repeated scalar tag overwrites its earlier value, so the last one wins, while tag 4
      // appends elements in arrival order; forEachTag returns the bytes collected by
      // readUnknownField and addUnknownField.
      override fun decode(reader: ProtoReader): MobileParams {
        var carrier_name: String? = null
        var iso_country_code: String? = null
        var mnc: String? = null
        var radio_technology: RadioTechnologyType? = null
        var reachability_flags: Int? = null
        val network_interface_stack = mutableListOf<NetworkInterfaceType>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> carrier_name = ProtoAdapter.STRING.decode(reader)
            2 -> iso_country_code = ProtoAdapter.STRING.decode(reader)
            3 -> mnc = ProtoAdapter.STRING.decode(reader)
            // A value with no NetworkInterfaceType constant, such as 12, is stored as a varint
            // unknown field under tag 4 instead of failing the whole decode.
            4 -> try {
              network_interface_stack.add(NetworkInterfaceType.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              radio_technology = RadioTechnologyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 lands in a signed Int, so a wire value of 4294967295 reads back as -1.
            6 -> reachability_flags = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MobileParams(
          carrier_name = carrier_name,
          iso_country_code = iso_country_code,
          mnc = mnc,
          network_interface_stack = network_interface_stack,
          radio_technology = radio_technology,
          reachability_flags = reachability_flags,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; every declared field is returned as it is.
      override fun redact(value: MobileParams): MobileParams = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
