/*
 * Holds one analytics record that bundles optional event, identity, product, platform, geo,
 * installation, license and active-endpoints sub-messages, and converts it to and from protobuf
 * bytes with the Wire library. Values are immutable: changes go through newBuilder or copy, and
 * Builder.build makes a new instance. The companion ADAPTER encodes fields in tag order (1–7, then
 * 1000) and decodes them back. Tags it does not recognise are kept as unknownFields, so a decode
 * followed by an encode carries them through. Nested fields are read and written by each
 * sub-message's own ADAPTER.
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
 * Every field is optional and defaults to null, so a record with nothing set is valid and encodes
 * to just its unknownFields bytes. Tag 1000 sits apart from tags 1–7, so its key takes more bytes
 * on the wire than the others.
 */
public class FamilyActiveEndpointsRecord(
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
    adapter = "com.avast.analytics.v4.proto.ActiveEndpoints#ADAPTER"
  )
  @JvmField
  public val active_endpoints: ActiveEndpoints? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FamilyActiveEndpointsRecord, FamilyActiveEndpointsRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a new Builder, so building it without changes
   * gives an instance equal to this one.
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
    // The builder names this field activeEndpoints, not active_endpoints, so any code that maps
    // between the two must use both spellings.
    builder.activeEndpoints = active_endpoints
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(geo = null) changes only geo and keeps
   * every other field, including unknownFields.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    active_endpoints: ActiveEndpoints? = this.active_endpoints,
    unknownFields: ByteString = this.unknownFields
  ): FamilyActiveEndpointsRecord = FamilyActiveEndpointsRecord(event, identity, product, platform,
      geo, installation, license, active_endpoints, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyActiveEndpointsRecord) return false
    // Unknown bytes count toward equality, so two records with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (active_endpoints != other.active_endpoints) return false
    return true
  }

  public override fun hashCode(): Int {
    // A hash of 0 in the base class means "not yet computed". The value is worked out once, stored
    // in super.hashCode and reused, which depends on the fields never changing. Each step is
    // result * 37 + field hash, and a null field adds 0. For example, if the value so far is h and
    // only geo is set, the next steps give h*37 + geo.hashCode(), then that times 37 for each
    // later null field.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (active_endpoints?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed. A record with only geo set prints as
    // FamilyActiveEndpointsRecord{geo=…}, and an empty one prints as
    // FamilyActiveEndpointsRecord{}.
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (active_endpoints != null) result += """active_endpoints=$active_endpoints"""
    return result.joinToString(prefix = "FamilyActiveEndpointsRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * A mutable holder with no checks. build() reads the current field values and any unknown bytes
   * the builder has gathered, so fields can be set in any order before it is called.
   */
  public class Builder : Message.Builder<FamilyActiveEndpointsRecord, Builder>() {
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
    public var activeEndpoints: ActiveEndpoints? = null

    public override fun build(): FamilyActiveEndpointsRecord = FamilyActiveEndpointsRecord(event,
        identity, product, platform, geo, installation, license, activeEndpoints,
        buildUnknownFields())
  }

  public companion object {
    /**
     * Length-delimited proto2 adapter. encodedSize and encode must list the same fields and tags,
     * because a containing message writes the size as a length prefix before the bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<FamilyActiveEndpointsRecord> = object :
        ProtoAdapter<FamilyActiveEndpointsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyActiveEndpointsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyActiveEndpointsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: FamilyActiveEndpointsRecord): Int {
        // Starts from the size of the stored unknown bytes and adds each field's tagged size. A
        // null field adds nothing, so the size of an empty record equals unknownFields.size.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += ActiveEndpoints.ADAPTER.encodedSizeWithTag(1000, value.active_endpoints)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FamilyActiveEndpointsRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        ActiveEndpoints.ADAPTER.encodeWithTag(writer, 1000, value.active_endpoints)
        // Unknown bytes are written after every known field, so they follow tag 1000 in the output
        // whatever their own tag numbers are.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FamilyActiveEndpointsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var active_endpoints: ActiveEndpoints? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. When a known tag appears more than once, the later value replaces the
        // earlier one in its local variable. Fields never seen stay null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> active_endpoints = ActiveEndpoints.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyActiveEndpointsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          active_endpoints = active_endpoints,
          unknownFields = unknownFields
        )
      }

      // Applies each sub-message adapter's redact to the fields that are present, leaves null
      // fields null, and drops all unknown bytes.
      public override fun redact(value: FamilyActiveEndpointsRecord): FamilyActiveEndpointsRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        active_endpoints = value.active_endpoints?.let(ActiveEndpoints.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
