/*
 * Holds two lists of unsigned 64-bit counts and converts them to and from protobuf binary form
 * through the Wire runtime. The companion ADAPTER does the sizing, encoding and decoding. The
 * Builder and copy give a mutable way and a functional way to derive new instances. Tags the
 * decoder does not recognise are kept as raw bytes in unknownFields and written back after the
 * known fields, so a round trip keeps data it cannot interpret. Equality, hashing and encoding all
 * take both lists and unknownFields into account.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class ShortTermPrevalence(
  last_24_hours_by_hour: List<Long> = emptyList(),
  last_40_days_by_day: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShortTermPrevalence, ShortTermPrevalence.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated uint64 under tag 1, with each element written under its own tag. A Kotlin Long holds
   * the bits, so a count above Long.MAX_VALUE reads back as negative.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val last_24_hours_by_hour: List<Long> = immutableCopyOf("last_24_hours_by_hour", last_24_hours_by_hour)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val last_40_days_by_day: List<Long> = immutableCopyOf("last_40_days_by_day", last_40_days_by_day)

  /**
   * The builder gets the same list references, and build passes them through the constructor
   * again, so the new message does not depend on later builder edits.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.last_24_hours_by_hour = last_24_hours_by_hour
    builder.last_40_days_by_day = last_40_days_by_day
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShortTermPrevalence) return false
    if (unknownFields != other.unknownFields) return false
    if (last_24_hours_by_hour != other.last_24_hours_by_hour) return false
    if (last_40_days_by_day != other.last_40_days_by_day) return false
    return true
  }

  /**
   * Combines unknownFields and both lists with a factor of 37 and caches the result in the
   * inherited hashCode field. Because 0 means not yet computed, a message whose real hash is 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + last_24_hours_by_hour.hashCode()
    result = result * 37 + last_40_days_by_day.hashCode()
    hashCode = result
    return result
  }

  /**
   * Empty lists are left out, so a message with no counts prints as ShortTermPrevalence{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (last_24_hours_by_hour.isNotEmpty()) result += """last_24_hours_by_hour=$last_24_hours_by_hour"""
    if (last_40_days_by_day.isNotEmpty()) result += """last_40_days_by_day=$last_40_days_by_day"""
    return result.joinToString(prefix = "ShortTermPrevalence{", separator = ", ", postfix = "}")
  }

  public fun copy(
    last_24_hours_by_hour: List<Long> = this.last_24_hours_by_hour,
    last_40_days_by_day: List<Long> = this.last_40_days_by_day,
    unknownFields: ByteString = this.unknownFields,
  ): ShortTermPrevalence = ShortTermPrevalence(last_24_hours_by_hour, last_40_days_by_day, unknownFields)

  /**
   * Both lists start empty rather than null, so build always succeeds even if nothing was set.
   */
  public class Builder : Message.Builder<ShortTermPrevalence, Builder>() {
    @JvmField
    public var last_24_hours_by_hour: List<Long> = emptyList()

    @JvmField
    public var last_40_days_by_day: List<Long> = emptyList()

    public override fun build(): ShortTermPrevalence = ShortTermPrevalence(
      last_24_hours_by_hour = last_24_hours_by_hour,
      last_40_days_by_day = last_40_days_by_day,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShortTermPrevalence> = object :
        ProtoAdapter<ShortTermPrevalence>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShortTermPrevalence::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.ShortTermPrevalence", 
      Syntax.PROTO_2, 
      null
    ) {
      // With last_24_hours_by_hour = [5, 300] and nothing else, this gives 2 + 3 = 5 bytes: one
      // tag byte per element, a one-byte varint for 5 and a two-byte varint for 300.
      public override fun encodedSize(value: ShortTermPrevalence): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(1, value.last_24_hours_by_hour)
        size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(2, value.last_40_days_by_day)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, value: ShortTermPrevalence) {
        ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 1, value.last_24_hours_by_hour)
        ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 2, value.last_40_days_by_day)
        // Unknown fields go last, after both known tags, and must match what encodedSize counted.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): ShortTermPrevalence {
        val last_24_hours_by_hour = mutableListOf<Long>()
        val last_40_days_by_day = mutableListOf<Long>()
        // Each occurrence of tag 1 or 2 appends one value, so element order follows the input
        // order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_24_hours_by_hour.add(ProtoAdapter.UINT64.decode(reader))
            2 -> last_40_days_by_day.add(ProtoAdapter.UINT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ShortTermPrevalence(
          last_24_hours_by_hour = last_24_hours_by_hour,
          last_40_days_by_day = last_40_days_by_day,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops unknownFields and keeps every count.
      public override fun redact(value: ShortTermPrevalence): ShortTermPrevalence = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
