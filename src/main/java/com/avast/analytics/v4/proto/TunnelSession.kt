/*
 * Defines an immutable protobuf (proto2) message, built on the Wire library, that describes a
 * single tunnel session: its names, addresses, timestamps, byte counters and license details.
 * Instances are made directly, through copy(), or through the mutable Builder, whose build()
 * gathers pending unknown fields. The companion ADAPTER turns the message into bytes and back.
 * encodedSize() and encode() must walk the same fields with the same tags so that the length
 * prefix matches the bytes written. decode() collects tags into local variables and builds one
 * instance at the end, and redact() derives a copy for logging.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so an absent proto2 field and an unset one look
 * the same. unknownFields holds the raw bytes of tags this class does not recognise, so they
 * survive a decode-then-encode round trip.
 */
class TunnelSession(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpn_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpn_guid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_fqdn: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val vpn_protocol: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val transport_protocol: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val client_virtual_ip: ByteString? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val egress_ip: ByteString? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val client_isp_ip: ByteString? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val start_timestamp: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val end_timestamp: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val client_download_bytes: Long? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val client_upload_bytes: Long? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.v4.proto.PortRange#ADAPTER"
  )
  @JvmField
  val snat_port_range: PortRange? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val location_key: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.v4.proto.LicenseSystemType#ADAPTER"
  )
  @JvmField
  val license_system_type: LicenseSystemType? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val last_authorization_result: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_subscription_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TunnelSession, TunnelSession.Builder>(ADAPTER, unknownFields) {
  // Copies every field, and the stored unknown bytes, into a fresh Builder. Changes made to the
  // builder never touch this immutable instance.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vpn_name = vpn_name
    builder.vpn_guid = vpn_guid
    builder.server_fqdn = server_fqdn
    builder.vpn_protocol = vpn_protocol
    builder.transport_protocol = transport_protocol
    builder.client_virtual_ip = client_virtual_ip
    builder.egress_ip = egress_ip
    builder.client_isp_ip = client_isp_ip
    builder.start_timestamp = start_timestamp
    builder.end_timestamp = end_timestamp
    builder.client_download_bytes = client_download_bytes
    builder.client_upload_bytes = client_upload_bytes
    builder.snat_port_range = snat_port_range
    builder.location_key = location_key
    builder.license_system_type = license_system_type
    builder.last_authorization_result = last_authorization_result
    builder.license_subscription_id = license_subscription_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(egress_ip = x) changes only that field.
  // The unknown bytes carry over unless they are passed in explicitly.
  public fun copy(
    vpn_name: String? = this.vpn_name,
    vpn_guid: String? = this.vpn_guid,
    server_fqdn: String? = this.server_fqdn,
    vpn_protocol: String? = this.vpn_protocol,
    transport_protocol: String? = this.transport_protocol,
    client_virtual_ip: ByteString? = this.client_virtual_ip,
    egress_ip: ByteString? = this.egress_ip,
    client_isp_ip: ByteString? = this.client_isp_ip,
    start_timestamp: Long? = this.start_timestamp,
    end_timestamp: Long? = this.end_timestamp,
    client_download_bytes: Long? = this.client_download_bytes,
    client_upload_bytes: Long? = this.client_upload_bytes,
    snat_port_range: PortRange? = this.snat_port_range,
    location_key: String? = this.location_key,
    license_system_type: LicenseSystemType? = this.license_system_type,
    last_authorization_result: String? = this.last_authorization_result,
    license_subscription_id: String? = this.license_subscription_id,
    unknownFields: ByteString = this.unknownFields,
  ): TunnelSession = TunnelSession(vpn_name, vpn_guid, server_fqdn, vpn_protocol, transport_protocol,
      client_virtual_ip, egress_ip, client_isp_ip, start_timestamp, end_timestamp,
      client_download_bytes, client_upload_bytes, snat_port_range, location_key,
      license_system_type, last_authorization_result, license_subscription_id, unknownFields)

  // Two sessions are equal only when every field and the unknown bytes match.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TunnelSession) return false
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (vpn_name != other.vpn_name) return false
    if (vpn_guid != other.vpn_guid) return false
    if (server_fqdn != other.server_fqdn) return false
    if (vpn_protocol != other.vpn_protocol) return false
    if (transport_protocol != other.transport_protocol) return false
    if (client_virtual_ip != other.client_virtual_ip) return false
    if (egress_ip != other.egress_ip) return false
    if (client_isp_ip != other.client_isp_ip) return false
    if (start_timestamp != other.start_timestamp) return false
    if (end_timestamp != other.end_timestamp) return false
    if (client_download_bytes != other.client_download_bytes) return false
    if (client_upload_bytes != other.client_upload_bytes) return false
    if (snat_port_range != other.snat_port_range) return false
    if (location_key != other.location_key) return false
    if (license_system_type != other.license_system_type) return false
    if (last_authorization_result != other.last_authorization_result) return false
    if (license_subscription_id != other.license_subscription_id) return false
    return true
  }

  // Computes the hash lazily and caches it in the inherited hashCode field, where 0 means not yet
  // computed.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with a multiplier of 37, using 0 for null. The field order must stay
      // the same as in equals so that equal messages hash alike.
      result = result * 37 + (vpn_name?.hashCode() ?: 0)
      result = result * 37 + (vpn_guid?.hashCode() ?: 0)
      result = result * 37 + (server_fqdn?.hashCode() ?: 0)
      result = result * 37 + (vpn_protocol?.hashCode() ?: 0)
      result = result * 37 + (transport_protocol?.hashCode() ?: 0)
      result = result * 37 + (client_virtual_ip?.hashCode() ?: 0)
      result = result * 37 + (egress_ip?.hashCode() ?: 0)
      result = result * 37 + (client_isp_ip?.hashCode() ?: 0)
      result = result * 37 + (start_timestamp?.hashCode() ?: 0)
      result = result * 37 + (end_timestamp?.hashCode() ?: 0)
      result = result * 37 + (client_download_bytes?.hashCode() ?: 0)
      result = result * 37 + (client_upload_bytes?.hashCode() ?: 0)
      result = result * 37 + (snat_port_range?.hashCode() ?: 0)
      result = result * 37 + (location_key?.hashCode() ?: 0)
      result = result * 37 + (license_system_type?.hashCode() ?: 0)
      result = result * 37 + (last_authorization_result?.hashCode() ?: 0)
      result = result * 37 + (license_subscription_id?.hashCode() ?: 0)
      // Saves the result so that later calls skip the fold. The message is immutable, so the
      // cached value cannot go stale.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, for example TunnelSession{vpn_name=a, start_timestamp=5}, and
  // an instance with every field null prints as TunnelSession{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters such as commas and braces inside string values, so the joined
    // output can still be split back into fields.
    if (vpn_name != null) result += """vpn_name=${sanitize(vpn_name)}"""
    if (vpn_guid != null) result += """vpn_guid=${sanitize(vpn_guid)}"""
    if (server_fqdn != null) result += """server_fqdn=${sanitize(server_fqdn)}"""
    if (vpn_protocol != null) result += """vpn_protocol=${sanitize(vpn_protocol)}"""
    if (transport_protocol != null) result += """transport_protocol=${sanitize(transport_protocol)}"""
    // ByteString values print in okio's hex form rather than as dotted addresses.
    if (client_virtual_ip != null) result += """client_virtual_ip=$client_virtual_ip"""
    if (egress_ip != null) result += """egress_ip=$egress_ip"""
    if (client_isp_ip != null) result += """client_isp_ip=$client_isp_ip"""
    if (start_timestamp != null) result += """start_timestamp=$start_timestamp"""
    if (end_timestamp != null) result += """end_timestamp=$end_timestamp"""
    if (client_download_bytes != null) result += """client_download_bytes=$client_download_bytes"""
    if (client_upload_bytes != null) result += """client_upload_bytes=$client_upload_bytes"""
    if (snat_port_range != null) result += """snat_port_range=$snat_port_range"""
    if (location_key != null) result += """location_key=${sanitize(location_key)}"""
    if (license_system_type != null) result += """license_system_type=$license_system_type"""
    if (last_authorization_result != null) result += """last_authorization_result=${sanitize(last_authorization_result)}"""
    if (license_subscription_id != null) result += """license_subscription_id=${sanitize(license_subscription_id)}"""
    return result.joinToString(prefix = "TunnelSession{", separator = ", ", postfix = "}")
  }

  // A mutable accumulator whose public fields mirror the message. build() can be called more than
  // once, and each call makes a new immutable snapshot.
  public class Builder : Message.Builder<TunnelSession, Builder>() {
    @JvmField
    public var vpn_name: String? = null

    @JvmField
    public var vpn_guid: String? = null

    @JvmField
    public var server_fqdn: String? = null

    @JvmField
    public var vpn_protocol: String? = null

    @JvmField
    public var transport_protocol: String? = null

    @JvmField
    public var client_virtual_ip: ByteString? = null

    @JvmField
    public var egress_ip: ByteString? = null

    @JvmField
    public var client_isp_ip: ByteString? = null

    @JvmField
    public var start_timestamp: Long? = null

    @JvmField
    public var end_timestamp: Long? = null

    @JvmField
    public var client_download_bytes: Long? = null

    @JvmField
    public var client_upload_bytes: Long? = null

    @JvmField
    public var snat_port_range: PortRange? = null

    @JvmField
    public var location_key: String? = null

    @JvmField
    public var license_system_type: LicenseSystemType? = null

    @JvmField
    public var last_authorization_result: String? = null

    @JvmField
    public var license_subscription_id: String? = null

    /**
     * buildUnknownFields() hands over the unknown bytes gathered by addUnknownFields(), such as
     * those newBuilder() copied in.
     */
    override fun build(): TunnelSession = TunnelSession(
      vpn_name = vpn_name,
      vpn_guid = vpn_guid,
      server_fqdn = server_fqdn,
      vpn_protocol = vpn_protocol,
      transport_protocol = transport_protocol,
      client_virtual_ip = client_virtual_ip,
      egress_ip = egress_ip,
      client_isp_ip = client_isp_ip,
      start_timestamp = start_timestamp,
      end_timestamp = end_timestamp,
      client_download_bytes = client_download_bytes,
      client_upload_bytes = client_upload_bytes,
      snat_port_range = snat_port_range,
      location_key = location_key,
      license_system_type = license_system_type,
      last_authorization_result = last_authorization_result,
      license_subscription_id = license_subscription_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The single adapter used for this message everywhere, including when another message nests
     * it. LENGTH_DELIMITED means it is embedded as a length-prefixed value, and the type URL is
     * the name used when the message is packed in a google.protobuf.Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<TunnelSession> = object : ProtoAdapter<TunnelSession>(
      FieldEncoding.LENGTH_DELIMITED, 
      TunnelSession::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TunnelSession", 
      Syntax.PROTO_2, 
      null
    ) {
      // Returns the exact number of bytes encode() will write, which a parent message needs for
      // its length prefix. encodedSizeWithTag adds nothing for a null field. For example, vpn_name
      // "abc" costs 1 key byte, 1 length byte and 3 data bytes, which is 5.
      public override fun encodedSize(`value`: TunnelSession): Int {
        // Unknown bytes are counted as they are, because encode() writes them back unchanged.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vpn_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vpn_guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.server_fqdn)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.vpn_protocol)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.transport_protocol)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.client_virtual_ip)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.egress_ip)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.client_isp_ip)
        // UINT64 fields cost one key byte plus a varint of 1 to 10 bytes. A start_timestamp of 300
        // needs a 2-byte varint, so the field costs 3 bytes.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.start_timestamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.end_timestamp)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.client_download_bytes)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(12, value.client_upload_bytes)
        // Nested messages cost a key, a length varint and the PortRange's own encoded size.
        size += PortRange.ADAPTER.encodedSizeWithTag(13, value.snat_port_range)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.location_key)
        size += LicenseSystemType.ADAPTER.encodedSizeWithTag(15, value.license_system_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.last_authorization_result)
        // Field numbers 16 and 17 need 2-byte keys, because (16 << 3) | 2 = 130 is more than one
        // varint byte can hold.
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.license_subscription_id)
        return size
      }

      // Writes the fields in ascending tag order and skips nulls. The tags and adapters here must
      // match encodedSize() and decode() one for one, or the length prefix and the parsed result
      // will be wrong.
      public override fun encode(writer: ProtoWriter, `value`: TunnelSession) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vpn_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vpn_guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.server_fqdn)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vpn_protocol)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.transport_protocol)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.client_virtual_ip)
        ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.egress_ip)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.client_isp_ip)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.start_timestamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.end_timestamp)
        ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.client_download_bytes)
        ProtoAdapter.UINT64.encodeWithTag(writer, 12, value.client_upload_bytes)
        PortRange.ADAPTER.encodeWithTag(writer, 13, value.snat_port_range)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.location_key)
        LicenseSystemType.ADAPTER.encodeWithTag(writer, 15, value.license_system_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.last_authorization_result)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.license_subscription_id)
        // The unknown bytes go last and unchanged, so fields from newer senders are sent on as
        // they came.
        writer.writeBytes(value.unknownFields)
      }

      // Starts each field as null, so any tag missing from the input leaves that field null in the
      // result.
      public override fun decode(reader: ProtoReader): TunnelSession {
        var vpn_name: String? = null
        var vpn_guid: String? = null
        var server_fqdn: String? = null
        var vpn_protocol: String? = null
        var transport_protocol: String? = null
        var client_virtual_ip: ByteString? = null
        var egress_ip: ByteString? = null
        var client_isp_ip: ByteString? = null
        var start_timestamp: Long? = null
        var end_timestamp: Long? = null
        var client_download_bytes: Long? = null
        var client_upload_bytes: Long? = null
        var snat_port_range: PortRange? = null
        var location_key: String? = null
        var license_system_type: LicenseSystemType? = null
        var last_authorization_result: String? = null
        var license_subscription_id: String? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field sent
        // to readUnknownField or addUnknownField as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each assignment overwrites the earlier one, so the
            // last occurrence wins.
            1 -> vpn_name = ProtoAdapter.STRING.decode(reader)
            2 -> vpn_guid = ProtoAdapter.STRING.decode(reader)
            3 -> server_fqdn = ProtoAdapter.STRING.decode(reader)
            4 -> vpn_protocol = ProtoAdapter.STRING.decode(reader)
            5 -> transport_protocol = ProtoAdapter.STRING.decode(reader)
            6 -> client_virtual_ip = ProtoAdapter.BYTES.decode(reader)
            7 -> egress_ip = ProtoAdapter.BYTES.decode(reader)
            8 -> client_isp_ip = ProtoAdapter.BYTES.decode(reader)
            // UINT64 is read into a signed Long, so values above Long.MAX_VALUE come out negative.
            9 -> start_timestamp = ProtoAdapter.UINT64.decode(reader)
            10 -> end_timestamp = ProtoAdapter.UINT64.decode(reader)
            11 -> client_download_bytes = ProtoAdapter.UINT64.decode(reader)
            12 -> client_upload_bytes = ProtoAdapter.UINT64.decode(reader)
            // A nested PortRange is decoded by its own adapter from the length-delimited slice.
            13 -> snat_port_range = PortRange.ADAPTER.decode(reader)
            14 -> location_key = ProtoAdapter.STRING.decode(reader)
            // An enum number that LicenseSystemType does not define throws instead of returning a
            // value. The catch keeps decoding going rather than failing the whole message.
            15 -> try {
              license_system_type = LicenseSystemType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognised number is stored again as a varint unknown field under tag 15, so
              // re-encoding keeps it. license_system_type keeps whatever an earlier occurrence
              // set, which is null if there was none.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            16 -> last_authorization_result = ProtoAdapter.STRING.decode(reader)
            17 -> license_subscription_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes in the unknown bytes that forEachTag collected, so every tag this class did not
        // claim is kept on the instance.
        return TunnelSession(
          vpn_name = vpn_name,
          vpn_guid = vpn_guid,
          server_fqdn = server_fqdn,
          vpn_protocol = vpn_protocol,
          transport_protocol = transport_protocol,
          client_virtual_ip = client_virtual_ip,
          egress_ip = egress_ip,
          client_isp_ip = client_isp_ip,
          start_timestamp = start_timestamp,
          end_timestamp = end_timestamp,
          client_download_bytes = client_download_bytes,
          client_upload_bytes = client_upload_bytes,
          snat_port_range = snat_port_range,
          location_key = location_key,
          license_system_type = license_system_type,
          last_authorization_result = last_authorization_result,
          license_subscription_id = license_subscription_id,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes and redacts the nested PortRange through its own adapter. Every
      // other field is kept as it is, because none is marked for redaction here.
      public override fun redact(`value`: TunnelSession): TunnelSession = value.copy(
        snat_port_range = value.snat_port_range?.let(PortRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
