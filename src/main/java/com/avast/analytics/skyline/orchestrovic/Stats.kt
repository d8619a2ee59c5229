/*
 * Holds one set of traffic counters (a duration plus inbound and outbound byte, packet and
 * inspected-packet counts) as an immutable proto2 message. Every field is nullable, so an absent
 * counter stays distinct from zero. The companion ADAPTER turns instances into protobuf wire bytes
 * and back: encodedSize and encode walk tags 2 to 8 in the same order, while decode fills locals
 * and then constructs one new instance. Builder and copy are the two ways to derive a changed
 * message, and newBuilder seeds a Builder from an existing one. Any tag the adapter does not know
 * travels along in unknownFields, so re-encoding keeps it.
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

/**
 * Field tags start at 2, so a tag-1 field met on the wire lands in unknownFields through decode's
 * else branch. Adding a field means updating the constructor, newBuilder, equals, hashCode,
 * toString, copy, Builder, build and all three adapter methods together.
 */
class Stats(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val duration: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val bytes_in: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val bytes_out: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val packets_in: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val packets_out: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val inspected_packets_in: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val inspected_packets_out: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Stats, Stats.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the retained unknown bytes into a fresh Builder, so calling
   * build() on an unchanged builder gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.duration = duration
    builder.bytesIn = bytes_in
    builder.bytesOut = bytes_out
    builder.packetsIn = packets_in
    builder.packetsOut = packets_out
    builder.inspectedPacketsIn = inspected_packets_in
    builder.inspectedPacketsOut = inspected_packets_out
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same counters but different
   * unrecognised tags from the wire are not equal; a null field equals only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Stats) return false
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    if (bytes_in != other.bytes_in) return false
    if (bytes_out != other.bytes_out) return false
    if (packets_in != other.packets_in) return false
    if (packets_out != other.packets_out) return false
    if (inspected_packets_in != other.inspected_packets_in) return false
    if (inspected_packets_out != other.inspected_packets_out) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet
    var result = super.hashCode
    // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0. If the
    // final sum is itself 0, it is recomputed on every call, because 0 is the not-yet-cached
    // marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + bytes_in.hashCode()
      result = result * 37 + bytes_out.hashCode()
      result = result * 37 + packets_in.hashCode()
      result = result * 37 + packets_out.hashCode()
      result = result * 37 + inspected_packets_in.hashCode()
      result = result * 37 + inspected_packets_out.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (duration != null) result += """duration=$duration"""
    if (bytes_in != null) result += """bytes_in=$bytes_in"""
    if (bytes_out != null) result += """bytes_out=$bytes_out"""
    if (packets_in != null) result += """packets_in=$packets_in"""
    if (packets_out != null) result += """packets_out=$packets_out"""
    if (inspected_packets_in != null) result += """inspected_packets_in=$inspected_packets_in"""
    if (inspected_packets_out != null) result += """inspected_packets_out=$inspected_packets_out"""
    // Only non-null fields are listed, so Stats(duration = 10, bytes_in = 200) prints
    // Stats{duration=10, bytes_in=200} and an all-null message prints Stats{}.
    return result.joinToString(prefix = "Stats{", separator = ", ", postfix = "}")
  }

  public fun copy(
    duration: Int? = this.duration,
    bytes_in: Long? = this.bytes_in,
    bytes_out: Long? = this.bytes_out,
    packets_in: Long? = this.packets_in,
    packets_out: Long? = this.packets_out,
    inspected_packets_in: Long? = this.inspected_packets_in,
    inspected_packets_out: Long? = this.inspected_packets_out,
    unknownFields: ByteString = this.unknownFields
  ): Stats = Stats(duration, bytes_in, bytes_out, packets_in, packets_out, inspected_packets_in,
      inspected_packets_out, unknownFields)

  /**
   * Mutable counterpart whose camelCase names map to the snake_case message fields; every field
   * defaults to null, so counters left unset stay absent after build().
   */
  public class Builder : Message.Builder<Stats, Builder>() {
    @JvmField
    public var duration: Int? = null

    @JvmField
    public var bytesIn: Long? = null

    @JvmField
    public var bytesOut: Long? = null

    @JvmField
    public var packetsIn: Long? = null

    @JvmField
    public var packetsOut: Long? = null

    @JvmField
    public var inspectedPacketsIn: Long? = null

    @JvmField
    public var inspectedPacketsOut: Long? = null

    public override fun build(): Stats = Stats(
      duration = duration,
      bytes_in = bytesIn,
      bytes_out = bytesOut,
      packets_in = packetsIn,
      packets_out = packetsOut,
      inspected_packets_in = inspectedPacketsIn,
      inspected_packets_out = inspectedPacketsOut,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Stats> = object : ProtoAdapter<Stats>(
      FieldEncoding.LENGTH_DELIMITED, 
      Stats::class, 
      "type.googleapis.com/Stats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the fields that encode writes, and a null field adds nothing. For
      // duration = 10, the tag-2 key and the varint value take one byte each, giving 2 bytes; a
      // negative INT32 is sign-extended to a ten-byte varint, giving 11.
      public override fun encodedSize(`value`: Stats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.duration)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.bytes_in)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.bytes_out)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.packets_in)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.packets_out)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.inspected_packets_in)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.inspected_packets_out)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Stats) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.duration)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bytes_in)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.bytes_out)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.packets_in)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.packets_out)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.inspected_packets_in)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.inspected_packets_out)
        // Unknown fields are appended last as raw bytes that already carry their own tags, which
        // is why encodedSize adds their size with no tag overhead.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Stats {
        var duration: Int? = null
        var bytesIn: Long? = null
        var bytesOut: Long? = null
        var packetsIn: Long? = null
        var packetsOut: Long? = null
        var inspectedPacketsIn: Long? = null
        var inspectedPacketsOut: Long? = null
        // If a tag repeats, the later value overwrites the earlier one; forEachTag returns
        // whatever readUnknownField collected for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> duration = ProtoAdapter.INT32.decode(reader)
            3 -> bytesIn = ProtoAdapter.INT64.decode(reader)
            4 -> bytesOut = ProtoAdapter.INT64.decode(reader)
            5 -> packetsIn = ProtoAdapter.INT64.decode(reader)
            6 -> packetsOut = ProtoAdapter.INT64.decode(reader)
            7 -> inspectedPacketsIn = ProtoAdapter.INT64.decode(reader)
            8 -> inspectedPacketsOut = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Stats(
          duration = duration,
          bytes_in = bytesIn,
          bytes_out = bytesOut,
          packets_in = packetsIn,
          packets_out = packetsOut,
          inspected_packets_in = inspectedPacketsIn,
          inspected_packets_out = inspectedPacketsOut,
          unknownFields = unknownFields
        )
      }

      // No known field is marked as redacted, so only the unrecognised bytes are dropped and every
      // counter survives.
      public override fun redact(`value`: Stats): Stats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
