/*
 * Holds a pair of 64-bit time bounds and a nested SecurityStats message as an immutable proto2
 * message, with the companion ADAPTER converting it to and from the wire format. Decoding keeps
 * unknown tags as raw bytes, and encoding writes them back after tags 1 to 3. newBuilder and copy
 * create modified instances. It is the tag-1000 payload of AvReportCardRecord, whose redaction
 * delegates here.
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

/**
 * Security statistics for the time interval ([time_from], [time_to]).
 */
class AvReportCardStatistics(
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
    adapter = "com.avast.analytics.v4.proto.SecurityStats#ADAPTER"
  )
  @JvmField
  val device_security: SecurityStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AvReportCardStatistics, AvReportCardStatistics.Builder>(ADAPTER, unknownFields) {
  /**
   * Preloads a Builder with the current values and unknown bytes, so edits start from this
   * message.
   */
  override fun newBuilder(): Builder {
      val builder = Builder()
      builder.time_from = this.time_from
      builder.time_to = this.time_to
      builder.device_security = this.device_security
      builder.addUnknownFields(this.unknownFields)
      return builder
  }

  /**
   * Fields that are not named keep their values, and an explicit null clears one; e.g.
   * copy(time_to = null) leaves only time_from and device_security set.
   */
  fun copy(
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    device_security: SecurityStats? = this.device_security,
    unknownFields: ByteString = this.unknownFields
  ): AvReportCardStatistics = AvReportCardStatistics(
      time_from = time_from,
      time_to = time_to,
      device_security = device_security,
      unknownFields = unknownFields
      )

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AvReportCardStatistics) return false
      // Differing unknown bytes alone make two instances unequal.
      if (unknownFields != other.unknownFields) return false
      if (time_from != other.time_from) return false
      if (time_to != other.time_to) return false
      if (device_security != other.device_security) return false
      return true
  }

  override fun hashCode(): Int {
      // Uses the base class's cached hash, computing it once from unknownFields and the three
      // fields with multiplier 37 whenever the cache holds 0.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (time_from?.hashCode() ?: 0)
        result = result * 37 + (time_to?.hashCode() ?: 0)
        result = result * 37 + (device_security?.hashCode() ?: 0)
        hashCode = result
      }
      return result
  }

  /**
   * Shows only set fields and omits unknown bytes; an empty message prints as
   * AvReportCardStatistics{}.
   */
  override fun toString(): String {
      val result = mutableListOf<String>()
      if (time_from != null) result += """time_from=$time_from"""
      if (time_to != null) result += """time_to=$time_to"""
      if (device_security != null) result += """device_security=$device_security"""
      return result.joinToString(prefix = "AvReportCardStatistics{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart whose public fields are set directly before build() creates an immutable
   * message.
   */
  class Builder : Message.Builder<AvReportCardStatistics, Builder>() {
    @JvmField
    var time_from: Long? = null

    @JvmField
    var time_to: Long? = null

    @JvmField
    var device_security: SecurityStats? = null

    override fun build(): AvReportCardStatistics = AvReportCardStatistics(
        time_from = time_from,
        time_to = time_to,
        device_security = device_security,
        unknownFields = buildUnknownFields()
        )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AvReportCardStatistics> = object : ProtoAdapter<AvReportCardStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvReportCardStatistics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AvReportCardStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to match what encode() writes. INT64 uses plain varints, so a negative bound such as
      // -1 costs 10 bytes plus a one-byte key, while null bounds add nothing.
      override fun encodedSize(`value`: AvReportCardStatistics): Int = value.unknownFields.size +
          ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_from) +
          ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to) +
          SecurityStats.ADAPTER.encodedSizeWithTag(3, value.device_security)

      // Writes the tags in order, skipping nulls, then appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: AvReportCardStatistics) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to)
        SecurityStats.ADAPTER.encodeWithTag(writer, 3, value.device_security)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AvReportCardStatistics {
        var time_from: Long? = null
        var time_to: Long? = null
        var device_security: SecurityStats? = null
        // A repeated tag overwrites the earlier value, and unrecognised tags are collected as the
        // unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> time_from = ProtoAdapter.INT64.decode(reader)
          2 -> time_to = ProtoAdapter.INT64.decode(reader)
          3 -> device_security = SecurityStats.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return AvReportCardStatistics(
          time_from = time_from,
          time_to = time_to,
          device_security = device_security,
          unknownFields = unknownFields
        )
      }

      // Only device_security is redacted, by its own adapter; time_from and time_to pass through
      // unchanged, and unknown bytes are dropped.
      override fun redact(`value`: AvReportCardStatistics): AvReportCardStatistics = value.copy(
        device_security = value.device_security?.let(SecurityStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
