/*
 * Defines an immutable proto2 message for one speed-test measurement, made of seven optional
 * nested messages: event, identity, product, platform, geo and license under tags 1 to 6, and
 * speed_test under tag 1000. ADAPTER serializes it by handing each present field to that type's
 * own ADAPTER, and it keeps unrecognised fields as raw bytes in unknownFields. Instances are
 * changed only by building new ones, either with copy() or with newBuilder() and build().
 * SpeedTestEnvelope carries a list of these records.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so a record with nothing set is valid and encodes
 * to just its unknown bytes, which may be zero bytes.
 */
class SpeedTestRecord(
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
    adapter = "com.avast.analytics.v4.proto.SpeedTest#ADAPTER"
  )
  @JvmField
  public val speed_test: SpeedTest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SpeedTestRecord, SpeedTestRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same nested instances and the unknown bytes, so calling build() on an
   * untouched builder yields an equal record.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.speed_test = speed_test
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpeedTestRecord) return false
    // Unknown bytes are compared first, then the fields in tag order; nested messages use their
    // own equals, so equality is deep.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (speed_test != other.speed_test) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class, with zero meaning not computed yet. Starting from the
    // unknown-fields hash h, each of the seven fields is folded in as result * 37 + its hash (0
    // when null), so a record with every field null ends at h multiplied by 37 seven times,
    // wrapping on Int overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (speed_test?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, joined with commas inside SpeedTestRecord{...}; a record with
    // only geo set prints SpeedTestRecord{geo=...}.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (speed_test != null) result += """speed_test=$speed_test"""
    return result.joinToString(prefix = "SpeedTestRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(geo = null) clears one field and keeps
   * the rest, unknown bytes included.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    speed_test: SpeedTest? = this.speed_test,
    unknownFields: ByteString = this.unknownFields
  ): SpeedTestRecord = SpeedTestRecord(event, identity, product, platform, geo, license, speed_test,
      unknownFields)

  public class Builder : Message.Builder<SpeedTestRecord, Builder>() {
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
    public var speed_test: SpeedTest? = null

    // Unknown bytes collected on the builder through addUnknownFields are packed by
    // buildUnknownFields into the new record.
    public override fun build(): SpeedTestRecord = SpeedTestRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      speed_test = speed_test,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpeedTestRecord> = object : ProtoAdapter<SpeedTestRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpeedTestRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SpeedTestRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown bytes plus each present field's key, length prefix and body; a null field
      // adds nothing. The total must equal what encode writes.
      public override fun encodedSize(value: SpeedTestRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        // Tag 1000 needs a two-byte key: 1000 shifted left by 3, combined with wire type 2, gives
        // 8002, above the one-byte varint limit of 127, while tags 1 to 6 give keys of at most 50
        // and fit in one byte.
        size += SpeedTest.ADAPTER.encodedSizeWithTag(1000, value.speed_test)
        return size
      }

      // Fields are written in tag order and the kept unknown bytes follow them, so re-encoding
      // moves unrecognised fields to the end.
      public override fun encode(writer: ProtoWriter, value: SpeedTestRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        SpeedTest.ADAPTER.encodeWithTag(writer, 1000, value.speed_test)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SpeedTestRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var speed_test: SpeedTest? = null
        // forEachTag reads until the end of this message and returns the bytes of every field
        // passed to readUnknownField; those bytes become the record's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value replaces the earlier one and the
            // two are not merged.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> speed_test = SpeedTest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpeedTestRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          speed_test = speed_test,
          unknownFields = unknownFields
        )
      }

      // Redaction goes into every present nested message through its own adapter, keeps null
      // fields null and discards all unknown bytes.
      public override fun redact(value: SpeedTestRecord): SpeedTestRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        speed_test = value.speed_test?.let(SpeedTest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
