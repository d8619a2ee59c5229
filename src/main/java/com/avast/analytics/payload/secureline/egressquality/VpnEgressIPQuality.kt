/*
 * Holds one optional set of measurements for a connection endpoint as an immutable proto2 message:
 * a host name, an event time, an IP address, a URL, an HTTP response code, and two durations. The
 * companion ADAPTER turns it into wire bytes and back. Decoding fills local variables tag by tag
 * and builds the instance at the end, while encoding writes the fields in tag order and then
 * appends the unknown bytes. Builder and copy are the ways to derive a changed message, because
 * every property is read-only.
 */
package com.avast.analytics.payload.secureline.egressquality

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class VpnEgressIPQuality(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val fqdn: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_creation: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ip_address: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val http_response: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_to_connect: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val total_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VpnEgressIPQuality, VpnEgressIPQuality.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves all seven fields and the unknown bytes into a fresh mutable Builder, so callers can
   * change a few fields and call build() without losing tags this class does not declare.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fqdn = fqdn
    builder.event_creation = event_creation
    builder.ip_address = ip_address
    builder.url = url
    builder.http_response = http_response
    builder.time_to_connect = time_to_connect
    builder.total_time = total_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first; after that, every field must match, where null equals only
   * null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VpnEgressIPQuality) return false
    if (unknownFields != other.unknownFields) return false
    if (fqdn != other.fqdn) return false
    if (event_creation != other.event_creation) return false
    if (ip_address != other.ip_address) return false
    if (url != other.url) return false
    if (http_response != other.http_response) return false
    if (time_to_connect != other.time_to_connect) return false
    if (total_time != other.total_time) return false
    return true
  }

  /**
   * Folds the unknown-bytes hash and each field's hash (0 for null) with a multiplier of 37, in
   * declaration order. The result is cached in the base's hashCode field, which stays 0 when the
   * computed hash is 0, so that case is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (fqdn?.hashCode() ?: 0)
      result = result * 37 + (event_creation?.hashCode() ?: 0)
      result = result * 37 + (ip_address?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (http_response?.hashCode() ?: 0)
      result = result * 37 + (time_to_connect?.hashCode() ?: 0)
      result = result * 37 + (total_time?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, in tag order. String fields go through sanitize and numbers
   * are printed as they are, so a message with no fields set prints as "VpnEgressIPQuality{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (fqdn != null) result += """fqdn=${sanitize(fqdn)}"""
    if (event_creation != null) result += """event_creation=$event_creation"""
    if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (http_response != null) result += """http_response=$http_response"""
    if (time_to_connect != null) result += """time_to_connect=$time_to_connect"""
    if (total_time != null) result += """total_time=$total_time"""
    return result.joinToString(prefix = "VpnEgressIPQuality{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(url = x) changes only url and keeps the
   * unknown bytes.
   */
  public fun copy(
    fqdn: String? = this.fqdn,
    event_creation: Long? = this.event_creation,
    ip_address: String? = this.ip_address,
    url: String? = this.url,
    http_response: Int? = this.http_response,
    time_to_connect: Long? = this.time_to_connect,
    total_time: Long? = this.total_time,
    unknownFields: ByteString = this.unknownFields
  ): VpnEgressIPQuality = VpnEgressIPQuality(fqdn, event_creation, ip_address, url, http_response,
      time_to_connect, total_time, unknownFields)

  /**
   * A mutable holder with every field starting at null. build() takes the unknown bytes gathered
   * by the base Builder.
   */
  class Builder : Message.Builder<VpnEgressIPQuality, Builder>() {
    @JvmField
    var fqdn: String? = null

    @JvmField
    var event_creation: Long? = null

    @JvmField
    var ip_address: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var http_response: Int? = null

    @JvmField
    var time_to_connect: Long? = null

    @JvmField
    var total_time: Long? = null

    public override fun build(): VpnEgressIPQuality = VpnEgressIPQuality(
      fqdn,
      event_creation,
      ip_address,
      url,
      http_response,
      time_to_connect,
      total_time,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VpnEgressIPQuality> = object : ProtoAdapter<VpnEgressIPQuality>(
      FieldEncoding.LENGTH_DELIMITED, 
      VpnEgressIPQuality::class, 
      "type.googleapis.com/com.avast.analytics.payload.secureline.egressquality.VpnEgressIPQuality", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, because the writer uses it to prefix nested messages
      // with their length. Example: http_response 200 takes a 1-byte key plus 2 varint bytes (200
      // is above 127), so 3 bytes. A negative http_response is sign-extended to a 10-byte varint.
      public override fun encodedSize(value: VpnEgressIPQuality): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fqdn)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.event_creation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ip_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.http_response)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.time_to_connect)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.total_time)
        return size
      }

      // Tag 2 is not declared here, so a tag-2 value read earlier sits in the unknown bytes and is
      // written after tag 8.
      public override fun encode(writer: ProtoWriter, value: VpnEgressIPQuality) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fqdn)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.event_creation)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ip_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.http_response)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time_to_connect)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.total_time)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start at null, so a field missing from the input stays null rather than getting
      // a default value.
      public override fun decode(reader: ProtoReader): VpnEgressIPQuality {
        var fqdn: String? = null
        var event_creation: Long? = null
        var ip_address: String? = null
        var url: String? = null
        var http_response: Int? = null
        var time_to_connect: Long? = null
        var total_time: Long? = null
        // A repeated tag overwrites the earlier value. Tag 2 and any undeclared tag go to
        // readUnknownField, and forEachTag returns them as a byte string.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fqdn = ProtoAdapter.STRING.decode(reader)
            3 -> event_creation = ProtoAdapter.INT64.decode(reader)
            4 -> ip_address = ProtoAdapter.STRING.decode(reader)
            5 -> url = ProtoAdapter.STRING.decode(reader)
            6 -> http_response = ProtoAdapter.INT32.decode(reader)
            7 -> time_to_connect = ProtoAdapter.INT64.decode(reader)
            8 -> total_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VpnEgressIPQuality(
          fqdn = fqdn,
          event_creation = event_creation,
          ip_address = ip_address,
          url = url,
          http_response = http_response,
          time_to_connect = time_to_connect,
          total_time = total_time,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; the URL, address and every other declared field pass
      // through unchanged.
      public override fun redact(value: VpnEgressIPQuality): VpnEgressIPQuality = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version for this Serializable message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
