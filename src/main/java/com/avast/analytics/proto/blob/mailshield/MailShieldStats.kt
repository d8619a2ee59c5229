/*
 * Holds a proto2 message made of a repeated list of MailShieldCounter entries and two optional
 * unsigned 64-bit times, and converts it to and from the protobuf wire format through the Wire
 * library. The companion ADAPTER does all sizing, encoding, decoding and redaction, while the
 * class itself only stores values, compares them and makes copies. Builder.build, copy and decode
 * all end in the constructor, so every instance stores its list through immutableCopyOf. Tags the
 * decoder does not know are kept as raw bytes and written back out unchanged after the known
 * fields.
 */
package com.avast.analytics.proto.blob.mailshield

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

class MailShieldStats(
  counters: List<MailShieldCounter> = emptyList(),
  counting_start_time: Long? = null,
  sending_time: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MailShieldStats, MailShieldStats.Builder>(ADAPTER, unknownFields) {
  /**
   * UINT64 maps onto a signed Kotlin Long, so a wire value of 2^63 or more appears here as a
   * negative number.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val counting_start_time: Long? = counting_start_time

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val sending_time: Long? = sending_time

  /**
   * Declared after tags 2 and 3, but declaration order does not matter, because encode writes tags
   * explicitly in the order 1, 2, 3.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.mailshield.MailShieldCounter#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val counters: List<MailShieldCounter> = immutableCopyOf("counters", counters)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder receives the same immutable list, so changing it means assigning a new list
    // rather than adding to this one.
    builder.counters = counters
    builder.countingStartTime = counting_start_time
    builder.sendingTime = sending_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
     counters: List<MailShieldCounter>  = this.counters,
     countingStartTime: Long?  = this.counting_start_time,
     sendingTime: Long?  = this.sending_time,
     unknownFields: ByteString = this.unknownFields
  ): MailShieldStats = MailShieldStats(counters, countingStartTime, sendingTime, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MailShieldStats) return false
    if (unknownFields != other.unknownFields) return false
    if (counters != other.counters) return false
    if (counting_start_time != other.counting_start_time) return false
    if (sending_time != other.sending_time) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with zero meaning "not yet computed", so a message
    // whose real hash is 0 is recomputed on every call; each field is folded in as result * 37 +
    // fieldHash, with null counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + counters.hashCode()
      result = result * 37 + (counting_start_time?.hashCode() ?: 0)
      result = result * 37 + (sending_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and null times are left out, so an all-default message prints as
    // MailShieldStats{}.
    if (counters.isNotEmpty()) result += """counters=$counters"""
    if (counting_start_time != null) result += """counting_start_time=$counting_start_time"""
    if (sending_time != null) result += """sending_time=$sending_time"""
    return result.joinToString(prefix = "MailShieldStats{", separator = ", ", postfix = "}")
  }

  public class Builder :
      Message.Builder<MailShieldStats, Builder>() {

    @JvmField
    public var counters: List<MailShieldCounter> = emptyList()

    @JvmField
    public var countingStartTime: Long? = null

    @JvmField
    public var sendingTime: Long? = null

    public override fun build(): MailShieldStats =
         MailShieldStats(
        counters, countingStartTime, sendingTime, buildUnknownFields()
        )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MailShieldStats> = object : ProtoAdapter<MailShieldStats>(
        FieldEncoding.LENGTH_DELIMITED,
        MailShieldStats::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.mailshield.MailShieldStats",
        Syntax.PROTO_2,
        null
        ) {
      public override fun encodedSize(value: MailShieldStats): Int {
        // The size starts from the raw unknown bytes because encode appends them verbatim after
        // the known fields.
        var size = value.unknownFields.size
        // The repeated adapter counts each counter as its own tag, length prefix and body, so an
        // empty list adds 0 bytes, as do null times on the next two lines.
        size += MailShieldCounter.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.counters)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.counting_start_time)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.sending_time)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: MailShieldStats): Unit {
        MailShieldCounter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.counters)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.counting_start_time)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.sending_time)
        // Unknown fields always go last, so re-encoding can reorder fields compared with the input
        // bytes.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): MailShieldStats {
        val counters = mutableListOf<MailShieldCounter>()
        var countingStartTime: Long? = null
        var sendingTime: Long? = null
        // forEachTag calls the block once per field read and returns whatever readUnknownField
        // captured as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one counter; for tags 2 and 3, a repeated occurrence
            // overwrites the earlier value, so the last one wins.
            1 -> counters.add(MailShieldCounter.ADAPTER.decode(reader))
            2 -> countingStartTime = ProtoAdapter.UINT64.decode(reader)
            3 -> sendingTime = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MailShieldStats(
            counters = counters,
            counting_start_time = countingStartTime,
            sending_time = sendingTime,
            unknownFields = unknownFields
        )
      }

      // Both times are kept; only each counter is passed through its own redact, and unknown bytes
      // are dropped.
      public override fun redact(value: MailShieldStats): MailShieldStats = value.copy(
        counters = value.counters.redactElements(MailShieldCounter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
