/*
 * Defines an immutable proto2 message with nine optional fields, using the Wire library, plus its
 * mutable Builder and the adapter that converts it to and from wire bytes. Values are set through
 * the constructor, `copy` or a Builder, and `build()` always produces a fresh immutable instance.
 * `ADAPTER` writes the fields by tag number 1 to 9 and then appends any unknown bytes, and
 * `decode` reverses this into a new instance. `hashCode` caches its result in the inherited
 * `hashCode` slot, and `redact` gives a copy fit for logging.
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
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means the field is absent and is not written. `unknownFields`
 * holds raw bytes for tags this class does not recognize, so a decode followed by an encode keeps
 * them.
 */
class DiskCleanerScanFinished(
    @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
    )
    @JvmField
    val product_info: ProductInfo? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val session_id: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.proto.blob.maccleanup.ScanOrigin#ADAPTER"
    )
    @JvmField
    val scan_origin: ScanOrigin? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val elapsed_time: Int? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val canceled: Boolean? = null,
    @field:WireField(
            tag = 6,
            adapter = "com.avast.analytics.proto.blob.maccleanup.ClutterInfo#ADAPTER"
    )
    @JvmField
    val clutter_found: ClutterInfo? = null,
    @field:WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val total_external_drives_count: Int? = null,
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val total_external_drives_files: Long? = null,
    @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    @JvmField
    val total_external_drives_size: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DiskCleanerScanFinished, DiskCleanerScanFinished.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes, so calling `build()` on the result with no changes
  // gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_info = product_info
    builder.session_id = session_id
    builder.scan_origin = scan_origin
    builder.elapsed_time = elapsed_time
    builder.canceled = canceled
    builder.clutter_found = clutter_found
    builder.total_external_drives_count = total_external_drives_count
    builder.total_external_drives_files = total_external_drives_files
    builder.total_external_drives_size = total_external_drives_size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps the current value. Passing null explicitly clears that field, so
  // `copy(canceled = null)` drops tag 5 from the encoding.
  fun copy(
      product_info: ProductInfo? = this.product_info,
      session_id: String? = this.session_id,
      scan_origin: ScanOrigin? = this.scan_origin,
      elapsed_time: Int? = this.elapsed_time,
      canceled: Boolean? = this.canceled,
      clutter_found: ClutterInfo? = this.clutter_found,
      total_external_drives_count: Int? = this.total_external_drives_count,
      total_external_drives_files: Long? = this.total_external_drives_files,
      total_external_drives_size: Long? = this.total_external_drives_size,
      unknownFields: ByteString = this.unknownFields
  ): DiskCleanerScanFinished = DiskCleanerScanFinished(product_info, session_id, scan_origin,
      elapsed_time, canceled, clutter_found, total_external_drives_count,
      total_external_drives_files, total_external_drives_size, unknownFields)

  // Unknown bytes count toward equality. Two messages with the same known fields but different
  // unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiskCleanerScanFinished) return false
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (scan_origin != other.scan_origin) return false
    if (elapsed_time != other.elapsed_time) return false
    if (canceled != other.canceled) return false
    if (clutter_found != other.clutter_found) return false
    if (total_external_drives_count != other.total_external_drives_count) return false
    if (total_external_drives_files != other.total_external_drives_files) return false
    if (total_external_drives_size != other.total_external_drives_size) return false
    return true
  }

  // A cached value of 0 means "not computed yet", so a message whose real hash is 0 is recomputed
  // on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (scan_origin?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      result = result * 37 + (canceled?.hashCode() ?: 0)
      result = result * 37 + (clutter_found?.hashCode() ?: 0)
      result = result * 37 + (total_external_drives_count?.hashCode() ?: 0)
      result = result * 37 + (total_external_drives_files?.hashCode() ?: 0)
      result = result * 37 + (total_external_drives_size?.hashCode() ?: 0)
      // The cache is written only after the full computation finishes, and because the message is
      // immutable the cached value never goes stale.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    // Only `session_id` goes through `Internal.sanitize`, and fields that are null are skipped. A
    // message holding only `canceled = false` prints as `DiskCleanerScanFinished{canceled=false}`.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (scan_origin != null) result += """scan_origin=$scan_origin"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (canceled != null) result += """canceled=$canceled"""
    if (clutter_found != null) result += """clutter_found=$clutter_found"""
    if (total_external_drives_count != null) result +=
        """total_external_drives_count=$total_external_drives_count"""
    if (total_external_drives_files != null) result +=
        """total_external_drives_files=$total_external_drives_files"""
    if (total_external_drives_size != null) result +=
        """total_external_drives_size=$total_external_drives_size"""
    return result.joinToString(prefix = "DiskCleanerScanFinished{", separator = ", ", postfix = "}")
  }

  // The builder's fields are public through `@JvmField` and start as null. It can be reused, since
  // each `build()` call makes a new message from its current values.
  class Builder : Message.Builder<DiskCleanerScanFinished, Builder>() {
    @JvmField
    var product_info: ProductInfo? = null

    @JvmField
    var session_id: String? = null

    @JvmField
    var scan_origin: ScanOrigin? = null

    @JvmField
    var elapsed_time: Int? = null

    @JvmField
    var canceled: Boolean? = null

    @JvmField
    var clutter_found: ClutterInfo? = null

    @JvmField
    var total_external_drives_count: Int? = null

    @JvmField
    var total_external_drives_files: Long? = null

    @JvmField
    var total_external_drives_size: Long? = null

    /**
     * `buildUnknownFields()` collects the bytes added through `addUnknownFields`, for example
     * those copied in by `newBuilder`.
     */
    override fun build(): DiskCleanerScanFinished = DiskCleanerScanFinished(
        product_info = product_info,
        session_id = session_id,
        scan_origin = scan_origin,
        elapsed_time = elapsed_time,
        canceled = canceled,
        clutter_found = clutter_found,
        total_external_drives_count = total_external_drives_count,
        total_external_drives_files = total_external_drives_files,
        total_external_drives_size = total_external_drives_size,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The adapter uses length-delimited encoding, so this message can be nested inside others. The
     * type URL identifies it when it is packed as an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DiskCleanerScanFinished> = object : ProtoAdapter<DiskCleanerScanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiskCleanerScanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.DiskCleanerScanFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // This method must agree with `encode` byte for byte, because writers size length prefixes
      // from it. Each `encodedSizeWithTag` returns 0 for a null value, so absent fields cost
      // nothing.
      override fun encodedSize(value: DiskCleanerScanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ScanOrigin.ADAPTER.encodedSizeWithTag(3, value.scan_origin)
        // UINT32 uses a varint. An `elapsed_time` of 300 takes one key byte (4 shifted left 3 =
        // 32) and two value bytes, 3 bytes in total. Kotlin `Int` holds the unsigned value, so
        // numbers above `Int.MAX_VALUE` appear negative in this class.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.elapsed_time)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.canceled)
        size += ClutterInfo.ADAPTER.encodedSizeWithTag(6, value.clutter_found)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.total_external_drives_count)
        // FIXED64 always takes 8 value bytes plus a one-byte key, (8 shifted left 3) or 1 = 65, so
        // 9 bytes whenever the field is set.
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(8, value.total_external_drives_files)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(9, value.total_external_drives_size)
        return size
      }

      // Known fields are written in ascending tag order and unknown bytes are appended last.
      // Re-encoding a decoded message can therefore move unrecognized tags after the known ones.
      override fun encode(writer: ProtoWriter, value: DiskCleanerScanFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ScanOrigin.ADAPTER.encodeWithTag(writer, 3, value.scan_origin)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.elapsed_time)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.canceled)
        ClutterInfo.ADAPTER.encodeWithTag(writer, 6, value.clutter_found)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.total_external_drives_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 8, value.total_external_drives_files)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 9, value.total_external_drives_size)
        writer.writeBytes(value.unknownFields)
      }

      // `forEachTag` reads tags until the message ends and returns the unknown bytes gathered by
      // `readUnknownField` and `addUnknownField`. Fields never seen stay null.
      override fun decode(reader: ProtoReader): DiskCleanerScanFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var scan_origin: ScanOrigin? = null
        var elapsed_time: Int? = null
        var canceled: Boolean? = null
        var clutter_found: ClutterInfo? = null
        var total_external_drives_count: Int? = null
        var total_external_drives_files: Long? = null
        var total_external_drives_size: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later value replaces the earlier one, because
            // each branch simply assigns.
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            // An enum number that `ScanOrigin` does not know is not an error. It is kept as an
            // unknown varint under tag 3, so `scan_origin` stays null but the number survives
            // re-encoding.
            3 -> try {
              scan_origin = ScanOrigin.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> elapsed_time = ProtoAdapter.UINT32.decode(reader)
            5 -> canceled = ProtoAdapter.BOOL.decode(reader)
            6 -> clutter_found = ClutterInfo.ADAPTER.decode(reader)
            7 -> total_external_drives_count = ProtoAdapter.UINT32.decode(reader)
            8 -> total_external_drives_files = ProtoAdapter.FIXED64.decode(reader)
            9 -> total_external_drives_size = ProtoAdapter.FIXED64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiskCleanerScanFinished(
          product_info = product_info,
          session_id = session_id,
          scan_origin = scan_origin,
          elapsed_time = elapsed_time,
          canceled = canceled,
          clutter_found = clutter_found,
          total_external_drives_count = total_external_drives_count,
          total_external_drives_files = total_external_drives_files,
          total_external_drives_size = total_external_drives_size,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, and unknown bytes are dropped because
      // their contents cannot be checked. The other seven fields are copied unchanged.
      override fun redact(value: DiskCleanerScanFinished): DiskCleanerScanFinished = value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        clutter_found = value.clutter_found?.let(ClutterInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0L for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
