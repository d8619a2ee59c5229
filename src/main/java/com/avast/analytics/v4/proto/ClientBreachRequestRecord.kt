/*
 * Describes one breach-request record: six optional context messages under tags 1 to 6, plus the
 * breach payload itself under tag 1000. All seven fields are nullable, and any of them may be
 * absent from a message. The companion ADAPTER sizes, writes, reads and redacts the record by
 * delegating each field to that field type's own ADAPTER. Unrecognised tags survive a
 * decode-encode round trip as raw bytes. ClientBreachRequestEnvelope carries these records as its
 * repeated tag-1 list, decoding and redacting each one through this ADAPTER.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field defaults to null, so ClientBreachRequestRecord() is a valid empty record that
 * encodes to zero bytes.
 */
class ClientBreachRequestRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.ClientBreachRequest#ADAPTER"
  )
  @JvmField
  val client_breach_request: ClientBreachRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientBreachRequestRecord, ClientBreachRequestRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from this record's current values and unknown bytes, so changing the
   * builder and calling build leaves this instance untouched.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.client_breach_request = client_breach_request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * All seven fields and the preserved unknown bytes must match. The field types' own equals
   * decide equality of the nested messages.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientBreachRequestRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (client_breach_request != other.client_breach_request) return false
    return true
  }

  /**
   * Each null field adds 0 before the next multiply by 37. For example, with unknown-field hash 1,
   * only event set with hash 5, and everything else null, the result is 1*37+5 = 42, then 42*37 =
   * 1554, and so on through the remaining five fields. The value is cached in super.hashCode, and
   * 0 is treated as not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (client_breach_request?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order, separated by commas.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (client_breach_request != null) result +=
        """client_breach_request=$client_breach_request"""
    return result.joinToString(prefix = "ClientBreachRequestRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Any argument left out keeps this record's value, including its unknown bytes. Pass
   * ByteString.EMPTY to drop them.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    client_breach_request: ClientBreachRequest? = this.client_breach_request,
    unknownFields: ByteString = this.unknownFields
  ): ClientBreachRequestRecord = ClientBreachRequestRecord(event, identity, product, platform, geo,
      license, client_breach_request, unknownFields)

  class Builder : Message.Builder<ClientBreachRequestRecord,
      ClientBreachRequestRecord.Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var license: License? = null

    @JvmField
    var client_breach_request: ClientBreachRequest? = null

    // build reads the unknown bytes collected by the builder, so bytes added through
    // addUnknownFields in newBuilder carry over.
    override fun build(): ClientBreachRequestRecord = ClientBreachRequestRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      client_breach_request = client_breach_request,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter declares proto2 syntax and a type URL under type.googleapis.com, and it is
     * written as a length-delimited field wherever it is nested.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ClientBreachRequestRecord> = object :
        ProtoAdapter<ClientBreachRequestRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientBreachRequestRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ClientBreachRequestRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field contributes 0 here, just as it is skipped by encode. Tag 1000 with the
      // length-delimited wire type gives the key (1000<<3)|2 = 8002, which needs two varint bytes,
      // whereas keys for tags 1 to 6 fit in one byte.
      override fun encodedSize(value: ClientBreachRequestRecord): Int =
          Event.ADAPTER.encodedSizeWithTag(1, value.event) +
          Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
          Product.ADAPTER.encodedSizeWithTag(3, value.product) +
          Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
          Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
          License.ADAPTER.encodedSizeWithTag(6, value.license) +
          ClientBreachRequest.ADAPTER.encodedSizeWithTag(1000, value.client_breach_request) +
          value.unknownFields.size

      // Fields are written in ascending tag order, and the unknown bytes come last. The order in
      // encode and in encodedSize must agree for the size to match the output.
      override fun encode(writer: ProtoWriter, value: ClientBreachRequestRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        ClientBreachRequest.ADAPTER.encodeWithTag(writer, 1000, value.client_breach_request)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null and stays null if its tag never arrives. Tags outside 1 to 6
      // and 1000 are read as unknown fields, and forEachTag returns their bytes at the end.
      override fun decode(reader: ProtoReader): ClientBreachRequestRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var client_breach_request: ClientBreachRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier value instead of merging with it, so the last
            // occurrence wins. The same holds for every field below.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> client_breach_request = ClientBreachRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientBreachRequestRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          client_breach_request = client_breach_request,
          unknownFields = unknownFields
        )
      }

      // Each present field is redacted through its own adapter, and null fields stay null. Unknown
      // bytes are cleared, because redaction cannot see inside them.
      override fun redact(value: ClientBreachRequestRecord): ClientBreachRequestRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        client_breach_request =
            value.client_breach_request?.let(ClientBreachRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
