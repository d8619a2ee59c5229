/*
 * Holds six optional 32-bit counters about an update run as an immutable Wire protobuf message
 * that follows proto2 rules. The companion ADAPTER turns the message into bytes and back. Encode
 * writes tags 1 to 6 in order and then any unknown bytes. Decode fills local variables tag by tag
 * and builds one instance at the end. Builder and newBuilder give a mutable path, and copy changes
 * fields in one step; all of them carry unknownFields along, so tags this class does not know
 * survive a read and a rewrite.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each null field means the tag was absent. unknownFields holds the raw bytes of any tag other
 * than 1 to 6 and is handed to Message together with ADAPTER.
 */
class DiffUpdateStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val total_downloaded_size: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val total_processed_files: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val diff_updated_files: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val full_updated_files: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val up_to_date_files: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val deleted_files: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DiffUpdateStats, DiffUpdateStats.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * untouched builder gives an instance equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().apply {
    total_downloaded_size = this@DiffUpdateStats.total_downloaded_size
    total_processed_files = this@DiffUpdateStats.total_processed_files
    diff_updated_files = this@DiffUpdateStats.diff_updated_files
    full_updated_files = this@DiffUpdateStats.full_updated_files
    up_to_date_files = this@DiffUpdateStats.up_to_date_files
    deleted_files = this@DiffUpdateStats.deleted_files
    addUnknownFields(unknownFields)
  }

  /**
   * The named defaults take the current values, so copy(deleted_files = 0) changes one counter and
   * keeps the rest, unknownFields included; the original instance is not modified.
   */
  public fun copy(
    total_downloaded_size: Int? = this.total_downloaded_size,
    total_processed_files: Int? = this.total_processed_files,
    diff_updated_files: Int? = this.diff_updated_files,
    full_updated_files: Int? = this.full_updated_files,
    up_to_date_files: Int? = this.up_to_date_files,
    deleted_files: Int? = this.deleted_files,
    unknownFields: ByteString = this.unknownFields,
  ): DiffUpdateStats = DiffUpdateStats(total_downloaded_size, total_processed_files,
      diff_updated_files, full_updated_files, up_to_date_files, deleted_files, unknownFields)

  /**
   * unknownFields counts toward equality, so two messages with the same six counters differ if one
   * of them was decoded with an extra tag.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiffUpdateStats) return false
    if (unknownFields != other.unknownFields) return false
    if (total_downloaded_size != other.total_downloaded_size) return false
    if (total_processed_files != other.total_processed_files) return false
    if (diff_updated_files != other.diff_updated_files) return false
    if (full_updated_files != other.full_updated_files) return false
    if (up_to_date_files != other.up_to_date_files) return false
    if (deleted_files != other.deleted_files) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field, with null adding 0. For example, starting from unknown-bytes hash u,
   * total_downloaded_size = 5 with the rest null gives (u*37+5)*37^5.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (total_downloaded_size?.hashCode() ?: 0)
      result = result * 37 + (total_processed_files?.hashCode() ?: 0)
      result = result * 37 + (diff_updated_files?.hashCode() ?: 0)
      result = result * 37 + (full_updated_files?.hashCode() ?: 0)
      result = result * 37 + (up_to_date_files?.hashCode() ?: 0)
      result = result * 37 + (deleted_files?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, in declaration order. For example, deleted_files = 2 alone
   * prints DiffUpdateStats{deleted_files=2}, and all null prints DiffUpdateStats{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (total_downloaded_size != null) result +=
        """total_downloaded_size=$total_downloaded_size"""
    if (total_processed_files != null) result +=
        """total_processed_files=$total_processed_files"""
    if (diff_updated_files != null) result += """diff_updated_files=$diff_updated_files"""
    if (full_updated_files != null) result += """full_updated_files=$full_updated_files"""
    if (up_to_date_files != null) result += """up_to_date_files=$up_to_date_files"""
    if (deleted_files != null) result += """deleted_files=$deleted_files"""
    return result.joinToString(prefix = "DiffUpdateStats{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart with public fields: set any subset of them, then call build(), which also
   * collects unknown fields added through addUnknownFields.
   */
  public class Builder : Message.Builder<DiffUpdateStats, Builder>() {
    @JvmField
    public var total_downloaded_size: Int? = null

    @JvmField
    public var total_processed_files: Int? = null

    @JvmField
    public var diff_updated_files: Int? = null

    @JvmField
    public var full_updated_files: Int? = null

    @JvmField
    public var up_to_date_files: Int? = null

    @JvmField
    public var deleted_files: Int? = null

    public override fun build(): DiffUpdateStats = DiffUpdateStats(
      total_downloaded_size = total_downloaded_size,
      total_processed_files = total_processed_files,
      diff_updated_files = diff_updated_files,
      full_updated_files = full_updated_files,
      up_to_date_files = up_to_date_files,
      deleted_files = deleted_files,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DiffUpdateStats> = object : ProtoAdapter<DiffUpdateStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiffUpdateStats::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.DiffUpdateStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode exactly: each counter adds the size of its tag and varint, a null adds
      // 0, and the unknown bytes count in full.
      public override fun encodedSize(value: DiffUpdateStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.total_downloaded_size)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_processed_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.diff_updated_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.full_updated_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.up_to_date_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.deleted_files)
        return size
      }

      // Known fields go out in tag order and the stored unknown bytes are appended after them, so
      // re-encoding a decoded message may reorder tags but keeps their contents.
      public override fun encode(writer: ProtoWriter, value: DiffUpdateStats): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.total_downloaded_size)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_processed_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.diff_updated_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.full_updated_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.up_to_date_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.deleted_files)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. A repeated tag overwrites the earlier value, so the
      // last one wins. Any tag outside 1 to 6 is kept by readUnknownField, and forEachTag returns
      // those bytes.
      public override fun decode(reader: ProtoReader): DiffUpdateStats {
        var total_downloaded_size: Int? = null
        var total_processed_files: Int? = null
        var diff_updated_files: Int? = null
        var full_updated_files: Int? = null
        var up_to_date_files: Int? = null
        var deleted_files: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> total_downloaded_size = ProtoAdapter.INT32.decode(reader)
            2 -> total_processed_files = ProtoAdapter.INT32.decode(reader)
            3 -> diff_updated_files = ProtoAdapter.INT32.decode(reader)
            4 -> full_updated_files = ProtoAdapter.INT32.decode(reader)
            5 -> up_to_date_files = ProtoAdapter.INT32.decode(reader)
            6 -> deleted_files = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiffUpdateStats(
          total_downloaded_size = total_downloaded_size,
          total_processed_files = total_processed_files,
          diff_updated_files = diff_updated_files,
          full_updated_files = full_updated_files,
          up_to_date_files = up_to_date_files,
          deleted_files = deleted_files,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction keeps all six counters and only drops the
      // unknown bytes.
      public override fun redact(value: DiffUpdateStats): DiffUpdateStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
