/*
 * Defines one protobuf record with its Wire ProtoAdapter: optional context blocks (event,
 * identity, product, platform, geo, installation) under tags 1 to 6, and an InstupBlocked payload
 * under tag 1000. The adapter walks the seven fields in ascending tag order for both sizing and
 * encoding. It delegates each field to that type's own ADAPTER and appends the preserved unknown
 * bytes last. Decoding fills one local variable per tag and builds a single immutable instance
 * once the reader is exhausted. newBuilder, copy and Builder.build all end in the same
 * constructor.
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
 * Every field is nullable and defaults to null, so a record with nothing set is valid and encodes
 * to just its unknown-field bytes.
 */
class InstupBlockedRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.InstupBlocked#ADAPTER"
  )
  @JvmField
  val payload: InstupBlocked? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstupBlockedRecord, InstupBlockedRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves current values into a mutable Builder. Nested messages are handed over as the same
   * references, and the unknown bytes are added so build() returns an equal record.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.payload = payload
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Pass only what changes: copy(payload = null) keeps the other six fields and the unknown bytes
   * as they are.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    payload: InstupBlocked? = this.payload,
    unknownFields: ByteString = this.unknownFields
  ): InstupBlockedRecord = InstupBlockedRecord(event, identity, product, platform, geo, installation, payload,
      unknownFields)

  /**
   * unknownFields are compared first, so two records with identical known fields are unequal if
   * one carried extra unknown tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstupBlockedRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (payload != other.payload) return false
    return true
  }

  /**
   * Uses the same caching scheme as the envelope, where 0 in the base slot means uncomputed. With
   * all seven fields null the result is u multiplied by 37 seven times, wrapping on Int overflow,
   * where u is the unknown-fields hash.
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
      result = result * 37 + (payload?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in declaration order. Unknown bytes are never shown, even though
   * they affect equals and hashCode.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (payload != null) result += """payload=$payload"""
    return result.joinToString(prefix = "InstupBlockedRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<InstupBlockedRecord, Builder>() {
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
    var payload: InstupBlocked? = null

    /**
     * buildUnknownFields() is passed by position after the named arguments, which Kotlin accepts
     * because it sits in the constructor's last parameter position.
     */
    override fun build(): InstupBlockedRecord = InstupBlockedRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      payload = payload,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstupBlockedRecord> = object : ProtoAdapter<InstupBlockedRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstupBlockedRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstupBlockedRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums each present field's key, length prefix and body, plus the raw unknown bytes, and
      // must match encode exactly. Tag 1000 needs a two-byte key: (1000 shl 3) or 2 is 8002, which
      // exceeds 127 and so takes two varint bytes. Tags 1 to 6 need only one byte.
      override fun encodedSize(value: InstupBlockedRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += InstupBlocked.ADAPTER.encodedSizeWithTag(1000, value.payload)
        return size
      }

      // Writes fields in ascending tag order and the unknown bytes last. A decoded record
      // therefore re-encodes with its unknown tags moved after the known ones.
      override fun encode(writer: ProtoWriter, value: InstupBlockedRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        InstupBlocked.ADAPTER.encodeWithTag(writer, 1000, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstupBlockedRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var payload: InstupBlocked? = null
        // Loops until the record ends. A repeated tag overwrites its earlier value, and any tag
        // outside 1 to 6 and 1000 is kept in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            1000 -> payload = InstupBlocked.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstupBlockedRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          payload = payload,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with each non-null field redacted by its own adapter and the unknown bytes
      // emptied. Null fields stay null.
      override fun redact(value: InstupBlockedRecord): InstupBlockedRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        payload = value.payload?.let(InstupBlocked.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
