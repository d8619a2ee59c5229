/*
 * Models one record with seven optional nested messages: event, identity, product, platform, geo
 * and license under tags 1 to 6, and spoc_client_stats under tag 1000, along with retained unknown
 * bytes. Every field defaults to null, so a record built with no arguments is valid and, with no
 * unknown bytes, encodes to zero bytes. Modified instances come from copy or Builder. ADAPTER
 * handles the wire format by calling each nested type's ADAPTER in tag order, and
 * SpocClientEnvelope.ADAPTER calls it once per entry of its record list.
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

public class SpocClientRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.SpocClientStats#ADAPTER"
  )
  @JvmField
  public val spoc_client_stats: SpocClientStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpocClientRecord, SpocClientRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so edits made on the
   * builder leave this record unchanged.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.spoc_client_stats = spoc_client_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Named defaults let a call such as copy(geo = null) change just that field and keep the rest,
   * unknownFields included.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    spoc_client_stats: SpocClientStats? = this.spoc_client_stats,
    unknownFields: ByteString = this.unknownFields
  ): SpocClientRecord = SpocClientRecord(event, identity, product, platform, geo, license,
      spoc_client_stats, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpocClientRecord) return false
    // Checks the unknown bytes first and then each field in tag order, returning false at the
    // first difference; nested messages compare through their own equals.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (spoc_client_stats != other.spoc_client_stats) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached the same way as the envelope's hash: it is computed while the stored value is 0 by
    // folding unknownFields and then the seven fields in tag order with multiplier 37, and each
    // null field contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (spoc_client_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, so a record with just geo set prints as
    // SpocClientRecord{geo=...}, using the nested type's own toString.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (spoc_client_stats != null) result += """spoc_client_stats=$spoc_client_stats"""
    return result.joinToString(prefix = "SpocClientRecord{", separator = ", ",
        postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder. All fields start null, and each call to build makes a
   * new record from the current values.
   */
  public class Builder : Message.Builder<SpocClientRecord, Builder>() {
    @JvmField
    public var event: Event? = null

    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var spoc_client_stats: SpocClientStats? = null

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, which is how unknown
     * data survives a newBuilder round trip.
     */
    public override fun build(): SpocClientRecord = SpocClientRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      spoc_client_stats = spoc_client_stats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpocClientRecord> = object : ProtoAdapter<SpocClientRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpocClientRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SpocClientRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: SpocClientRecord): Int {
        // Sizing starts with the raw length of the retained unknown bytes, because encode writes
        // them verbatim after the known fields.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        // Tag 1000 needs a two-byte key: 1000 shl 3 or 2 gives 8002, which is above 127 and so
        // takes two varint bytes, while tags 1 to 6 fit in one.
        size += SpocClientStats.ADAPTER.encodedSizeWithTag(1000, value.spoc_client_stats)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SpocClientRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        SpocClientStats.ADAPTER.encodeWithTag(writer, 1000, value.spoc_client_stats)
        // The write order matches the sum in encodedSize, because the length prefix a parent
        // writes from that size must equal the bytes written here.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SpocClientRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var spoc_client_stats: SpocClientStats? = null
        // forEachTag walks this message's tags and returns the bytes of every tag handed to
        // readUnknownField, so tags this class does not know are kept and written back on
        // re-encode. A known tag that repeats overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> spoc_client_stats = SpocClientStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpocClientRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          spoc_client_stats = spoc_client_stats,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested message is replaced by its adapter's redacted form, null fields stay
      // null, and unknown bytes are dropped.
      public override fun redact(`value`: SpocClientRecord): SpocClientRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        spoc_client_stats = value.spoc_client_stats?.let(SpocClientStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
