/*
 * Holds one protobuf (proto2) record describing a finished duplicate-finder scan, as an immutable
 * Wire message with eleven optional fields plus any unrecognised bytes carried in unknownFields.
 * Instances come from the constructor, from copy(), from Builder.build(), or from ADAPTER.decode
 * reading bytes. ADAPTER turns the object back into bytes: encodedSize and encode walk the fields
 * in tag order and append the unknown bytes last. newBuilder and copy both start from the current
 * values, so a change always yields a new object and never alters the original.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable with a null default, and null means the tag was absent: encode writes
 * nothing for it, and decode leaves it null when the tag never appears in the input.
 */
class DuplicateFinderScanFinished(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER",
  )
  @JvmField
  val product_info: ProductInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ScanOrigin#ADAPTER",
  )
  @JvmField
  val scan_origin: ScanOrigin? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val elapsed_time: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
  )
  @JvmField
  val processed_files_count: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
  )
  @JvmField
  val processed_files_size: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val canceled: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.maccleanup.Configuration#ADAPTER",
  )
  @JvmField
  val configuration: Configuration? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo#ADAPTER",
  )
  @JvmField
  val duplicates_found: DuplicatesInfo? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val other_top_subtype: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
  )
  @JvmField
  val other_top_subtype_size: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DuplicateFinderScanFinished, DuplicateFinderScanFinished.Builder>(ADAPTER,
    unknownFields) {
  // The builder is seeded with every current field and the retained unknown bytes, so build() on
  // an untouched builder gives an object equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productInfo = product_info
    builder.sessionId = session_id
    builder.scanOrigin = scan_origin
    builder.elapsedTime = elapsed_time
    builder.processedFilesCount = processed_files_count
    builder.processedFilesSize = processed_files_size
    builder.canceled = canceled
    builder.configuration = configuration
    builder.duplicatesFound = duplicates_found
    builder.otherTopSubtype = other_top_subtype
    builder.otherTopSubtypeSize = other_top_subtype_size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Parameters default to the current values, so copy(canceled = true) changes only that field and
  // keeps the other ten plus unknownFields; redact below relies on this to replace just a few
  // fields.
  fun copy(
    product_info: ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    scan_origin: ScanOrigin? = this.scan_origin,
    elapsed_time: Int? = this.elapsed_time,
    processed_files_count: Long? = this.processed_files_count,
    processed_files_size: Long? = this.processed_files_size,
    canceled: Boolean? = this.canceled,
    configuration: Configuration? = this.configuration,
    duplicates_found: DuplicatesInfo? = this.duplicates_found,
    other_top_subtype: String? = this.other_top_subtype,
    other_top_subtype_size: Long? = this.other_top_subtype_size,
    unknownFields: ByteString = this.unknownFields,
  ): DuplicateFinderScanFinished = DuplicateFinderScanFinished(product_info, session_id,
      scan_origin, elapsed_time, processed_files_count, processed_files_size, canceled, configuration,
      duplicates_found, other_top_subtype, other_top_subtype_size, unknownFields)

  // Two messages are equal only when all eleven fields and the unknown bytes match, so messages
  // that differ only in unrecognised tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DuplicateFinderScanFinished) return false
    // Unknown bytes are compared first; a mismatch here returns false before any field is checked.
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (scan_origin != other.scan_origin) return false
    if (elapsed_time != other.elapsed_time) return false
    if (processed_files_count != other.processed_files_count) return false
    if (processed_files_size != other.processed_files_size) return false
    if (canceled != other.canceled) return false
    if (configuration != other.configuration) return false
    if (duplicates_found != other.duplicates_found) return false
    if (other_top_subtype != other.other_top_subtype) return false
    if (other_top_subtype_size != other.other_top_subtype_size) return false
    return true
  }

  // The hash is computed once and cached in the base class's hashCode slot; 0 marks "not yet
  // computed", so a message whose hash really works out to 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 when it is null, so the same
      // values in different fields give different results.
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (scan_origin?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      result = result * 37 + (processed_files_count?.hashCode() ?: 0)
      result = result * 37 + (processed_files_size?.hashCode() ?: 0)
      result = result * 37 + (canceled?.hashCode() ?: 0)
      result = result * 37 + (configuration?.hashCode() ?: 0)
      result = result * 37 + (duplicates_found?.hashCode() ?: 0)
      result = result * 37 + (other_top_subtype?.hashCode() ?: 0)
      result = result * 37 + (other_top_subtype_size?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields are left out, so a message with only canceled set prints as
  // DuplicateFinderScanFinished{canceled=true}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    // Both string fields go through Wire's sanitize before they are joined into the text; the
    // other values are printed as they are.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (scan_origin != null) result += """scan_origin=$scan_origin"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (processed_files_count != null) result += """processed_files_count=$processed_files_count"""
    if (processed_files_size != null) result += """processed_files_size=$processed_files_size"""
    if (canceled != null) result += """canceled=$canceled"""
    if (configuration != null) result += """configuration=$configuration"""
    if (duplicates_found != null) result += """duplicates_found=$duplicates_found"""
    if (other_top_subtype != null) result += """other_top_subtype=${sanitize(other_top_subtype)}"""
    if (other_top_subtype_size != null) result +=
        """other_top_subtype_size=$other_top_subtype_size"""
    return result.joinToString(prefix = "DuplicateFinderScanFinished{", separator = ", ", postfix =
        "}")
  }

  // A mutable staging area that uses camelCase names for the same eleven fields; unknown bytes
  // gathered through the base builder are attached in build().
  class Builder :
      Message.Builder<DuplicateFinderScanFinished, Builder>() {
    @JvmField
    var productInfo: ProductInfo? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var scanOrigin: ScanOrigin? = null

    @JvmField
    var elapsedTime: Int? = null

    @JvmField
    var processedFilesCount: Long? = null

    @JvmField
    var processedFilesSize: Long? = null

    @JvmField
    var canceled: Boolean? = null

    @JvmField
    var configuration: Configuration? = null

    @JvmField
    var duplicatesFound: DuplicatesInfo? = null

    @JvmField
    var otherTopSubtype: String? = null

    @JvmField
    var otherTopSubtypeSize: Long? = null

    /**
     * Each build() call creates a new immutable message from whatever the fields hold at that
     * moment, so the builder can be changed and built again without affecting earlier results.
     */
    override fun build(): DuplicateFinderScanFinished = DuplicateFinderScanFinished(
      product_info = productInfo,
      session_id = sessionId,
      scan_origin = scanOrigin,
      elapsed_time = elapsedTime,
      processed_files_count = processedFilesCount,
      processed_files_size = processedFilesSize,
      canceled = canceled,
      configuration = configuration,
      duplicates_found = duplicatesFound,
      other_top_subtype = otherTopSubtype,
      other_top_subtype_size = otherTopSubtypeSize,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single codec for this type, declared proto2 and length-delimited, so the message can be
     * embedded as a field of another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DuplicateFinderScanFinished> = object :
        ProtoAdapter<DuplicateFinderScanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      DuplicateFinderScanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.DuplicateFinderScanFinished",
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of each field; Wire counts a null field as 0 bytes. For example,
      // processed_files_count = 7 costs 9 bytes (a one-byte key plus eight fixed bytes, whatever
      // the value), and elapsed_time = 300 costs 3 bytes (key plus a two-byte varint).
      override fun encodedSize(value: DuplicateFinderScanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ScanOrigin.ADAPTER.encodedSizeWithTag(3, value.scan_origin)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.elapsed_time)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.processed_files_count)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(6, value.processed_files_size)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.canceled)
        size += Configuration.ADAPTER.encodedSizeWithTag(8, value.configuration)
        size += DuplicatesInfo.ADAPTER.encodedSizeWithTag(9, value.duplicates_found)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.other_top_subtype)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(11, value.other_top_subtype_size)
        return size
      }

      // Fields are written in ascending tag order and null ones are skipped; the byte count must
      // match encodedSize, which callers use to size length prefixes.
      override fun encode(writer: ProtoWriter, value: DuplicateFinderScanFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ScanOrigin.ADAPTER.encodeWithTag(writer, 3, value.scan_origin)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.elapsed_time)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.processed_files_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 6, value.processed_files_size)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.canceled)
        Configuration.ADAPTER.encodeWithTag(writer, 8, value.configuration)
        DuplicatesInfo.ADAPTER.encodeWithTag(writer, 9, value.duplicates_found)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.other_top_subtype)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 11, value.other_top_subtype_size)
        // The retained unknown bytes go last, unchanged, so tags this type does not know survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // Starts with every field null and fills each one as its tag is read; a tag that appears
      // more than once keeps the last value read.
      override fun decode(reader: ProtoReader): DuplicateFinderScanFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var scan_origin: ScanOrigin? = null
        var elapsed_time: Int? = null
        var processed_files_count: Long? = null
        var processed_files_size: Long? = null
        var canceled: Boolean? = null
        var configuration: Configuration? = null
        var duplicates_found: DuplicatesInfo? = null
        var other_top_subtype: String? = null
        var other_top_subtype_size: Long? = null
        // forEachTag reads until the end of the message and returns the bytes of every tag handed
        // to readUnknownField or addUnknownField, and those bytes become the new message's
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            // When the varint read for tag 3 names no ScanOrigin constant, scan_origin stays null
            // and the raw number is saved as an unknown varint field, so re-encoding writes it out
            // again instead of losing it.
            3 -> try {
              scan_origin = ScanOrigin.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT,
                  e.value.toLong())
            }
            // elapsed_time is stored in a Kotlin Int but read and written as an unsigned 32-bit
            // varint.
            4 -> elapsed_time = ProtoAdapter.UINT32.decode(reader)
            5 -> processed_files_count = ProtoAdapter.FIXED64.decode(reader)
            6 -> processed_files_size = ProtoAdapter.FIXED64.decode(reader)
            7 -> canceled = ProtoAdapter.BOOL.decode(reader)
            8 -> configuration = Configuration.ADAPTER.decode(reader)
            9 -> duplicates_found = DuplicatesInfo.ADAPTER.decode(reader)
            10 -> other_top_subtype = ProtoAdapter.STRING.decode(reader)
            11 -> other_top_subtype_size = ProtoAdapter.FIXED64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been read, so a decode that fails
        // partway produces no object.
        return DuplicateFinderScanFinished(
          product_info = product_info,
          session_id = session_id,
          scan_origin = scan_origin,
          elapsed_time = elapsed_time,
          processed_files_count = processed_files_count,
          processed_files_size = processed_files_size,
          canceled = canceled,
          configuration = configuration,
          duplicates_found = duplicates_found,
          other_top_subtype = other_top_subtype,
          other_top_subtype_size = other_top_subtype_size,
          unknownFields = unknownFields
        )
      }

      // Sends the three nested messages through their own adapters' redact, copies the other eight
      // fields unchanged, and drops all unknown bytes.
      override fun redact(value: DuplicateFinderScanFinished): DuplicateFinderScanFinished =
          value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        configuration = value.configuration?.let(Configuration.ADAPTER::redact),
        duplicates_found = value.duplicates_found?.let(DuplicatesInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
