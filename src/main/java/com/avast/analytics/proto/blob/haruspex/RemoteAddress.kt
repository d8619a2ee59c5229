/*
 * Defines an immutable protobuf message that describes one remote network endpoint. It holds a
 * URL, raw IP bytes, geo data, the protocol at several layers, traffic direction, port,
 * certificates and a few HTTP request and response details. Nested enums cover the protocol kinds
 * and the HTTP method. Changes go through newBuilder or copy, and both of them end in the
 * constructor. The companion ADAPTER converts instances to and from the wire format, and it calls
 * each enum's own adapter per tag. Unrecognized fields, including enum numbers with no constant,
 * are kept in unknownFields so a decode-encode round trip preserves them.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional, and null means the field is absent on the wire. certificates is the
 * only repeated field: it arrives as a plain constructor parameter and is stored in the body
 * below, where it is wrapped into an immutable list. The tag numbers in these annotations must
 * match the literal tags used by ADAPTER.
 */
class RemoteAddress(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val ip: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.haruspex.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress${'$'}Protocol#ADAPTER"
  )
  @JvmField
  val protocol: Protocol? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress${'$'}TransportProtocol#ADAPTER"
  )
  @JvmField
  val transport_protocol: TransportProtocol? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress${'$'}ApplicationProtocol#ADAPTER"
  )
  @JvmField
  val application_protocol: ApplicationProtocol? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress${'$'}Direction#ADAPTER"
  )
  @JvmField
  val direction: Direction? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val port: Int? = null,
  certificates: List<CertInfo> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_agent_header: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val digest_header: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val http_response_code: Int? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val location_header: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.proto.blob.haruspex.RemoteAddress${'$'}HttpMethod#ADAPTER"
  )
  @JvmField
  val http_request_method: HttpMethod? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val http_response_content_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoteAddress, RemoteAddress.Builder>(ADAPTER, unknownFields) {
  // This field is declared in the body because its stored value is derived from the constructor
  // parameter. Its tag 9 falls between port (8) and user_agent_header (10).
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.haruspex.CertInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val certificates: List<CertInfo> = immutableCopyOf("certificates", certificates)

  // Builder properties use camelCase and message fields use snake_case, so each assignment maps
  // one name to the other. A field added to the message must also be added here, in Builder and in
  // build, or it is lost on a builder round trip. Unknown fields are copied over so they survive a
  // rebuild.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.ip = ip
    builder.geo = geo
    builder.protocol = protocol
    builder.transportProtocol = transport_protocol
    builder.applicationProtocol = application_protocol
    builder.direction = direction
    builder.port = port
    builder.certificates = certificates
    builder.userAgentHeader = user_agent_header
    builder.digestHeader = digest_header
    builder.httpResponseCode = http_response_code
    builder.locationHeader = location_header
    builder.httpRequestMethod = http_request_method
    builder.httpResponseContentType = http_response_content_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares unknownFields first, then every field in declaration order. Two messages that differ
  // only in unrecognized data are therefore unequal. certificates is compared element by element
  // through List equality.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoteAddress) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (ip != other.ip) return false
    if (geo != other.geo) return false
    if (protocol != other.protocol) return false
    if (transport_protocol != other.transport_protocol) return false
    if (application_protocol != other.application_protocol) return false
    if (direction != other.direction) return false
    if (port != other.port) return false
    if (certificates != other.certificates) return false
    if (user_agent_header != other.user_agent_header) return false
    if (digest_header != other.digest_header) return false
    if (http_response_code != other.http_response_code) return false
    if (location_header != other.location_header) return false
    if (http_request_method != other.http_request_method) return false
    if (http_response_content_type != other.http_response_content_type) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
  // whose real hash is 0 simply recomputes on each call. Each step is result*37 plus the field's
  // hash, with null adding 0, and overflow wraps. Example: with unknown-field hash u and only url
  // set to hash a, the value goes u, then u*37+a, and is then multiplied by 37 and added to once
  // for each of the 14 later fields. Caching is sound because every field is a val.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (ip?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      result = result * 37 + (transport_protocol?.hashCode() ?: 0)
      result = result * 37 + (application_protocol?.hashCode() ?: 0)
      result = result * 37 + (direction?.hashCode() ?: 0)
      result = result * 37 + (port?.hashCode() ?: 0)
      result = result * 37 + certificates.hashCode()
      result = result * 37 + (user_agent_header?.hashCode() ?: 0)
      result = result * 37 + (digest_header?.hashCode() ?: 0)
      result = result * 37 + (http_response_code?.hashCode() ?: 0)
      result = result * 37 + (location_header?.hashCode() ?: 0)
      result = result * 37 + (http_request_method?.hashCode() ?: 0)
      result = result * 37 + (http_response_content_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only fields that are set (non-null, or non-empty for certificates), in declaration
  // order. For example, port 80 with direction OUT gives RemoteAddress{direction=OUT, port=80},
  // and a message with nothing set gives RemoteAddress{}. Only the string fields pass through
  // sanitize; the others use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (ip != null) result += """ip=$ip"""
    if (geo != null) result += """geo=$geo"""
    if (protocol != null) result += """protocol=$protocol"""
    if (transport_protocol != null) result += """transport_protocol=$transport_protocol"""
    if (application_protocol != null) result += """application_protocol=$application_protocol"""
    if (direction != null) result += """direction=$direction"""
    if (port != null) result += """port=$port"""
    if (certificates.isNotEmpty()) result += """certificates=$certificates"""
    if (user_agent_header != null) result += """user_agent_header=${sanitize(user_agent_header)}"""
    if (digest_header != null) result += """digest_header=${sanitize(digest_header)}"""
    if (http_response_code != null) result += """http_response_code=$http_response_code"""
    if (location_header != null) result += """location_header=${sanitize(location_header)}"""
    if (http_request_method != null) result += """http_request_method=$http_request_method"""
    if (http_response_content_type != null) result += """http_response_content_type=${sanitize(http_response_content_type)}"""
    return result.joinToString(prefix = "RemoteAddress{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(port = 443) changes only the port. The
  // result goes through the constructor again, which rewraps certificates. redact below relies on
  // this method.
  fun copy(
    url: String? = this.url,
    ip: ByteString? = this.ip,
    geo: Geo? = this.geo,
    protocol: Protocol? = this.protocol,
    transport_protocol: TransportProtocol? = this.transport_protocol,
    application_protocol: ApplicationProtocol? = this.application_protocol,
    direction: Direction? = this.direction,
    port: Int? = this.port,
    certificates: List<CertInfo> = this.certificates,
    user_agent_header: String? = this.user_agent_header,
    digest_header: String? = this.digest_header,
    http_response_code: Int? = this.http_response_code,
    location_header: String? = this.location_header,
    http_request_method: HttpMethod? = this.http_request_method,
    http_response_content_type: String? = this.http_response_content_type,
    unknownFields: ByteString = this.unknownFields
  ): RemoteAddress = RemoteAddress(url, ip, geo, protocol, transport_protocol,
      application_protocol, direction, port, certificates, user_agent_header,
      digest_header, http_response_code, location_header, http_request_method,
      http_response_content_type, unknownFields)

  // A mutable staging object whose fields start null or empty, matching the message defaults.
  // build can run repeatedly, and each call creates a fresh message. Unknown fields gather through
  // the inherited addUnknownFields and are emitted by buildUnknownFields.
  class Builder : Message.Builder<RemoteAddress, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var ip: ByteString? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var protocol: Protocol? = null

    @JvmField
    var transportProtocol: TransportProtocol? = null

    @JvmField
    var applicationProtocol: ApplicationProtocol? = null

    @JvmField
    var direction: Direction? = null

    @JvmField
    var port: Int? = null

    // The list is replaced as a whole rather than appended to. The constructor wraps whatever list
    // is set here when build runs.
    @JvmField
    var certificates: List<CertInfo> = emptyList()

    @JvmField
    var userAgentHeader: String? = null

    @JvmField
    var digestHeader: String? = null

    @JvmField
    var httpResponseCode: Int? = null

    @JvmField
    var locationHeader: String? = null

    @JvmField
    var httpRequestMethod: HttpMethod? = null

    @JvmField
    var httpResponseContentType: String? = null

    // Maps the camelCase builder properties back to the snake_case constructor parameters, the
    // reverse of newBuilder.
    override fun build(): RemoteAddress = RemoteAddress(
      url = url,
      ip = ip,
      geo = geo,
      protocol = protocol,
      transport_protocol = transportProtocol,
      application_protocol = applicationProtocol,
      direction = direction,
      port = port,
      certificates = certificates,
      user_agent_header = userAgentHeader,
      digest_header = digestHeader,
      http_response_code = httpResponseCode,
      location_header = locationHeader,
      http_request_method = httpRequestMethod,
      http_response_content_type = httpResponseContentType,
      unknownFields = buildUnknownFields()
    )
  }

  // Numbers start at 1, so a 0 read for tag 4 matches no constant and goes to unknownFields.
  enum class Protocol(
    override val value: Int
  ) : WireEnum {
    HTTP_0_9(1),

    HTTP_1_0(2),

    HTTP_1_1(3),

    HTTP_2(4),

    HTTP_3(5);

    companion object {
      /**
       * Built with null as its identity value. fromValue delegates to the companion lookup, and a
       * null result from that lookup is how decoding detects an unknown number.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
        Protocol::class, Syntax.PROTO_2, null) {
        override fun fromValue(value: Int): Protocol? = Protocol.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Protocol? = when (value) {
        1 -> HTTP_0_9
        2 -> HTTP_1_0
        3 -> HTTP_1_1
        4 -> HTTP_2
        5 -> HTTP_3
        else -> null
      }
    }
  }

  // Numbered 1 to 3, so any other value read for tag 5 is kept as an unknown field.
  enum class TransportProtocol(
    override val value: Int
  ) : WireEnum {
    TCP(1),

    UDP(2),

    ARP(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<TransportProtocol> = object : EnumAdapter<TransportProtocol>(
        TransportProtocol::class, Syntax.PROTO_2, null) {
        override fun fromValue(value: Int): TransportProtocol? = TransportProtocol.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): TransportProtocol? = when (value) {
        1 -> TCP
        2 -> UDP
        3 -> ARP
        else -> null
      }
    }
  }

  // Numbered 1 to 10 with no zero constant. Decoding handles unmatched numbers for tag 6 the same
  // way as for the other enums.
  enum class ApplicationProtocol(
    override val value: Int
  ) : WireEnum {
    RDP(1),

    SMB(2),

    HTTP(3),

    HTTPS(4),

    FTP(5),

    IRC(6),

    WS(7),

    WSS(8),

    DNS(9),

    DOH(10);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ApplicationProtocol> = object : EnumAdapter<ApplicationProtocol>(
        ApplicationProtocol::class, Syntax.PROTO_2, null) {
        override fun fromValue(value: Int): ApplicationProtocol? = ApplicationProtocol.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ApplicationProtocol? = when (value) {
        1 -> RDP
        2 -> SMB
        3 -> HTTP
        4 -> HTTPS
        5 -> FTP
        6 -> IRC
        7 -> WS
        8 -> WSS
        9 -> DNS
        10 -> DOH
        else -> null
      }
    }
  }

  // Has only two constants, 1 and 2; any other number read for tag 7 leaves direction null.
  enum class Direction(
    override val value: Int
  ) : WireEnum {
    IN(1),

    OUT(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Direction> = object : EnumAdapter<Direction>(
        Direction::class, Syntax.PROTO_2, null) {
        override fun fromValue(value: Int): Direction? = Direction.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Direction? = when (value) {
        1 -> IN
        2 -> OUT
        else -> null
      }
    }
  }

  // Unlike the other enums, this one has a constant for 0, UNKNOWN, so a 0 read from the wire
  // decodes to UNKNOWN and is not sent to unknownFields.
  enum class HttpMethod(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(0),

    GET(1),

    POST(2),

    HEAD(3),

    PUT(4),

    DELETE(5),

    CONNECT(6),

    OPTIONS(7),

    TRACE(8),

    PATCH(9);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HttpMethod> = object : EnumAdapter<HttpMethod>(
        HttpMethod::class, Syntax.PROTO_2, HttpMethod.UNKNOWN) {
        override fun fromValue(value: Int): HttpMethod? = HttpMethod.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): HttpMethod? = when (value) {
        0 -> UNKNOWN
        1 -> GET
        2 -> POST
        3 -> HEAD
        4 -> PUT
        5 -> DELETE
        6 -> CONNECT
        7 -> OPTIONS
        8 -> TRACE
        9 -> PATCH
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoteAddress> = object : ProtoAdapter<RemoteAddress>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoteAddress::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.RemoteAddress", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree exactly with encode: every call adds 0 for a null field, or for an empty
      // certificates list, and otherwise adds the tag plus the payload length. unknownFields count
      // at their raw byte length because encode writes them verbatim.
      override fun encodedSize(value: RemoteAddress): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.ip)
        size += Geo.ADAPTER.encodedSizeWithTag(3, value.geo)
        size += Protocol.ADAPTER.encodedSizeWithTag(4, value.protocol)
        size += TransportProtocol.ADAPTER.encodedSizeWithTag(5, value.transport_protocol)
        size += ApplicationProtocol.ADAPTER.encodedSizeWithTag(6, value.application_protocol)
        size += Direction.ADAPTER.encodedSizeWithTag(7, value.direction)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.port)
        // asRepeated counts one tagged, length-prefixed entry per certificate, so two certificates
        // cost two separate tag-9 entries.
        size += CertInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.certificates)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.user_agent_header)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.digest_header)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(12, value.http_response_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.location_header)
        size += HttpMethod.ADAPTER.encodedSizeWithTag(14, value.http_request_method)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.http_response_content_type)
        return size
      }

      // Writes known fields in tag order and then appends unknownFields. After a round trip,
      // unrecognized fields therefore follow the known ones, wherever they appeared in the input.
      // Null fields produce no bytes.
      override fun encode(writer: ProtoWriter, value: RemoteAddress) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.ip)
        Geo.ADAPTER.encodeWithTag(writer, 3, value.geo)
        Protocol.ADAPTER.encodeWithTag(writer, 4, value.protocol)
        TransportProtocol.ADAPTER.encodeWithTag(writer, 5, value.transport_protocol)
        ApplicationProtocol.ADAPTER.encodeWithTag(writer, 6, value.application_protocol)
        Direction.ADAPTER.encodeWithTag(writer, 7, value.direction)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.port)
        CertInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.certificates)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.user_agent_header)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.digest_header)
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.http_response_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.location_header)
        HttpMethod.ADAPTER.encodeWithTag(writer, 14, value.http_request_method)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.http_response_content_type)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as absent and fills fields in as tags arrive. forEachTag returns the
      // bytes of every field placed in the reader's unknown-field store. Repeated scalar or
      // message tags overwrite, so the last occurrence wins; only tag 9 accumulates.
      override fun decode(reader: ProtoReader): RemoteAddress {
        var url: String? = null
        var ip: ByteString? = null
        var geo: Geo? = null
        var protocol: Protocol? = null
        var transport_protocol: TransportProtocol? = null
        var application_protocol: ApplicationProtocol? = null
        var direction: Direction? = null
        var port: Int? = null
        val certificates = mutableListOf<CertInfo>()
        var user_agent_header: String? = null
        var digest_header: String? = null
        var http_response_code: Int? = null
        var location_header: String? = null
        var http_request_method: HttpMethod? = null
        var http_response_content_type: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> ip = ProtoAdapter.BYTES.decode(reader)
            // A second geo entry replaces the first rather than merging with it.
            3 -> geo = Geo.ADAPTER.decode(reader)
            // An enum number with no matching constant makes the adapter throw. Catching the
            // exception and re-adding the number as a VARINT unknown field leaves protocol null
            // but keeps the number for re-encoding. Tags 5, 6, 7 and 14 follow the same pattern.
            4 -> try {
              protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              transport_protocol = TransportProtocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              application_protocol = ApplicationProtocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> try {
              direction = Direction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // uint32 is read into a Kotlin Int, so values above Int.MAX_VALUE appear negative; for
            // example, 4294967295 becomes -1. Encoding writes the same bits back out.
            8 -> port = ProtoAdapter.UINT32.decode(reader)
            // Each tag-9 occurrence appends one certificate, which preserves wire order.
            9 -> certificates.add(CertInfo.ADAPTER.decode(reader))
            10 -> user_agent_header = ProtoAdapter.STRING.decode(reader)
            11 -> digest_header = ProtoAdapter.STRING.decode(reader)
            // Read the same way as port, so very large codes also appear negative.
            12 -> http_response_code = ProtoAdapter.UINT32.decode(reader)
            13 -> location_header = ProtoAdapter.STRING.decode(reader)
            14 -> try {
              http_request_method = HttpMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> http_response_content_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Hands the mutable certificate list to the constructor, which wraps it immutably.
        return RemoteAddress(
          url = url,
          ip = ip,
          geo = geo,
          protocol = protocol,
          transport_protocol = transport_protocol,
          application_protocol = application_protocol,
          direction = direction,
          port = port,
          certificates = certificates,
          user_agent_header = user_agent_header,
          digest_header = digest_header,
          http_response_code = http_response_code,
          location_header = location_header,
          http_request_method = http_request_method,
          http_response_content_type = http_response_content_type,
          unknownFields = unknownFields
        )
      }

      // Produces a version suitable for logging: geo and each certificate are redacted by their
      // own adapters, and unknownFields are dropped because their contents cannot be classified.
      // The string and numeric fields of this message stay as they are, since none of them is
      // marked redacted.
      override fun redact(value: RemoteAddress): RemoteAddress = value.copy(
        geo = value.geo?.let(Geo.ADAPTER::redact),
        certificates = value.certificates.redactElements(CertInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message supports Java serialization, and this fixed value identifies the class's serialized
     * form.
     */
    private const val serialVersionUID: Long = 0L
  }
}
