/*
 * Describes one antivirus tool's result as an immutable proto2 message with four optional fields:
 * tool name, detection string, tool version and a 64-bit last-update value. The companion ADAPTER
 * encodes and decodes the message, Builder assembles it field by field, and copy() or newBuilder()
 * derive changed instances. Tags that the decoder does not recognise are kept in unknownFields and
 * written back on encode, so data passes through unchanged. Nulls stand for absent fields
 * everywhere: in equality, hashing, text output and sizing.
 */
package com.avast.analytics.proto.blob.virustotalmeta

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Report(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val av_tool: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val detection: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val av_version: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_update_date: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Report, Report.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with this message's field values and unknown bytes, so the caller only
   * needs to set what changes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.av_tool = av_tool
    builder.detection = detection
    builder.av_version = av_version
    builder.last_update_date = last_update_date
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Report) return false
    // Unknown bytes are compared first, and then each field in order. All must match for the
    // messages to be equal.
    if (unknownFields != other.unknownFields) return false
    if (av_tool != other.av_tool) return false
    if (detection != other.detection) return false
    if (av_version != other.av_version) return false
    if (last_update_date != other.last_update_date) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and then cached in the base class. Zero serves as the "not yet
    // computed" marker, so a hash that really is zero is recomputed on every call. Each step
    // multiplies by 37 and adds the field's hash, or 0 when the field is null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (av_tool?.hashCode() ?: 0)
      result = result * 37 + (detection?.hashCode() ?: 0)
      result = result * 37 + (av_version?.hashCode() ?: 0)
      result = result * 37 + (last_update_date?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (av_tool != null) result += "av_tool=${sanitize(av_tool)}"
    if (detection != null) result += "detection=${sanitize(detection)}"
    if (av_version != null) result += "av_version=${sanitize(av_version)}"
    // The Long is printed without sanitize, unlike the three string fields. Null fields are
    // skipped entirely.
    if (last_update_date != null) result += "last_update_date=$last_update_date"
    return result.joinToString(prefix = "Report{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value. Passing null clears that field in the new
   * instance.
   */
  fun copy(
    av_tool: String? = this.av_tool,
    detection: String? = this.detection,
    av_version: String? = this.av_version,
    last_update_date: Long? = this.last_update_date,
    unknownFields: ByteString = this.unknownFields
  ): Report = Report(av_tool, detection, av_version, last_update_date, unknownFields)

  /**
   * A mutable holder whose fields all start as null. build() reads them together with the
   * collected unknown bytes.
   */
  class Builder : Message.Builder<Report, Builder>() {
    @JvmField
    var av_tool: String? = null

    @JvmField
    var detection: String? = null

    @JvmField
    var av_version: String? = null

    @JvmField
    var last_update_date: Long? = null

    /**
     * Build the {@link Report}.
     */
    override fun build(): Report = Report(
        av_tool = av_tool,
        detection = detection,
        av_version = av_version,
        last_update_date = last_update_date,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Report> = object : ProtoAdapter<Report>(
      FieldEncoding.LENGTH_DELIMITED, 
      Report::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.virustotalmeta.Report", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the key-plus-value size of each present field and the unknown bytes. For example, a
      // last_update_date of 1000 adds 3 bytes: 1 key byte for tag 4 and a 2-byte varint, because
      // 1000 lies between 128 and 16383. A negative value always takes a 10-byte varint.
      override fun encodedSize(value: Report): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.av_tool)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detection)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.av_version)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.last_update_date)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Report) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.av_tool)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detection)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.av_version)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.last_update_date)
        // Known fields go first in tag order, and the saved unknown bytes follow them unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Report {
        var av_tool: String? = null
        var detection: String? = null
        var av_version: String? = null
        var last_update_date: Long? = null
        // Every tag up to the end of the message is visited. Tags other than 1 to 4 are skipped
        // and collected, and the collected bytes become the returned ByteString. A repeated tag
        // overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> av_tool = ProtoAdapter.STRING.decode(reader)
            2 -> detection = ProtoAdapter.STRING.decode(reader)
            3 -> av_version = ProtoAdapter.STRING.decode(reader)
            4 -> last_update_date = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields that never appeared stay null, so a zero-length input decodes to a Report with
        // every field null.
        return Report(
          av_tool = av_tool,
          detection = detection,
          av_version = av_version,
          last_update_date = last_update_date,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. The four known fields, including detection and the
      // tool strings, are copied over unchanged.
      override fun redact(value: Report): Report = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
