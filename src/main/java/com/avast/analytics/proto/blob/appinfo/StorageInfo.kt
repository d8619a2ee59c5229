/*
 * Holds eight optional 64-bit size counts as a proto2 message and converts them to and from
 * protobuf bytes through the Wire runtime. An instance comes from the constructor, from
 * Builder.build or from the companion ADAPTER's decode. It leaves through encode, which writes the
 * known fields by tag and then appends any bytes whose tags decode did not handle. Instances are
 * immutable, and newBuilder and copy produce changed versions. A null field means the value was
 * absent, not zero.
 */
package com.avast.analytics.proto.blob.appinfo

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
 * Each property maps to one protobuf tag. encodedSize, encode and decode hard-code the same tag
 * numbers, so a change to a tag or adapter here must be repeated there.
 */
class StorageInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val code_size: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val data_size: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val cache_size: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ext_code_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ext_data_size: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ext_cache_size: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ext_media_size: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val ext_obb_size: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StorageInfo, StorageInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the kept unknown bytes into a fresh mutable Builder, so building it at
   * once yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code_size = code_size
    builder.data_size = data_size
    builder.cache_size = cache_size
    builder.ext_code_size = ext_code_size
    builder.ext_data_size = ext_data_size
    builder.ext_cache_size = ext_cache_size
    builder.ext_media_size = ext_media_size
    builder.ext_obb_size = ext_obb_size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when the unknown bytes and all eight fields match. A null and a 0 differ, so an
   * absent count never equals a count of zero.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StorageInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (code_size != other.code_size) return false
    if (data_size != other.data_size) return false
    if (cache_size != other.cache_size) return false
    if (ext_code_size != other.ext_code_size) return false
    if (ext_data_size != other.ext_data_size) return false
    if (ext_cache_size != other.ext_cache_size) return false
    if (ext_media_size != other.ext_media_size) return false
    if (ext_obb_size != other.ext_obb_size) return false
    return true
  }

  /**
   * Computed once and cached in the base class's hashCode slot, where 0 marks "not yet computed",
   * so a message whose hash happens to be 0 is recomputed on every call. Each step folds in the
   * next field as result * 37 + fieldHash, with 0 for null, so field order changes the result.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code_size?.hashCode() ?: 0)
      result = result * 37 + (data_size?.hashCode() ?: 0)
      result = result * 37 + (cache_size?.hashCode() ?: 0)
      result = result * 37 + (ext_code_size?.hashCode() ?: 0)
      result = result * 37 + (ext_data_size?.hashCode() ?: 0)
      result = result * 37 + (ext_cache_size?.hashCode() ?: 0)
      result = result * 37 + (ext_media_size?.hashCode() ?: 0)
      result = result * 37 + (ext_obb_size?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. With code_size = 5 and cache_size = 7 the output is
   * StorageInfo{code_size=5, cache_size=7}, and with nothing set it is StorageInfo{}. Unknown
   * bytes are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (code_size != null) result += """code_size=$code_size"""
    if (data_size != null) result += """data_size=$data_size"""
    if (cache_size != null) result += """cache_size=$cache_size"""
    if (ext_code_size != null) result += """ext_code_size=$ext_code_size"""
    if (ext_data_size != null) result += """ext_data_size=$ext_data_size"""
    if (ext_cache_size != null) result += """ext_cache_size=$ext_cache_size"""
    if (ext_media_size != null) result += """ext_media_size=$ext_media_size"""
    if (ext_obb_size != null) result += """ext_obb_size=$ext_obb_size"""
    return result.joinToString(prefix = "StorageInfo{", separator = ", ", postfix = "}")
  }

  /**
   * An omitted argument keeps this message's value, including its unknown bytes. Passing null
   * clears a field.
   */
  public fun copy(
    code_size: Long? = this.code_size,
    data_size: Long? = this.data_size,
    cache_size: Long? = this.cache_size,
    ext_code_size: Long? = this.ext_code_size,
    ext_data_size: Long? = this.ext_data_size,
    ext_cache_size: Long? = this.ext_cache_size,
    ext_media_size: Long? = this.ext_media_size,
    ext_obb_size: Long? = this.ext_obb_size,
    unknownFields: ByteString = this.unknownFields,
  ): StorageInfo = StorageInfo(code_size, data_size, cache_size, ext_code_size, ext_data_size,
      ext_cache_size, ext_media_size, ext_obb_size, unknownFields)

  /**
   * Mutable counterpart for assembling a message field by field. Fields start null, and unknown
   * bytes are whatever was added through addUnknownFields, as newBuilder does.
   */
  public class Builder : Message.Builder<StorageInfo, Builder>() {
    @JvmField
    public var code_size: Long? = null

    @JvmField
    public var data_size: Long? = null

    @JvmField
    public var cache_size: Long? = null

    @JvmField
    public var ext_code_size: Long? = null

    @JvmField
    public var ext_data_size: Long? = null

    @JvmField
    public var ext_cache_size: Long? = null

    @JvmField
    public var ext_media_size: Long? = null

    @JvmField
    public var ext_obb_size: Long? = null

    // Snapshots the current values, so later changes to the builder do not affect the returned
    // message.
    public override fun build(): StorageInfo = StorageInfo(code_size, data_size, cache_size,
        ext_code_size, ext_data_size, ext_cache_size, ext_media_size, ext_obb_size,
        buildUnknownFields())
  }

  public companion object {
    /**
     * Codec for this message. LENGTH_DELIMITED means that, when nested in another message, it is
     * written as a length-prefixed block.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<StorageInfo> = object : ProtoAdapter<StorageInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      StorageInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.StorageInfo",
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes. Null fields add 0. A set field adds
      // a one-byte key plus its varint: code_size = 300 gives 1 + 2 = 3 bytes, and any negative
      // value costs 1 + 10.
      public override fun encodedSize(value: StorageInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.code_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.data_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.cache_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ext_code_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.ext_data_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.ext_cache_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.ext_media_size)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.ext_obb_size)
        return size
      }

      // Writes tags 1 to 8 in order and skips nulls, then writes the unknown bytes, so a decode
      // followed by an encode keeps fields this class does not handle.
      public override fun encode(writer: ProtoWriter, value: StorageInfo) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.data_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cache_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ext_code_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ext_data_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ext_cache_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.ext_media_size)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ext_obb_size)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. A tag seen twice keeps its last value. Tags outside 1
      // to 8 go through readUnknownField into the ByteString that forEachTag returns.
      public override fun decode(reader: ProtoReader): StorageInfo {
        var code_size: Long? = null
        var data_size: Long? = null
        var cache_size: Long? = null
        var ext_code_size: Long? = null
        var ext_data_size: Long? = null
        var ext_cache_size: Long? = null
        var ext_media_size: Long? = null
        var ext_obb_size: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code_size = ProtoAdapter.INT64.decode(reader)
            2 -> data_size = ProtoAdapter.INT64.decode(reader)
            3 -> cache_size = ProtoAdapter.INT64.decode(reader)
            4 -> ext_code_size = ProtoAdapter.INT64.decode(reader)
            5 -> ext_data_size = ProtoAdapter.INT64.decode(reader)
            6 -> ext_cache_size = ProtoAdapter.INT64.decode(reader)
            7 -> ext_media_size = ProtoAdapter.INT64.decode(reader)
            8 -> ext_obb_size = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StorageInfo(
          code_size = code_size,
          data_size = data_size,
          cache_size = cache_size,
          ext_code_size = ext_code_size,
          ext_data_size = ext_data_size,
          ext_cache_size = ext_cache_size,
          ext_media_size = ext_media_size,
          ext_obb_size = ext_obb_size,
          unknownFields = unknownFields
        )
      }

      // No field is marked sensitive, so redaction keeps all eight counts and drops only the
      // unknown bytes.
      public override fun redact(value: StorageInfo): StorageInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
