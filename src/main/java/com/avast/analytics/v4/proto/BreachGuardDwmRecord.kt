/*
 * Holds one analytics record that pairs a set of shared envelope messages with a BreachGuardDwm
 * payload, and converts it to and from protobuf bytes through the Wire library. Instances are
 * immutable: changes go through copy, or through newBuilder followed by Builder.build. The
 * companion ADAPTER does the byte work. encodedSize and encode must walk the same fields so the
 * computed length matches the bytes written, decode rebuilds a record while keeping unrecognised
 * tags, and redact strips those unrecognised bytes while redacting each nested message.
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
 * Every field defaults to null, matching proto2 optional fields, and a null field is left out of
 * the encoded bytes. unknownFields carries the bytes of tags this class does not know, so a
 * decode-then-encode round trip keeps them.
 */
public class BreachGuardDwmRecord(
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
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  public val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BreachGuardDwm#ADAPTER"
  )
  @JvmField
  public val breach_guard_dwm: BreachGuardDwm? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BreachGuardDwmRecord, BreachGuardDwmRecord.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the retained unknown bytes into a fresh Builder, so calling build() on
  // an unchanged builder yields a record equal to this one; note that the builder names the
  // payload breachGuardDwm.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.shepherd = shepherd
    builder.breachGuardDwm = breach_guard_dwm
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // An omitted argument keeps the current value, while an explicit null clears that field in the
  // new record.
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    breach_guard_dwm: BreachGuardDwm? = this.breach_guard_dwm,
    unknownFields: ByteString = this.unknownFields
  ): BreachGuardDwmRecord = BreachGuardDwmRecord(event, identity, product, platform, geo,
      installation, license, shepherd, breach_guard_dwm, unknownFields)

  // Compares unknownFields before the fields, so two records decoded from bytes that differ only
  // in an unrecognised tag are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachGuardDwmRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (breach_guard_dwm != other.breach_guard_dwm) return false
    return true
  }

  // Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a hash
  // that really comes out as 0 is recomputed on every call. Each step is result * 37 plus the
  // field's hash (or 0 for null), in wrapping Int arithmetic, so swapping two field values changes
  // the result.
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
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (breach_guard_dwm?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields are listed and unknown bytes never appear, so a record with nothing set
  // prints as BreachGuardDwmRecord{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (breach_guard_dwm != null) result += """breach_guard_dwm=$breach_guard_dwm"""
    return result.joinToString(prefix = "BreachGuardDwmRecord{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart with public, unchecked fields; build() accepts any of them still null.
  public class Builder : Message.Builder<BreachGuardDwmRecord, Builder>() {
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
    public var shepherd: Shepherd? = null

    @JvmField
    public var breachGuardDwm: BreachGuardDwm? = null

    /**
     * Each call makes a new immutable record from the current values and the unknown bytes
     * gathered through addUnknownFields.
     */
    public override fun build(): BreachGuardDwmRecord = BreachGuardDwmRecord(
        event = event,
        identity = identity,
        product = product,
        platform = platform,
        geo = geo,
        installation = installation,
        license = license,
        shepherd = shepherd,
        breach_guard_dwm = breachGuardDwm,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Length-delimited encoding means that, when this record is nested in another message, it is
     * written as a length prefix followed by its bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachGuardDwmRecord> = object :
        ProtoAdapter<BreachGuardDwmRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachGuardDwmRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardDwmRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode writes, because a nested record's length prefix comes from
      // this value, and a null field adds 0. Tags 1 to 8 take a one-byte key, but tag 1000 gives
      // key (1000 << 3) | 2 = 8002, which needs two varint bytes.
      public override fun encodedSize(`value`: BreachGuardDwmRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        size += BreachGuardDwm.ADAPTER.encodedSizeWithTag(1000, value.breach_guard_dwm)
        return size
      }

      // Writes the known fields in ascending tag order, skipping nulls, then appends the retained
      // unknown bytes at the end. Unknown tags that sat between known ones therefore move to the
      // end when a decoded record is re-encoded.
      public override fun encode(writer: ProtoWriter, `value`: BreachGuardDwmRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        BreachGuardDwm.ADAPTER.encodeWithTag(writer, 1000, value.breach_guard_dwm)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. Because each branch simply assigns, a repeated tag
      // keeps the later value. Other tags go to readUnknownField, and forEachTag returns the
      // collected bytes as unknownFields.
      public override fun decode(reader: ProtoReader): BreachGuardDwmRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var breach_guard_dwm: BreachGuardDwm? = null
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
            1000 -> breach_guard_dwm = BreachGuardDwm.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachGuardDwmRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          breach_guard_dwm = breach_guard_dwm,
          unknownFields = unknownFields
        )
      }

      // Passes each present nested message through its own adapter's redact, leaves null fields
      // null, and drops all unknown bytes.
      public override fun redact(`value`: BreachGuardDwmRecord): BreachGuardDwmRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        breach_guard_dwm = value.breach_guard_dwm?.let(BreachGuardDwm.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
