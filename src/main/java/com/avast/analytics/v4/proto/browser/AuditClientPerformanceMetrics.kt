/*
 * Holds two optional float averages, memory and CPU usage, as an immutable proto2 message and
 * converts it to and from wire bytes through the companion ADAPTER. decode fills tags 1 and 2 and
 * keeps any other tag as raw unknownFields. encode appends those bytes after the known fields, and
 * newBuilder, copy, equality and the cached hash all carry them.
 */
package com.avast.analytics.v4.proto.browser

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
 * A null average means its tag was absent; it is skipped when encoding and omitted by toString.
 */
class AuditClientPerformanceMetrics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val average_memory_usage: Float? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  val average_cpu_usage: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AuditClientPerformanceMetrics, AuditClientPerformanceMetrics.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies both averages and the unknown fields into a fresh Builder, so edited rebuilds keep
   * unrecognised data.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.average_memory_usage = average_memory_usage
    builder.average_cpu_usage = average_cpu_usage
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    average_memory_usage: Float? = this.average_memory_usage,
    average_cpu_usage: Float? = this.average_cpu_usage,
    unknownFields: ByteString = this.unknownFields
  ) = AuditClientPerformanceMetrics(
    average_memory_usage = average_memory_usage,
    average_cpu_usage = average_cpu_usage,
    unknownFields = unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditClientPerformanceMetrics) return false
    // Unknown field bytes count toward equality, so equal averages with different unrecognised
    // tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (average_memory_usage != other.average_memory_usage) return false
    if (average_cpu_usage != other.average_cpu_usage) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 marking not yet computed. The unknownFields
   * hash is multiplied by 37 and each average's hash added, a null average adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (average_memory_usage?.hashCode() ?: 0)
      result = result * 37 + (average_cpu_usage?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (average_memory_usage != null) result += """average_memory_usage=$average_memory_usage"""
    if (average_cpu_usage != null) result += """average_cpu_usage=$average_cpu_usage"""
    // For average_cpu_usage = 12.5 alone, the result is
    // AuditClientPerformanceMetrics{average_cpu_usage=12.5}.
    return result.joinToString(prefix = "AuditClientPerformanceMetrics{", separator = ", ", postfix =
        "}")
  }

  class Builder : Message.Builder<AuditClientPerformanceMetrics, Builder>() {
    @JvmField
    var average_memory_usage: Float? = null

    @JvmField
    var average_cpu_usage: Float? = null

    override fun build() = AuditClientPerformanceMetrics(
      average_memory_usage = average_memory_usage,
      average_cpu_usage = average_cpu_usage,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuditClientPerformanceMetrics> = object : ProtoAdapter<AuditClientPerformanceMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditClientPerformanceMetrics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.AuditClientPerformanceMetrics", 
      Syntax.PROTO_2, 
      null
    ) {
      // FLOAT fields are fixed 32-bit, so each present average costs one tag byte plus four value
      // bytes; both set with no unknown fields gives 10 bytes.
      override fun encodedSize(value: AuditClientPerformanceMetrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.average_memory_usage)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.average_cpu_usage)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AuditClientPerformanceMetrics) {
        ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.average_memory_usage)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.average_cpu_usage)
        // Unknown fields follow tags 1 and 2, matching the order counted by encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      // Fields start null so that absent tags stay absent; a repeated tag keeps the last value
      // read.
      override fun decode(reader: ProtoReader): AuditClientPerformanceMetrics {
        var average_memory_usage: Float? = null
        var average_cpu_usage: Float? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> average_memory_usage = ProtoAdapter.FLOAT.decode(reader)
            2 -> average_cpu_usage = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuditClientPerformanceMetrics(
          average_memory_usage = average_memory_usage,
          average_cpu_usage = average_cpu_usage,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; neither average is marked for redaction, so both are kept.
      override fun redact(value: AuditClientPerformanceMetrics): AuditClientPerformanceMetrics =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
