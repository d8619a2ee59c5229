/*
 * Holds one record made of six optional nested messages (event, identity, product, platform, geo,
 * and apps at tag 1000) and converts it to and from proto2 wire bytes through the companion
 * ADAPTER. Instances are immutable. Changes go through copy, or through newBuilder, which moves
 * every field and the unknown bytes into a mutable Builder whose build assembles a new record.
 * Decoding keeps unrecognised tags as raw unknownFields, and encode writes them back out after the
 * known fields. Each nested field is read, written and redacted by its own type's ADAPTER, which
 * this class only calls by tag.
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

public class InstalledAppsRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.InstalledApps#ADAPTER",
  )
  @JvmField
  public val apps: InstalledApps? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstalledAppsRecord, InstalledAppsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries unknownFields into the builder too, so a decode, newBuilder, build round trip still
   * re-encodes tags this class does not recognise.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.apps = apps
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two records with identical fields but different
   * unrecognised tags compare unequal. Nested fields are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstalledAppsRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (apps != other.apps) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * record whose hash really is 0 is recomputed on every call. Null fields add 0 through Kotlin's
   * nullable hashCode: with unknown hash u and only apps set to a message hashing to 5, the result
   * is u·37^6 + 5, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event.hashCode()
      result = result * 37 + identity.hashCode()
      result = result * 37 + product.hashCode()
      result = result * 37 + platform.hashCode()
      result = result * 37 + geo.hashCode()
      result = result * 37 + apps.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, and unknown bytes are never shown, so a record with just geo set
   * prints as InstalledAppsRecord{geo=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (apps != null) result += """apps=$apps"""
    return result.joinToString(prefix = "InstalledAppsRecord{", separator = ", ", postfix = "}")
  }

  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    apps: InstalledApps? = this.apps,
    unknownFields: ByteString = this.unknownFields,
  ): InstalledAppsRecord = InstalledAppsRecord(event, identity, product, platform, geo, apps,
      unknownFields)

  /**
   * Every field starts null, and build() passes in whatever unknown bytes were added to the
   * builder, which newBuilder does from the source record.
   */
  public class Builder : Message.Builder<InstalledAppsRecord, Builder>() {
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
    public var apps: InstalledApps? = null

    override fun build(): InstalledAppsRecord = InstalledAppsRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      apps = apps,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstalledAppsRecord> = object :
        ProtoAdapter<InstalledAppsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstalledAppsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstalledAppsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must equal the bytes encode writes, because an enclosing message uses it as this
      // record's length prefix. A null field adds nothing, since Wire's encodedSizeWithTag returns
      // 0 for null.
      override fun encodedSize(`value`: InstalledAppsRecord): Int = 
        Event.ADAPTER.encodedSizeWithTag(1, value.event) +
        Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
        Product.ADAPTER.encodedSizeWithTag(3, value.product) +
        Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
        Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
        InstalledApps.ADAPTER.encodedSizeWithTag(1000, value.apps) +
        value.unknownFields.size

      // Writes the known fields in ascending tag order, skipping null ones, then appends the
      // preserved unknown bytes verbatim.
      override fun encode(writer: ProtoWriter, `value`: InstalledAppsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        InstalledApps.ADAPTER.encodeWithTag(writer, 1000, value.apps)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstalledAppsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var apps: InstalledApps? = null
        // forEachTag walks every tag of this message and returns the bytes collected by
        // readUnknownField for tags outside the when. A tag seen twice overwrites the earlier
        // value, because each branch assigns rather than merges.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            1000 -> apps = InstalledApps.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstalledAppsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          apps = apps,
          unknownFields = unknownFields
        )
      }

      // Recurses into each present nested message through its adapter's redact and discards the
      // unknown bytes entirely.
      override fun redact(`value`: InstalledAppsRecord): InstalledAppsRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        apps = value.apps?.let(InstalledApps.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
