/*
 * Holds an immutable proto2 message that bundles up to three optional nested metric messages:
 * server metrics, client metrics and client performance metrics. The companion ADAPTER encodes and
 * decodes it by passing each field to that nested type's own ADAPTER. Builder is the mutable path
 * between newBuilder and build. Tags it does not know are kept in unknownFields and written out
 * again after the known fields.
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
 * All three nested messages are optional and default to null, meaning the field is absent on the
 * wire.
 */
class MetricsData(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.browser.AuditServerMetrics#ADAPTER",
  )
  @JvmField
  val server_metrics: AuditServerMetrics? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.browser.AuditClientMetrics#ADAPTER",
  )
  @JvmField
  val client_metrics: AuditClientMetrics? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.browser.AuditClientPerformanceMetrics#ADAPTER",
  )
  @JvmField
  val client_performance_metrics: AuditClientPerformanceMetrics? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MetricsData, MetricsData.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the nested message references and the unknown bytes into a new Builder, so build() on
   * it gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.serverMetrics = server_metrics
    builder.clientMetrics = client_metrics
    builder.clientPerformanceMetrics = client_performance_metrics
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any field not passed keeps this message's value, unknownFields included, and the result is
   * always a new instance.
   */
  fun copy(
    server_metrics: AuditServerMetrics? = this.server_metrics,
    client_metrics: AuditClientMetrics? = this.client_metrics,
    client_performance_metrics: AuditClientPerformanceMetrics? = this.client_performance_metrics,
    unknownFields: ByteString = this.unknownFields,
  ): MetricsData = MetricsData(server_metrics, client_metrics, client_performance_metrics,
      unknownFields)

  /**
   * Compares the unknown bytes first and then each nested message using that message's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetricsData) return false
    if (unknownFields != other.unknownFields) return false
    if (server_metrics != other.server_metrics) return false
    if (client_metrics != other.client_metrics) return false
    if (client_performance_metrics != other.client_performance_metrics) return false
    return true
  }

  /**
   * Cached in the base class's hashCode field after the first call, with 0 meaning not yet
   * computed, so a real hash of 0 is simply recomputed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, if unknownFields hashes to h and only client_metrics is set, with hash c, the
      // result is (h*37 + 0)*37 + c, then times 37 plus 0.
      result = result * 37 + (server_metrics?.hashCode() ?: 0)
      result = result * 37 + (client_metrics?.hashCode() ?: 0)
      result = result * 37 + (client_performance_metrics?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints only fields that are set, so an empty message prints as MetricsData{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (server_metrics != null) result += """server_metrics=$server_metrics"""
    if (client_metrics != null) result += """client_metrics=$client_metrics"""
    if (client_performance_metrics != null) result +=
        """client_performance_metrics=$client_performance_metrics"""
    return result.joinToString(prefix = "MetricsData{", separator = ", ", postfix = "}")
  }

  /**
   * Has mutable camelCase fields that are read once by build, and builds the message's
   * unknownFields from the bytes added to it.
   */
  class Builder : Message.Builder<MetricsData, Builder>() {
    @JvmField
    var serverMetrics: AuditServerMetrics? = null

    @JvmField
    var clientMetrics: AuditClientMetrics? = null

    @JvmField
    var clientPerformanceMetrics: AuditClientPerformanceMetrics? = null

    /**
     * Makes no checks on required fields, since every field is optional.
     */
    override fun build(): MetricsData {
      return MetricsData(
        server_metrics = serverMetrics,
        client_metrics = clientMetrics,
        client_performance_metrics = clientPerformanceMetrics,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Encodes the message as length-delimited bytes under its type URL, using proto2 rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MetricsData> = object : ProtoAdapter<MetricsData>(
      FieldEncoding.LENGTH_DELIMITED, 
      MetricsData::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.MetricsData", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the unknown bytes to each nested field's size, tag and length prefix included; a null
      // field adds nothing, which keeps the total equal to what encode writes.
      override fun encodedSize(value: MetricsData): Int {
        var size = value.unknownFields.size
        size += AuditServerMetrics.ADAPTER.encodedSizeWithTag(1, value.server_metrics)
        size += AuditClientMetrics.ADAPTER.encodedSizeWithTag(2, value.client_metrics)
        size += AuditClientPerformanceMetrics.ADAPTER.encodedSizeWithTag(3,
            value.client_performance_metrics)
        return size
      }

      // Writes the fields in tag order, skipping null ones, then copies the unknown bytes through
      // unchanged.
      override fun encode(writer: ProtoWriter, value: MetricsData) {
        AuditServerMetrics.ADAPTER.encodeWithTag(writer, 1, value.server_metrics)
        AuditClientMetrics.ADAPTER.encodeWithTag(writer, 2, value.client_metrics)
        AuditClientPerformanceMetrics.ADAPTER.encodeWithTag(writer, 3,
            value.client_performance_metrics)
        writer.writeBytes(value.unknownFields)
      }

      // Decodes each nested message with its own adapter; if a tag is repeated, the later message
      // replaces the earlier one.
      override fun decode(reader: ProtoReader): MetricsData {
        var serverMetrics: AuditServerMetrics? = null
        var clientMetrics: AuditClientMetrics? = null
        var clientPerformanceMetrics: AuditClientPerformanceMetrics? = null
        // The unknown bytes returned here are the fields read by readUnknownField for tags other
        // than 1 to 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> serverMetrics = AuditServerMetrics.ADAPTER.decode(reader)
            2 -> clientMetrics = AuditClientMetrics.ADAPTER.decode(reader)
            3 -> clientPerformanceMetrics = AuditClientPerformanceMetrics.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null.
        return MetricsData(
          server_metrics = serverMetrics,
          client_metrics = clientMetrics,
          client_performance_metrics = clientPerformanceMetrics,
          unknownFields = unknownFields
        )
      }

      // Unlike ErrorContext's redact, this one also applies each nested adapter's redact to any
      // field that is set, and it drops the unknown bytes.
      override fun redact(value: MetricsData): MetricsData = value.copy(
        server_metrics = value.server_metrics?.let(AuditServerMetrics.ADAPTER::redact),
        client_metrics = value.client_metrics?.let(AuditClientMetrics.ADAPTER::redact),
        client_performance_metrics =
            value.client_performance_metrics?.let(AuditClientPerformanceMetrics.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the Java serialization version for this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
