/*
 * Holds one analytics record that groups optional event, identity, product, platform, geo,
 * installation and license sub-messages with a remote-management payload, and converts it to and
 * from protobuf bytes through the Wire library. Instances are immutable: changes go through copy
 * or through newBuilder, which fills a mutable Builder whose build makes a new record. The
 * companion ADAPTER does the wire work, delegating each field to the nested type's own ADAPTER,
 * and carries unrecognised tags along as unknownFields so they survive a decode and re-encode
 * round trip.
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
 * Every field is nullable and defaults to null, so an empty record is valid and encodes only its
 * unknown fields; the WireField tags here must match the tags used in ADAPTER's encode and decode.
 */
class RemoteManagementRecord(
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
    adapter = "com.avast.analytics.v4.proto.RemoteManagementData#ADAPTER"
  )
  @JvmField
  val remote_management_data: RemoteManagementData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoteManagementRecord, RemoteManagementRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into a fresh Builder, renaming remote_management_data to the builder's
   * remoteManagementData, and carries unknownFields over so that building without changes yields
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
    builder.license = license
    builder.remoteManagementData = remote_management_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Replaces only the named arguments and keeps the rest, nested messages included, by reference.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    remote_management_data: RemoteManagementData? = this.remote_management_data,
    unknownFields: ByteString = this.unknownFields
  ): RemoteManagementRecord = RemoteManagementRecord(event, identity, product, platform, geo, installation,
      license, remote_management_data, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoteManagementRecord) return false
    // Unknown fields count toward equality, so two records with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (remote_management_data != other.remote_management_data) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // record whose real hash is 0 is recomputed on every call, which gives the same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, null counting as 0, in the same
      // field order that equals compares.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (remote_management_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null fields are left out, so a record with only geo set prints as
    // RemoteManagementRecord{geo=...}, and an empty one prints as RemoteManagementRecord{}.
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (remote_management_data != null) result += """remote_management_data=$remote_management_data"""
    return result.joinToString(prefix = "RemoteManagementRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder; build snapshots the current values, so one builder can
   * make several records.
   */
  public class Builder : Message.Builder<RemoteManagementRecord, Builder>() {
    public var event: Event? = null

    public var identity: Identity? = null

    public var product: Product? = null

    public var platform: Platform? = null

    public var geo: Geo? = null

    public var installation: Installation? = null

    public var license: License? = null

    /**
     * Uses a camel-case name, unlike the constructor parameter remote_management_data; newBuilder
     * and build map between the two.
     */
    public var remoteManagementData: RemoteManagementData? = null

    public override fun build(): RemoteManagementRecord = RemoteManagementRecord(
        event,
        identity,
        product,
        platform,
        geo,
        installation,
        license,
        remoteManagementData,
        buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoteManagementRecord> =
        object : ProtoAdapter<RemoteManagementRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoteManagementRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.RemoteManagementRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the unknown bytes with each field's tagged size; a null field adds 0 because
      // encodedSizeWithTag skips it.
      public override fun encodedSize(value: RemoteManagementRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        // Tag 1000 takes a two-byte key, since (1000 shl 3) or 2 is 8002, which is above the
        // one-byte varint limit of 127.
        size += RemoteManagementData.ADAPTER.encodedSizeWithTag(1000, value.remote_management_data)
        return size
      }

      // Fields are written in tag order, and null fields are skipped by encodeWithTag.
      public override fun encode(writer: ProtoWriter, value: RemoteManagementRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        RemoteManagementData.ADAPTER.encodeWithTag(writer, 1000, value.remote_management_data)
        // Unrecognised bytes are appended after all known fields, so a decode and re-encode can
        // move them from their first position to the end.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RemoteManagementRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var remote_management_data: RemoteManagementData? = null
        // forEachTag walks every field in the message and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> remote_management_data = RemoteManagementData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoteManagementRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          remote_management_data = remote_management_data,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter, keeps nulls as null, and drops
      // all unknown fields, since their contents cannot be inspected.
      public override fun redact(value: RemoteManagementRecord): RemoteManagementRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        remote_management_data = value.remote_management_data?.let(RemoteManagementData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
