/*
 * Describes one record made of optional event, identity, product, platform and geo sub-messages,
 * plus a heartbeat payload under tag 1000, each encoded through its own type's ProtoAdapter. The
 * companion ADAPTER measures, writes, reads and redacts the record by visiting the six fields in
 * ascending tag order. Unknown tags read in decode are kept and appended back on encode. The
 * envelope type's repeated tag 1 holds these records, and new values come only from the
 * constructor, from copy, or from a Builder taken from newBuilder.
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

class HeartbeatAviraPremigrationRecord(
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
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.HeartbeatAviraPremigration#ADAPTER"
  )
  @JvmField
  val heartbeat: HeartbeatAviraPremigration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatAviraPremigrationRecord, HeartbeatAviraPremigrationRecord.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies all six fields and the unknown bytes into the Builder. Leaving one out here would
   * silently lose that field across a newBuilder().build() round trip.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.heartbeat = heartbeat
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments left out keep this record's values, so redact can replace only the parts it changes.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    heartbeat: HeartbeatAviraPremigration? = this.heartbeat,
    unknownFields: ByteString = this.unknownFields
  ): HeartbeatAviraPremigrationRecord = HeartbeatAviraPremigrationRecord(event, identity, product,
      platform, geo, heartbeat, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatAviraPremigrationRecord) return false
    // Unknown fields are compared first. A record differs from another whenever their preserved
    // unread bytes differ, even when all six known fields match.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (heartbeat != other.heartbeat) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the inherited cache. Each field folds in as result * 37 plus its
    // hash, with 0 for null. For example, an unknown-fields hash of 5 with only event set to hash
    // 2 gives 5*37+2 = 187, then 187*37 = 6919 for the null identity, and so on for each later
    // null field, wrapping on Int overflow.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (heartbeat?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are printed, in tag order, and unknown fields never appear in the text.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (heartbeat != null) result += """heartbeat=$heartbeat"""
    return result.joinToString(prefix = "HeartbeatAviraPremigrationRecord{", separator = ", ",
        postfix = "}")
  }

  public class Builder :
      Message.Builder<HeartbeatAviraPremigrationRecord, Builder>() {
    public var event: Event? = null

    public var identity: Identity? = null

    public var product: Product? = null

    public var platform: Platform? = null

    public var geo: Geo? = null

    public var heartbeat: HeartbeatAviraPremigration? = null

    public override fun build(): HeartbeatAviraPremigrationRecord =
        HeartbeatAviraPremigrationRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      heartbeat = heartbeat,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HeartbeatAviraPremigrationRecord> =
        object : ProtoAdapter<HeartbeatAviraPremigrationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatAviraPremigrationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatAviraPremigrationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: HeartbeatAviraPremigrationRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        // Field number 1000 gives a wire key of 1000 shifted left by 3 with wire type 2, which is
        // 8002. That needs a two-byte varint, so this field's key costs one byte more than the
        // keys for tags 1 to 5.
        size += HeartbeatAviraPremigration.ADAPTER.encodedSizeWithTag(1000, value.heartbeat)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: HeartbeatAviraPremigrationRecord) {
        // The order must match encodedSize, because the total summed there is what an enclosing
        // message writes as this record's length prefix before calling encode.
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        HeartbeatAviraPremigration.ADAPTER.encodeWithTag(writer, 1000, value.heartbeat)
        // Unknown bytes go after all known fields, so a tag read as unknown comes back after tag
        // 1000 even if it first sat between known tags.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): HeartbeatAviraPremigrationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var heartbeat: HeartbeatAviraPremigration? = null
        // forEachTag drives the loop and returns the bytes collected by readUnknownField. A known
        // tag seen twice keeps only the value from its last occurrence, because each branch
        // assigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            1000 -> heartbeat = HeartbeatAviraPremigration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatAviraPremigrationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          heartbeat = heartbeat,
          unknownFields = unknownFields
        )
      }

      public override
          // Each present sub-message is redacted by its own adapter, nulls stay null, and the
          // unknown bytes are replaced by an empty ByteString.
          fun redact(value: HeartbeatAviraPremigrationRecord): HeartbeatAviraPremigrationRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        heartbeat = value.heartbeat?.let(HeartbeatAviraPremigration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
