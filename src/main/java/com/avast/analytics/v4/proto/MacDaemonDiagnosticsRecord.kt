/*
 * Models one proto2 diagnostics record that groups optional event, identity, product, platform,
 * geo and installation blocks with a payload stored under field number 1000, and converts it to
 * and from the protobuf wire format. Values reach an instance through the constructor,
 * Builder.build, copy or ADAPTER.decode, newBuilder goes the other way, and unknown wire fields
 * ride along on every path. The companion ADAPTER delegates each field to the nested type's own
 * adapter. Its size, encode and decode steps must use the same tag for each field. Redaction
 * likewise delegates to each nested adapter.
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
 * Every field is optional and nullable, and a field left null is absent on the wire rather than
 * written as an empty message.
 */
class MacDaemonDiagnosticsRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @kotlin.jvm.JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.MacDaemonDiagnosticsEvent#ADAPTER",
    declaredName = "data"
  )
  @kotlin.jvm.JvmField
  val data_: MacDaemonDiagnosticsEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacDaemonDiagnosticsRecord, MacDaemonDiagnosticsRecord.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    // The builder names the payload data while the message property is data_, so it is copied
    // across by hand here and in build.
    builder.data = data_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every value, including unknown fields, goes to the constructor, so overriding one argument
   * leaves the rest unchanged.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    data_: MacDaemonDiagnosticsEvent? = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): MacDaemonDiagnosticsRecord = MacDaemonDiagnosticsRecord(event, identity, product, platform,
      geo, installation, data_, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacDaemonDiagnosticsRecord) return false
    // Equality covers unknown bytes as well, so records that differ only in fields this code does
    // not model are unequal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached in the base message, with 0 meaning not yet computed;
    // each null field contributes 0 before the next multiply by 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (data_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    // The payload prints under its property name data_, and null fields are omitted.
    if (data_ != null) result += """data_=$data_"""
    return result.joinToString(prefix = "MacDaemonDiagnosticsRecord{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<MacDaemonDiagnosticsRecord, Builder>() {
    @kotlin.jvm.JvmField
    var event: Event? = null

    @kotlin.jvm.JvmField
    var identity: Identity? = null

    @kotlin.jvm.JvmField
    var product: Product? = null

    @kotlin.jvm.JvmField
    var platform: Platform? = null

    @kotlin.jvm.JvmField
    var geo: Geo? = null

    @kotlin.jvm.JvmField
    var installation: Installation? = null

    /**
     * Named data to match the declared proto field name, which the message exposes as data_.
     */
    @kotlin.jvm.JvmField
    var data: MacDaemonDiagnosticsEvent? = null

    override fun build(): MacDaemonDiagnosticsRecord = MacDaemonDiagnosticsRecord(
      event,
      identity,
      product,
      platform,
      geo,
      installation,
      data,
      buildUnknownFields()
    )
  }

  companion object {
    @kotlin.jvm.JvmField
    val ADAPTER: ProtoAdapter<MacDaemonDiagnosticsRecord> = object :
        ProtoAdapter<MacDaemonDiagnosticsRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacDaemonDiagnosticsRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MacDaemonDiagnosticsRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Tag 1000 needs a two-byte key (1000 << 3 | 2 = 8002, above the one-byte limit of 127), and
      // encodedSizeWithTag counts that, while tags 1 to 6 take one byte each; null fields count 0.
      override fun encodedSize(`value`: MacDaemonDiagnosticsRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += MacDaemonDiagnosticsEvent.ADAPTER.encodedSizeWithTag(1000, value.data_)
        return size
      }

      // Fields are written in tag order with unknown bytes last, and this output must match
      // encodedSize exactly, since a parent's length prefix is taken from that size.
      override fun encode(writer: ProtoWriter, `value`: MacDaemonDiagnosticsRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        MacDaemonDiagnosticsEvent.ADAPTER.encodeWithTag(writer, 1000, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MacDaemonDiagnosticsRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var data_: MacDaemonDiagnosticsEvent? = null
        // When a tag appears more than once, the later value replaces the earlier one instead of
        // merging; unlisted tags are read as unknown and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            1000 -> data_ = MacDaemonDiagnosticsEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MacDaemonDiagnosticsRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Each non-null nested block is redacted by its own adapter, null blocks stay null, and
      // unknown fields are dropped.
      override fun redact(`value`: MacDaemonDiagnosticsRecord): MacDaemonDiagnosticsRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        data_ = value.data_?.let(MacDaemonDiagnosticsEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed identifier for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
