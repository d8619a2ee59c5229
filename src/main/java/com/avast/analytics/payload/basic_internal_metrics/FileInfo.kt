/*
 * Holds an optional string type and an optional size under tags 1 and 2, and converts them to and
 * from protobuf bytes through the companion ADAPTER. The message is immutable: changes go through
 * copy, or through newBuilder and Builder.build. Unrecognised tags are kept in unknownFields, so
 * they survive a decode followed by an encode.
 */
package com.avast.analytics.payload.basic_internal_metrics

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

class FileInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val type: String? = null,
  /** File size */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val size: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes, so an unchanged build() returns a message equal to
   * this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.size = size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileInfo) return false
    // Unknown bytes take part in equality, so otherwise identical messages with different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (size != other.size) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet
    var result = super.hashCode
    // Uses the same cached scheme: 37 times the running value plus each field's hash, with 0 for a
    // null field, stored once the result is non-zero.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // type is passed through Wire's sanitize helper before it is printed, while size is printed as
    // it is. Null fields are left out, giving FileInfo{} when neither field is set.
    if (type != null) result += "type=${sanitize(type)}"
    if (size != null) result += "size=$size"
    return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including the unknown bytes.
   */
  fun copy(
    type: String? = this.type,
    size: Long? = this.size,
    unknownFields: ByteString = this.unknownFields,
  ): FileInfo = FileInfo(type, size, unknownFields)

  class Builder : Message.Builder<FileInfo, Builder>() {
    @JvmField
    var type: String? = null

    @JvmField
    var size: Long? = null

    override fun build(): FileInfo {
      return FileInfo(
        type = type,
        size = size,
        unknownFields = buildUnknownFields(),
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.FileInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: FileInfo): Int {
        var size = value.unknownFields.size
        // A string costs a tag byte, a varint length and its UTF-8 bytes. For example, type "exe"
        // adds 1 + 1 + 3 = 5 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        // UINT64 writes the Long as an unsigned varint. A size of 300 takes 2 bytes plus 1 tag
        // byte, for 3 in total, and a negative Long takes the full 10 varint bytes plus the tag.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.size)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.size)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileInfo {
        var type: String? = null
        var size: Long? = null
        // Tags other than 1 and 2 are kept as raw bytes, and a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> size = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileInfo(
          type = type,
          size = size,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; type and size remain unchanged.
      override fun redact(value: FileInfo): FileInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
