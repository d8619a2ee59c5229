/*
 * Defines a proto2 message with an optional time range as two 64-bit integers and an optional
 * nested MoTEvent, plus a Builder and a companion ADAPTER that sizes, encodes, decodes and redacts
 * it. Decoding fills a Builder tag by tag and then builds an immutable instance. Encoding writes
 * the known fields in tag order and then the preserved unknown bytes, so fields this type does not
 * recognize survive a decode and re-encode round trip.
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

public class MoTEventsStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val time_from: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val time_to: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.MoTEvent#ADAPTER",
  )
  @JvmField
  public val mot_event: MoTEvent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MoTEventsStatistics, MoTEventsStatistics.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown field bytes are carried over as well, so a message rebuilt from this builder
   * re-emits them on encoding.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.time_from = time_from
    builder.time_to = time_to
    builder.mot_event = mot_event
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    mot_event: MoTEvent? = this.mot_event,
    unknownFields: ByteString = this.unknownFields,
  ): MoTEventsStatistics = MoTEventsStatistics(time_from, time_to, mot_event, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MoTEventsStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (time_from != other.time_from) return false
    if (time_to != other.time_to) return false
    if (mot_event != other.mot_event) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
    // computed hash is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, and a null field adds 0.
      result = result * 37 + (time_from?.hashCode() ?: 0)
      result = result * 37 + (time_to?.hashCode() ?: 0)
      result = result * 37 + (mot_event?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only time_from = 5 prints as
   * MoTEventsStatistics{time_from=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (time_from != null) result += """time_from=$time_from"""
    if (time_to != null) result += """time_to=$time_to"""
    if (mot_event != null) result += """mot_event=$mot_event"""
    return result.joinToString(prefix = "MoTEventsStatistics{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MoTEventsStatistics, Builder>() {
    @JvmField
    public var time_from: Long? = null

    @JvmField
    public var time_to: Long? = null

    @JvmField
    public var mot_event: MoTEvent? = null

    override public fun build(): MoTEventsStatistics = MoTEventsStatistics(
      time_from = time_from,
      time_to = time_to,
      mot_event = mot_event,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MoTEventsStatistics> = object :
        ProtoAdapter<MoTEventsStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      MoTEventsStatistics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MoTEventsStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // This sum must match the bytes that encode writes, and a null field adds nothing because no
      // tag is written for it.
      override fun encodedSize(value: MoTEventsStatistics): Int = value.unknownFields.size +
          ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_from) +
          ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to) +
          MoTEvent.ADAPTER.encodedSizeWithTag(3, value.mot_event)

      override fun encode(writer: ProtoWriter, value: MoTEventsStatistics) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to)
        MoTEvent.ADAPTER.encodeWithTag(writer, 3, value.mot_event)
        // Unknown fields go after the known ones, exactly as they were captured during decoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MoTEventsStatistics {
        val message = Builder()
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of the message, and unrecognized tags are skipped into
          // the unknown-field buffer that endMessageAndGetUnknownFields returns.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> message.time_from = ProtoAdapter.INT64.decode(reader)
            2 -> message.time_to = ProtoAdapter.INT64.decode(reader)
            // If tag 3 appears more than once, the later value replaces the earlier one instead of
            // being merged with it.
            3 -> message.mot_event = MoTEvent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        message.addUnknownFields(reader.endMessageAndGetUnknownFields(token))
        return message.build()
      }

      // The time fields are kept as they are, the nested event is redacted through its own
      // adapter, and the unknown bytes are dropped.
      override fun redact(value: MoTEventsStatistics): MoTEventsStatistics = value.copy(
        mot_event = value.mot_event?.let(MoTEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
