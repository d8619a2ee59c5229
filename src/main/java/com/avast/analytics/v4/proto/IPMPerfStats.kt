/*
 * IPMPerfStats is an immutable proto2 message holding an optional window_type string under tag 1
 * and a repeated list of IPMPerfItems under tag 100. The companion ADAPTER turns it into protobuf
 * wire bytes and back, and hands each list element to IPMPerfItems.ADAPTER. Instances come from
 * the constructor, from copy, or from the mutable Builder returned by newBuilder. Tags the decoder
 * does not recognize are kept in unknownFields and written back unchanged on encode, so a round
 * trip keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IPMPerfStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val window_type: String? = null,
  items: List<IPMPerfItems> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IPMPerfStats, IPMPerfStats.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 100,
    adapter = "com.avast.analytics.v4.proto.IPMPerfItems#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument goes through immutableCopyOf, so changing the caller's list later
   * does not change this message.
   */
  @JvmField
  val items: List<IPMPerfItems> = immutableCopyOf("items", items)

  /**
   * The builder receives the same items list reference; build passes it back through the
   * constructor, which copies it again.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.window_type = window_type
    builder.items = items
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    window_type: String? = this.window_type,
    items: List<IPMPerfItems> = this.items,
    unknownFields: ByteString = this.unknownFields,
  ): IPMPerfStats = IPMPerfStats(window_type, items, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IPMPerfStats) return false
    // Unknown fields count toward equality, so two messages with the same window_type and items
    // but different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (window_type != other.window_type) return false
    if (items != other.items) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (window_type?.hashCode() ?: 0)
      result = result * 37 + items.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null or empty fields are left out, so a default instance prints as IPMPerfStats{}.
    if (window_type != null) result += """window_type=${sanitize(window_type)}"""
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "IPMPerfStats{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<IPMPerfStats, Builder>() {
    @JvmField
    public var window_type: String? = null

    @JvmField
    public var items: List<IPMPerfItems> = emptyList()

    override fun build(): IPMPerfStats = IPMPerfStats(
      window_type = window_type,
      items = items,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IPMPerfStats> = object : ProtoAdapter<IPMPerfStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      IPMPerfStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.IPMPerfStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must equal the number of bytes encode writes. A null window_type or an empty
      // items list adds nothing beyond the unknown bytes.
      public override fun encodedSize(`value`: IPMPerfStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.window_type)
        size += IPMPerfItems.ADAPTER.asRepeated().encodedSizeWithTag(100, value.items)
        return size
      }

      // Each item is written as its own length-delimited tag-100 field, and the unknown bytes come
      // last.
      public override fun encode(writer: ProtoWriter, `value`: IPMPerfStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.window_type)
        IPMPerfItems.ADAPTER.asRepeated().encodeWithTag(writer, 100, value.items)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): IPMPerfStats {
        var window_type: String? = null
        val items = mutableListOf<IPMPerfItems>()
        // If tag 1 appears more than once, the last value wins. Every tag-100 entry is appended in
        // the order it is read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> window_type = ProtoAdapter.STRING.decode(reader)
            100 -> items.add(IPMPerfItems.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return IPMPerfStats(
          window_type = window_type,
          items = items,
          unknownFields = unknownFields
        )
      }

      // window_type is kept as is, each item is redacted by its own adapter, and unknown fields
      // are dropped.
      public override fun redact(`value`: IPMPerfStats): IPMPerfStats = value.copy(
        items = value.items.redactElements(IPMPerfItems.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
