/*
 * Carries three time-to-live figures (average, minimum and maximum) as an immutable proto2 message
 * whose fields are all nullable INT32 values at tags 1 to 3. Its companion ADAPTER sizes, writes
 * and reads the wire form, and it passes unrecognised tags through unknownFields so that a decode
 * followed by a re-encode keeps them. Builder and copy both yield new instances, and newBuilder
 * seeds a Builder from an existing message.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TTLStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val avg_ttl: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val min_ttl: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val max_ttl: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TTLStats, TTLStats.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.avgTtl = avg_ttl
    builder.minTtl = min_ttl
    builder.maxTtl = max_ttl
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first, then each TTL. Nothing checks the three values against each
   * other, so any mix of set and null fields is a valid message.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TTLStats) return false
    if (unknownFields != other.unknownFields) return false
    if (avg_ttl != other.avg_ttl) return false
    if (min_ttl != other.min_ttl) return false
    if (max_ttl != other.max_ttl) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet
    var result = super.hashCode
    // With empty unknown bytes of hash h and only avg_ttl = 5 set, the result is
    // ((h*37+5)*37+0)*37+0, since a null field hashes to 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + avg_ttl.hashCode()
      result = result * 37 + min_ttl.hashCode()
      result = result * 37 + max_ttl.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (avg_ttl != null) result += """avg_ttl=$avg_ttl"""
    if (min_ttl != null) result += """min_ttl=$min_ttl"""
    if (max_ttl != null) result += """max_ttl=$max_ttl"""
    // An all-null message prints TTLStats{}; with min_ttl = 1 and max_ttl = 64 set, it prints
    // TTLStats{min_ttl=1, max_ttl=64}.
    return result.joinToString(prefix = "TTLStats{", separator = ", ", postfix = "}")
  }

  public fun copy(
    avg_ttl: Int? = this.avg_ttl,
    min_ttl: Int? = this.min_ttl,
    max_ttl: Int? = this.max_ttl,
    unknownFields: ByteString = this.unknownFields
  ): TTLStats = TTLStats(avg_ttl, min_ttl, max_ttl, unknownFields)

  public class Builder : Message.Builder<TTLStats, Builder>() {
    @JvmField
    public var avgTtl: Int? = null

    @JvmField
    public var minTtl: Int? = null

    @JvmField
    public var maxTtl: Int? = null

    // buildUnknownFields hands over any bytes added through newBuilder, so a round trip through
    // Builder keeps unrecognised tags.
    public override fun build(): TTLStats = TTLStats(
      avg_ttl = avgTtl,
      min_ttl = minTtl,
      max_ttl = maxTtl,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TTLStats> = object : ProtoAdapter<TTLStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      TTLStats::class, 
      "type.googleapis.com/TTLStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Mirrors encode field for field. A TTL of 64 at tag 1 costs 2 bytes, one for the key and
      // one for the varint, while 200 needs a two-byte varint and costs 3.
      public override fun encodedSize(`value`: TTLStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.avg_ttl)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.min_ttl)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_ttl)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TTLStats) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.avg_ttl)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.min_ttl)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_ttl)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TTLStats {
        var avgTtl: Int? = null
        var minTtl: Int? = null
        var maxTtl: Int? = null
        // Each known tag overwrites its local, so a repeated tag keeps the last value; other tags
        // are read by readUnknownField and returned by forEachTag as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> avgTtl = ProtoAdapter.INT32.decode(reader)
            2 -> minTtl = ProtoAdapter.INT32.decode(reader)
            3 -> maxTtl = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TTLStats(
          avg_ttl = avgTtl,
          min_ttl = minTtl,
          max_ttl = maxTtl,
          unknownFields = unknownFields
        )
      }

      // Keeps all three TTLs and strips only the unrecognised bytes.
      public override fun redact(`value`: TTLStats): TTLStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
