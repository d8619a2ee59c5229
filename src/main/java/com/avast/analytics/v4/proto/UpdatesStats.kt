/*
 * Holds three optional 64-bit counters as an immutable proto2 message and turns it into and out of
 * wire bytes through the companion ADAPTER. Builder and copy make new instances, and newBuilder
 * goes the other way, carrying the counters and any unknown field bytes along. The adapter reads
 * tags 1 to 3 into the counters and keeps every other tag as raw bytes. Encode writes those bytes
 * back after the known fields, so fields this schema does not know survive a decode and re-encode
 * round trip.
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

class UpdatesStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val program: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val vps: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val streaming: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdatesStats, UpdatesStats.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown field bytes are added to the builder too, so calling build() on an unchanged
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.program = program
    builder.vps = vps
    builder.streaming = streaming
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(vps = 7) changes only vps and keeps
   * program, streaming and the preserved unknown bytes.
   */
  fun copy(
    program: Long? = this.program,
    vps: Long? = this.vps,
    streaming: Long? = this.streaming,
    unknownFields: ByteString = this.unknownFields
  ): UpdatesStats = UpdatesStats(program, vps, streaming, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same counters but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatesStats) return false
    if (unknownFields != other.unknownFields) return false
    if (program != other.program) return false
    if (vps != other.vps) return false
    if (streaming != other.streaming) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really comes out as 0 is recomputed on every call, but it still gets the
   * same value each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (program?.hashCode() ?: 0)
      result = result * 37 + (vps?.hashCode() ?: 0)
      result = result * 37 + (streaming?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null counters are left out, so a message with only program = 5 prints as
   * UpdatesStats{program=5}, and an empty one prints as UpdatesStats{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (program != null) result += """program=$program"""
    if (vps != null) result += """vps=$vps"""
    if (streaming != null) result += """streaming=$streaming"""
    return result.joinToString(prefix = "UpdatesStats{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the message: set the public fields, then call build(). Counters left
   * null stay absent in the result.
   */
  class Builder : Message.Builder<UpdatesStats, Builder>() {
    @JvmField
    var program: Long? = null

    @JvmField
    var vps: Long? = null

    @JvmField
    var streaming: Long? = null

    /**
     * buildUnknownFields() gathers the bytes added through addUnknownFields, so bytes carried over
     * by newBuilder reach the new message.
     */
    override fun build(): UpdatesStats = UpdatesStats(
      program = program,
      vps = vps,
      streaming = streaming,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdatesStats> = object : ProtoAdapter<UpdatesStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdatesStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdatesStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null counters add 0 bytes. For example, program = 1 costs 2 bytes: a one-byte key for tag
      // 1 plus a one-byte varint. A negative value always takes the full 10-byte varint.
      override fun encodedSize(value: UpdatesStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.program)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.vps)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.streaming)
        return size
      }

      // Known fields are written in tag order, and the preserved unknown bytes always come last.
      override fun encode(writer: ProtoWriter, value: UpdatesStats) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.program)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.vps)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.streaming)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdatesStats {
        var program: Long? = null
        var vps: Long? = null
        var streaming: Long? = null
        // If a tag shows up more than once, the last value read wins. Tags other than 1 to 3 are
        // collected into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> program = ProtoAdapter.INT64.decode(reader)
            2 -> vps = ProtoAdapter.INT64.decode(reader)
            3 -> streaming = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdatesStats(
          program = program,
          vps = vps,
          streaming = streaming,
          unknownFields = unknownFields
        )
      }

      // No counter is marked redacted, so redaction only drops the unknown field bytes and leaves
      // all three counters as they are.
      override fun redact(value: UpdatesStats): UpdatesStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
