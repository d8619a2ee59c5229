/*
 * Holds an optional pair of strings, file_info under tag 1 and file_hash under tag 2, as an
 * immutable proto2 message, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. Instances come from the constructor, copy, Builder.build or ADAPTER.decode,
 * which all end in the same constructor. Tags the reader does not know are kept as raw bytes in
 * unknownFields and written back after the known fields, so a decode and encode round trip keeps
 * them. Equality, hashing and builder copies all include unknownFields.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FileInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val file_info: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val file_hash: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets both fields and the unknown bytes, so calling build() on an unchanged builder
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.file_info = file_info
    builder.file_hash = file_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    file_info: String? = this.file_info,
    file_hash: String? = this.file_hash,
    unknownFields: ByteString = this.unknownFields
  ): FileInfo = FileInfo(file_info, file_hash, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (file_info != other.file_info) return false
    if (file_hash != other.file_hash) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
    // hash really is 0 is recomputed on every call; the value is (unknownFields hash * 37 +
    // file_info hash) * 37 + file_hash hash, with a null field counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_info?.hashCode() ?: 0)
      result = result * 37 + (file_hash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with both fields null prints as FileInfo{}.
    if (file_info != null) result += """file_info=${sanitize(file_info)}"""
    if (file_hash != null) result += """file_hash=${sanitize(file_hash)}"""
    return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FileInfo, Builder>() {
    @JvmField
    var file_info: String? = null

    @JvmField
    var file_hash: String? = null

    override fun build(): FileInfo = FileInfo(
      file_info = file_info,
      file_hash = file_hash,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.FileInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: FileInfo): Int {
        var size = value.unknownFields.size
        // A null value sizes to 0, so an absent field adds nothing; file_info "ab" adds one key
        // byte, one length byte and two data bytes, 4 in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_hash)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_hash)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileInfo {
        var file_info: String? = null
        var file_hash: String? = null
        // forEachTag reads tags until the message ends and returns the bytes of the skipped ones;
        // if tag 1 or 2 appears twice, the later value overwrites the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_info = ProtoAdapter.STRING.decode(reader)
            2 -> file_hash = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileInfo(
          file_info = file_info,
          file_hash = file_hash,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; both strings pass through redaction unchanged.
      override fun redact(`value`: FileInfo): FileInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
