/*
 * Carries the outcome of a risk-monitor scan as two optional nested messages, one for results and
 * one for failures, and maps it to and from protobuf bytes with Wire. Records are immutable and
 * are changed through copy, or through newBuilder and Builder.build. The companion ADAPTER sizes,
 * writes, reads and redacts records, keeping unrecognised tags as unknownFields so they survive a
 * decode and re-encode.
 */
package com.avast.analytics.v4.proto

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
 * Nothing here makes the two fields exclusive: a record may hold results, failures, both or
 * neither.
 */
public class BreachGuardRiskMonitor(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.RiskMonitorScanResults#ADAPTER"
  )
  @JvmField
  public val scan_data: RiskMonitorScanResults? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.RiskMonitorScanFailures#ADAPTER"
  )
  @JvmField
  public val scan_error: RiskMonitorScanFailures? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BreachGuardRiskMonitor, BreachGuardRiskMonitor.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder uses the names scanData and scanError for the scan_data and scan_error fields.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scanData = scan_data
    builder.scanError = scan_error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * An omitted argument keeps the current value, while an explicit null clears that field.
   */
  public fun copy(
    scan_data: RiskMonitorScanResults? = this.scan_data,
    scan_error: RiskMonitorScanFailures? = this.scan_error,
    unknownFields: ByteString = this.unknownFields
  ): BreachGuardRiskMonitor = BreachGuardRiskMonitor(scan_data, scan_error, unknownFields)

  /**
   * Unknown bytes count toward equality, so records that differ only in unrecognised tags are not
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachGuardRiskMonitor) return false
    if (unknownFields != other.unknownFields) return false
    if (scan_data != other.scan_data) return false
    if (scan_error != other.scan_error) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. For example, unknown
   * bytes hashing to u, scan_data hashing to 5 and scan_error null give (u * 37 + 5) * 37 + 0, in
   * wrapping Int arithmetic.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scan_data?.hashCode() ?: 0)
      result = result * 37 + (scan_error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and unknown bytes are omitted, so an empty record prints as
   * BreachGuardRiskMonitor{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (scan_data != null) result += """scan_data=$scan_data"""
    if (scan_error != null) result += """scan_error=$scan_error"""
    return result.joinToString(prefix = "BreachGuardRiskMonitor{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BreachGuardRiskMonitor, Builder>() {
    @JvmField
    public var scanData: RiskMonitorScanResults? = null

    @JvmField
    public var scanError: RiskMonitorScanFailures? = null

    /**
     * Builds a new immutable record each time, using the unknown bytes collected through
     * addUnknownFields.
     */
    public override fun build(): BreachGuardRiskMonitor = BreachGuardRiskMonitor(
        scan_data = scanData,
        scan_error = scanError,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachGuardRiskMonitor> = object :
        ProtoAdapter<BreachGuardRiskMonitor>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachGuardRiskMonitor::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachGuardRiskMonitor", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count encode produces, since an enclosing message uses it as the
      // length prefix; a null field adds 0.
      public override fun encodedSize(`value`: BreachGuardRiskMonitor): Int {
        var size = value.unknownFields.size
        size += RiskMonitorScanResults.ADAPTER.encodedSizeWithTag(1, value.scan_data)
        size += RiskMonitorScanFailures.ADAPTER.encodedSizeWithTag(2, value.scan_error)
        return size
      }

      // Writes tag 1, then tag 2, skipping nulls, and then appends the retained unknown bytes
      // last.
      public override fun encode(writer: ProtoWriter, `value`: BreachGuardRiskMonitor) {
        RiskMonitorScanResults.ADAPTER.encodeWithTag(writer, 1, value.scan_data)
        RiskMonitorScanFailures.ADAPTER.encodeWithTag(writer, 2, value.scan_error)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 or 2 keeps the later value. Any other tag is stored as unknown bytes,
      // which forEachTag returns.
      public override fun decode(reader: ProtoReader): BreachGuardRiskMonitor {
        var scan_data: RiskMonitorScanResults? = null
        var scan_error: RiskMonitorScanFailures? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scan_data = RiskMonitorScanResults.ADAPTER.decode(reader)
            2 -> scan_error = RiskMonitorScanFailures.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachGuardRiskMonitor(
          scan_data = scan_data,
          scan_error = scan_error,
          unknownFields = unknownFields
        )
      }

      // Redacts each present part through its own adapter and drops the unknown bytes.
      public override fun redact(`value`: BreachGuardRiskMonitor): BreachGuardRiskMonitor =
          value.copy(
        scan_data = value.scan_data?.let(RiskMonitorScanResults.ADAPTER::redact),
        scan_error = value.scan_error?.let(RiskMonitorScanFailures.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
