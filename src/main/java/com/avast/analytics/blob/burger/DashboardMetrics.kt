/*
 * Holds a proto2 message made of a repeated list of Metric entries under tag 1, an optional 64-bit
 * timestamp under tag 2, and any unrecognized fields. The companion ADAPTER does all reading and
 * writing and hands each entry to Metric.ADAPTER. Builder and copy create changed instances.
 * equals and hashCode treat unknownFields as part of the value, so two messages with the same
 * known fields can still differ.
 */
package com.avast.analytics.blob.burger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class DashboardMetrics(
  metrics: List<Metric> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val timestamp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DashboardMetrics, DashboardMetrics.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.blob.burger.Metric#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val metrics: List<Metric> = immutableCopyOf("metrics", metrics)

  /**
   * The builder receives this same list and the retained unknown bytes, so calling build() on an
   * untouched builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.metrics = metrics
    builder.timestamp = timestamp
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DashboardMetrics) return false
    if (unknownFields != other.unknownFields) return false
    if (metrics != other.metrics) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed; a message whose hash
    // really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + metrics.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list and a null timestamp are left out, so a message holding only timestamp 5 prints
   * as DashboardMetrics{timestamp=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (metrics.isNotEmpty()) result += """metrics=$metrics"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    return result.joinToString(prefix = "DashboardMetrics{", separator = ", ", postfix = "}")
  }

  fun copy(
    metrics: List<Metric> = this.metrics,
    timestamp: Long? = this.timestamp,
    unknownFields: ByteString = this.unknownFields
  ): DashboardMetrics = DashboardMetrics(metrics, timestamp, unknownFields)

  class Builder : Message.Builder<DashboardMetrics, Builder>() {
    @JvmField
    var metrics: List<Metric> = emptyList()

    @JvmField
    var timestamp: Long? = null

    override fun build(): DashboardMetrics = DashboardMetrics(
      metrics = metrics,
      timestamp = timestamp,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DashboardMetrics> = object : ProtoAdapter<DashboardMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      DashboardMetrics::class, 
      "type.googleapis.com/com.avast.analytics.blob.burger.DashboardMetrics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each Metric costs a key byte, a length prefix and its own size, so a 6-byte Metric adds 8;
      // a null timestamp adds nothing.
      override fun encodedSize(value: DashboardMetrics): Int {
        var size = value.unknownFields.size
        size += Metric.ADAPTER.asRepeated().encodedSizeWithTag(1, value.metrics)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DashboardMetrics) {
        Metric.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.metrics)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
        // Unknown bytes are written after the known fields, so a round trip keeps them but may
        // move them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DashboardMetrics {
        val metrics = mutableListOf<Metric>()
        var timestamp: Long? = null
        // forEachTag returns the bytes of every tag other than 1 and 2, which readUnknownField
        // collects.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag 1 occurrence appends, so entries keep their wire order; a repeated tag 2
            // overwrites, leaving the last value.
            1 -> metrics.add(Metric.ADAPTER.decode(reader))
            2 -> timestamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DashboardMetrics(
          metrics = metrics,
          timestamp = timestamp,
          unknownFields = unknownFields
        )
      }

      // Redacts each Metric through its own adapter and drops unknown fields; the timestamp is
      // kept.
      override fun redact(value: DashboardMetrics): DashboardMetrics = value.copy(
        metrics = value.metrics.redactElements(Metric.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
