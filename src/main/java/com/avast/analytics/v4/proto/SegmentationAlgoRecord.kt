/*
 * Defines one segmentation record. It holds seven optional context sub-messages under tags 1 to 7
 * (event, identity, product, platform, geo, installation, license) and the algorithm result under
 * tag 1000; each is null when absent. A record can be made by constructor, copy() or Builder, and
 * newBuilder() fills a Builder from an existing record. The companion adapter turns records into
 * protobuf bytes and back by calling each sub-message's own adapter. Fields it does not know are
 * kept as raw unknown bytes that travel with the record.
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
 * All eight fields default to null, meaning absent, and null fields are skipped when encoding. The
 * tags declared here must match the numbers used in the adapter's encode and decode.
 */
public class SegmentationAlgoRecord(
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
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.SegmentationAlgo#ADAPTER"
  )
  @JvmField
  public val result: SegmentationAlgo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SegmentationAlgoRecord, SegmentationAlgoRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all eight fields and the unknown bytes into a fresh Builder, so later changes to the
   * builder never touch this record.
   */
  public override fun newBuilder(): Builder = Builder().apply {
    event = this@SegmentationAlgoRecord.event
    identity = this@SegmentationAlgoRecord.identity
    product = this@SegmentationAlgoRecord.product
    platform = this@SegmentationAlgoRecord.platform
    geo = this@SegmentationAlgoRecord.geo
    installation = this@SegmentationAlgoRecord.installation
    license = this@SegmentationAlgoRecord.license
    result = this@SegmentationAlgoRecord.result
    addUnknownFields(unknownFields)
  }

  /**
   * Compares the unknown bytes first, then each field in tag order, returning false at the first
   * difference; nested messages are compared by their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SegmentationAlgoRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (result != other.result) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field, where 0 means not yet computed. The local var result
    // shadows the result property, so the last step must read this.result; without the prefix it
    // would mix the running hash into itself instead of the field.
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
      result = result * 37 + (this.result?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // The local list is also named result, which is why the field is read as this.result below.
    // Absent fields are omitted, so a record with only geo set prints as
    // SegmentationAlgoRecord{geo=...}.
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (this.result != null) result += """result=${this.result}"""
    return "SegmentationAlgoRecord{${result.joinToString(", ")}}"
  }

  /**
   * Any argument left out keeps its current value; passing null explicitly clears that field in
   * the new record.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    result: SegmentationAlgo? = this.result,
    unknownFields: ByteString = this.unknownFields
  ): SegmentationAlgoRecord = SegmentationAlgoRecord(event, identity, product, platform, geo,
      installation, license, result, unknownFields)

  /**
   * A mutable staging area: set the public fields, then build() creates an immutable record and
   * attaches the unknown bytes gathered through addUnknownFields.
   */
  public class Builder : Message.Builder<SegmentationAlgoRecord, Builder>() {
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
    public var installation: Installation? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var result: SegmentationAlgo? = null

    public override fun build(): SegmentationAlgoRecord = SegmentationAlgoRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      result = result,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SegmentationAlgoRecord> = object :
        ProtoAdapter<SegmentationAlgoRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SegmentationAlgoRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SegmentationAlgoRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each present field costs its key, a length prefix and the sub-message bytes. The key for
      // tag 1000 is the varint of 1000 × 8 + 2 = 8002, which needs two bytes, while tags 1 to 7
      // need one (7 × 8 + 2 = 58). The total must equal what encode writes.
      public override fun encodedSize(`value`: SegmentationAlgoRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += SegmentationAlgo.ADAPTER.encodedSizeWithTag(1000, value.result)
        return size
      }

      // Fields are written in ascending tag order, ending with the result at 1000, and the kept
      // unknown bytes come last.
      public override fun encode(writer: ProtoWriter, `value`: SegmentationAlgoRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        SegmentationAlgo.ADAPTER.encodeWithTag(writer, 1000, value.result)
        writer.writeBytes(value.unknownFields)
      }

      // Each known tag overwrites its local variable, so if a tag occurs twice only the later
      // sub-message is kept. Unknown tags are read and collected into the unknownFields bytes.
      public override fun decode(reader: ProtoReader): SegmentationAlgoRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var result: SegmentationAlgo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> result = SegmentationAlgo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SegmentationAlgoRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter, leaves null fields null, and
      // drops all unknown bytes from the copy.
      public override fun redact(`value`: SegmentationAlgoRecord): SegmentationAlgoRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        result = value.result?.let(SegmentationAlgo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
