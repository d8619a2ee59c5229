/*
 * Holds a pair of optional unsigned 32-bit port numbers as a Wire protobuf message and converts it
 * to and from the proto2 wire format. The companion ADAPTER does all encoding and decoding. The
 * constructor, copy and Builder all produce immutable instances, and newBuilder turns an instance
 * back into a mutable Builder. Tags this class does not recognise are kept as raw bytes in
 * unknownFields and written out again on encode, so they survive a decode-encode round trip.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Port range
 */
public class PortRange(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val first_port: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val last_port: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PortRange, PortRange.Builder>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy instead; Java callers get a Builder preloaded with
   * every field and the unknown bytes, so build() returns an equal message.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.first_port = first_port
    builder.last_port = last_port
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same ports but different
   * unrecognised tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PortRange) return false
    if (unknownFields != other.unknownFields) return false
    if (first_port != other.first_port) return false
    if (last_port != other.last_port) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The base class caches the hash and 0 means not yet computed, so a hash that really comes out
    // as 0 is recomputed on each call, always to the same value.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (first_port?.hashCode() ?: 0)
      result = result * 37 + (last_port?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed: first_port=80 with last_port unset prints
   * PortRange{first_port=80}, and an empty message prints PortRange{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (first_port != null) result += """first_port=$first_port"""
    if (last_port != null) result += """last_port=$last_port"""
    return result.joinToString(prefix = "PortRange{", separator = ", ", postfix = "}")
  }

  public fun copy(
    first_port: Int? = this.first_port,
    last_port: Int? = this.last_port,
    unknownFields: ByteString = this.unknownFields,
  ): PortRange = PortRange(first_port, last_port, unknownFields)

  /**
   * Mutable counterpart whose fields start as null; build() takes a snapshot of them together with
   * any bytes added through addUnknownFields.
   */
  public class Builder : Message.Builder<PortRange, Builder>() {
    @JvmField
    public var first_port: Int? = null

    @JvmField
    public var last_port: Int? = null

    public override fun build(): PortRange = PortRange(
      first_port = first_port,
      last_port = last_port,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PortRange> = object : ProtoAdapter<PortRange>(
      FieldEncoding.LENGTH_DELIMITED, 
      PortRange::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.PortRange", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing. For example, first_port=80 costs one tag byte plus one varint
      // byte, and last_port=443 costs one tag byte plus two varint bytes because it exceeds 127,
      // which gives 5 bytes before unknown fields.
      public override fun encodedSize(`value`: PortRange): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.first_port)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.last_port)
        return size
      }

      // Must write exactly the bytes counted by encodedSize, because an enclosing message takes
      // its length prefix from that size; null fields are skipped.
      public override fun encode(writer: ProtoWriter, `value`: PortRange) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.first_port)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.last_port)
        // Unrecognised tags go after the known fields, so their original position in the input is
        // not kept.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PortRange {
        var first_port: Int? = null
        var last_port: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins; UINT32
            // values above Int.MAX_VALUE arrive as negative Ints.
            1 -> first_port = ProtoAdapter.UINT32.decode(reader)
            2 -> last_port = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PortRange(
          first_port = first_port,
          last_port = last_port,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped and both ports are
      // kept.
      public override fun redact(`value`: PortRange): PortRange = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
