/*
 * Holds one folder entry, an AvastFolder enum value plus a size_mb count, as an immutable proto2
 * message that Wire serializes through the ADAPTER in the companion. Decoding walks the tags,
 * fills locals and builds the instance. Encoding writes fields 1 and 2 and then replays any
 * unknown bytes, so data from newer schemas survives a round trip. Builder and copy both carry
 * unknownFields along, while redact drops them.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class FolderInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wininternal.AvastFolder#ADAPTER",
  )
  public val folder: AvastFolder? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  public val size_mb: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FolderInfo, FolderInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.folder = folder
    builder.size_mb = size_mb
    // Unknown fields are copied so that a message built from this builder re-emits bytes the
    // decoder did not recognize.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    folder: AvastFolder? = this.folder,
    size_mb: Int? = this.size_mb,
    unknownFields: ByteString = this.unknownFields,
  ): FolderInfo = FolderInfo(folder, size_mb, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FolderInfo) return false
    // Unknown bytes take part in equality, so two messages with equal folder and size_mb still
    // differ if one carries extra unrecognized fields.
    if (unknownFields != other.unknownFields) return false
    if (folder != other.folder) return false
    if (size_mb != other.size_mb) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a hash that really comes out as zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (folder?.hashCode() ?: 0)
      result = result * 37 + (size_mb?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (folder != null) result += """folder=$folder"""
    if (size_mb != null) result += """size_mb=$size_mb"""
    // Null fields are omitted, so a message with only size_mb = 5 prints as FolderInfo{size_mb=5}.
    return result.joinToString(prefix = "FolderInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<FolderInfo, Builder>() {
    @JvmField
    public var folder: AvastFolder? = null

    @JvmField
    public var size_mb: Int? = null

    override fun build(): FolderInfo = FolderInfo(folder, size_mb, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FolderInfo> = object : ProtoAdapter<FolderInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FolderInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.FolderInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: FolderInfo): Int {
        var size = value.unknownFields.size
        size += AvastFolder.ADAPTER.encodedSizeWithTag(1, value.folder)
        // Null fields add nothing, while size_mb = 300 costs one key byte plus a two-byte varint,
        // 3 bytes in all.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.size_mb)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FolderInfo) {
        AvastFolder.ADAPTER.encodeWithTag(writer, 1, value.folder)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.size_mb)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FolderInfo {
        var folder: AvastFolder? = null
        var size_mb: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              folder = AvastFolder.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching AvastFolder constant is kept as an unknown varint
              // under tag 1 instead of failing the whole decode. In that case folder keeps its
              // previous value, or null if there is none.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 values above Int.MAX_VALUE land in the signed Int as negatives, so 4294967295
            // reads as -1. If the tag repeats, the later value overwrites the earlier one.
            2 -> size_mb = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FolderInfo(
          folder = folder,
          size_mb = size_mb,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: FolderInfo): FolderInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
