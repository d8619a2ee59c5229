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

class StorageInfoV26(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val code_bytes: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val data_bytes: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val cache_bytes: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StorageInfoV26, StorageInfoV26.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code_bytes = code_bytes
    builder.data_bytes = data_bytes
    builder.cache_bytes = cache_bytes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality. Two instances decoded from inputs with different extra
   * fields are unequal even when all three counts match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StorageInfoV26) return false
    if (unknownFields != other.unknownFields) return false
    if (code_bytes != other.code_bytes) return false
    if (data_bytes != other.data_bytes) return false
    if (cache_bytes != other.cache_bytes) return false
    return true
  }

  /**
   * Cached after the first call. With no unknown bytes, the result depends only on the three
   * counts, mixed as result * 37 + hash, with nulls adding 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code_bytes?.hashCode() ?: 0)
      result = result * 37 + (data_bytes?.hashCode() ?: 0)
      result = result * 37 + (cache_bytes?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With only data_bytes = 4096 set, this yields StorageInfoV26{data_bytes=4096}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (code_bytes != null) result += """code_bytes=$code_bytes"""
    if (data_bytes != null) result += """data_bytes=$data_bytes"""
    if (cache_bytes != null) result += """cache_bytes=$cache_bytes"""
    return result.joinToString(prefix = "StorageInfoV26{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance in which omitted arguments keep the current values, so copy() with no
   * arguments gives an equal message.
   */
  public fun copy(
    code_bytes: Long? = this.code_bytes,
    data_bytes: Long? = this.data_bytes,
    cache_bytes: Long? = this.cache_bytes,
    unknownFields: ByteString = this.unknownFields,
  ): StorageInfoV26 = StorageInfoV26(code_bytes, data_bytes, cache_bytes, unknownFields)

  public class Builder : Message.Builder<StorageInfoV26, Builder>() {
    @JvmField
    public var code_bytes: Long? = null

    @JvmField
    public var data_bytes: Long? = null

    @JvmField
    public var cache_bytes: Long? = null

    // Unknown bytes come from buildUnknownFields, so a builder taken from newBuilder carries them
    // into the new message.
    public override fun build(): StorageInfoV26 = StorageInfoV26(code_bytes, data_bytes,
        cache_bytes, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StorageInfoV26> = object : ProtoAdapter<StorageInfoV26>(
      FieldEncoding.LENGTH_DELIMITED, 
      StorageInfoV26::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.StorageInfoV26", 
      Syntax.PROTO_2, 
      null
    ) {
      // Kept in step with encode. cache_bytes = 1000 adds a key byte and a two-byte varint, 3
      // bytes in all, and nulls add nothing.
      public override fun encodedSize(value: StorageInfoV26): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.code_bytes)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.data_bytes)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.cache_bytes)
        return size
      }

      // Null counts are skipped. The unknown bytes go last, after the three known tags.
      public override fun encode(writer: ProtoWriter, value: StorageInfoV26) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.data_bytes)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cache_bytes)
        writer.writeBytes(value.unknownFields)
      }

      // Any tag other than 1 to 3 falls through to readUnknownField and survives a later encode. A
      // repeated tag overwrites the earlier value.
      public override fun decode(reader: ProtoReader): StorageInfoV26 {
        var code_bytes: Long? = null
        var data_bytes: Long? = null
        var cache_bytes: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code_bytes = ProtoAdapter.INT64.decode(reader)
            2 -> data_bytes = ProtoAdapter.INT64.decode(reader)
            3 -> cache_bytes = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StorageInfoV26(
          code_bytes = code_bytes,
          data_bytes = data_bytes,
          cache_bytes = cache_bytes,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown bytes and returns the three counts unchanged.
      public override fun redact(value: StorageInfoV26): StorageInfoV26 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
