/*
 * Records one probe exchange as a proto2 message: a repeated list of ProbeError entries (tag 1)
 * plus four optional int32 packet counters (tags 2 to 5). The companion ADAPTER encodes the list
 * element by element through ProbeError.ADAPTER and writes the counters as plain int32 fields.
 * Decoding gathers error entries in wire order into a mutable list, which the constructor then
 * stores through immutableCopyOf. Builder, copy and newBuilder move the same six values, the
 * unknown bytes among them, between instances.
 */
package com.avast.analytics.proto.blob.packetresponder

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

public class ProbeExchange(
  error: List<ProbeError> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val request_packets: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val sent_packets: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val received_packets: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val response_packets: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProbeExchange, ProbeExchange.Builder>(ADAPTER, unknownFields) {
  /**
   * The error list is declared in the body rather than as a constructor property so the incoming
   * list goes through immutableCopyOf before being stored. The counters, by contrast, are stored
   * as passed.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.packetresponder.ProbeError#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val error: List<ProbeError> = immutableCopyOf("error", error)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_packets = request_packets
    builder.sent_packets = sent_packets
    builder.received_packets = received_packets
    builder.response_packets = response_packets
    // The builder gets the message's list itself; build() passes it through immutableCopyOf again.
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    error: List<ProbeError> = this.error,
    request_packets: Int? = this.request_packets,
    sent_packets: Int? = this.sent_packets,
    received_packets: Int? = this.received_packets,
    response_packets: Int? = this.response_packets,
    unknownFields: ByteString = this.unknownFields,
  ): ProbeExchange = ProbeExchange(error, request_packets, sent_packets, received_packets,
      response_packets, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProbeExchange) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element, so the same errors in a different order make the
    // messages unequal.
    if (error != other.error) return false
    if (request_packets != other.request_packets) return false
    if (sent_packets != other.sent_packets) return false
    if (received_packets != other.received_packets) return false
    if (response_packets != other.response_packets) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty error list still adds its list hash, while each null counter adds 0.
      result = result * 37 + error.hashCode()
      result = result * 37 + (request_packets?.hashCode() ?: 0)
      result = result * 37 + (sent_packets?.hashCode() ?: 0)
      result = result * 37 + (received_packets?.hashCode() ?: 0)
      result = result * 37 + (response_packets?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with only sent_packets = 3 prints as
    // ProbeExchange{sent_packets=3}.
    if (error.isNotEmpty()) result += """error=$error"""
    if (request_packets != null) result += """request_packets=$request_packets"""
    if (sent_packets != null) result += """sent_packets=$sent_packets"""
    if (received_packets != null) result += """received_packets=$received_packets"""
    if (response_packets != null) result += """response_packets=$response_packets"""
    return result.joinToString(prefix = "ProbeExchange{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ProbeExchange, Builder>() {
    /**
     * Assigning this field replaces the whole list; the builder has no per-element add.
     */
    @JvmField
    public var error: List<ProbeError> = emptyList()

    @JvmField
    public var request_packets: Int? = null

    @JvmField
    public var sent_packets: Int? = null

    @JvmField
    public var received_packets: Int? = null

    @JvmField
    public var response_packets: Int? = null

    public override fun build(): ProbeExchange = ProbeExchange(
      error = error,
      request_packets = request_packets,
      sent_packets = sent_packets,
      received_packets = received_packets,
      response_packets = response_packets,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProbeExchange> = object : ProtoAdapter<ProbeExchange>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProbeExchange::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.packetresponder.ProbeExchange", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: ProbeExchange): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each ProbeError as its own tag-1 length-delimited record: tag, length
        // prefix and body. An empty list adds 0.
        size += ProbeError.ADAPTER.asRepeated().encodedSizeWithTag(1, value.error)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.request_packets)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.sent_packets)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.received_packets)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.response_packets)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ProbeExchange): Unit {
        // Errors are written first, one tag-1 record per element in list order, then the counters,
        // then the unknown bytes.
        ProbeError.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.error)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.request_packets)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sent_packets)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.received_packets)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.response_packets)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ProbeExchange {
        // Tag-1 records may be interleaved with other tags in the input; each is appended in the
        // order it is met.
        val error = mutableListOf<ProbeError>()
        var request_packets: Int? = null
        var sent_packets: Int? = null
        var received_packets: Int? = null
        var response_packets: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each entry is decoded from its own length-delimited slice, so an unknown ErrorCode
            // inside it stays within that ProbeError's own unknown fields.
            1 -> error.add(ProbeError.ADAPTER.decode(reader))
            // A repeated counter tag overwrites the earlier value; only the last one survives.
            2 -> request_packets = ProtoAdapter.INT32.decode(reader)
            3 -> sent_packets = ProtoAdapter.INT32.decode(reader)
            4 -> received_packets = ProtoAdapter.INT32.decode(reader)
            5 -> response_packets = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProbeExchange(
          error = error,
          request_packets = request_packets,
          sent_packets = sent_packets,
          received_packets = received_packets,
          response_packets = response_packets,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the list: each ProbeError is redacted by its own adapter, clearing
      // its unknown bytes. The outer unknown bytes are cleared too, while the four counters are
      // kept.
      public override fun redact(`value`: ProbeExchange): ProbeExchange = value.copy(
        error = value.error.redactElements(ProbeError.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
