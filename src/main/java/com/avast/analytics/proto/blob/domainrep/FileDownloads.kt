/*
 * Records a download count and a last_download value for a file, both required unsigned 64-bit
 * numbers, as an immutable proto2 message. ADAPTER encodes tag 1 then tag 2, followed by any
 * unknown bytes kept from an earlier decode. decode rejects input that lacks either tag, and
 * Builder.build rejects a builder with either field unset, so every instance carries both values.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both values are uint64 held in a signed Long, so wire values at or above 9223372036854775808
 * read back as negative: 18446744073709551615 becomes -1.
 */
class FileDownloads(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  public val count: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  public val last_download: Long,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FileDownloads, FileDownloads.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps last_download to the Builder's lastDownload and copies unknown fields, so they are
   * re-encoded after a round trip through the Builder.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.count = count
    builder.lastDownload = last_download
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same count and last_download
   * can still be unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileDownloads) return false
    if (unknownFields != other.unknownFields) return false
    if (count != other.count) return false
    if (last_download != other.last_download) return false
    return true
  }

  /**
   * The hash is cached in the base class field. A true result of 0 is indistinguishable from not
   * computed, so it is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + count.hashCode()
      result = result * 37 + last_download.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """count=$count"""
    result += """last_download=$last_download"""
    return result.joinToString(prefix = "FileDownloads{", separator = ", ", postfix = "}")
  }

  public fun copy(
    count: Long = this.count,
    last_download: Long = this.last_download,
    unknownFields: ByteString = this.unknownFields
  ): FileDownloads = FileDownloads(count, last_download, unknownFields)





  /**
   * Nullable fields record whether each value was set. build checks count first, and its error for
   * the second field uses the wire name last_download rather than the property name lastDownload.
   */
  public class Builder : Message.Builder<FileDownloads, Builder>() {
    @JvmField
    public var count: Long? = null

    @JvmField
    public var lastDownload: Long? = null

    public override fun build(): FileDownloads =
        FileDownloads(
          count = count ?: throw missingRequiredFields(count, "count"),
          last_download = lastDownload ?: throw missingRequiredFields(lastDownload, "last_download"),
          unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField

    public val ADAPTER: ProtoAdapter<FileDownloads> = object : ProtoAdapter<FileDownloads>(
      FieldEncoding.LENGTH_DELIMITED,
      FileDownloads::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.FileDownloads",
      Syntax.PROTO_2,
      null
    ) {
      // Example: count 300 takes one tag byte and two varint bytes, and last_download 1 takes two
      // bytes. That gives 5 bytes plus any unknown bytes.
      public override fun encodedSize(`value`: FileDownloads): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.last_download)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FileDownloads) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.last_download)
        // Unknown bytes always come after the known fields, whatever their position in the decoded
        // input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FileDownloads {
        var count: Long? = null
        var last_download: Long? = null
        // A repeated tag overwrites the earlier value. Other tags are kept as raw unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> count = ProtoAdapter.UINT64.decode(reader)
            2 -> last_download = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Missing tags throw here instead of producing 0, so a decoded message always carries both
        // values.
        return FileDownloads(
          count = count ?: throw missingRequiredFields(count, "count"),
          last_download = last_download ?: throw missingRequiredFields(last_download, "last_download"),
          unknownFields = unknownFields
        )
      }

      // Redaction keeps count and last_download and only clears the unknown fields.
      public override fun redact(`value`: FileDownloads): FileDownloads =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
