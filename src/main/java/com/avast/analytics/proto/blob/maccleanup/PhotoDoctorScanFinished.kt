/*
 * Models the analytics record for a finished photo scan session as an immutable proto2 message
 * with twelve optional fields, and converts it to and from the protobuf wire format. An instance
 * comes from the constructor, copy, Builder.build or ADAPTER.decode, while newBuilder and copy
 * start from an existing instance. Every path carries unknownFields along, so tags this code does
 * not know survive a decode and a re-encode. ADAPTER sizes, writes, reads and redacts instances,
 * and hands the nested ProductInfo and PhotoDoctorConfiguration to their own adapters. equals,
 * hashCode and toString all treat a null field as absent.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning the tag was absent, and the instance is
 * never changed after construction. unknownFields holds the raw bytes of any tag other than 1 to
 * 12 met while decoding, and encode writes them back verbatim after the known fields.
 */
class PhotoDoctorScanFinished(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
  )
  @JvmField
  val product_info: ProductInfo? = null,
  /**
   * Scan session id
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  /**
   * Time elapsed
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val elapsed_time: Double? = null,
  /**
   * Total count of images scanned
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val images_found_total_count: Long? = null,
  /**
   * Total size of images scanned
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val images_found_total_size: Long? = null,
  /**
   * Count of bad images found
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val images_found_bad_count: Long? = null,
  /**
   * Size of bad images found
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val images_found_bad_size: Long? = null,
  /**
   * Count of similar images found
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val images_found_similar_count: Long? = null,
  /**
   * Size of similar images found
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val images_found_similar_size: Long? = null,
  /**
   * Count of source folders
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val source_folders_count: Int? = null,
  /**
   * TRUE if session has been canceled
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val canceled: Boolean? = null,
  /**
   * Configuration used for this session
   */
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.maccleanup.PhotoDoctorConfiguration#ADAPTER"
  )
  @JvmField
  val configuration: PhotoDoctorConfiguration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhotoDoctorScanFinished, PhotoDoctorScanFinished.Builder>(ADAPTER, unknownFields) {
  // Seeds a fresh Builder with every current value and with the unknown-field bytes, so build() on
  // an untouched builder gives an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder =
        Builder()
    builder.productInfo = product_info
    builder.sessionId = session_id
    builder.elapsedTime = elapsed_time
    builder.imagesFoundTotalCount = images_found_total_count
    builder.imagesFoundTotalSize = images_found_total_size
    builder.imagesFoundBadCount = images_found_bad_count
    builder.imagesFoundBadSize = images_found_bad_size
    builder.imagesFoundSimilarCount = images_found_similar_count
    builder.imagesFoundSimilarSize = images_found_similar_size
    builder.sourceFoldersCount = source_folders_count
    builder.canceled = canceled
    builder.configuration = configuration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when unknownFields and all twelve fields match. A null field
  // equals only null, so an absent tag differs from one set to 0 or false.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhotoDoctorScanFinished) return false
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (elapsed_time != other.elapsed_time) return false
    if (images_found_total_count != other.images_found_total_count) return false
    if (images_found_total_size != other.images_found_total_size) return false
    if (images_found_bad_count != other.images_found_bad_count) return false
    if (images_found_bad_size != other.images_found_bad_size) return false
    if (images_found_similar_count != other.images_found_similar_count) return false
    if (images_found_similar_size != other.images_found_similar_size) return false
    if (source_folders_count != other.source_folders_count) return false
    if (canceled != other.canceled) return false
    if (configuration != other.configuration) return false
    return true
  }

  // Stores the result in the hashCode field inherited from Message, where 0 means not yet
  // computed, so a message whose hash really is 0 is recomputed on each call. Each step multiplies
  // by 37 and then adds the field's hash, or 0 for null, which makes the result depend on field
  // order. For example, if unknownFields hashed to 0 and only configuration were set, with hash c,
  // every earlier step stays 0 and the result is c.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      result = result * 37 + (images_found_total_count?.hashCode() ?: 0)
      result = result * 37 + (images_found_total_size?.hashCode() ?: 0)
      result = result * 37 + (images_found_bad_count?.hashCode() ?: 0)
      result = result * 37 + (images_found_bad_size?.hashCode() ?: 0)
      result = result * 37 + (images_found_similar_count?.hashCode() ?: 0)
      result = result * 37 + (images_found_similar_size?.hashCode() ?: 0)
      result = result * 37 + (source_folders_count?.hashCode() ?: 0)
      result = result * 37 + (canceled?.hashCode() ?: 0)
      result = result * 37 + (configuration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, joined by ", " inside the braces. A message with only canceled
  // = true prints PhotoDoctorScanFinished{canceled=true}, and an empty one prints
  // PhotoDoctorScanFinished{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    // session_id is the only free-text field, so it alone goes through Wire's sanitize before it
    // is embedded in the output.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (images_found_total_count != null) result +=
        """images_found_total_count=$images_found_total_count"""
    if (images_found_total_size != null) result +=
        """images_found_total_size=$images_found_total_size"""
    if (images_found_bad_count != null) result +=
        """images_found_bad_count=$images_found_bad_count"""
    if (images_found_bad_size != null) result +=
        """images_found_bad_size=$images_found_bad_size"""
    if (images_found_similar_count != null) result +=
        """images_found_similar_count=$images_found_similar_count"""
    if (images_found_similar_size != null) result +=
        """images_found_similar_size=$images_found_similar_size"""
    if (source_folders_count != null) result += """source_folders_count=$source_folders_count"""
    if (canceled != null) result += """canceled=$canceled"""
    if (configuration != null) result += """configuration=$configuration"""
    return result.joinToString(prefix = "PhotoDoctorScanFinished{", separator = ", ", postfix = "}")
  }

  // The default arguments take the current values, so a call that names only some fields, such as
  // copy(canceled = true), keeps the rest, unknownFields included. redact relies on this.
  fun copy(
    product_info: ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    elapsed_time: Double? = this.elapsed_time,
    images_found_total_count: Long? = this.images_found_total_count,
    images_found_total_size: Long? = this.images_found_total_size,
    images_found_bad_count: Long? = this.images_found_bad_count,
    images_found_bad_size: Long? = this.images_found_bad_size,
    images_found_similar_count: Long? = this.images_found_similar_count,
    images_found_similar_size: Long? = this.images_found_similar_size,
    source_folders_count: Int? = this.source_folders_count,
    canceled: Boolean? = this.canceled,
    configuration: PhotoDoctorConfiguration? = this.configuration,
    unknownFields: ByteString = this.unknownFields
  ): PhotoDoctorScanFinished = PhotoDoctorScanFinished(product_info, session_id, elapsed_time,
      images_found_total_count, images_found_total_size, images_found_bad_count,
      images_found_bad_size, images_found_similar_count, images_found_similar_size,
      source_folders_count, canceled, configuration, unknownFields)

  // Mutable counterpart of the message, holding the same fields under camelCase names. Fields may
  // be set in any order, and any left null become absent tags.
  class Builder : Message.Builder<PhotoDoctorScanFinished, Builder>() {
    @JvmField
    var productInfo: ProductInfo? = null

    /**
     * Scan session id
     */
    @JvmField
    var sessionId: String? = null

    /**
     * Time elapsed
     */
    @JvmField
    var elapsedTime: Double? = null

    /**
     * Total count of images scanned
     */
    @JvmField
    var imagesFoundTotalCount: Long? = null

    /**
     * Total size of images scanned
     */
    @JvmField
    var imagesFoundTotalSize: Long? = null

    /**
     * Count of bad images found
     */
    @JvmField
    var imagesFoundBadCount: Long? = null

    /**
     * Size of bad images found
     */
    @JvmField
    var imagesFoundBadSize: Long? = null

    /**
     * Count of similar images found
     */
    @JvmField
    var imagesFoundSimilarCount: Long? = null

    /**
     * Size of similar images found
     */
    @JvmField
    var imagesFoundSimilarSize: Long? = null

    /**
     * Count of source folders
     */
    @JvmField
    var sourceFoldersCount: Int? = null

    /**
     * TRUE if session has been canceled
     */
    @JvmField
    var canceled: Boolean? = null

    /**
     * Configuration used for this session
     */
    @JvmField
    var configuration: PhotoDoctorConfiguration? = null

    // Nothing is checked here, so any mix of nulls builds. buildUnknownFields supplies the bytes
    // gathered through addUnknownFields, such as those newBuilder copies in.
    override fun build(): PhotoDoctorScanFinished {
      return PhotoDoctorScanFinished(
        productInfo,
        sessionId,
        elapsedTime,
        imagesFoundTotalCount,
        imagesFoundTotalSize,
        imagesFoundBadCount,
        imagesFoundBadSize,
        imagesFoundSimilarCount,
        imagesFoundSimilarSize,
        sourceFoldersCount,
        canceled,
        configuration,
        buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Shared codec for this message. It declares LENGTH_DELIMITED because an embedded instance is
     * written as a byte-length prefix followed by its fields. It also carries the type URL that
     * identifies the message type, and it follows proto2 rules, under which each optional field is
     * written only when it is non-null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PhotoDoctorScanFinished> =
        object : ProtoAdapter<PhotoDoctorScanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      PhotoDoctorScanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.PhotoDoctorScanFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal exactly the bytes that encode writes, because an enclosing message
      // takes its length prefix from this value. A null field adds 0, and each set field costs its
      // key plus its payload. elapsed_time at tag 3 takes a 1-byte key plus 8 bytes, and each
      // FIXED64 count also takes 9 bytes whatever its value. source_folders_count = 300 takes a
      // 1-byte key plus a 2-byte varint, 3 bytes in all, and canceled takes 2 bytes.
      override fun encodedSize(value: PhotoDoctorScanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.elapsed_time)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(4, value.images_found_total_count)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.images_found_total_size)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(6, value.images_found_bad_count)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(7, value.images_found_bad_size)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(8, value.images_found_similar_count)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(9, value.images_found_similar_size)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.source_folders_count)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.canceled)
        size += PhotoDoctorConfiguration.ADAPTER.encodedSizeWithTag(12, value.configuration)
        return size
      }

      // Writes the known fields in ascending tag order, skipping null ones, then appends
      // unknownFields unchanged. Any change to what is written here needs the same change in
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: PhotoDoctorScanFinished) {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.elapsed_time)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 4, value.images_found_total_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.images_found_total_size)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 6, value.images_found_bad_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 7, value.images_found_bad_size)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 8, value.images_found_similar_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 9, value.images_found_similar_size)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.source_folders_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.canceled)
        PhotoDoctorConfiguration.ADAPTER.encodeWithTag(writer, 12, value.configuration)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts at null, so a tag missing from the input stays absent in the result.
      // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
      // kept for tags not listed here. If a tag repeats, the later value replaces the earlier one,
      // and this holds for the nested messages too.
      override fun decode(reader: ProtoReader): PhotoDoctorScanFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var elapsed_time: Double? = null
        var images_found_total_count: Long? = null
        var images_found_total_size: Long? = null
        var images_found_bad_count: Long? = null
        var images_found_bad_size: Long? = null
        var images_found_similar_count: Long? = null
        var images_found_similar_size: Long? = null
        var source_folders_count: Int? = null
        var canceled: Boolean? = null
        var configuration: PhotoDoctorConfiguration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            4 -> images_found_total_count = ProtoAdapter.FIXED64.decode(reader)
            5 -> images_found_total_size = ProtoAdapter.FIXED64.decode(reader)
            6 -> images_found_bad_count = ProtoAdapter.FIXED64.decode(reader)
            7 -> images_found_bad_size = ProtoAdapter.FIXED64.decode(reader)
            8 -> images_found_similar_count = ProtoAdapter.FIXED64.decode(reader)
            9 -> images_found_similar_size = ProtoAdapter.FIXED64.decode(reader)
            10 -> source_folders_count = ProtoAdapter.UINT32.decode(reader)
            11 -> canceled = ProtoAdapter.BOOL.decode(reader)
            12 -> configuration = PhotoDoctorConfiguration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each decoded local to its own constructor parameter, whatever the
        // parameter order.
        return PhotoDoctorScanFinished(
          product_info = product_info,
          session_id = session_id,
          elapsed_time = elapsed_time,
          images_found_total_count = images_found_total_count,
          images_found_total_size = images_found_total_size,
          images_found_bad_count = images_found_bad_count,
          images_found_bad_size = images_found_bad_size,
          images_found_similar_count = images_found_similar_count,
          images_found_similar_size = images_found_similar_size,
          source_folders_count = source_folders_count,
          canceled = canceled,
          configuration = configuration,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested ProductInfo and PhotoDoctorConfiguration pass through
      // their own redact and unknownFields are emptied, since this code cannot tell what those
      // bytes hold. The scalar fields, session_id included, are kept as they are.
      override fun redact(value: PhotoDoctorScanFinished): PhotoDoctorScanFinished = value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        configuration = value.configuration?.let(PhotoDoctorConfiguration.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the serialization version number for this class to 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
