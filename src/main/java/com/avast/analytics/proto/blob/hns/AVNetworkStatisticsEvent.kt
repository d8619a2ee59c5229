/*
 * Wraps an optional AVNetworkInboundStats message under protobuf tag 1 and reads and writes it in
 * proto2 wire format through the companion ADAPTER. The adapter hands the nested message to
 * AVNetworkInboundStats.ADAPTER for sizing, encoding, decoding and redaction. Tags other than 1
 * are kept as unknown bytes on decode and appended after the field on encode. Unlike the list
 * fields elsewhere, inbound is stored as given without copying, and it stays null when the tag is
 * absent.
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

class AVNetworkStatisticsEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.hns.AVNetworkInboundStats#ADAPTER"
  )
  @JvmField
  public val inbound: AVNetworkInboundStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AVNetworkStatisticsEvent, AVNetworkStatisticsEvent.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    // newBuilder and build pass the same inbound instance back and forth; since its field is
    // read-only, sharing it cannot change this message.
    builder.inbound = inbound
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(inbound: AVNetworkInboundStats? = this.inbound, unknownFields: ByteString =
      this.unknownFields): AVNetworkStatisticsEvent = AVNetworkStatisticsEvent(inbound,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVNetworkStatisticsEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (inbound != other.inbound) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's nullable hashCode returns 0 for a null inbound, so an absent field leaves the
      // result at the unknown-field hash times 37.
      result = result * 37 + inbound.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null inbound is left out entirely rather than printed as inbound=null.
    if (inbound != null) result += """inbound=$inbound"""
    return result.joinToString(prefix = "AVNetworkStatisticsEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AVNetworkStatisticsEvent, Builder>() {
    @JvmField
    public var inbound: AVNetworkInboundStats? = null

    public override fun build(): AVNetworkStatisticsEvent = AVNetworkStatisticsEvent(
      inbound = inbound,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AVNetworkStatisticsEvent> = object :
        ProtoAdapter<AVNetworkStatisticsEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVNetworkStatisticsEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.AVNetworkStatisticsEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: AVNetworkStatisticsEvent): Int {
        var size = value.unknownFields.size
        // A null inbound adds 0 bytes, and encode writes nothing for it, so absence is represented
        // on the wire by leaving tag 1 out.
        size += AVNetworkInboundStats.ADAPTER.encodedSizeWithTag(1, value.inbound)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AVNetworkStatisticsEvent) {
        AVNetworkInboundStats.ADAPTER.encodeWithTag(writer, 1, value.inbound)
        // Unknown bytes come after the known field, so a later decode sees them again as
        // unrecognised tags and keeps them.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AVNetworkStatisticsEvent {
        var inbound: AVNetworkInboundStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces the previous value, so only
            // the last occurrence is kept.
            1 -> inbound = AVNetworkInboundStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AVNetworkStatisticsEvent(
          inbound = inbound,
          unknownFields = unknownFields
        )
      }

      // A present inbound is redacted recursively by its own adapter, and a null one stays null.
      // Unknown bytes are always discarded.
      public override fun redact(`value`: AVNetworkStatisticsEvent): AVNetworkStatisticsEvent =
          value.copy(
        inbound = value.inbound?.let(AVNetworkInboundStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
