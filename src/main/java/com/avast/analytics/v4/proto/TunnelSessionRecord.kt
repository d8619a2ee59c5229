/*
 * Defines an immutable proto2 message for the Wire runtime that pairs shared analytics context
 * (event, identity, product, platform, geo, license) with a tunnel session payload at tag 1000.
 * Instances come from the constructor, from copy, or from the mutable Builder, and newBuilder
 * followed by build round-trips every field plus unknownFields. The companion ADAPTER does the
 * wire work. encodedSize and encode walk the fields in tag order and then append the unknown
 * bytes. decode gathers fields by tag and keeps unrecognised ones, and redact recurses into each
 * nested message.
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
 * Every field is optional, and a null field is left out of the encoding and of toString.
 * unknownFields holds bytes for tags this class does not recognise, so they survive a decode and
 * re-encode.
 */
class TunnelSessionRecord(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.Event#ADAPTER") @JvmField val event: Event? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER") @JvmField val identity: Identity? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.v4.proto.Product#ADAPTER") @JvmField val product: Product? = null,
    @field:WireField(tag = 4, adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER") @JvmField val platform: Platform? = null,
    @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER") @JvmField val geo: Geo? = null,
    @field:WireField(tag = 6, adapter = "com.avast.analytics.v4.proto.License#ADAPTER") @JvmField val license: License? = null,
    @field:WireField(tag = 1000, adapter = "com.avast.analytics.v4.proto.TunnelSession#ADAPTER") @JvmField val tunnel_session: TunnelSession? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TunnelSessionRecord, TunnelSessionRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder yields a
   * record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.tunnel_session = tunnel_session
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) changes only geo; redact
   * depends on this.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    tunnel_session: TunnelSession? = this.tunnel_session,
    unknownFields: ByteString = this.unknownFields
  ) = TunnelSessionRecord(event, identity, product, platform, geo, license, tunnel_session, unknownFields)

  /**
   * unknownFields takes part in the comparison, so two records with the same known fields but
   * different preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TunnelSessionRecord) return false
    return unknownFields == other.unknownFields
        && event == other.event
        && identity == other.identity
        && product == other.product
        && platform == other.platform
        && geo == other.geo
        && license == other.license
        && tunnel_session == other.tunnel_session
  }

  override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, with 0 meaning not yet computed. A hash
    // that really works out to 0 is therefore recomputed on every call, giving the same value each
    // time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0. For example, a running value of 1 combined with an event hash
      // of 2 becomes 1*37+2 = 39 before the next field is mixed in. Int overflow simply wraps.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (tunnel_session?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty record prints as TunnelSessionRecord{}. Unknown
   * bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (tunnel_session != null) result += """tunnel_session=$tunnel_session"""
    return result.joinToString(prefix = "TunnelSessionRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are public JVM fields assigned directly. build() reads their current values each time,
   * so it can be called repeatedly.
   */
  class Builder : Message.Builder<TunnelSessionRecord, Builder>() {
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
    var tunnel_session: TunnelSession? = null

    /**
     * buildUnknownFields returns the bytes collected through addUnknownFields, for example those
     * copied in by newBuilder.
     */
    override fun build() = TunnelSessionRecord(event, identity, product, platform, geo, license,
        tunnel_session, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this record is nested inside another message. The
     * type URL identifies the message type for Any-style packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TunnelSessionRecord> =
        object : ProtoAdapter<TunnelSessionRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      TunnelSessionRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.TunnelSessionRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: TunnelSessionRecord): Int {
        // This must match what encode writes, byte for byte. encodedSizeWithTag counts nothing for
        // a null value. Tag 1000 needs a two-byte key, because (1000<<3)|2 = 8002 is above the
        // one-byte varint limit of 127.
        var size = value.unknownFields.size + Event.ADAPTER.encodedSizeWithTag(1, value.event) + Identity.ADAPTER.encodedSizeWithTag(2, value.identity) + Product.ADAPTER.encodedSizeWithTag(3, value.product) + Platform.ADAPTER.encodedSizeWithTag(4, value.platform) + Geo.ADAPTER.encodedSizeWithTag(5, value.geo) + License.ADAPTER.encodedSizeWithTag(6, value.license) + TunnelSession.ADAPTER.encodedSizeWithTag(1000, value.tunnel_session)
        return size
      }

      // Writes fields in ascending tag order with the unknown bytes last; nulls are skipped by
      // encodeWithTag.
      override fun encode(writer: ProtoWriter, value: TunnelSessionRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        TunnelSession.ADAPTER.encodeWithTag(writer, 1000, value.tunnel_session)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TunnelSessionRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var tunnel_session: TunnelSession? = null
        // forEachTag visits every field in the input and returns the bytes buffered by
        // readUnknownField. If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> tunnel_session = TunnelSession.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TunnelSessionRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          tunnel_session = tunnel_session,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted through its own adapter, and null fields stay null.
      // unknownFields is emptied, since nothing here can tell which of those bytes need redacting.
      override fun redact(value: TunnelSessionRecord) = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        tunnel_session = value.tunnel_session?.let(TunnelSession.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Java-serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
