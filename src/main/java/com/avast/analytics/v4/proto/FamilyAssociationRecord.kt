/*
 * Defines an immutable Wire protobuf message (proto2) that holds eight optional sub-messages at
 * tags 1 to 7 and 1000, plus any bytes it did not recognise when decoded. Values are made through
 * the constructor or copy, or through the Java-style Builder: newBuilder pre-fills it from a
 * message, and build turns it back into a message. The companion ADAPTER is the only codec.
 * encodedSize and encode walk the fields in tag order and put unknownFields last, decode gathers
 * fields in whatever order they arrive, and redact rebuilds the record with each present
 * sub-message redacted by its own adapter. Equality and hashing cover every field plus
 * unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * Every field defaults to null, and a null field adds nothing to the encoding, so a record built
 * with no arguments encodes to no bytes.
 */
class FamilyAssociationRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.Association#ADAPTER"
  )
  @JvmField
  val association: Association? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : @Suppress("DEPRECATION")
    /**
     * unknownFields goes to the Message base class, which keeps it so that tags this class does
     * not handle survive a decode followed by a re-encode.
     */
    Message<FamilyAssociationRecord, FamilyAssociationRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build on an
   * untouched builder gives a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.association = association
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this record's value, and passing null clears that field in the new
   * record.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    association: Association? = this.association,
    unknownFields: ByteString = this.unknownFields
  ): FamilyAssociationRecord = FamilyAssociationRecord(event, identity, product, platform, geo,
      installation, license, association, unknownFields)

  /**
   * unknownFields is compared first, so two records that differ only in unrecognised bytes are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FamilyAssociationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (association != other.association) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, and 0 there means not yet computed, so
   * a record whose hash really is 0 recomputes it on every call. Each step multiplies by 37 and
   * adds the next field's hash, with a null field counting as 0. Example: with unknownFields hash
   * u and only event set with hash e, the result is (u*37 + e) * 37^7, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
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
      result = result * 37 + (association?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is left out, so an empty record prints as
   * FamilyAssociationRecord{}.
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
    if (association != null) result += """association=$association"""
    return result.joinToString(prefix = "FamilyAssociationRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for Java callers; its fields can be set in any order before build.
   */
  class Builder : Message.Builder<FamilyAssociationRecord, Builder>() {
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
    var association: Association? = null

    /**
     * buildUnknownFields supplies the bytes added through addUnknownFields, such as those
     * newBuilder copied in.
     */
    override fun build(): FamilyAssociationRecord = FamilyAssociationRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      association = association,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is how this record is framed when it is nested inside another message, and
     * the type URL string names it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FamilyAssociationRecord> = object :
        ProtoAdapter<FamilyAssociationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      FamilyAssociationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.FamilyAssociationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match what encode writes byte for byte, because callers use it to size the
      // length prefix of a nested record. Tag 1000 needs a two-byte key (1000 << 3 | 2 = 8002,
      // which is above 127), while tags 1 to 7 need one byte each.
      override fun encodedSize(value: FamilyAssociationRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Association.ADAPTER.encodedSizeWithTag(1000, value.association)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: FamilyAssociationRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Association.ADAPTER.encodeWithTag(writer, 1000, value.association)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): FamilyAssociationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var association: Association? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> association = Association.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FamilyAssociationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          association = association,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message goes through its own adapter's redact and null fields stay null,
      // while unknownFields is always emptied.
      override fun redact(value: FamilyAssociationRecord): FamilyAssociationRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        association = value.association?.let(Association.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
