/*
 * Defines an immutable protobuf (proto2) message that bundles optional nested records (event,
 * identity, product, platform, geo, license and startup-manager statistics) and converts it to and
 * from the Wire binary format. Instances are built either through the constructor, through copy,
 * or through Builder. ADAPTER does the wire work: encodedSize and encode walk the fields in tag
 * order and append any unrecognised bytes, and decode reverses this. Unknown tags met while
 * decoding are kept in unknownFields, so a record passed through this code is re-encoded without
 * losing data it does not model. equals and hashCode both include those unknown bytes.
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
 * Every field is nullable with a null default; null means the field is absent and it is neither
 * written nor printed. The startup-manager statistics sit at tag 1000, far from tags 1 to 6.
 */
public class StartupManagerRecord(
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
    adapter = "com.avast.analytics.v4.proto.StartupManagerStats#ADAPTER"
  )
  @JvmField
  public val startup_manager_stats: StartupManagerStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<StartupManagerRecord, StartupManagerRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the result gives a record
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.startup_manager_stats = startup_manager_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two records are equal only if the preserved unknown bytes also match, so records that decode
   * to the same known fields can still differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartupManagerRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (startup_manager_stats != other.startup_manager_stats) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode slot, with 0 meaning not yet computed; a hash that
   * really comes out as 0 is recomputed on every call. Each absent field adds 0 before the next
   * multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (startup_manager_stats?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields; a record with only geo set prints as
   * StartupManagerRecord{geo=...}, and an empty record prints as StartupManagerRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (startup_manager_stats != null) result += """startup_manager_stats=$startup_manager_stats"""
    return result.joinToString(prefix = "StartupManagerRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so only the named fields change and the unknown
   * bytes carry over unless replaced.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    startup_manager_stats: StartupManagerStats? = this.startup_manager_stats,
    unknownFields: ByteString = this.unknownFields
  ): StartupManagerRecord = StartupManagerRecord(event, identity, product, platform, geo, license,
      startup_manager_stats, unknownFields)

  /**
   * Mutable counterpart of the record; the fields start as null and can be set in any order before
   * build().
   */
  public class Builder : Message.Builder<StartupManagerRecord, Builder>() {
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
    public var startup_manager_stats: StartupManagerStats? = null

    public override fun build(): StartupManagerRecord = StartupManagerRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      startup_manager_stats = startup_manager_stats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Uses LENGTH_DELIMITED encoding because the record is written as an embedded message. The
     * type URL names it for protobuf Any packing.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StartupManagerRecord> = object :
        ProtoAdapter<StartupManagerRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartupManagerRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.StartupManagerRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0 bytes. A set field at tag 1000 costs a two-byte key, because (1000 << 3)
      // | 2 = 8002 needs two varint bytes, while tags 1 to 6 need one.
      public override fun encodedSize(value: StartupManagerRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        size += StartupManagerStats.ADAPTER.encodedSizeWithTag(1000, value.startup_manager_stats)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: StartupManagerRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        StartupManagerStats.ADAPTER.encodeWithTag(writer, 1000, value.startup_manager_stats)
        // Unknown bytes go last, so after a round trip they follow all known fields whatever their
        // original position.
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order; each starts as null and stays null if its tag never
      // appears.
      public override fun decode(reader: ProtoReader): StartupManagerRecord {
        val token = reader.beginMessage()
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var startup_manager_stats: StartupManagerStats? = null
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 marks the end of this message's bytes.
          if (tag == -1) break
          when (tag) {
            // If a tag repeats, the assignment keeps only the last occurrence instead of merging
            // the two.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            1000 -> startup_manager_stats = StartupManagerStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the bytes that readUnknownField set aside, so they can be stored in the rebuilt
        // record.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return StartupManagerRecord(event, identity, product, platform, geo, license,
            startup_manager_stats, unknownFields)
      }

      // Each nested message is redacted by its own adapter, and the unknown bytes are dropped,
      // because their content cannot be inspected.
      public override fun redact(value: StartupManagerRecord): StartupManagerRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        startup_manager_stats = value.startup_manager_stats?.let(StartupManagerStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
