/*
 * Bundles seven optional nested messages into one proto2 record: six parts under tags 1 to 6 and a
 * setup part under tag 1000. Each part is sized, written, read and redacted by that part's own
 * ADAPTER, so this code only routes tags to the right adapter and carries unknown bytes along.
 * Builder and newBuilder give a mutable path to a new record, while copy replaces selected fields
 * directly. Both keep unknownFields unless told otherwise.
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
 * Every field may be null, meaning absent on the wire; nothing here requires any of them to be
 * set.
 */
public class SetupRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Setup#ADAPTER"
  )
  @JvmField
  public val setup: Setup? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupRecord, SetupRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands the same nested instances to the builder, plus the unknown bytes, so build() reproduces
   * an equal record.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.setup = setup
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Replaces only the named arguments; the rest, including unknownFields, default to the current
   * values.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    setup: Setup? = this.setup,
    unknownFields: ByteString = this.unknownFields
  ): SetupRecord = SetupRecord(event, identity, product, platform, geo, installation, setup,
      unknownFields)

  /**
   * Compares unknown bytes first and then each nested message with its own equals, in tag order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (setup != other.setup) return false
    return true
  }

  /**
   * Uses the same caching as the base class field, where 0 means not yet computed. Each of the
   * seven fields folds in as result*37 plus its hash, with null counting as 0. Reordering these
   * lines changes the resulting values.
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
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (setup?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Nested parts print through their own toString. Null parts are left out, so an empty record
   * prints as SetupRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (setup != null) result += """setup=$setup"""
    return result.joinToString(prefix = "SetupRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging for a record. Fields start null, and build() snapshots them together with any
   * unknown fields added to the builder.
   */
  public class Builder : Message.Builder<SetupRecord, Builder>() {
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
    public var setup: Setup? = null

    public override fun build(): SetupRecord = SetupRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      setup = setup,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupRecord> = object : ProtoAdapter<SetupRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown bytes and each part's tagged size, with a null part adding 0. Tag 1000
      // needs a two-byte key, since 1000*8+2 = 8002 is above the one-byte varint limit of 127,
      // while tags 1 to 6 need one byte each.
      public override fun encodedSize(value: SetupRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += Setup.ADAPTER.encodedSizeWithTag(1000, value.setup)
        return size
      }

      // Writes parts in tag order and the unknown bytes last. A decoded and re-encoded record
      // therefore keeps unrecognized tags, though they may move after the known ones.
      public override fun encode(writer: ProtoWriter, value: SetupRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        Setup.ADAPTER.encodeWithTag(writer, 1000, value.setup)
        writer.writeBytes(value.unknownFields)
      }

      // Each known tag is decoded by its part's adapter into a local, and a repeated tag replaces
      // the earlier part instead of merging. Any other tag number, such as 7, goes to
      // readUnknownField and comes back from forEachTag as the record's unknown bytes.
      public override fun decode(reader: ProtoReader): SetupRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var setup: Setup? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            1000 -> setup = Setup.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          setup = setup,
          unknownFields = unknownFields
        )
      }

      // Redacts every present part through its own adapter, keeps null parts null and drops the
      // record's unknown bytes, so what each part hides is decided by that part.
      public override fun redact(value: SetupRecord): SetupRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        setup = value.setup?.let(Setup.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the record.
     */
    private const val serialVersionUID: Long = 0L
  }
}
