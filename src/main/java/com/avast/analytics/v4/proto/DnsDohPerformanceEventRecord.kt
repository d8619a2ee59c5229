/*
 * Defines a proto2 message with nine optional nested messages: event, identity, product, platform,
 * geo, installation, license and shepherd under tags 1 to 8, and performance_event under tag 1000,
 * plus the bytes of unrecognised fields. A field is null when its tag was absent. The companion
 * ADAPTER sizes, writes and reads these fields in ascending tag order, and the envelope's adapter
 * calls it once for each element of its repeated record list. newBuilder, copy, equals, hashCode,
 * toString, the Builder and every adapter method each list all the fields, so a new field has to
 * be added to every one of them.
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
 * Every parameter defaults to null or empty bytes. A record built with no arguments therefore
 * encodes to zero bytes, since null fields and empty unknownFields write nothing.
 */
class DnsDohPerformanceEventRecord(
  event: Event? = null,
  identity: Identity? = null,
  product: Product? = null,
  platform: Platform? = null,
  geo: Geo? = null,
  installation: Installation? = null,
  license: License? = null,
  shepherd: Shepherd? = null,
  performance_event: DnsDohPerformanceEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohPerformanceEventRecord,
    DnsDohPerformanceEventRecord.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  val event: Event? = event

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  val identity: Identity? = identity

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  val product: Product? = product

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  val platform: Platform? = platform

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  val geo: Geo? = geo

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  val installation: Installation? = installation

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  val license: License? = license

  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER",
  )
  @JvmField
  val shepherd: Shepherd? = shepherd

  /**
   * The key for tag 1000 is (1000 shl 3) or 2 = 8002, which is above 127, so it takes two varint
   * bytes, while tags 1 to 8 need only one.
   */
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DnsDohPerformanceEvent#ADAPTER",
  )
  @JvmField
  val performance_event: DnsDohPerformanceEvent? = performance_event

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.shepherd = shepherd
    // The builder names this property performanceEvent while the message uses performance_event.
    // The two are matched only here and in Builder.build, so a rename must change both.
    builder.performanceEvent = performance_event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * A parameter left out keeps the current value. Passing null explicitly clears that field in the
   * new record.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    performance_event: DnsDohPerformanceEvent? = this.performance_event,
    unknownFields: ByteString = this.unknownFields,
  ): DnsDohPerformanceEventRecord = DnsDohPerformanceEventRecord(event, identity, product, platform,
      geo, installation, license, shepherd, performance_event, unknownFields)

  /**
   * unknownFields is checked first and the method returns false at the first difference. Each
   * nested field is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohPerformanceEventRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (performance_event != other.performance_event) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field and recomputed while it is 0. Each step
   * multiplies by 37 and adds the next field's hash, or 0 for null, with Int overflow wrapping
   * around. For example, unknownFields hash 1 and event hash 5 give 42 after the event step. The
   * eight remaining null fields then each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (performance_event?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, in tag order, under their proto names. Unknown bytes are never
   * shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (performance_event != null) result += """performance_event=$performance_event"""
    return result.joinToString(prefix = "DnsDohPerformanceEventRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * All properties start null. build passes them together with the unknown bytes collected by
   * addUnknownFields into the message constructor.
   */
  class Builder : Message.Builder<DnsDohPerformanceEventRecord, Builder>() {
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
    var installation: Installation? = null

    @JvmField
    var license: License? = null

    @JvmField
    var shepherd: Shepherd? = null

    @JvmField
    var performanceEvent: DnsDohPerformanceEvent? = null

    override fun build(): DnsDohPerformanceEventRecord =
        DnsDohPerformanceEventRecord(event, identity, product, platform, geo, installation, license,
        shepherd, performanceEvent, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohPerformanceEventRecord> = object :
        ProtoAdapter<DnsDohPerformanceEventRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohPerformanceEventRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohPerformanceEventRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each null field adds 0, so the size counts only the present fields plus the raw unknown
      // bytes. This sum must match what encode writes.
      override fun encodedSize(value: DnsDohPerformanceEventRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += DnsDohPerformanceEvent.ADAPTER.encodedSizeWithTag(1000, value.performance_event)
        return size
      }

      // Fields are written in ascending tag order and unknown bytes come last. After a decode and
      // encode round trip, unrecognised fields therefore follow the known ones, whatever their
      // original position.
      override fun encode(writer: ProtoWriter, value: DnsDohPerformanceEventRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        DnsDohPerformanceEvent.ADAPTER.encodeWithTag(writer, 1000, value.performance_event)
        writer.writeBytes(value.unknownFields)
      }

      // Each known tag assigns its variable, so if a tag appears twice the later value replaces
      // the earlier one. Unknown tags are skipped through readUnknownField and collected into the
      // bytes that forEachTag returns.
      override fun decode(reader: ProtoReader): DnsDohPerformanceEventRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var performance_event: DnsDohPerformanceEvent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            1000 -> performance_event = DnsDohPerformanceEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag never seen leaves its field null. performance_event is therefore null when tag
        // 1000 was absent.
        return DnsDohPerformanceEventRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          performance_event = performance_event,
          unknownFields = unknownFields
        )
      }

      // Null fields stay null through ?.let, each present field is redacted by its own adapter,
      // and all unknown bytes are dropped.
      override fun redact(value: DnsDohPerformanceEventRecord): DnsDohPerformanceEventRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        performance_event = value.performance_event?.let(DnsDohPerformanceEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
