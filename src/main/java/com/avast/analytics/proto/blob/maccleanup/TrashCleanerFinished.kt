/*
 * Models a finished trash-cleaning run as an immutable proto2 message with six optional fields:
 * product info, session id, scan origin, elapsed time, and clutter found and cleaned. Changes go
 * through copy, or through newBuilder followed by Builder.build, and both carry unrecognized wire
 * data along. The companion ADAPTER writes the known fields in tag order and then appends the
 * preserved unknown bytes. Decoding gathers each field into a local and builds the message once at
 * the end. Redaction recurses into the nested messages and discards unknown data.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means absent: such a field is skipped when encoding and
 * omitted from toString. unknownFields holds tags this schema does not define, so they survive a
 * decode/encode round trip.
 */
class TrashCleanerFinished(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
  )
  @JvmField
  public val product_info: ProductInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val session_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ScanOrigin#ADAPTER"
  )
  @JvmField
  public val scan_origin: ScanOrigin? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val elapsed_time: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ClutterInfo#ADAPTER"
  )
  @JvmField
  public val clutter_found: ClutterInfo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ClutterInfo#ADAPTER"
  )
  @JvmField
  public val clutter_cleaned: ClutterInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrashCleanerFinished, TrashCleanerFinished.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the unknown bytes, so calling build() on the result without
   * changes yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_info = product_info
    builder.session_id = session_id
    builder.scan_origin = scan_origin
    builder.elapsed_time = elapsed_time
    builder.clutter_found = clutter_found
    builder.clutter_cleaned = clutter_cleaned
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults each argument to the current value; unlike the Builder path, unknownFields is passed
   * through directly instead of being rebuilt.
   */
  public fun copy(
    product_info: ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    scan_origin: ScanOrigin? = this.scan_origin,
    elapsed_time: Int? = this.elapsed_time,
    clutter_found: ClutterInfo? = this.clutter_found,
    clutter_cleaned: ClutterInfo? = this.clutter_cleaned,
    unknownFields: ByteString = this.unknownFields,
  ): TrashCleanerFinished = TrashCleanerFinished(product_info, session_id, scan_origin, elapsed_time,
      clutter_found, clutter_cleaned, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrashCleanerFinished) return false
    // Unknown fields are compared first, so two messages with identical known fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (scan_origin != other.scan_origin) return false
    if (elapsed_time != other.elapsed_time) return false
    if (clutter_found != other.clutter_found) return false
    if (clutter_cleaned != other.clutter_cleaned) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A
   * message whose hash really comes out as 0 is therefore recomputed on every call. For example,
   * with only session_id set the result is ((u*37+0)*37+s)*37^4, where u is the unknown-fields
   * hash and s is the string hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (scan_origin?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      result = result * 37 + (clutter_found?.hashCode() ?: 0)
      result = result * 37 + (clutter_cleaned?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    // session_id goes through sanitize rather than raw interpolation. Only non-null fields appear,
    // so a message with just elapsed_time=12 prints as TrashCleanerFinished{elapsed_time=12}, and
    // an empty one prints as TrashCleanerFinished{}.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (scan_origin != null) result += """scan_origin=$scan_origin"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (clutter_found != null) result += """clutter_found=$clutter_found"""
    if (clutter_cleaned != null) result += """clutter_cleaned=$clutter_cleaned"""
    return result.joinToString(prefix = "TrashCleanerFinished{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the message. build() snapshots the current field values plus the
   * unknown fields added through addUnknownFields.
   */
  public class Builder : Message.Builder<TrashCleanerFinished, Builder>() {
    @JvmField
    public var product_info: ProductInfo? = null

    @JvmField
    public var session_id: String? = null

    @JvmField
    public var scan_origin: ScanOrigin? = null

    @JvmField
    public var elapsed_time: Int? = null

    @JvmField
    public var clutter_found: ClutterInfo? = null

    @JvmField
    public var clutter_cleaned: ClutterInfo? = null

    public override fun build(): TrashCleanerFinished = TrashCleanerFinished(product_info, session_id,
        scan_origin, elapsed_time, clutter_found, clutter_cleaned, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrashCleanerFinished> = object : ProtoAdapter<TrashCleanerFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrashCleanerFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.TrashCleanerFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte-for-byte with encode. encodedSizeWithTag contributes 0 for a null field,
      // matching encode writing nothing for it.
      public override fun encodedSize(value: TrashCleanerFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ScanOrigin.ADAPTER.encodedSizeWithTag(3, value.scan_origin)
        // elapsed_time is written as an unsigned 32-bit varint held in a Kotlin Int, so wire
        // values above Int.MAX_VALUE read back as negative numbers.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.elapsed_time)
        size += ClutterInfo.ADAPTER.encodedSizeWithTag(5, value.clutter_found)
        size += ClutterInfo.ADAPTER.encodedSizeWithTag(6, value.clutter_cleaned)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TrashCleanerFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ScanOrigin.ADAPTER.encodeWithTag(writer, 3, value.scan_origin)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.elapsed_time)
        ClutterInfo.ADAPTER.encodeWithTag(writer, 5, value.clutter_found)
        ClutterInfo.ADAPTER.encodeWithTag(writer, 6, value.clutter_cleaned)
        // Unknown bytes are appended after all known tags, so re-encoding places them after the
        // fields this schema knows.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TrashCleanerFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var scan_origin: ScanOrigin? = null
        var elapsed_time: Int? = null
        var clutter_found: ClutterInfo? = null
        var clutter_cleaned: ClutterInfo? = null
        // forEachTag loops until the message ends and returns the bytes recorded as unknown. If a
        // tag repeats, each branch simply reassigns the field, so the last occurrence wins,
        // including for the nested message fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              // When this fails, scan_origin stays null, but the raw number is saved and written
              // back out on the next encode.
              scan_origin = ScanOrigin.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Reuses the same unsigned 32-bit mapping as encoding, so whatever Int was read here
            // re-encodes to the same wire value.
            4 -> elapsed_time = ProtoAdapter.UINT32.decode(reader)
            5 -> clutter_found = ClutterInfo.ADAPTER.decode(reader)
            6 -> clutter_cleaned = ClutterInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrashCleanerFinished(
          product_info = product_info,
          session_id = session_id,
          scan_origin = scan_origin,
          elapsed_time = elapsed_time,
          clutter_found = clutter_found,
          clutter_cleaned = clutter_cleaned,
          unknownFields = unknownFields
        )
      }

      // session_id, scan_origin and elapsed_time are kept unchanged, nested messages are redacted
      // by their own adapters, and unknown fields are cleared because their contents cannot be
      // inspected.
      public override fun redact(value: TrashCleanerFinished): TrashCleanerFinished = value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        clutter_found = value.clutter_found?.let(ClutterInfo.ADAPTER::redact),
        clutter_cleaned = value.clutter_cleaned?.let(ClutterInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
