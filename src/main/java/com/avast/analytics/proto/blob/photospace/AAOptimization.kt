/*
 * Holds two optional 32-bit counts as an immutable proto2 message and converts them to and from
 * protobuf bytes through the companion ADAPTER. Changes go through newBuilder or copy. Both carry
 * the retained unknown fields along, so tags this class does not read survive a decode-then-encode
 * round trip. A null count counts as absent in every method.
 */
package com.avast.analytics.proto.blob.photospace

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class AAOptimization(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val files_optimized: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val files_deleted: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AAOptimization, AAOptimization.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both counts and the retained unknown bytes, so building the untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.files_optimized = files_optimized
    builder.files_deleted = files_deleted
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so equal counts with different preserved extra bytes
   * still compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AAOptimization) return false
    if (unknownFields != other.unknownFields) return false
    if (files_optimized != other.files_optimized) return false
    if (files_deleted != other.files_deleted) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A hash
   * that really is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (files_optimized?.hashCode() ?: 0)
      result = result * 37 + (files_deleted?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null counts, so files_optimized = 3 with files_deleted unset prints
   * AAOptimization{files_optimized=3}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (files_optimized != null) result += """files_optimized=$files_optimized"""
    if (files_deleted != null) result += """files_deleted=$files_deleted"""
    return result.joinToString(prefix = "AAOptimization{", separator = ", ", postfix = "}")
  }

  fun copy(
    files_optimized: Int? = this.files_optimized,
    files_deleted: Int? = this.files_deleted,
    unknownFields: ByteString = this.unknownFields
  ): AAOptimization = AAOptimization(files_optimized, files_deleted, unknownFields)

  class Builder : Message.Builder<AAOptimization, Builder>() {
    @JvmField
    var files_optimized: Int? = null

    @JvmField
    var files_deleted: Int? = null

    override fun build(): AAOptimization = AAOptimization(files_optimized, files_deleted,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AAOptimization> = object : ProtoAdapter<AAOptimization>(
      FieldEncoding.LENGTH_DELIMITED, 
      AAOptimization::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.photospace.AAOptimization", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes. files_optimized = 3 costs one tag byte and one varint byte,
      // 2 in all, and a null count adds nothing.
      override fun encodedSize(value: AAOptimization): Int {
        var size = value.unknownFields.size
        size += INT32.encodedSizeWithTag(1, value.files_optimized)
        size += INT32.encodedSizeWithTag(2, value.files_deleted)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AAOptimization) {
        INT32.encodeWithTag(writer, 1, value.files_optimized)
        INT32.encodeWithTag(writer, 2, value.files_deleted)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag overwrites the earlier value. Tags other than 1 and 2 are kept in
      // unknownFields rather than dropped.
      override fun decode(reader: ProtoReader): AAOptimization {
        var files_optimized: Int? = null
        var files_deleted: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> files_optimized = INT32.decode(reader)
            2 -> files_deleted = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AAOptimization(
          files_optimized = files_optimized,
          files_deleted = files_deleted,
          unknownFields = unknownFields
        )
      }

      // No count is marked sensitive, so redaction only discards the unknown bytes.
      override fun redact(value: AAOptimization): AAOptimization = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
