/*
 * Models one VPN connection analytics record as an immutable proto2 Wire message with eight
 * optional fields: a name string, two enums and five nested messages. Instances are made directly
 * or through copy, round-trip through the mutable Builder via newBuilder and build, and the
 * companion ADAPTER converts them to and from protobuf bytes. Unrecognized field bytes travel with
 * each instance, are written after the known fields on encode and take part in equals and
 * hashCode, so unknown data survives a decode then encode round trip. encodedSize and encode must
 * cover the same tags, or the length written ahead of a nested message would not match its bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, meaning absent on the wire; the WireField tags 1 to 8 are the
 * numbers encode and decode use, so changing one changes the binary format.
 */
class VPNConnection(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vpn_name: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.avast.analytics.v4.proto.VPNSourceType#ADAPTER"
    )
    @JvmField
    val source: VPNSourceType? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.v4.proto.VPNTechnology#ADAPTER"
    )
    @JvmField
    val vpn_technology: VPNTechnology? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.avast.analytics.v4.proto.VPNError#ADAPTER"
    )
    @JvmField
    val error: VPNError? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.v4.proto.VPNInfo#ADAPTER"
    )
    @JvmField
    val vpn_info: VPNInfo? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.v4.proto.VPNSessionInfo#ADAPTER"
    )
    @JvmField
    val vpn_session_info: VPNSessionInfo? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.avast.analytics.v4.proto.VPNMobileParams#ADAPTER"
    )
    @JvmField
    val vpn_mobile_params: VPNMobileParams? = null,
    @field:WireField(
            tag = 8,
            adapter = "com.avast.analytics.v4.proto.VPNOpenVpnClient#ADAPTER"
    )
    @JvmField
    val vpn_openvpn: VPNOpenVpnClient? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VPNConnection, VPNConnection.Builder>(ADAPTER, unknownFields) {
  // Carries every field and the unknown bytes into a fresh Builder, so calling build() on an
  // untouched builder gives an instance equal to this one; builder properties are camelCase while
  // constructor parameters are snake_case.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vpnName = vpn_name
    builder.source = source
    builder.vpnTechnology = vpn_technology
    builder.error = error
    builder.vpnInfo = vpn_info
    builder.vpnSessionInfo = vpn_session_info
    builder.vpnMobileParams = vpn_mobile_params
    builder.vpnOpenvpn = vpn_openvpn
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(error = null) returns a new instance
  // differing only in that field; unknown bytes are kept unless overridden, which redact uses to
  // clear them.
  fun copy(
    vpn_name: String? = this.vpn_name,
    source: VPNSourceType? = this.source,
    vpn_technology: VPNTechnology? = this.vpn_technology,
    error: VPNError? = this.error,
    vpn_info: VPNInfo? = this.vpn_info,
    vpn_session_info: VPNSessionInfo? = this.vpn_session_info,
    vpn_mobile_params: VPNMobileParams? = this.vpn_mobile_params,
    vpn_openvpn: VPNOpenVpnClient? = this.vpn_openvpn,
    unknownFields: ByteString = this.unknownFields
  ): VPNConnection = VPNConnection(vpn_name, source, vpn_technology, error, vpn_info,
      vpn_session_info, vpn_mobile_params, vpn_openvpn, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VPNConnection) return false
    // Unknown bytes are compared too, so two records with the same eight fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (vpn_name != other.vpn_name) return false
    if (source != other.source) return false
    if (vpn_technology != other.vpn_technology) return false
    if (error != other.error) return false
    if (vpn_info != other.vpn_info) return false
    if (vpn_session_info != other.vpn_session_info) return false
    if (vpn_mobile_params != other.vpn_mobile_params) return false
    if (vpn_openvpn != other.vpn_openvpn) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message hashCode field, where 0 means not yet computed; a
    // hash that really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37, with null counting as 0; with only vpn_name
      // set (hash n) and unknown bytes hashing to h, the result is (h*37+n) multiplied by 37 seven
      // more times, wrapping on Int overflow.
      result = result * 37 + (vpn_name?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (vpn_technology?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + (vpn_info?.hashCode() ?: 0)
      result = result * 37 + (vpn_session_info?.hashCode() ?: 0)
      result = result * 37 + (vpn_mobile_params?.hashCode() ?: 0)
      result = result * 37 + (vpn_openvpn?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an all-null record prints VPNConnection{}; the free-text
    // name passes through sanitize, while enums and nested messages print with their own toString.
    if (vpn_name != null) result +=
        """vpn_name=${sanitize(vpn_name)}"""
    if (source != null) result += """source=$source"""
    if (vpn_technology != null) result += """vpn_technology=$vpn_technology"""
    if (error != null) result += """error=$error"""
    if (vpn_info != null) result += """vpn_info=$vpn_info"""
    if (vpn_session_info != null) result += """vpn_session_info=$vpn_session_info"""
    if (vpn_mobile_params != null) result += """vpn_mobile_params=$vpn_mobile_params"""
    if (vpn_openvpn != null) result += """vpn_openvpn=$vpn_openvpn"""
    return result.joinToString(prefix = "VPNConnection{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart for assembling a record field by field; unknown bytes added through the
  // base Builder are gathered by buildUnknownFields in build().
  class Builder : Message.Builder<VPNConnection, Builder>() {
    @JvmField
    var vpnName: String? = null

    @JvmField
    var source: VPNSourceType? = null

    @JvmField
    var vpnTechnology: VPNTechnology? = null

    @JvmField
    var error: VPNError? = null

    @JvmField
    var vpnInfo: VPNInfo? = null

    @JvmField
    var vpnSessionInfo: VPNSessionInfo? = null

    @JvmField
    var vpnMobileParams: VPNMobileParams? = null

    @JvmField
    var vpnOpenvpn: VPNOpenVpnClient? = null

    override fun build(): VPNConnection = VPNConnection(
      vpn_name = vpnName,
      source = source,
      vpn_technology = vpnTechnology,
      error = error,
      vpn_info = vpnInfo,
      vpn_session_info = vpnSessionInfo,
      vpn_mobile_params = vpnMobileParams,
      vpn_openvpn = vpnOpenvpn,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VPNConnection> = object : ProtoAdapter<VPNConnection>(
      FieldEncoding.LENGTH_DELIMITED, 
      VPNConnection::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.VPNConnection",
      Syntax.PROTO_2, 
      null
    ) {
      // Adds each present field's tag plus value size to the raw unknown-byte count; null fields
      // add 0, matching encode, which writes nothing for them.
      override fun encodedSize(value: VPNConnection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vpn_name)
        size += VPNSourceType.ADAPTER.encodedSizeWithTag(2, value.source)
        size += VPNTechnology.ADAPTER.encodedSizeWithTag(3, value.vpn_technology)
        size += VPNError.ADAPTER.encodedSizeWithTag(4, value.error)
        size += VPNInfo.ADAPTER.encodedSizeWithTag(5, value.vpn_info)
        size += VPNSessionInfo.ADAPTER.encodedSizeWithTag(6, value.vpn_session_info)
        size += VPNMobileParams.ADAPTER.encodedSizeWithTag(7, value.vpn_mobile_params)
        size += VPNOpenVpnClient.ADAPTER.encodedSizeWithTag(8, value.vpn_openvpn)
        return size
      }

      // Writes tags 1 to 8 in ascending order, then copies the preserved unknown bytes verbatim at
      // the end.
      override fun encode(writer: ProtoWriter, value: VPNConnection) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vpn_name)
        VPNSourceType.ADAPTER.encodeWithTag(writer, 2, value.source)
        VPNTechnology.ADAPTER.encodeWithTag(writer, 3, value.vpn_technology)
        VPNError.ADAPTER.encodeWithTag(writer, 4, value.error)
        VPNInfo.ADAPTER.encodeWithTag(writer, 5, value.vpn_info)
        VPNSessionInfo.ADAPTER.encodeWithTag(writer, 6, value.vpn_session_info)
        VPNMobileParams.ADAPTER.encodeWithTag(writer, 7, value.vpn_mobile_params)
        VPNOpenVpnClient.ADAPTER.encodeWithTag(writer, 8, value.vpn_openvpn)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends; a field seen more than once keeps the last decoded
      // value, and any tag outside 1 to 8 is skipped into the unknown bytes that forEachTag
      // returns.
      override fun decode(reader: ProtoReader): VPNConnection {
        var vpnName: String? = null
        var source: VPNSourceType? = null
        var vpnTechnology: VPNTechnology? = null
        var error: VPNError? = null
        var vpnInfo: VPNInfo? = null
        var vpnSessionInfo: VPNSessionInfo? = null
        var vpnMobileParams: VPNMobileParams? = null
        var vpnOpenvpn: VPNOpenVpnClient? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vpnName = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant is not an error: it is stored as a VARINT
            // unknown field under tag 2, so a value of 99 leaves source as it was (null unless set
            // earlier) yet is still written back on encode; tag 3 is handled the same way.
            2 -> try {
              source = VPNSourceType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              vpnTechnology = VPNTechnology.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> error = VPNError.ADAPTER.decode(reader)
            5 -> vpnInfo = VPNInfo.ADAPTER.decode(reader)
            6 -> vpnSessionInfo = VPNSessionInfo.ADAPTER.decode(reader)
            7 -> vpnMobileParams = VPNMobileParams.ADAPTER.decode(reader)
            8 -> vpnOpenvpn = VPNOpenVpnClient.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VPNConnection(
          vpn_name = vpnName,
          source = source,
          vpn_technology = vpnTechnology,
          error = error,
          vpn_info = vpnInfo,
          vpn_session_info = vpnSessionInfo,
          vpn_mobile_params = vpnMobileParams,
          vpn_openvpn = vpnOpenvpn,
          unknownFields = unknownFields
        )
      }

      // Recurses into the five nested message fields and drops unknown bytes; vpn_name and the two
      // enums keep their values because copy defaults them to the current ones.
      override fun redact(value: VPNConnection): VPNConnection = value.copy(
        error = value.error?.let(VPNError.ADAPTER::redact),
        vpn_info = value.vpn_info?.let(VPNInfo.ADAPTER::redact),
        vpn_session_info = value.vpn_session_info?.let(VPNSessionInfo.ADAPTER::redact),
        vpn_mobile_params = value.vpn_mobile_params?.let(VPNMobileParams.ADAPTER::redact),
        vpn_openvpn = value.vpn_openvpn?.let(VPNOpenVpnClient.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version for this message type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
