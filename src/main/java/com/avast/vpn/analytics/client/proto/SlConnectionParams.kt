/*
 * Holds one connection analytics record as an immutable Protocol Buffers (proto2) message on the
 * Wire runtime, where every singular field is optional and two fields are repeated. Values come in
 * through the constructor, through Builder or through ADAPTER.decode, and go out through
 * ADAPTER.encode. newBuilder and copy let callers derive a changed record without changing this
 * one. The tag numbers in the WireField annotations are what travel on the wire, not the
 * declaration order, so encode, encodedSize and decode must keep the same tag for each field.
 * Bytes for tags this class does not recognise are kept in unknownFields and written back out
 * unchanged.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The constructor parameters are not in tag order, and copy calls this constructor by position.
 * Reordering them would silently swap same-typed values, such as correlation_id with session_id,
 * or connection_event_source with initial_connection_event_source. The two list parameters are not
 * stored as given; the body stores copies of them.
 */
class SlConnectionParams(
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val proto_version: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.vpn.analytics.client.proto.SourceType#ADAPTER")
    @JvmField
    val source: SourceType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.vpn.analytics.client.proto.VPNTechnology#ADAPTER")
    @JvmField
    val vpn_technology: VPNTechnology? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val port_number: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.vpn.analytics.client.proto.OpenVpnClient#ADAPTER")
    @JvmField
    val openvpn_client: OpenVpnClient? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.vpn.analytics.client.proto.Error#ADAPTER")
    @JvmField
    val error: Error? = null,
    @field:WireField(
        tag = 1,
        adapter = "com.avast.vpn.analytics.client.proto.VpnInfo#ADAPTER")
    @JvmField
    val vpn_info: VpnInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.vpn.analytics.client.proto.MobileParams#ADAPTER")
    @JvmField
    val mobile_params: MobileParams? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    @JvmField
    val client_ip_address: ByteString? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.vpn.analytics.client.proto.Geo#ADAPTER")
    @JvmField
    val client_geo: Geo? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val correlation_id: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val session_id: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val smartVPNActive: Boolean? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.avast.vpn.analytics.client.proto.AutoConnectChangeReason#ADAPTER")
    @JvmField
    val auto_connect_change_reason: AutoConnectChangeReason? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.avast.vpn.analytics.client.proto.ConnectionEventSource#ADAPTER")
    @JvmField
    val connection_event_source: ConnectionEventSource? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val ntp_timestamp: Long? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val kill_switch_state: Boolean? = null,
    network_vulnerabilities: List<String> = emptyList(),
    network_adapters: List<NetworkAdapter> = emptyList(),
    @field:WireField(
        tag = 22,
        adapter = "com.avast.vpn.analytics.client.proto.Discover#ADAPTER")
    @JvmField
    val discover: Discover? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.avast.vpn.analytics.client.proto.ConnectionEventSource#ADAPTER")
    @JvmField
    val initial_connection_event_source: ConnectionEventSource? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.avast.vpn.analytics.client.proto.BackendInfrastructure#ADAPTER")
    @JvmField
    val backend_infrastructure: BackendInfrastructure? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SlConnectionParams, SlConnectionParams.Builder>(ADAPTER, unknownFields) {
  // Tag 20 is repeated: each string is written as its own tag-20 entry, and decode appends one
  // element per entry, so order is kept and duplicates are allowed.
  @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED)
  // immutableCopyOf stores an unmodifiable copy, so a caller that keeps changing the list it
  // passed in, such as a Builder's list, cannot change this message afterwards.
  @JvmField
  val network_vulnerabilities: List<String> =
      immutableCopyOf("network_vulnerabilities", network_vulnerabilities)

  // Tag 21 holds nested NetworkAdapter messages, one length-delimited entry per element; an empty
  // list writes nothing and decodes back to an empty list.
  @field:WireField(
      tag = 21,
      adapter = "com.avast.vpn.analytics.client.proto.NetworkAdapter#ADAPTER",
      label = WireField.Label.REPEATED)
  // Follows the same unmodifiable-copy rule, which equals and hashCode rely on because they
  // compare lists by content.
  @JvmField
  val network_adapters: List<NetworkAdapter> = immutableCopyOf("network_adapters", network_adapters)

  // Copies every field into a fresh Builder, including both lists and the raw unknown bytes, so
  // calling build() on an untouched builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.proto_version = proto_version
    builder.source = source
    builder.vpn_technology = vpn_technology
    builder.port_number = port_number
    builder.openvpn_client = openvpn_client
    builder.error = error
    builder.vpn_info = vpn_info
    builder.mobile_params = mobile_params
    builder.client_ip_address = client_ip_address
    builder.client_geo = client_geo
    builder.correlation_id = correlation_id
    builder.session_id = session_id
    builder.smartVPNActive = smartVPNActive
    builder.auto_connect_change_reason = auto_connect_change_reason
    builder.connection_event_source = connection_event_source
    builder.ntp_timestamp = ntp_timestamp
    builder.kill_switch_state = kill_switch_state
    builder.network_vulnerabilities = network_vulnerabilities
    builder.network_adapters = network_adapters
    builder.discover = discover
    builder.initial_connection_event_source = initial_connection_event_source
    builder.backend_infrastructure = backend_infrastructure
    // Without this step a round trip through the builder would drop tags this class does not
    // recognise, and the rebuilt message would encode fewer bytes and compare unequal.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when every known field and the preserved unknownFields bytes all
  // match. Two records with identical known fields, where only one carries an extra unrecognised
  // tag, compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SlConnectionParams) return false
    // Lists compare element by element in order, so reordering network_adapters alone is enough to
    // make two messages unequal.
    return unknownFields == other.unknownFields
        && proto_version == other.proto_version
        && source == other.source
        && vpn_technology == other.vpn_technology
        && port_number == other.port_number
        && openvpn_client == other.openvpn_client
        && error == other.error
        && vpn_info == other.vpn_info
        && mobile_params == other.mobile_params
        && client_ip_address == other.client_ip_address
        && client_geo == other.client_geo
        && correlation_id == other.correlation_id
        && session_id == other.session_id
        && smartVPNActive == other.smartVPNActive
        && auto_connect_change_reason == other.auto_connect_change_reason
        && connection_event_source == other.connection_event_source
        && ntp_timestamp == other.ntp_timestamp
        && kill_switch_state == other.kill_switch_state
        && network_vulnerabilities == other.network_vulnerabilities
        && network_adapters == other.network_adapters
        && discover == other.discover
        && initial_connection_event_source == other.initial_connection_event_source
        && backend_infrastructure == other.backend_infrastructure
  }

  // Computes the hash once and caches it in the base class's hashCode slot, where 0 means not yet
  // computed. This holds only because fields never change after construction.
  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 cannot be told apart from "not computed", so a message whose hash works out to
    // exactly 0 repeats the whole computation on every call, with the same result.
    if (result != 0) return result
    // Each step multiplies by 37 and adds the next field's hash, null adds 0, and Int overflow
    // wraps silently. Order matters: with correlation_id "a" (hash 97) and session_id "b" (hash
    // 98), those two steps give 97·37+98 = 3687, while swapping the values gives 98·37+97 = 3723.
    result = unknownFields.hashCode()
    result = result * 37 + (proto_version?.hashCode() ?: 0)
    result = result * 37 + (source?.hashCode() ?: 0)
    result = result * 37 + (vpn_technology?.hashCode() ?: 0)
    result = result * 37 + (port_number?.hashCode() ?: 0)
    result = result * 37 + (openvpn_client?.hashCode() ?: 0)
    result = result * 37 + (error?.hashCode() ?: 0)
    result = result * 37 + (vpn_info?.hashCode() ?: 0)
    result = result * 37 + (mobile_params?.hashCode() ?: 0)
    result = result * 37 + (client_ip_address?.hashCode() ?: 0)
    result = result * 37 + (client_geo?.hashCode() ?: 0)
    result = result * 37 + (correlation_id?.hashCode() ?: 0)
    result = result * 37 + (session_id?.hashCode() ?: 0)
    result = result * 37 + (smartVPNActive?.hashCode() ?: 0)
    result = result * 37 + (auto_connect_change_reason?.hashCode() ?: 0)
    result = result * 37 + (connection_event_source?.hashCode() ?: 0)
    result = result * 37 + (ntp_timestamp?.hashCode() ?: 0)
    result = result * 37 + (kill_switch_state?.hashCode() ?: 0)
    // List hashes follow the List contract, so an empty list adds 1 rather than 0, and equal lists
    // with the same elements in the same order add the same value.
    result = result * 37 + network_vulnerabilities.hashCode()
    result = result * 37 + network_adapters.hashCode()
    result = result * 37 + (discover?.hashCode() ?: 0)
    result = result * 37 + (initial_connection_event_source?.hashCode() ?: 0)
    result = result * 37 + (backend_infrastructure?.hashCode() ?: 0)
    // Writing the result back is what lets later calls return at once through the early exit
    // above.
    super.hashCode = result
    return result
  }

  // Builds a debug string that lists only the fields that are set, in declaration order rather
  // than tag order. A message with nothing set prints as SlConnectionParams{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (proto_version != null) result += """proto_version=$proto_version"""
    if (source != null) result += """source=$source"""
    if (vpn_technology != null) result += """vpn_technology=$vpn_technology"""
    if (port_number != null) result += """port_number=$port_number"""
    if (openvpn_client != null) result += """openvpn_client=$openvpn_client"""
    if (error != null) result += """error=$error"""
    if (vpn_info != null) result += """vpn_info=$vpn_info"""
    if (mobile_params != null) result += """mobile_params=$mobile_params"""
    if (client_ip_address != null) result += """client_ip_address=$client_ip_address"""
    if (client_geo != null) result += """client_geo=$client_geo"""
    // The free-form strings pass through Wire's sanitize, so separator characters inside them do
    // not blur where one field ends and the next begins; enum, number and boolean fields are
    // printed as they are.
    if (correlation_id != null) result += """correlation_id=${sanitize(correlation_id)}"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (smartVPNActive != null) result += """smartVPNActive=$smartVPNActive"""
    if (auto_connect_change_reason != null) result +=
        """auto_connect_change_reason=$auto_connect_change_reason"""
    if (connection_event_source != null) result +=
        """connection_event_source=$connection_event_source"""
    if (ntp_timestamp != null) result += """ntp_timestamp=$ntp_timestamp"""
    if (kill_switch_state != null) result += """kill_switch_state=$kill_switch_state"""
    // Empty lists are skipped just like null singular fields, so the output cannot tell an empty
    // list from an absent one, and neither can the wire format.
    if (network_vulnerabilities.isNotEmpty()) result +=
        """network_vulnerabilities=${sanitize(network_vulnerabilities)}"""
    if (network_adapters.isNotEmpty()) result += """network_adapters=$network_adapters"""
    if (discover != null) result += """discover=$discover"""
    if (initial_connection_event_source != null) result +=
        """initial_connection_event_source=$initial_connection_event_source"""
    if (backend_infrastructure != null) result +=
        """backend_infrastructure=$backend_infrastructure"""
    // For example, proto_version = 3 with kill_switch_state = true, and nothing else set, gives
    // SlConnectionParams{proto_version=3, kill_switch_state=true}.
    return result.joinToString(prefix = "SlConnectionParams{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to this message's current value, so copy(session_id = "x") changes
  // one field and keeps the rest, including unknownFields. Passing unknownFields =
  // ByteString.EMPTY drops the preserved tags, which is how redact uses it.
  fun copy(
    proto_version: Int? = this.proto_version,
    source: SourceType? = this.source,
    vpn_technology: VPNTechnology? = this.vpn_technology,
    port_number: Int? = this.port_number,
    openvpn_client: OpenVpnClient? = this.openvpn_client,
    error: Error? = this.error,
    vpn_info: VpnInfo? = this.vpn_info,
    mobile_params: MobileParams? = this.mobile_params,
    client_ip_address: ByteString? = this.client_ip_address,
    client_geo: Geo? = this.client_geo,
    correlation_id: String? = this.correlation_id,
    session_id: String? = this.session_id,
    smartVPNActive: Boolean? = this.smartVPNActive,
    auto_connect_change_reason: AutoConnectChangeReason? = this.auto_connect_change_reason,
    connection_event_source: ConnectionEventSource? = this.connection_event_source,
    ntp_timestamp: Long? = this.ntp_timestamp,
    kill_switch_state: Boolean? = this.kill_switch_state,
    network_vulnerabilities: List<String> = this.network_vulnerabilities,
    network_adapters: List<NetworkAdapter> = this.network_adapters,
    discover: Discover? = this.discover,
    initial_connection_event_source: ConnectionEventSource? = this.initial_connection_event_source,
    backend_infrastructure: BackendInfrastructure? = this.backend_infrastructure,
    unknownFields: ByteString = this.unknownFields
  ): SlConnectionParams = SlConnectionParams(proto_version, source, vpn_technology, port_number,
      openvpn_client, error, vpn_info, mobile_params, client_ip_address, client_geo, correlation_id,
      session_id, smartVPNActive, auto_connect_change_reason, connection_event_source, ntp_timestamp,
      kill_switch_state, network_vulnerabilities, network_adapters, discover,
      initial_connection_event_source, backend_infrastructure, unknownFields)

  // Mutable counterpart for assembling a message field by field. Every property starts null or
  // empty, and no field is required, so build() accepts a builder where nothing was set.
  class Builder : Message.Builder<SlConnectionParams, Builder>() {
    @JvmField
    var proto_version: Int? = null

    @JvmField
    var source: SourceType? = null

    @JvmField
    var vpn_technology: VPNTechnology? = null

    @JvmField
    var port_number: Int? = null

    @JvmField
    var openvpn_client: OpenVpnClient? = null

    @JvmField
    var error: Error? = null

    @JvmField
    var vpn_info: VpnInfo? = null

    @JvmField
    var mobile_params: MobileParams? = null

    @JvmField
    var client_ip_address: ByteString? = null

    @JvmField
    var client_geo: Geo? = null

    @JvmField
    var correlation_id: String? = null

    @JvmField
    var session_id: String? = null

    @JvmField
    var smartVPNActive: Boolean? = null

    @JvmField
    var auto_connect_change_reason: AutoConnectChangeReason? = null

    @JvmField
    var connection_event_source: ConnectionEventSource? = null

    @JvmField
    var ntp_timestamp: Long? = null

    @JvmField
    var kill_switch_state: Boolean? = null

    // Builder lists are held as assigned, not copied. The message constructor takes its own copy
    // when build() runs, so changing the list after build() does not reach the built message.
    @JvmField
    var network_vulnerabilities: List<String> = emptyList()

    @JvmField
    var network_adapters: List<NetworkAdapter> = emptyList()

    @JvmField
    var discover: Discover? = null

    @JvmField
    var initial_connection_event_source: ConnectionEventSource? = null

    @JvmField
    var backend_infrastructure: BackendInfrastructure? = null

    // Unknown fields come from buildUnknownFields(), which returns what addUnknownFields
    // collected, such as the bytes newBuilder carried over from an existing message.
    override fun build(): SlConnectionParams = SlConnectionParams(
      proto_version = proto_version,
      source = source,
      vpn_technology = vpn_technology,
      port_number = port_number,
      openvpn_client = openvpn_client,
      error = error,
      vpn_info = vpn_info,
      mobile_params = mobile_params,
      client_ip_address = client_ip_address,
      client_geo = client_geo,
      correlation_id = correlation_id,
      session_id = session_id,
      smartVPNActive = smartVPNActive,
      auto_connect_change_reason = auto_connect_change_reason,
      connection_event_source = connection_event_source,
      ntp_timestamp = ntp_timestamp,
      kill_switch_state = kill_switch_state,
      network_vulnerabilities = network_vulnerabilities,
      network_adapters = network_adapters,
      discover = discover,
      initial_connection_event_source = initial_connection_event_source,
      backend_infrastructure = backend_infrastructure,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * One shared codec serves encode, decode, size and redact. LENGTH_DELIMITED reflects that,
     * when this type is nested in another message, it is written as a length-prefixed block of
     * bytes; the type URL names it when it is packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SlConnectionParams> = object : ProtoAdapter<SlConnectionParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      SlConnectionParams::class, 
      "type.googleapis.com/com.avast.vpn.analytics.client.SlConnectionParams", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes, because the writer uses it to
      // prefix this message's length when it is nested. encodedSizeWithTag gives 0 for a null
      // field, so unset fields cost nothing.
      override fun encodedSize(`value`: SlConnectionParams): Int {
        // Unknown fields are counted by their raw byte length, because encode copies them out
        // verbatim after the known fields.
        var size = value.unknownFields.size + ProtoAdapter.INT32.encodedSizeWithTag(8, value.proto_version) +
            SourceType.ADAPTER.encodedSizeWithTag(4, value.source) +
            VPNTechnology.ADAPTER.encodedSizeWithTag(5, value.vpn_technology) +
            ProtoAdapter.UINT32.encodedSizeWithTag(17, value.port_number) +
            OpenVpnClient.ADAPTER.encodedSizeWithTag(9, value.openvpn_client) +
            Error.ADAPTER.encodedSizeWithTag(3, value.error) +
            VpnInfo.ADAPTER.encodedSizeWithTag(1, value.vpn_info) +
            MobileParams.ADAPTER.encodedSizeWithTag(2, value.mobile_params) +
            ProtoAdapter.BYTES.encodedSizeWithTag(10, value.client_ip_address) +
            Geo.ADAPTER.encodedSizeWithTag(11, value.client_geo) +
            ProtoAdapter.STRING.encodedSizeWithTag(12, value.correlation_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(13, value.session_id) +
            ProtoAdapter.BOOL.encodedSizeWithTag(14, value.smartVPNActive) +
            AutoConnectChangeReason.ADAPTER.encodedSizeWithTag(15,
            value.auto_connect_change_reason) +
            ConnectionEventSource.ADAPTER.encodedSizeWithTag(16,
            value.connection_event_source) +
            ProtoAdapter.UINT64.encodedSizeWithTag(18, value.ntp_timestamp) +
            ProtoAdapter.BOOL.encodedSizeWithTag(19, value.kill_switch_state) +
            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20,
            value.network_vulnerabilities) +
            NetworkAdapter.ADAPTER.asRepeated().encodedSizeWithTag(21, value.network_adapters) +
            Discover.ADAPTER.encodedSizeWithTag(22, value.discover) +
            ConnectionEventSource.ADAPTER.encodedSizeWithTag(23,
            value.initial_connection_event_source) +
            BackendInfrastructure.ADAPTER.encodedSizeWithTag(24,
            value.backend_infrastructure)
        return size
      }

      // Writes the fields in declaration order (8, 4, 5, 17, 9, 3, 1, 2, …), not in ascending tag
      // order. Protobuf parsers accept any order, so decode reads them back all the same. Null
      // fields write nothing.
      override fun encode(writer: ProtoWriter, `value`: SlConnectionParams) {
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.proto_version)
        SourceType.ADAPTER.encodeWithTag(writer, 4, value.source)
        VPNTechnology.ADAPTER.encodeWithTag(writer, 5, value.vpn_technology)
        // UINT32 writes the Int's 32 bits as an unsigned varint, so an Int of -1 goes out as
        // 4294967295, and decode maps it back to -1.
        ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.port_number)
        OpenVpnClient.ADAPTER.encodeWithTag(writer, 9, value.openvpn_client)
        Error.ADAPTER.encodeWithTag(writer, 3, value.error)
        VpnInfo.ADAPTER.encodeWithTag(writer, 1, value.vpn_info)
        MobileParams.ADAPTER.encodeWithTag(writer, 2, value.mobile_params)
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.client_ip_address)
        Geo.ADAPTER.encodeWithTag(writer, 11, value.client_geo)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.correlation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.session_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.smartVPNActive)
        AutoConnectChangeReason.ADAPTER.encodeWithTag(writer, 15,
            value.auto_connect_change_reason)
        ConnectionEventSource.ADAPTER.encodeWithTag(writer, 16, value.connection_event_source)
        ProtoAdapter.UINT64.encodeWithTag(writer, 18, value.ntp_timestamp)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.kill_switch_state)
        // Each list element is written as a separate tagged entry, so an empty list adds no bytes
        // at all.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.network_vulnerabilities)
        NetworkAdapter.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.network_adapters)
        Discover.ADAPTER.encodeWithTag(writer, 22, value.discover)
        ConnectionEventSource.ADAPTER.encodeWithTag(writer, 23,
            value.initial_connection_event_source)
        BackendInfrastructure.ADAPTER.encodeWithTag(writer, 24, value.backend_infrastructure)
        // Unknown fields go last and unmodified, so unrecognised tags read by decode survive a
        // decode/encode round trip. They may, however, end up after fields they once came before.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null or an empty list and fills it as tags arrive. A singular tag
      // seen twice keeps its last value, a repeated tag appends, and a tag that never arrives
      // leaves its field null or empty.
      override fun decode(reader: ProtoReader): SlConnectionParams {
        var proto_version: Int? = null
        var source: SourceType? = null
        var vpn_technology: VPNTechnology? = null
        var port_number: Int? = null
        var openvpn_client: OpenVpnClient? = null
        var error: com.avast.vpn.analytics.client.proto.Error? = null
        var vpn_info: VpnInfo? = null
        var mobile_params: MobileParams? = null
        var client_ip_address: ByteString? = null
        var client_geo: Geo? = null
        var correlation_id: String? = null
        var session_id: String? = null
        var smartVPNActive: Boolean? = null
        var auto_connect_change_reason: AutoConnectChangeReason? = null
        var connection_event_source: ConnectionEventSource? = null
        var ntp_timestamp: Long? = null
        var kill_switch_state: Boolean? = null
        var network_vulnerabilities = mutableListOf<String>()
        var network_adapters = mutableListOf<NetworkAdapter>()
        var discover: Discover? = null
        var initial_connection_event_source: ConnectionEventSource? = null
        var backend_infrastructure: BackendInfrastructure? = null
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
        // loop. The pair marks this message's bounds for the reader, so nested messages are read
        // within their own length.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once this message's bytes are used up, which ends the loop. Every
          // other tag is dispatched by number, and tags with no branch here, such as 6, 7 or
          // anything above 24, are kept as unknown fields.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> vpn_info = VpnInfo.ADAPTER.decode(reader)
            2 -> mobile_params = MobileParams.ADAPTER.decode(reader)
            3 -> error = com.avast.vpn.analytics.client.proto.Error.ADAPTER.decode(reader)
            // An enum number with no matching SourceType constant does not fail the decode. The
            // field keeps its previous value, and the raw number is stored as an unknown VARINT
            // field under tag 4, so encode writes it back. For example, an unmatched source of 99
            // decodes to source = null, with tag 4 holding 99 in unknownFields.
            4 -> try {
              source = SourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same rule applies to vpn_technology and to the other enum fields at tags 15, 16,
            // 23 and 24.
            5 -> try {
              vpn_technology = VPNTechnology.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> proto_version = ProtoAdapter.INT32.decode(reader)
            9 -> openvpn_client = OpenVpnClient.ADAPTER.decode(reader)
            10 -> client_ip_address = ProtoAdapter.BYTES.decode(reader)
            11 -> client_geo = Geo.ADAPTER.decode(reader)
            12 -> correlation_id = ProtoAdapter.STRING.decode(reader)
            13 -> session_id = ProtoAdapter.STRING.decode(reader)
            14 -> smartVPNActive = ProtoAdapter.BOOL.decode(reader)
            15 -> try {
              auto_connect_change_reason = AutoConnectChangeReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            16 -> try {
              connection_event_source = ConnectionEventSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 values above Int.MAX_VALUE come back as negative Ints, so 4294967295 on the
            // wire reads as -1.
            17 -> port_number = ProtoAdapter.UINT32.decode(reader)
            // UINT64 values above Long.MAX_VALUE likewise come back as negative Longs.
            18 -> ntp_timestamp = ProtoAdapter.UINT64.decode(reader)
            19 -> kill_switch_state = ProtoAdapter.BOOL.decode(reader)
            // Each occurrence of tag 20 adds one element, so the list can arrive spread across
            // many entries and keeps their order.
            20 -> network_vulnerabilities.add(ProtoAdapter.STRING.decode(reader))
            21 -> network_adapters.add(NetworkAdapter.ADAPTER.decode(reader))
            22 -> discover = Discover.ADAPTER.decode(reader)
            23 -> try {
              initial_connection_event_source = ConnectionEventSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            24 -> try {
              backend_infrastructure = BackendInfrastructure.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists go to the constructor, which stores unmodifiable copies.
        // endMessageAndGetUnknownFields returns the raw bytes of every tag the reader set aside,
        // including the unmatched enum numbers captured above.
        return SlConnectionParams(
          proto_version = proto_version,
          source = source,
          vpn_technology = vpn_technology,
          port_number = port_number,
          openvpn_client = openvpn_client,
          error = error,
          vpn_info = vpn_info,
          mobile_params = mobile_params,
          client_ip_address = client_ip_address,
          client_geo = client_geo,
          correlation_id = correlation_id,
          session_id = session_id,
          smartVPNActive = smartVPNActive,
          auto_connect_change_reason = auto_connect_change_reason,
          connection_event_source = connection_event_source,
          ntp_timestamp = ntp_timestamp,
          kill_switch_state = kill_switch_state,
          network_vulnerabilities = network_vulnerabilities,
          network_adapters = network_adapters,
          discover = discover,
          initial_connection_event_source = initial_connection_event_source,
          backend_infrastructure = backend_infrastructure,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Returns a copy where each nested message is replaced by its own redacted form,
      // NetworkAdapter entries are redacted one by one, and unknownFields are cleared. Scalar
      // fields, strings, the IP address bytes and network_vulnerabilities pass through this method
      // unchanged.
      override fun redact(`value`: SlConnectionParams): SlConnectionParams = value.copy(
        openvpn_client = value.openvpn_client?.let(OpenVpnClient.ADAPTER::redact),
        error = value.error?.let(com.avast.vpn.analytics.client.proto.Error.ADAPTER::redact),
        vpn_info = value.vpn_info?.let(VpnInfo.ADAPTER::redact),
        mobile_params = value.mobile_params?.let(MobileParams.ADAPTER::redact),
        client_geo = value.client_geo?.let(Geo.ADAPTER::redact),
        network_adapters = value.network_adapters.redactElements(NetworkAdapter.ADAPTER),
        discover = value.discover?.let(Discover.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version at 0, so Java serialization of the message does not depend
     * on a hash computed from the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
