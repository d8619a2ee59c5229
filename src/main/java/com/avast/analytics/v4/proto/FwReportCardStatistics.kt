/*
 * Defines a proto2 message that holds a time range as two optional 64-bit integers plus optional
 * firewall statistics, along with its Wire adapter for encoding, decoding and redaction.
 * FwReportCardRecord carries it under tag 1000. The message uses snake_case fields while its
 * Builder uses camelCase ones, and newBuilder and build translate between the two names, so both
 * must change together when a field is added.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FwReportCardStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_from: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_to: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.FirewallStats#ADAPTER"
  )
  @JvmField
  val firewall: FirewallStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FwReportCardStatistics, FwReportCardStatistics.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps time_from and time_to onto the builder's timeFrom and timeTo and copies the unknown
   * bytes, so build returns an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timeFrom = time_from
    builder.timeTo = time_to
    builder.firewall = firewall
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    firewall: FirewallStats? = this.firewall,
    unknownFields: ByteString = this.unknownFields
  ) = FwReportCardStatistics(time_from, time_to, firewall, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FwReportCardStatistics) return false
    return unknownFields == other.unknownFields
        && time_from == other.time_from
        && time_to == other.time_to
        && firewall == other.firewall
  }

  /**
   * Worked example: if unknownFields hashes to 1 and all three fields are null, the result is
   * 1*37*37*37 = 50653, which is then cached for later calls.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (time_from?.hashCode() ?: 0)
      result = result * 37 + (time_to?.hashCode() ?: 0)
      result = result * 37 + (firewall?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (time_from != null) result += """time_from=$time_from"""
    if (time_to != null) result += """time_to=$time_to"""
    if (firewall != null) result += """firewall=$firewall"""
    return result.joinToString(prefix = "FwReportCardStatistics{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<FwReportCardStatistics, Builder>() {
    @JvmField
    var timeFrom: Long? = null

    @JvmField
    var timeTo: Long? = null

    @JvmField
    var firewall: FirewallStats? = null

    /**
     * Converts the camelCase builder fields back to the message's snake_case parameters and
     * attaches the collected unknown bytes.
     */
    override fun build(): FwReportCardStatistics = FwReportCardStatistics(
        time_from = timeFrom,
        time_to = timeTo,
        firewall = firewall,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FwReportCardStatistics> = object :
        ProtoAdapter<FwReportCardStatistics>(
        FieldEncoding.LENGTH_DELIMITED, 
        FwReportCardStatistics::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.FwReportCardStatistics", 
        Syntax.PROTO_2, 
        null
    ) {
      // INT64 values are varints, so a time of 0 costs one byte after its key while any negative
      // value costs ten; a present FirewallStats also adds its own length prefix to its body.
      override fun encodedSize(value: FwReportCardStatistics): Int = 
        ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_from) +
        ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to) +
        FirewallStats.ADAPTER.encodedSizeWithTag(3, value.firewall) +
        value.unknownFields.size

      // Writes tags in the order 1, 2, 3 and appends unknown bytes last, which matches the byte
      // count encodedSize reports.
      override fun encode(writer: ProtoWriter, value: FwReportCardStatistics) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to)
        FirewallStats.ADAPTER.encodeWithTag(writer, 3, value.firewall)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FwReportCardStatistics {
        var time_from: Long? = null
        var time_to: Long? = null
        var firewall: FirewallStats? = null
        // Unknown tags are gathered by forEachTag and attached to the result, and a tag seen twice
        // keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time_from = ProtoAdapter.INT64.decode(reader)
            2 -> time_to = ProtoAdapter.INT64.decode(reader)
            3 -> firewall = FirewallStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FwReportCardStatistics(
          time_from = time_from,
          time_to = time_to,
          firewall = firewall,
          unknownFields = unknownFields
        )
      }

      // Only firewall is redacted; time_from and time_to pass through unchanged via copy's
      // defaults, and the unknown bytes are cleared.
      override fun redact(value: FwReportCardStatistics): FwReportCardStatistics = value.copy(
        firewall = value.firewall?.let(FirewallStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
