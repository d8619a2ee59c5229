/*
 * Defines a proto2 protocol-buffer message that records statistics about one update: the base and
 * target version strings, a total time, a total size, and counts of updated, patched, fully
 * updated, retained and deleted files. Instances are immutable and are made through the
 * constructor, copy() or the nested Builder. The companion ADAPTER turns instances into wire bytes
 * and back. encodedSize and encode must agree field for field. Tags it does not recognise are kept
 * as raw bytes in unknownFields, so they survive a decode and re-encode round trip.
 */
package com.avast.analytics.proto.blob.ams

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

/**
 * Every field is nullable and defaults to null; null means the field is absent and nothing is
 * written for it. unknownFields holds the encoded bytes of any tags other than 1 to 9.
 */
class UpdateStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val update_base_version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val update_target_version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val total_update_time: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val total_update_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val total_updated_files: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val patched_files: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val full_updated_files: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val retained_files: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val deleted_files: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateStatistics,
UpdateStatistics.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so calling build()
   * straight away gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.update_base_version = update_base_version
    builder.update_target_version = update_target_version
    builder.total_update_time = total_update_time
    builder.total_update_size = total_update_size
    builder.total_updated_files = total_updated_files
    builder.patched_files = patched_files
    builder.full_updated_files = full_updated_files
    builder.retained_files = retained_files
    builder.deleted_files = deleted_files
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(patched_files = 3) changes only that
   * field and keeps the unknown fields.
   */
  fun copy(
    update_base_version: String? = this.update_base_version,
    update_target_version: String? = this.update_target_version,
    total_update_time: Int? = this.total_update_time,
    total_update_size: Long? = this.total_update_size,
    total_updated_files: Int? = this.total_updated_files,
    patched_files: Int? = this.patched_files,
    full_updated_files: Int? = this.full_updated_files,
    retained_files: Int? = this.retained_files,
    deleted_files: Int? = this.deleted_files,
    unknownFields: ByteString = this.unknownFields
  ): UpdateStatistics = UpdateStatistics(update_base_version, update_target_version,
      total_update_time, total_update_size, total_updated_files, patched_files, full_updated_files,
      retained_files, deleted_files, unknownFields)

  /**
   * Unknown-field bytes are compared first, so two messages with identical known fields are still
   * unequal if one of them carried extra unrecognised tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (update_base_version != other.update_base_version) return false
    if (update_target_version != other.update_target_version) return false
    if (total_update_time != other.total_update_time) return false
    if (total_update_size != other.total_update_size) return false
    if (total_updated_files != other.total_updated_files) return false
    if (patched_files != other.patched_files) return false
    if (full_updated_files != other.full_updated_files) return false
    if (retained_files != other.retained_files) return false
    if (deleted_files != other.deleted_files) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the base class's hashCode slot; a null field adds 0
   * after each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a message whose real hash is 0 is recomputed on every
    // call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (update_base_version?.hashCode() ?: 0)
      result = result * 37 + (update_target_version?.hashCode() ?: 0)
      result = result * 37 + (total_update_time?.hashCode() ?: 0)
      result = result * 37 + (total_update_size?.hashCode() ?: 0)
      result = result * 37 + (total_updated_files?.hashCode() ?: 0)
      result = result * 37 + (patched_files?.hashCode() ?: 0)
      result = result * 37 + (full_updated_files?.hashCode() ?: 0)
      result = result * 37 + (retained_files?.hashCode() ?: 0)
      result = result * 37 + (deleted_files?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, passing the strings through sanitize; unknown fields never appear,
   * so a message with every field null prints as UpdateStatistics{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (update_base_version != null) result += """update_base_version=${sanitize(update_base_version)}"""
    if (update_target_version != null) result += """update_target_version=${sanitize(update_target_version)}"""
    if (total_update_time != null) result += """total_update_time=$total_update_time"""
    if (total_update_size != null) result += """total_update_size=$total_update_size"""
    if (total_updated_files != null) result += """total_updated_files=$total_updated_files"""
    if (patched_files != null) result += """patched_files=$patched_files"""
    if (full_updated_files != null) result += """full_updated_files=$full_updated_files"""
    if (retained_files != null) result += """retained_files=$retained_files"""
    if (deleted_files != null) result += """deleted_files=$deleted_files"""
    return result.joinToString(prefix = "UpdateStatistics{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart of the message whose public fields can be set in any order before
   * build().
   */
  class Builder : Message.Builder<UpdateStatistics, Builder>() {
    @JvmField
    var update_base_version: String? = null

    @JvmField
    var update_target_version: String? = null

    @JvmField
    var total_update_time: Int? = null

    @JvmField
    var total_update_size: Long? = null

    @JvmField
    var total_updated_files: Int? = null

    @JvmField
    var patched_files: Int? = null

    @JvmField
    var full_updated_files: Int? = null

    @JvmField
    var retained_files: Int? = null

    @JvmField
    var deleted_files: Int? = null

    /**
     * Does no validation, because every field is optional; the unknown fields gathered by the base
     * builder are attached to the new message.
     */
    override fun build(): UpdateStatistics = UpdateStatistics(update_base_version,
        update_target_version, total_update_time, total_update_size, total_updated_files,
        patched_files, full_updated_files, retained_files, deleted_files, buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when this message is nested inside another. PROTO_2
     * means that presence is tracked through null rather than through default values.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateStatistics> = object : ProtoAdapter<UpdateStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateStatistics::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.UpdateStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the byte count that encode writes. For a null value,
      // encodedSizeWithTag contributes 0. For example, total_update_time = 5 costs 2 bytes: one
      // key byte, since (3 << 3) | 0 = 24 fits in one varint byte, plus one byte for the value 5.
      override fun encodedSize(value: UpdateStatistics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.update_base_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.update_target_version)
        // INT32 values are varints, so a negative count or time is sign-extended and always takes
        // 10 bytes, not 4.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_update_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.total_update_size)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.total_updated_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.patched_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.full_updated_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.retained_files)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.deleted_files)
        return size
      }

      // Writes the known tags in ascending order and then appends the unknown bytes verbatim, so
      // re-encoding a decoded message moves the unrecognised fields after the known ones.
      override fun encode(writer: ProtoWriter, value: UpdateStatistics) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.update_base_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.update_target_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_update_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.total_update_size)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.total_updated_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.patched_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.full_updated_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.retained_files)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.deleted_files)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts as null and stays null unless its tag appears. If a tag appears more
      // than once, the last value read wins.
      override fun decode(reader: ProtoReader): UpdateStatistics {
        var update_base_version: String? = null
        var update_target_version: String? = null
        var total_update_time: Int? = null
        var total_update_size: Long? = null
        var total_updated_files: Int? = null
        var patched_files: Int? = null
        var full_updated_files: Int? = null
        var retained_files: Int? = null
        var deleted_files: Int? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // stored for unrecognised tags; those bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> update_base_version = ProtoAdapter.STRING.decode(reader)
            2 -> update_target_version = ProtoAdapter.STRING.decode(reader)
            3 -> total_update_time = ProtoAdapter.INT32.decode(reader)
            4 -> total_update_size = ProtoAdapter.INT64.decode(reader)
            5 -> total_updated_files = ProtoAdapter.INT32.decode(reader)
            6 -> patched_files = ProtoAdapter.INT32.decode(reader)
            7 -> full_updated_files = ProtoAdapter.INT32.decode(reader)
            8 -> retained_files = ProtoAdapter.INT32.decode(reader)
            9 -> deleted_files = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local variable to its constructor parameter, so the order of
        // the locals does not matter.
        return UpdateStatistics(
          update_base_version = update_base_version,
          update_target_version = update_target_version,
          total_update_time = total_update_time,
          total_update_size = total_update_size,
          total_updated_files = total_updated_files,
          patched_files = patched_files,
          full_updated_files = full_updated_files,
          retained_files = retained_files,
          deleted_files = deleted_files,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown-field bytes; no field here is marked as redacted, so
      // every known value, the version strings included, is kept.
      override fun redact(value: UpdateStatistics): UpdateStatistics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version of 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
