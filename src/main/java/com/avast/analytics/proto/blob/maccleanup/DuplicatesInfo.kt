/*
 * Holds per-category duplicate statistics as a proto2 message: for bundles, folders, video, audio,
 * photos, other and documents it carries a group count (uint32) and a byte size (fixed64), each
 * nullable so that null means the field is absent. The companion ADAPTER turns the message into
 * wire bytes and back. newBuilder, Builder and copy move the same fourteen values and the
 * unknown-field bytes between immutable instances. Tags read by decode that are not 1–14 are kept
 * in unknownFields and written out again by encode, so data from newer senders survives a
 * decode–encode round trip.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Fields pair up by tag: odd tags are UINT32 counts and even tags are FIXED64 sizes. The Kotlin
 * types are signed, so a count above 2147483647 shows up as a negative Int, and a size above
 * Long.MAX_VALUE shows up as a negative Long.
 */
class DuplicatesInfo(
  
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val bundle_groups_count: Int? = null,
  
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val bundle_size: Long? = null,
  
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val folder_groups_count: Int? = null,
  
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val folder_size: Long? = null,
  
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val video_groups_count: Int? = null,
  
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val video_size: Long? = null,
  
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val audio_groups_count: Int? = null,
  
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val audio_size: Long? = null,
  
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val photo_groups_count: Int? = null,
  
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val photo_size: Long? = null,
  
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val other_groups_count: Int? = null,
  
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val other_size: Long? = null,
  
  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
  @JvmField
  val documents_groups_count: Int? = null,
  
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
  @JvmField
  val documents_size: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DuplicatesInfo, DuplicatesInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field, including the unknown-field bytes, so that build() on an unchanged builder
  // yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bundleGroupsCount = bundle_groups_count
    builder.bundleSize = bundle_size
    builder.folderGroupsCount = folder_groups_count
    builder.folderSize = folder_size
    builder.videoGroupsCount = video_groups_count
    builder.videoSize = video_size
    builder.audioGroupsCount = audio_groups_count
    builder.audioSize = audio_size
    builder.photoGroupsCount = photo_groups_count
    builder.photoSize = photo_size
    builder.otherGroupsCount = other_groups_count
    builder.otherSize = other_size
    builder.documentsGroupsCount = documents_groups_count
    builder.documentsSize = documents_size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(video_size = 0L) changes only that field
  // and keeps the unknown fields. redact relies on this to clear only the unknown fields.
  fun copy(
    bundle_groups_count: Int? = this.bundle_groups_count,
    bundle_size: Long? = this.bundle_size,
    folder_groups_count: Int? = this.folder_groups_count,
    folder_size: Long? = this.folder_size,
    video_groups_count: Int? = this.video_groups_count,
    video_size: Long? = this.video_size,
    audio_groups_count: Int? = this.audio_groups_count,
    audio_size: Long? = this.audio_size,
    photo_groups_count: Int? = this.photo_groups_count,
    photo_size: Long? = this.photo_size,
    other_groups_count: Int? = this.other_groups_count,
    other_size: Long? = this.other_size,
    documents_groups_count: Int? = this.documents_groups_count,
    documents_size: Long? = this.documents_size,
    unknownFields: ByteString = this.unknownFields
  ): DuplicatesInfo = DuplicatesInfo(bundle_groups_count, bundle_size, folder_groups_count,
      folder_size, video_groups_count, video_size, audio_groups_count, audio_size,
      photo_groups_count, photo_size, other_groups_count, other_size, documents_groups_count,
      documents_size, unknownFields)

  // Two messages are equal only if their unknown-field bytes also match. A decoded message that
  // carried an extra tag is therefore not equal to one built with the same fourteen values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DuplicatesInfo) return false
    // The unknown bytes are checked first, before the fourteen nullable fields are compared one by
    // one.
    if (unknownFields != other.unknownFields) return false
    if (bundle_groups_count != other.bundle_groups_count) return false
    if (bundle_size != other.bundle_size) return false
    if (folder_groups_count != other.folder_groups_count) return false
    if (folder_size != other.folder_size) return false
    if (video_groups_count != other.video_groups_count) return false
    if (video_size != other.video_size) return false
    if (audio_groups_count != other.audio_groups_count) return false
    if (audio_size != other.audio_size) return false
    if (photo_groups_count != other.photo_groups_count) return false
    if (photo_size != other.photo_size) return false
    if (other_groups_count != other.other_groups_count) return false
    if (other_size != other.other_size) return false
    if (documents_groups_count != other.documents_groups_count) return false
    if (documents_size != other.documents_size) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, where 0 means not yet computed. A
  // message whose hash really comes out as 0 is recomputed on every call, with the same result.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so an absent field and a field that hashes to 0 add the same amount.
      // Each step multiplies by 37 first. With a start of h, a first count of 2 and all other
      // fields null, the result is (h*37+2)*37^13, with Int overflow wrapping silently.
      result = result * 37 + (bundle_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (bundle_size?.hashCode() ?:
          0)
      result = result * 37 + (folder_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (folder_size?.hashCode() ?: 0)
      result = result * 37 + (video_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (video_size?.hashCode() ?: 0)
      result = result * 37 + (audio_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (audio_size?.hashCode() ?: 0)
      result = result * 37 + (photo_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (photo_size?.hashCode() ?: 0)
      result = result * 37 + (other_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (other_size?.hashCode() ?: 0)
      result = result * 37 + (documents_groups_count?.hashCode() ?:
          0)
      result = result * 37 + (documents_size?.hashCode() ?: 0)
      // Storing the result is safe to repeat because the fields are immutable, so every
      // computation gives the same value.
      super.hashCode = result
    }
    return result
  }

  // Only non-null fields are printed, in tag order. A message with a bundle count of 2 and a
  // bundle size of 4096 prints DuplicatesInfo{bundle_groups_count=2, bundle_size=4096}, and an
  // empty message prints DuplicatesInfo{}. Unknown fields never appear in the output.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (bundle_groups_count != null) result +=
        """bundle_groups_count=$bundle_groups_count"""
    if (bundle_size != null) result += """bundle_size=$bundle_size"""
    if (folder_groups_count != null) result +=
        """folder_groups_count=$folder_groups_count"""
    if (folder_size != null) result += """folder_size=$folder_size"""
    if (video_groups_count != null) result +=
        """video_groups_count=$video_groups_count"""
    if (video_size != null) result += """video_size=$video_size"""
    if (audio_groups_count != null) result +=
        """audio_groups_count=$audio_groups_count"""
    if (audio_size != null) result += """audio_size=$audio_size"""
    if (photo_groups_count != null) result +=
        """photo_groups_count=$photo_groups_count"""
    if (photo_size != null) result += """photo_size=$photo_size"""
    if (other_groups_count != null) result +=
        """other_groups_count=$other_groups_count"""
    if (other_size != null) result += """other_size=$other_size"""
    if (documents_groups_count != null) result +=
        """documents_groups_count=$documents_groups_count"""
    if (documents_size != null) result += """documents_size=$documents_size"""
    return result.joinToString(prefix = "DuplicatesInfo{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with camelCase names that map one-to-one onto the snake_case message
  // fields. Values are not checked on assignment, and any field left null is simply absent from
  // the built message.
  class Builder : Message.Builder<DuplicatesInfo, Builder>() {
    @JvmField
    var bundleGroupsCount: Int? = null

    @JvmField
    var bundleSize: Long? = null

    @JvmField
    var folderGroupsCount: Int? = null

    @JvmField
    var folderSize: Long? = null

    @JvmField
    var videoGroupsCount: Int? = null

    @JvmField
    var videoSize: Long? = null

    @JvmField
    var audioGroupsCount: Int? = null

    @JvmField
    var audioSize: Long? = null

    @JvmField
    var photoGroupsCount: Int? = null

    @JvmField
    var photoSize: Long? = null

    @JvmField
    var otherGroupsCount: Int? = null

    @JvmField
    var otherSize: Long? = null

    @JvmField
    var documentsGroupsCount: Int? = null

    @JvmField
    var documentsSize: Long? = null

    /**
     * The arguments are passed by position, so their order must match the constructor's parameter
     * order. buildUnknownFields() supplies the bytes added through addUnknownFields, such as those
     * copied in by newBuilder.
     */
    override fun build(): DuplicatesInfo = DuplicatesInfo(
      bundleGroupsCount,
      bundleSize,
      folderGroupsCount,
      folderSize,
      videoGroupsCount,
      videoSize,
      audioGroupsCount,
      audioSize,
      photoGroupsCount,
      photoSize,
      otherGroupsCount,
      otherSize,
      documentsGroupsCount,
      documentsSize,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses length-delimited encoding, so the message can be nested inside a parent message as a
     * length-prefixed field. The type URL string identifies the message when it is packed into a
     * protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DuplicatesInfo> = object : ProtoAdapter<DuplicatesInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      DuplicatesInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.DuplicatesInfo",
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly the bytes that encode writes, because a parent message writes this
      // number as the length prefix. A null field adds 0. A present size always takes 9 bytes: a
      // one-byte tag plus 8 fixed bytes. A count of 300 takes 3 bytes: one tag byte plus a
      // two-byte varint.
      override fun encodedSize(value: DuplicatesInfo): Int {
        var size = value.unknownFields.size
        size += UINT32.encodedSizeWithTag(1, value.bundle_groups_count)
        size += FIXED64.encodedSizeWithTag(2, value.bundle_size)
        size += UINT32.encodedSizeWithTag(3, value.folder_groups_count)
        size += FIXED64.encodedSizeWithTag(4, value.folder_size)
        size += UINT32.encodedSizeWithTag(5, value.video_groups_count)
        size += FIXED64.encodedSizeWithTag(6, value.video_size)
        size += UINT32.encodedSizeWithTag(7, value.audio_groups_count)
        size += FIXED64.encodedSizeWithTag(8, value.audio_size)
        size += UINT32.encodedSizeWithTag(9, value.photo_groups_count)
        size += FIXED64.encodedSizeWithTag(10, value.photo_size)
        size += UINT32.encodedSizeWithTag(11, value.other_groups_count)
        size += FIXED64.encodedSizeWithTag(12, value.other_size)
        size += UINT32.encodedSizeWithTag(13, value.documents_groups_count)
        size += FIXED64.encodedSizeWithTag(14, value.documents_size)
        return size
      }

      // Fields are written in ascending tag order, and null fields are skipped entirely. This
      // keeps the output in step with encodedSize.
      override fun encode(writer: ProtoWriter, value: DuplicatesInfo) {
        UINT32.encodeWithTag(writer, 1, value.bundle_groups_count)
        FIXED64.encodeWithTag(writer, 2, value.bundle_size)
        UINT32.encodeWithTag(writer, 3, value.folder_groups_count)
        FIXED64.encodeWithTag(writer, 4, value.folder_size)
        UINT32.encodeWithTag(writer, 5, value.video_groups_count)
        FIXED64.encodeWithTag(writer, 6, value.video_size)
        UINT32.encodeWithTag(writer, 7, value.audio_groups_count)
        FIXED64.encodeWithTag(writer, 8, value.audio_size)
        UINT32.encodeWithTag(writer, 9, value.photo_groups_count)
        FIXED64.encodeWithTag(writer, 10, value.photo_size)
        UINT32.encodeWithTag(writer, 11, value.other_groups_count)
        FIXED64.encodeWithTag(writer, 12, value.other_size)
        UINT32.encodeWithTag(writer, 13, value.documents_groups_count)
        FIXED64.encodeWithTag(writer, 14, value.documents_size)
        // The unknown bytes go last, so a field that arrived in the middle of the input moves to
        // the end after re-encoding. Protobuf readers accept fields in any order.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null, so a tag missing from the input stays null instead of taking a
      // default such as 0.
      override fun decode(reader: ProtoReader): DuplicatesInfo {
        var bundle_groups_count: Int? = null
        var bundle_size: Long? = null
        var folder_groups_count: Int? = null
        var folder_size: Long? = null
        var video_groups_count: Int? = null
        var video_size: Long? = null
        var audio_groups_count: Int? = null
        var audio_size: Long? = null
        var photo_groups_count: Int? = null
        var photo_size: Long? = null
        var other_groups_count: Int? = null
        var other_size: Long? = null
        var documents_groups_count: Int? = null
        var documents_size: Long? = null
        // forEachTag calls the lambda once for each field in the input and returns the bytes
        // collected by readUnknownField. If a tag appears twice, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch must read with the same adapter that encode uses for that tag. A
            // mismatch, such as reading a fixed64 tag as a varint, would misread the bytes.
            1 -> bundle_groups_count = UINT32.decode(reader)
            2 -> bundle_size = FIXED64.decode(reader)
            3 -> folder_groups_count = UINT32.decode(reader)
            4 -> folder_size = FIXED64.decode(reader)
            5 -> video_groups_count = UINT32.decode(reader)
            6 -> video_size = FIXED64.decode(reader)
            7 -> audio_groups_count = UINT32.decode(reader)
            8 -> audio_size = FIXED64.decode(reader)
            9 -> photo_groups_count = UINT32.decode(reader)
            10 -> photo_size = FIXED64.decode(reader)
            11 -> other_groups_count = UINT32.decode(reader)
            12 -> other_size = FIXED64.decode(reader)
            13 -> documents_groups_count = UINT32.decode(reader)
            14 -> documents_size = FIXED64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this mapping immune to changes in the constructor's parameter
        // order, unlike the positional calls in copy and build.
        return DuplicatesInfo(
          bundle_groups_count = bundle_groups_count,
          bundle_size = bundle_size,
          folder_groups_count = folder_groups_count,
          folder_size = folder_size,
          video_groups_count = video_groups_count,
          video_size = video_size,
          audio_groups_count = audio_groups_count,
          audio_size = audio_size,
          photo_groups_count = photo_groups_count,
          photo_size = photo_size,
          other_groups_count = other_groups_count,
          other_size = other_size,
          documents_groups_count = documents_groups_count,
          documents_size = documents_size,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. All fourteen known counts and sizes are kept, because
      // none of them is marked as redacted.
      override fun redact(value: DuplicatesInfo): DuplicatesInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version at 0, so a serialized form written earlier still matches on
     * deserialization as long as this value is unchanged.
     */
    private const val serialVersionUID: Long = 0L
  }
}
