/*
 * Models one analytics record as a proto2 message with seven optional sub-messages: event,
 * identity, product, platform, geo, installation and license, at tags 1 through 7. Instances are
 * immutable values, and the nested Builder is the mutable way to assemble one. The companion
 * ADAPTER turns wire bytes into a record and back. Tags it does not recognise are kept as raw
 * bytes in unknownFields and written out again on encode, so passing a record through this code
 * does not lose data it cannot interpret.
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
 * Every field defaults to null, and a field absent from the wire also decodes to null.
 * unknownFields holds the raw bytes of unrecognised tags.
 */
public class NotificationShieldRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotificationShieldRecord, NotificationShieldRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries every field and the unknown bytes over, so building the returned builder unchanged
   * yields a record equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Replaces only the named fields. unknownFields is kept unless it is passed explicitly, which is
   * how redact clears it.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    unknownFields: ByteString = this.unknownFields,
  ): NotificationShieldRecord = NotificationShieldRecord(event, identity, product, platform, geo,
      installation, license, unknownFields)

  /**
   * unknownFields takes part in equality, so two records with the same known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationShieldRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * record whose hash really is 0 recomputes on every call. Each null field contributes 0 before
   * the next multiply by 37, and Int overflow simply wraps.
   */
  public override fun hashCode(): Int {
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
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never shown, so an all-null record prints
   * as NotificationShieldRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    return result.joinToString(prefix = "NotificationShieldRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * Fields are public and set directly. build() snapshots them together with any unknown fields
   * added through the base builder.
   */
  public class Builder : Message.Builder<NotificationShieldRecord, Builder>() {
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

    public override fun build(): NotificationShieldRecord = NotificationShieldRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Uses LENGTH_DELIMITED encoding, as every embedded message does. The type URL is the name
     * used when a record is packed into a google.protobuf.Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<NotificationShieldRecord> = object :
        ProtoAdapter<NotificationShieldRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationShieldRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NotificationShieldRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. encodedSizeWithTag returns 0 for a null value, so
      // absent fields cost nothing, and the unknown bytes are counted at their raw length.
      public override fun encodedSize(`value`: NotificationShieldRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        return size
      }

      // Writes known fields in ascending tag order, skipping nulls, then appends the preserved
      // unknown bytes unchanged after them.
      public override fun encode(writer: ProtoWriter, `value`: NotificationShieldRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag runs the lambda once per field on the wire and returns the bytes gathered by
      // readUnknownField. If a tag appears twice, the later value overwrites the earlier one,
      // because each branch is a plain assignment.
      public override fun decode(reader: ProtoReader): NotificationShieldRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationShieldRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          unknownFields = unknownFields
        )
      }

      // Strips sensitive data recursively: each present sub-message goes through its own adapter's
      // redact, and unknown bytes are dropped because their content cannot be inspected.
      public override fun redact(`value`: NotificationShieldRecord): NotificationShieldRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
