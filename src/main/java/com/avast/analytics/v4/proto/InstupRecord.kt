/*
 * Carries one analytics record made of eight optional sub-messages (event, identity, product,
 * platform, geo, installation, license and instup) and converts it to and from protobuf through
 * ADAPTER. Every field is nullable, and a null field is skipped when sizing, encoding, printing
 * and hashing. newBuilder copies all fields and the unknown bytes into a Builder, and build turns
 * them back into an immutable record; copy does the same in one call. When decoding, tags other
 * than 1–7 and 1000 are kept as unknown fields and are written back after the known ones.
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
 * A null field means the tag is absent: nothing is written for it, and decoding leaves it null
 * when the tag does not appear.
 */
public class InstupRecord(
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
    adapter = "com.avast.analytics.v4.proto.InstupData#ADAPTER"
  )
  @JvmField
  public val instup: InstupData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstupRecord, InstupRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same sub-message references and the raw unknown bytes, so calling
   * build on an unchanged builder yields a record equal to this one.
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
    builder.instup = instup
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared too, so two records with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstupRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (instup != other.instup) return false
    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies by 37 and adds the next field's hash, or 0 for null; with unknown-field
    // hash u, event hash e and every other field null, the result is (u*37+e)*37^7, wrapping on
    // Int overflow. A result of 0 is recomputed on each call, because 0 marks an empty cache.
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
      result = result * 37 + (instup?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, in tag order, so a record with just geo set prints as
   * InstupRecord{geo=...}.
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
    if (instup != null) result += """instup=$instup"""
    return result.joinToString(prefix = "InstupRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(geo = null) clears only geo and keeps
   * all other fields and the unknown bytes.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    instup: InstupData? = this.instup,
    unknownFields: ByteString = this.unknownFields,
  ): InstupRecord = InstupRecord(event, identity, product, platform, geo, installation, license,
      instup, unknownFields)

  /**
   * Builder fields are mutable and unchecked; build accepts all of them null and then produces an
   * empty record.
   */
  public class Builder : Message.Builder<InstupRecord, Builder>() {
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
    public var instup: InstupData? = null

    public override fun build(): InstupRecord = InstupRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      instup = instup,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstupRecord> = object : ProtoAdapter<InstupRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstupRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstupRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: InstupRecord): Int {
        // encodedSizeWithTag adds 0 for a null field. Tags 1–7 take a one-byte key, but tag 1000
        // takes two, because its key 1000 << 3 | 2 = 8002 exceeds 127.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += InstupData.ADAPTER.encodedSizeWithTag(1000, value.instup)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InstupRecord) {
        // Known fields are written in tag order, with 1000 last, and the preserved unknown bytes
        // follow, so tags the decoder did not recognise are written after all known fields.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        InstupData.ADAPTER.encodeWithTag(writer, 1000, value.instup)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InstupRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var instup: InstupData? = null
        // Each matched tag overwrites its local var, so a tag that appears twice keeps only the
        // last value; unmatched tags go to readUnknownField, and their bytes become the returned
        // ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> instup = InstupData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstupRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          instup = instup,
          unknownFields = unknownFields
        )
      }

      // Each non-null sub-message is replaced by its adapter's redacted form, nulls stay null, and
      // unknown fields are cleared.
      public override fun redact(`value`: InstupRecord): InstupRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        instup = value.instup?.let(InstupData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
