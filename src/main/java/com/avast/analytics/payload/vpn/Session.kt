/*
 * Holds an immutable protobuf (proto2) message of eleven optional values: three 64-bit integers
 * and eight strings under tags 1 to 11. Values come in through the Builder, through copy, or
 * through ADAPTER.decode reading the binary form. They go out through ADAPTER.encode, which writes
 * the known tags in order and then any bytes of unrecognised tags kept in unknownFields.
 * newBuilder and Builder.build mirror each other, so a round trip yields an equal message, and the
 * hash is computed once and cached in the base class.
 */
package com.avast.analytics.payload.vpn

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field defaults to null, meaning absent, and nothing is required, so an all-default
 * instance is valid and encodes to zero bytes. unknownFields carries raw bytes of tags other than
 * 1 to 11, so a decode-then-encode pass keeps them.
 */
class Session(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val session_start: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val session_end: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val downloaded_bytes: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val service_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val edge_server_ip: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val server_role: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val region: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_code: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_platform: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_country_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Session, Session.Builder>(ADAPTER, unknownFields) {
  // Copies each known value and the unknown-field bytes into a fresh Builder, so changes made to
  // the builder never touch this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sessionStart = session_start
    builder.sessionEnd = session_end
    builder.downloadedBytes = downloaded_bytes
    builder.serviceName = service_name
    builder.edgeServerIp = edge_server_ip
    builder.serverRole = server_role
    builder.country = country
    builder.region = region
    builder.productCode = product_code
    builder.productPlatform = product_platform
    builder.clientCountryCode = client_country_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields is compared first: two messages with the same eleven values but different
  // unrecognised bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Session) return false
    if (unknownFields != other.unknownFields) return false
    if (session_start != other.session_start) return false
    if (session_end != other.session_end) return false
    if (downloaded_bytes != other.downloaded_bytes) return false
    if (service_name != other.service_name) return false
    if (edge_server_ip != other.edge_server_ip) return false
    if (server_role != other.server_role) return false
    if (country != other.country) return false
    if (region != other.region) return false
    if (product_code != other.product_code) return false
    if (product_platform != other.product_platform) return false
    if (client_country_code != other.client_country_code) return false
    return true
  }

  // super.hashCode caches the result, and 0 stands for not yet computed. A hash that itself works
  // out to 0 is therefore recomputed on each call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding, so a null field still shifts
      // the result and position matters. The same value in session_start or in session_end gives
      // different hashes. Int overflow wraps silently.
      result = result * 37 + (session_start?.hashCode() ?: 0)
      result = result * 37 + (session_end?.hashCode() ?: 0)
      result = result * 37 + (downloaded_bytes?.hashCode() ?: 0)
      result = result * 37 + (service_name?.hashCode() ?: 0)
      result = result * 37 + (edge_server_ip?.hashCode() ?: 0)
      result = result * 37 + (server_role?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (region?.hashCode() ?: 0)
      result = result * 37 + (product_code?.hashCode() ?: 0)
      result = result * 37 + (product_platform?.hashCode() ?: 0)
      result = result * 37 + (client_country_code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields are left out entirely: with only session_start=5 and session_end=9 set, the result
  // is "Session{session_start=5, session_end=9}", and with nothing set it is "Session{}".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (session_start != null) result += """session_start=$session_start"""
    if (session_end != null) result += """session_end=$session_end"""
    if (downloaded_bytes != null) result += """downloaded_bytes=$downloaded_bytes"""
    // String values pass through sanitize before joining; numbers are printed as they are.
    if (service_name != null) result += """service_name=${sanitize(service_name)}"""
    if (edge_server_ip != null) result += """edge_server_ip=${sanitize(edge_server_ip)}"""
    if (server_role != null) result += """server_role=${sanitize(server_role)}"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (region != null) result += """region=${sanitize(region)}"""
    if (product_code != null) result += """product_code=${sanitize(product_code)}"""
    if (product_platform != null) result += """product_platform=${sanitize(product_platform)}"""
    if (client_country_code != null) result +=
        """client_country_code=${sanitize(client_country_code)}"""
    return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only named arguments change. Passing null
  // explicitly clears a field, and unknownFields is kept unless replaced.
  fun copy(
    sessionStart: Long? = this.session_start,
    sessionEnd: Long? = this.session_end,
    downloadedBytes: Long? = this.downloaded_bytes,
    serviceName: String? = this.service_name,
    edgeServerIp: String? = this.edge_server_ip,
    serverRole: String? = this.server_role,
    country: String? = this.country,
    region: String? = this.region,
    productCode: String? = this.product_code,
    productPlatform: String? = this.product_platform,
    clientCountryCode: String? = this.client_country_code,
    unknownFields: ByteString = this.unknownFields
  ): Session = Session(sessionStart, sessionEnd, downloadedBytes, serviceName, edgeServerIp,
      serverRole, country, region, productCode, productPlatform, clientCountryCode, unknownFields)

  // Mutable counterpart of Session whose fields start null. Nothing is checked before build, so
  // any combination of set and unset fields is accepted.
  class Builder : Message.Builder<Session, Builder>() {
    @JvmField
    var sessionStart: Long? = null

    @JvmField
    var sessionEnd: Long? = null

    @JvmField
    var downloadedBytes: Long? = null

    @JvmField
    var serviceName: String? = null

    @JvmField
    var edgeServerIp: String? = null

    @JvmField
    var serverRole: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var region: String? = null

    @JvmField
    var productCode: String? = null

    @JvmField
    var productPlatform: String? = null

    @JvmField
    var clientCountryCode: String? = null

    // buildUnknownFields supplies whatever unknown bytes were added to this builder, including
    // those copied in by newBuilder.
    override fun build(): Session = Session(
      session_start = sessionStart,
      session_end = sessionEnd,
      downloaded_bytes = downloadedBytes,
      service_name = serviceName,
      edge_server_ip = edgeServerIp,
      server_role = serverRole,
      country = country,
      region = region,
      product_code = productCode,
      product_platform = productPlatform,
      client_country_code = clientCountryCode,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Encodes Session as a length-delimited proto2 message. Callers serialize and parse through
     * this object, and the constructor refers to it as the message's adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Session> = object : ProtoAdapter<Session>(
      FieldEncoding.LENGTH_DELIMITED, 
      Session::class, 
      "type.googleapis.com/com.avast.analytics.payload.vpn.Session", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes, because the size can serve as the length
      // prefix when this message is nested. A null field adds nothing, and the unknown bytes are
      // counted as they are.
      override fun encodedSize(value: Session): Int {
        // Starts from the raw unknown bytes, since encode appends them unchanged after the known
        // fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.session_start)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.session_end)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.downloaded_bytes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.service_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.edge_server_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.server_role)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.region)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.product_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.product_platform)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.client_country_code)
        return size
      }

      // Writes tags 1 to 11 in ascending order and skips null values, so absent fields do not
      // appear in the output.
      override fun encode(writer: ProtoWriter, value: Session) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.session_start)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.session_end)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.downloaded_bytes)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.service_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.edge_server_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.server_role)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.region)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.product_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.product_platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.client_country_code)
        // Unknown bytes go last, after every known tag, which keeps them intact for whatever reads
        // the output.
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts null, so a tag missing from the input leaves that field absent in the
      // result.
      override fun decode(reader: ProtoReader): Session {
        var sessionStart: Long? = null
        var sessionEnd: Long? = null
        var downloadedBytes: Long? = null
        var serviceName: String? = null
        var edgeServerIp: String? = null
        var serverRole: String? = null
        var country: String? = null
        var region: String? = null
        var productCode: String? = null
        var productPlatform: String? = null
        var clientCountryCode: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField. Those bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag seen twice overwrites the earlier value, so the last occurrence wins. For
            // example, tag 1 read as 10 and then as 20 yields session_start = 20.
            1 -> sessionStart = ProtoAdapter.INT64.decode(reader)
            2 -> sessionEnd = ProtoAdapter.INT64.decode(reader)
            3 -> downloadedBytes = ProtoAdapter.INT64.decode(reader)
            4 -> serviceName = ProtoAdapter.STRING.decode(reader)
            5 -> edgeServerIp = ProtoAdapter.STRING.decode(reader)
            6 -> serverRole = ProtoAdapter.STRING.decode(reader)
            7 -> country = ProtoAdapter.STRING.decode(reader)
            8 -> region = ProtoAdapter.STRING.decode(reader)
            9 -> productCode = ProtoAdapter.STRING.decode(reader)
            10 -> productPlatform = ProtoAdapter.STRING.decode(reader)
            11 -> clientCountryCode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input is consumed, so a decoding failure
        // part-way through produces no Session.
        return Session(
          session_start = sessionStart,
          session_end = sessionEnd,
          downloaded_bytes = downloadedBytes,
          service_name = serviceName,
          edge_server_ip = edgeServerIp,
          server_role = serverRole,
          country = country,
          region = region,
          product_code = productCode,
          product_platform = productPlatform,
          client_country_code = clientCountryCode,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; all eleven known values are kept, because none of them is
      // marked for redaction.
      override fun redact(value: Session): Session = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
