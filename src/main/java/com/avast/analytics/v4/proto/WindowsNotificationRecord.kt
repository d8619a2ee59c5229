/*
 * Defines a proto2 record that bundles six shared analytics submessages (tags 1 to 6) with a
 * WindowsNotificationInfoStats under tag 1000, plus any unrecognized bytes. The Builder, copy,
 * equals, hashCode and toString all pass the same seven fields in tag order. ADAPTER measures,
 * writes and reads each field by handing it to that submessage type's own adapter, so nested data
 * is encoded recursively. Unknown tags survive a decode and encode round trip, and redact strips
 * unknown bytes at every level by calling each nested adapter's redact.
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
 * The stats payload sits at tag 1000, well above the shared fields 1 to 6, which leaves the low
 * tag numbers for the common submessages.
 */
class WindowsNotificationRecord(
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
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.WindowsNotificationInfoStats#ADAPTER"
  )
  @JvmField
  val windows_notification_info_stats: WindowsNotificationInfoStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WindowsNotificationRecord, WindowsNotificationRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Nested messages are handed to the builder as references, and the unknown bytes are copied
   * across so a rebuild keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.license = license
    builder.windows_notification_info_stats = windows_notification_info_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Parameters default to the current values, so copy(geo = null) changes only geo and keeps the
   * other fields and the unknown bytes.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    license: License? = this.license,
    windows_notification_info_stats: WindowsNotificationInfoStats? = this.windows_notification_info_stats,
    unknownFields: ByteString = this.unknownFields
  ): WindowsNotificationRecord = WindowsNotificationRecord(event, identity, product, platform, geo, license,
      windows_notification_info_stats, unknownFields)

  /**
   * Nested fields are compared with their own equals, so two records are equal only if every
   * submessage and the unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WindowsNotificationRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (license != other.license) return false
    if (windows_notification_info_stats != other.windows_notification_info_stats) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash in the base class is reused unless it is 0. Otherwise each nested message's
    // hashCode is folded in with a multiplier of 37, and a null field adds 0.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (event?.hashCode() ?: 0)
    result = result * 37 + (identity?.hashCode() ?: 0)
    result = result * 37 + (product?.hashCode() ?: 0)
    result = result * 37 + (platform?.hashCode() ?: 0)
    result = result * 37 + (geo?.hashCode() ?: 0)
    result = result * 37 + (license?.hashCode() ?: 0)
    result = result * 37 + (windows_notification_info_stats?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages appear through their own toString, so sanitizing of their string fields
    // happens inside those calls.
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (license != null) result += """license=$license"""
    if (windows_notification_info_stats != null) result += """windows_notification_info_stats=$windows_notification_info_stats"""
    return result.joinToString(prefix = "WindowsNotificationRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<WindowsNotificationRecord, Builder>() {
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
    var license: License? = null

    @JvmField
    var windows_notification_info_stats: WindowsNotificationInfoStats? = null

    /**
     * build() uses the builder's current fields and the unknown bytes gathered through
     * addUnknownFields.
     */
    override fun build(): WindowsNotificationRecord = WindowsNotificationRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      license = license,
      windows_notification_info_stats = windows_notification_info_stats,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<WindowsNotificationRecord> = object : ProtoAdapter<WindowsNotificationRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      WindowsNotificationRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WindowsNotificationRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: WindowsNotificationRecord): Int {
        // Each nested adapter adds its key, length prefix and body for a non-null field, and
        // nothing for null.
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += License.ADAPTER.encodedSizeWithTag(6, value.license)
        // The key for tag 1000 with a length-delimited type is 1000*8+2 = 8002, which needs a
        // two-byte varint, while tags 1 to 6 need one byte.
        size += WindowsNotificationInfoStats.ADAPTER.encodedSizeWithTag(1000,
            value.windows_notification_info_stats)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WindowsNotificationRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        License.ADAPTER.encodeWithTag(writer, 6, value.license)
        WindowsNotificationInfoStats.ADAPTER.encodeWithTag(writer, 1000,
            value.windows_notification_info_stats)
        // Unknown bytes go last, matching their place in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WindowsNotificationRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var license: License? = null
        var windows_notification_info_stats: WindowsNotificationInfoStats? = null
        // Each nested decode reads one length-delimited submessage. A tag outside 1 to 6 and 1000,
        // such as 7, is kept by readUnknownField and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> license = License.ADAPTER.decode(reader)
            // A repeated tag 1000 replaces the earlier value rather than merging with it.
            1000 -> windows_notification_info_stats =
                WindowsNotificationInfoStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WindowsNotificationRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          license = license,
          windows_notification_info_stats = windows_notification_info_stats,
          unknownFields = unknownFields
        )
      }

      // Each non-null submessage is replaced by its adapter's redacted form, null stays null
      // through ?.let, and the record's own unknown bytes are cleared.
      override fun redact(`value`: WindowsNotificationRecord): WindowsNotificationRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        windows_notification_info_stats =
            value.windows_notification_info_stats?.let(WindowsNotificationInfoStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
