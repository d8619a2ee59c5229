/*
 * Holds one protobuf (proto2) event record as an immutable Wire message, with a mutable Builder
 * and a companion ADAPTER that sizes, writes, reads and redacts it. Every singular field is
 * nullable, and null means the tag was absent. The only repeated field is the int64 list
 * related_event. A value is made through the constructor, Builder.build, copy or ADAPTER.decode,
 * and every one of those paths ends in the same constructor. Encoding writes the present fields in
 * ascending tag order and then appends the preserved unknown bytes. Decoding gathers tags into
 * locals and keeps any tag it does not handle as an unknown field. equals, hashCode and toString
 * all walk the fields in declaration order, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The known tags are 1 to 11 and 103 to 114, excluding 104 and 108; decode turns any other tag
 * into unknown-field bytes. related_event is a plain constructor parameter rather than a property
 * so that the class body can store an immutable copy of it.
 */
class Event(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.orchestrovic.EventType#ADAPTER"
  )
  @JvmField
  val event_type: EventType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_response_required: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.skyline.orchestrovic.Result#ADAPTER"
  )
  @JvmField
  val local_result: Result? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val flow_id: Long? = null,
  related_event: List<Long> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val created_timestamp: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.skyline.orchestrovic.DomainContext#ADAPTER"
  )
  @JvmField
  val domain_context: DomainContext? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.skyline.orchestrovic.Device#ADAPTER"
  )
  @JvmField
  val device: Device? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val unidirectional: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.skyline.orchestrovic.DecisionReason#ADAPTER"
  )
  @JvmField
  val decision_reason: DecisionReason? = null,
  @field:WireField(
    tag = 103,
    adapter = "com.avast.analytics.skyline.orchestrovic.DnsResolve#ADAPTER"
  )
  @JvmField
  val dns_resolve: DnsResolve? = null,
  @field:WireField(
    tag = 105,
    adapter = "com.avast.analytics.skyline.orchestrovic.SslHandshake#ADAPTER"
  )
  @JvmField
  val ssl_handshake: SslHandshake? = null,
  @field:WireField(
    tag = 106,
    adapter = "com.avast.analytics.skyline.orchestrovic.HttpRequest#ADAPTER"
  )
  @JvmField
  val http_request: HttpRequest? = null,
  @field:WireField(
    tag = 107,
    adapter = "com.avast.analytics.skyline.orchestrovic.Flow#ADAPTER"
  )
  @JvmField
  val flow: Flow? = null,
  @field:WireField(
    tag = 109,
    adapter = "com.avast.analytics.skyline.orchestrovic.HttpResponse#ADAPTER"
  )
  @JvmField
  val http_response: HttpResponse? = null,
  @field:WireField(
    tag = 110,
    adapter = "com.avast.analytics.skyline.orchestrovic.TcpFlowOptions#ADAPTER"
  )
  @JvmField
  val tcp_flow_options: TcpFlowOptions? = null,
  @field:WireField(
    tag = 111,
    adapter = "com.avast.analytics.skyline.orchestrovic.PayloadFingerprint#ADAPTER"
  )
  @JvmField
  val payload_fingerprint: PayloadFingerprint? = null,
  @field:WireField(
    tag = 112,
    adapter = "com.avast.analytics.skyline.orchestrovic.UPnPPortForwarding#ADAPTER"
  )
  @JvmField
  val port_forwarding: UPnPPortForwarding? = null,
  @field:WireField(
    tag = 113,
    adapter = "com.avast.analytics.skyline.orchestrovic.DhcpExchange#ADAPTER"
  )
  @JvmField
  val dhcp_exchange: DhcpExchange? = null,
  @field:WireField(
    tag = 114,
    adapter = "com.avast.analytics.skyline.orchestrovic.QuicHandshake#ADAPTER"
  )
  @JvmField
  val quic_handshake: QuicHandshake? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Event, Event.Builder>(ADAPTER, unknownFields) {
  // The annotation sits on the body property, not the parameter, because this property is what the
  // reflection-free adapter and Wire's field metadata see; REPEATED marks tag 6 as a list with one
  // element per occurrence.
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val related_event: List<Long> = immutableCopyOf("related_event", related_event)

  // The new Builder starts from this message's field values, and later assignments on the Builder
  // never change this message. related_event is handed over as the stored immutable list, and
  // build copies it again.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.event_id = event_id
    builder.is_response_required = is_response_required
    builder.local_result = local_result
    builder.flow_id = flow_id
    builder.related_event = related_event
    builder.created_timestamp = created_timestamp
    builder.domain_context = domain_context
    builder.device = device
    builder.unidirectional = unidirectional
    builder.decision_reason = decision_reason
    builder.dns_resolve = dns_resolve
    builder.ssl_handshake = ssl_handshake
    builder.http_request = http_request
    builder.flow = flow
    builder.http_response = http_response
    builder.tcp_flow_options = tcp_flow_options
    builder.payload_fingerprint = payload_fingerprint
    builder.port_forwarding = port_forwarding
    builder.dhcp_exchange = dhcp_exchange
    builder.quic_handshake = quic_handshake
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Events are equal only if their unknown-field bytes match and every field matches, with nested
  // messages compared through their own equals. Two events with identical known fields but
  // different unparsed bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is Event) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (event_type != other.event_type) {
      return false
    }
    if (event_id != other.event_id) {
      return false
    }
    if (is_response_required != other.is_response_required) {
      return false
    }
    if (local_result != other.local_result) {
      return false
    }
    if (flow_id != other.flow_id) {
      return false
    }
    // List equality is element by element and in order, so [1, 2] and [2, 1] are different
    // related_event values.
    if (related_event != other.related_event) {
      return false
    }
    if (created_timestamp != other.created_timestamp) {
      return false
    }
    if (domain_context != other.domain_context) {
      return false
    }
    if (device != other.device) {
      return false
    }
    if (unidirectional != other.unidirectional) {
      return false
    }
    if (decision_reason != other.decision_reason) {
      return false
    }
    if (dns_resolve != other.dns_resolve) {
      return false
    }
    if (ssl_handshake != other.ssl_handshake) {
      return false
    }
    if (http_request != other.http_request) {
      return false
    }
    if (flow != other.flow) {
      return false
    }
    if (http_response != other.http_response) {
      return false
    }
    if (tcp_flow_options != other.tcp_flow_options) {
      return false
    }
    if (payload_fingerprint != other.payload_fingerprint) {
      return false
    }
    if (port_forwarding != other.port_forwarding) {
      return false
    }
    if (dhcp_exchange != other.dhcp_exchange) {
      return false
    }
    if (quic_handshake != other.quic_handshake) {
      return false
    }
    return true
  }

  // The hash is computed once and kept in the hashCode field inherited from Message, where 0 means
  // not yet computed. A hash that really works out to 0 is recomputed on each call, with the same
  // result.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies the running value by 37 and adds the next field's hash, or 0 when the
    // field is null. For example, a running value of 2 and a field hash of 5 give 2*37+5 = 79, and
    // Int overflow simply wraps.
    result = result * 37 + (event_type?.hashCode() ?: 0)
    result = result * 37 + (event_id?.hashCode() ?: 0)
    result = result * 37 + (is_response_required?.hashCode() ?: 0)
    result = result * 37 + (local_result?.hashCode() ?: 0)
    result = result * 37 + (flow_id?.hashCode() ?: 0)
    // related_event is never null, so its hash is taken directly with no null fallback.
    result = result * 37 + related_event.hashCode()
    result = result * 37 + (created_timestamp?.hashCode() ?: 0)
    result = result * 37 + (domain_context?.hashCode() ?: 0)
    result = result * 37 + (device?.hashCode() ?: 0)
    result = result * 37 + (unidirectional?.hashCode() ?: 0)
    result = result * 37 + (decision_reason?.hashCode() ?: 0)
    result = result * 37 + (dns_resolve?.hashCode() ?: 0)
    result = result * 37 + (ssl_handshake?.hashCode() ?: 0)
    result = result * 37 + (http_request?.hashCode() ?: 0)
    result = result * 37 + (flow?.hashCode() ?: 0)
    result = result * 37 + (http_response?.hashCode() ?: 0)
    result = result * 37 + (tcp_flow_options?.hashCode() ?: 0)
    result = result * 37 + (payload_fingerprint?.hashCode() ?: 0)
    result = result * 37 + (port_forwarding?.hashCode() ?: 0)
    result = result * 37 + (dhcp_exchange?.hashCode() ?: 0)
    result = result * 37 + (quic_handshake?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Only fields that are set appear in the output, and unknownFields are never printed. An event
  // with only event_id = 7 prints as Event{event_id=7}, and an event with nothing set prints as
  // Event{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (event_id != null) result += """event_id=$event_id"""
    if (is_response_required != null) result += """is_response_required=$is_response_required"""
    if (local_result != null) result += """local_result=$local_result"""
    if (flow_id != null) result += """flow_id=$flow_id"""
    // An empty list is skipped, the same way null is skipped for the singular fields.
    if (related_event.isNotEmpty()) result += """related_event=$related_event"""
    if (created_timestamp != null) result += """created_timestamp=$created_timestamp"""
    if (domain_context != null) result += """domain_context=$domain_context"""
    if (device != null) result += """device=$device"""
    if (unidirectional != null) result += """unidirectional=$unidirectional"""
    if (decision_reason != null) result += """decision_reason=$decision_reason"""
    if (dns_resolve != null) result += """dns_resolve=$dns_resolve"""
    if (ssl_handshake != null) result += """ssl_handshake=$ssl_handshake"""
    if (http_request != null) result += """http_request=$http_request"""
    if (flow != null) result += """flow=$flow"""
    if (http_response != null) result += """http_response=$http_response"""
    if (tcp_flow_options != null) result += """tcp_flow_options=$tcp_flow_options"""
    if (payload_fingerprint != null) result += """payload_fingerprint=$payload_fingerprint"""
    if (port_forwarding != null) result += """port_forwarding=$port_forwarding"""
    if (dhcp_exchange != null) result += """dhcp_exchange=$dhcp_exchange"""
    if (quic_handshake != null) result += """quic_handshake=$quic_handshake"""
    return result.joinToString(prefix = "Event{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including unknownFields. A new related_event
  // passes through the constructor, so it is again stored as an immutable copy.
  public fun copy(
    event_type: EventType? = this.event_type,
    event_id: Long? = this.event_id,
    is_response_required: Boolean? = this.is_response_required,
    local_result: Result? = this.local_result,
    flow_id: Long? = this.flow_id,
    related_event: List<Long> = this.related_event,
    created_timestamp: Long? = this.created_timestamp,
    domain_context: DomainContext? = this.domain_context,
    device: Device? = this.device,
    unidirectional: Boolean? = this.unidirectional,
    decision_reason: DecisionReason? = this.decision_reason,
    dns_resolve: DnsResolve? = this.dns_resolve,
    ssl_handshake: SslHandshake? = this.ssl_handshake,
    http_request: HttpRequest? = this.http_request,
    flow: Flow? = this.flow,
    http_response: HttpResponse? = this.http_response,
    tcp_flow_options: TcpFlowOptions? = this.tcp_flow_options,
    payload_fingerprint: PayloadFingerprint? = this.payload_fingerprint,
    port_forwarding: UPnPPortForwarding? = this.port_forwarding,
    dhcp_exchange: DhcpExchange? = this.dhcp_exchange,
    quic_handshake: QuicHandshake? = this.quic_handshake,
    unknownFields: ByteString = this.unknownFields
  ): Event = Event(event_type, event_id, is_response_required, local_result, flow_id, related_event,
      created_timestamp, domain_context, device, unidirectional, decision_reason, dns_resolve,
      ssl_handshake, http_request, flow, http_response, tcp_flow_options, payload_fingerprint,
      port_forwarding, dhcp_exchange, quic_handshake, unknownFields)

  // The Builder is a mutable gathering point whose public fields start as null or an empty list;
  // build passes them in order to the constructor.
  public class Builder : Message.Builder<Event, Builder>() {
    @JvmField
    public var event_type: EventType? = null

    @JvmField
    public var event_id: Long? = null

    @JvmField
    public var is_response_required: Boolean? = null

    @JvmField
    public var local_result: Result? = null

    @JvmField
    public var flow_id: Long? = null

    // Whatever list is assigned here is copied when build runs, so the caller may keep changing
    // its own list afterwards without affecting built messages.
    @JvmField
    public var related_event: List<Long> = emptyList()

    @JvmField
    public var created_timestamp: Long? = null

    @JvmField
    public var domain_context: DomainContext? = null

    @JvmField
    public var device: Device? = null

    @JvmField
    public var unidirectional: Boolean? = null

    @JvmField
    public var decision_reason: DecisionReason? = null

    @JvmField
    public var dns_resolve: DnsResolve? = null

    @JvmField
    public var ssl_handshake: SslHandshake? = null

    @JvmField
    public var http_request: HttpRequest? = null

    @JvmField
    public var flow: Flow? = null

    @JvmField
    public var http_response: HttpResponse? = null

    @JvmField
    public var tcp_flow_options: TcpFlowOptions? = null

    @JvmField
    public var payload_fingerprint: PayloadFingerprint? = null

    @JvmField
    public var port_forwarding: UPnPPortForwarding? = null

    @JvmField
    public var dhcp_exchange: DhcpExchange? = null

    @JvmField
    public var quic_handshake: QuicHandshake? = null

    // No field is required, so build succeeds with every field null. Unknown fields added through
    // addUnknownFields, such as those from newBuilder, come back through buildUnknownFields.
    public override fun build(): Event = Event(
      event_type,
      event_id,
      is_response_required,
      local_result,
      flow_id,
      related_event,
      created_timestamp,
      domain_context,
      device,
      unidirectional,
      decision_reason,
      dns_resolve,
      ssl_handshake,
      http_request,
      flow,
      http_response,
      tcp_flow_options,
      payload_fingerprint,
      port_forwarding,
      dhcp_exchange,
      quic_handshake,
      buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The adapter is length-delimited because an Event is written as a nested message. Its type
     * URL and proto2 syntax identify the message to Wire's Any and reflection helpers.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Event> = object : ProtoAdapter<Event>(
      FieldEncoding.LENGTH_DELIMITED, 
      Event::class, 
      "type.googleapis.com/Event", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal the number of bytes encode writes, because callers use it to size
      // length prefixes. Null fields count 0 through encodedSizeWithTag, and unknown fields count
      // their raw byte length. For example, event_id = 1 costs 2 bytes: the key (2<<3)|0 = 16
      // takes one varint byte and the value 1 takes one. A negative int64 takes a full 10-byte
      // varint.
      public override fun encodedSize(value: Event): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_response_required)
        size += Result.ADAPTER.encodedSizeWithTag(4, value.local_result)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.flow_id)
        // asRepeated sizes one key plus value for each element, so a list of three ids counts
        // three tag-6 keys.
        size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(6, value.related_event)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.created_timestamp)
        size += DomainContext.ADAPTER.encodedSizeWithTag(8, value.domain_context)
        size += Device.ADAPTER.encodedSizeWithTag(9, value.device)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.unidirectional)
        size += DecisionReason.ADAPTER.encodedSizeWithTag(11, value.decision_reason)
        // Tags above 15 need two-byte keys. For tag 103 the key is (103<<3)|2 = 826, which is
        // above 127, so its varint takes 2 bytes before the length and the nested body.
        size += DnsResolve.ADAPTER.encodedSizeWithTag(103, value.dns_resolve)
        size += SslHandshake.ADAPTER.encodedSizeWithTag(105, value.ssl_handshake)
        size += HttpRequest.ADAPTER.encodedSizeWithTag(106, value.http_request)
        size += Flow.ADAPTER.encodedSizeWithTag(107, value.flow)
        size += HttpResponse.ADAPTER.encodedSizeWithTag(109, value.http_response)
        size += TcpFlowOptions.ADAPTER.encodedSizeWithTag(110, value.tcp_flow_options)
        size += PayloadFingerprint.ADAPTER.encodedSizeWithTag(111, value.payload_fingerprint)
        size += UPnPPortForwarding.ADAPTER.encodedSizeWithTag(112, value.port_forwarding)
        size += DhcpExchange.ADAPTER.encodedSizeWithTag(113, value.dhcp_exchange)
        size += QuicHandshake.ADAPTER.encodedSizeWithTag(114, value.quic_handshake)
        return size
      }

      // Fields are written in ascending tag order and null fields are skipped. This order must
      // stay in step with encodedSize, because both enumerate the same tags with the same
      // adapters.
      public override fun encode(writer: ProtoWriter, value: Event) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_response_required)
        Result.ADAPTER.encodeWithTag(writer, 4, value.local_result)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.flow_id)
        // Each element is written with its own tag-6 key, in list order, so decode rebuilds the
        // same order.
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 6, value.related_event)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.created_timestamp)
        DomainContext.ADAPTER.encodeWithTag(writer, 8, value.domain_context)
        Device.ADAPTER.encodeWithTag(writer, 9, value.device)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.unidirectional)
        DecisionReason.ADAPTER.encodeWithTag(writer, 11, value.decision_reason)
        DnsResolve.ADAPTER.encodeWithTag(writer, 103, value.dns_resolve)
        SslHandshake.ADAPTER.encodeWithTag(writer, 105, value.ssl_handshake)
        HttpRequest.ADAPTER.encodeWithTag(writer, 106, value.http_request)
        Flow.ADAPTER.encodeWithTag(writer, 107, value.flow)
        HttpResponse.ADAPTER.encodeWithTag(writer, 109, value.http_response)
        TcpFlowOptions.ADAPTER.encodeWithTag(writer, 110, value.tcp_flow_options)
        PayloadFingerprint.ADAPTER.encodeWithTag(writer, 111, value.payload_fingerprint)
        UPnPPortForwarding.ADAPTER.encodeWithTag(writer, 112, value.port_forwarding)
        DhcpExchange.ADAPTER.encodeWithTag(writer, 113, value.dhcp_exchange)
        QuicHandshake.ADAPTER.encodeWithTag(writer, 114, value.quic_handshake)
        // Unknown bytes are re-emitted after all known fields, whatever their original position.
        // This keeps tags this class does not handle across a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null, or as an empty list, and is filled as its tag appears.
      // forEachTag loops until the end of the message and returns the bytes of the tags routed to
      // unknown fields. A singular field that appears more than once keeps its last occurrence,
      // because each assignment replaces the earlier value.
      public override fun decode(reader: ProtoReader): Event {
        var event_type: EventType? = null
        var event_id: Long? = null
        var is_response_required: Boolean? = null
        var local_result: Result? = null
        var flow_id: Long? = null
        val related_event = mutableListOf<Long>()
        var created_timestamp: Long? = null
        var domain_context: DomainContext? = null
        var device: Device? = null
        var unidirectional: Boolean? = null
        var decision_reason: DecisionReason? = null
        var dns_resolve: DnsResolve? = null
        var ssl_handshake: SslHandshake? = null
        var http_request: HttpRequest? = null
        var flow: Flow? = null
        var http_response: HttpResponse? = null
        var tcp_flow_options: TcpFlowOptions? = null
        var payload_fingerprint: PayloadFingerprint? = null
        var port_forwarding: UPnPPortForwarding? = null
        var dhcp_exchange: DhcpExchange? = null
        var quic_handshake: QuicHandshake? = null
        // The else branch passes tags not listed here to readUnknownField, which records them so
        // they end up in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the varint names no EventType constant, the raw number is kept as an unknown
            // varint field under tag 1 and event_type keeps its previous value, which is null
            // unless tag 1 appeared before. Re-encoding then writes the number back, after the
            // known fields.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> event_id = ProtoAdapter.INT64.decode(reader)
            3 -> is_response_required = ProtoAdapter.BOOL.decode(reader)
            // local_result handles an unrecognised Result number the same way: the raw value is
            // preserved under tag 4 instead of failing the decode.
            4 -> try {
              local_result = Result.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> flow_id = ProtoAdapter.INT64.decode(reader)
            // Each occurrence of tag 6 appends one value, so repeated keys build the list in wire
            // order.
            6 -> related_event.add(ProtoAdapter.INT64.decode(reader))
            7 -> created_timestamp = ProtoAdapter.INT64.decode(reader)
            8 -> domain_context = DomainContext.ADAPTER.decode(reader)
            9 -> device = Device.ADAPTER.decode(reader)
            10 -> unidirectional = ProtoAdapter.BOOL.decode(reader)
            // decision_reason is decoded as a nested message through its own adapter, unlike the
            // enum tags 1 and 4, so it has no unknown-constant fallback here.
            11 -> decision_reason = DecisionReason.ADAPTER.decode(reader)
            103 -> dns_resolve = DnsResolve.ADAPTER.decode(reader)
            105 -> ssl_handshake = SslHandshake.ADAPTER.decode(reader)
            106 -> http_request = HttpRequest.ADAPTER.decode(reader)
            107 -> flow = Flow.ADAPTER.decode(reader)
            109 -> http_response = HttpResponse.ADAPTER.decode(reader)
            110 -> tcp_flow_options = TcpFlowOptions.ADAPTER.decode(reader)
            111 -> payload_fingerprint = PayloadFingerprint.ADAPTER.decode(reader)
            112 -> port_forwarding = UPnPPortForwarding.ADAPTER.decode(reader)
            113 -> dhcp_exchange = DhcpExchange.ADAPTER.decode(reader)
            114 -> quic_handshake = QuicHandshake.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable related_event list is passed to the constructor, which stores an immutable
        // copy, so the decoder's list does not leak into the message.
        return Event(
          event_type = event_type,
          event_id = event_id,
          is_response_required = is_response_required,
          local_result = local_result,
          flow_id = flow_id,
          related_event = related_event,
          created_timestamp = created_timestamp,
          domain_context = domain_context,
          device = device,
          unidirectional = unidirectional,
          decision_reason = decision_reason,
          dns_resolve = dns_resolve,
          ssl_handshake = ssl_handshake,
          http_request = http_request,
          flow = flow,
          http_response = http_response,
          tcp_flow_options = tcp_flow_options,
          payload_fingerprint = payload_fingerprint,
          port_forwarding = port_forwarding,
          dhcp_exchange = dhcp_exchange,
          quic_handshake = quic_handshake,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is replaced by its own adapter's redacted form, and null
      // nested fields stay null. Scalar, enum and list fields (event_type, event_id,
      // is_response_required, local_result, flow_id, related_event, created_timestamp,
      // unidirectional) are kept unchanged. Unknown fields are dropped because their contents
      // cannot be inspected.
      public override fun redact(value: Event): Event = value.copy(
        domain_context = value.domain_context?.let(DomainContext.ADAPTER::redact),
        device = value.device?.let(Device.ADAPTER::redact),
        decision_reason = value.decision_reason?.let(DecisionReason.ADAPTER::redact),
        dns_resolve = value.dns_resolve?.let(DnsResolve.ADAPTER::redact),
        ssl_handshake = value.ssl_handshake?.let(SslHandshake.ADAPTER::redact),
        http_request = value.http_request?.let(HttpRequest.ADAPTER::redact),
        flow = value.flow?.let(Flow.ADAPTER::redact),
        http_response = value.http_response?.let(HttpResponse.ADAPTER::redact),
        tcp_flow_options = value.tcp_flow_options?.let(TcpFlowOptions.ADAPTER::redact),
        payload_fingerprint = value.payload_fingerprint?.let(PayloadFingerprint.ADAPTER::redact),
        port_forwarding = value.port_forwarding?.let(UPnPPortForwarding.ADAPTER::redact),
        dhcp_exchange = value.dhcp_exchange?.let(DhcpExchange.ADAPTER::redact),
        quic_handshake = value.quic_handshake?.let(QuicHandshake.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version id of Event, so serialized forms do not depend on
     * a computed id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
