/*
 * Defines a proto2 login-flow performance event: an event name, a time in milliseconds, a trace id
 * and two nested messages, FlowContext and CctContext, each handled by its own ADAPTER. The
 * companion ADAPTER decodes bytes into an instance and encodes it back, passing the nested fields
 * to those adapters and keeping unrecognised fields as raw bytes. Instances are immutable, and
 * copy and Builder produce changed versions. redact clears unknown fields here and passes each
 * nested message through its own adapter's redact.
 */
package com.avast.analytics.proto.blob.mobile.loginflow

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class MobileLoginFlowPerfEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val event: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val event_time_ms: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val trace_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.mobile.loginflow.FlowContext#ADAPTER"
  )
  @JvmField
  public val flow: FlowContext? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.mobile.loginflow.CctContext#ADAPTER"
  )
  @JvmField
  public val cct: CctContext? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MobileLoginFlowPerfEvent, MobileLoginFlowPerfEvent.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin; it copies all five fields and the unknown fields into a Builder, reusing
   * the same nested message objects, so building it untouched yields an equal event.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.eventTimeMs = event_time_ms
    builder.traceId = trace_id
    builder.flow = flow
    builder.cct = cct
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MobileLoginFlowPerfEvent) return false
    // The nested flow and cct are compared with their own equals, and FlowContext's equals also
    // checks its unknown fields, so a difference inside flow makes the events unequal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (event_time_ms != other.event_time_ms) return false
    if (trace_id != other.trace_id) return false
    if (flow != other.flow) return false
    if (cct != other.cct) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hash follows the cached scheme where 0 means not yet computed, and nested messages
      // contribute their own hashes. With only event_time_ms = 5 set the result is ((u * 37 * 37)
      // + 5) * 37 * 37 * 37.
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (event_time_ms?.hashCode() ?: 0)
      result = result * 37 + (trace_id?.hashCode() ?: 0)
      result = result * 37 + (flow?.hashCode() ?: 0)
      result = result * 37 + (cct?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=${sanitize(event)}"""
    if (event_time_ms != null) result += """event_time_ms=$event_time_ms"""
    if (trace_id != null) result += """trace_id=${sanitize(trace_id)}"""
    // Nested messages print through their own toString, so flow appears as FlowContext{...} inside
    // this string.
    if (flow != null) result += """flow=$flow"""
    if (cct != null) result += """cct=$cct"""
    return result.joinToString(prefix = "MobileLoginFlowPerfEvent{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each argument defaults to the current value, so copy(trace_id = "x") changes only that field
   * and keeps the unknown fields.
   */
  public fun copy(
    event: String? = this.event,
    event_time_ms: Long? = this.event_time_ms,
    trace_id: String? = this.trace_id,
    flow: FlowContext? = this.flow,
    cct: CctContext? = this.cct,
    unknownFields: ByteString = this.unknownFields
  ): MobileLoginFlowPerfEvent = MobileLoginFlowPerfEvent(event, event_time_ms, trace_id, flow,
      cct, unknownFields)

  public class Builder : Message.Builder<MobileLoginFlowPerfEvent, Builder>() {
    @JvmField
    public var event: String? = null

    @JvmField
    public var eventTimeMs: Long? = null

    @JvmField
    public var traceId: String? = null

    @JvmField
    public var flow: FlowContext? = null

    @JvmField
    public var cct: CctContext? = null

    // buildUnknownFields supplies any unknown fields added to the builder, so a builder made by
    // newBuilder round-trips them.
    override fun build(): MobileLoginFlowPerfEvent = MobileLoginFlowPerfEvent(
      event = event,
      event_time_ms = eventTimeMs,
      trace_id = traceId,
      flow = flow,
      cct = cct,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MobileLoginFlowPerfEvent> = object :
        ProtoAdapter<MobileLoginFlowPerfEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MobileLoginFlowPerfEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.mobile.loginflow.MobileLoginFlowPerfEvent", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: MobileLoginFlowPerfEvent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event)
        // INT64 is written as a plain varint, so a negative time takes ten bytes after the tag
        // while 0 takes one.
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_time_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trace_id)
        // A nested message counts its tag, its length prefix and FlowContext.ADAPTER.encodedSize,
        // so this size is right only if that one is.
        size += FlowContext.ADAPTER.encodedSizeWithTag(4, value.flow)
        size += CctContext.ADAPTER.encodedSizeWithTag(5, value.cct)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MobileLoginFlowPerfEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_time_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trace_id)
        FlowContext.ADAPTER.encodeWithTag(writer, 4, value.flow)
        CctContext.ADAPTER.encodeWithTag(writer, 5, value.cct)
        // Unknown bytes are written last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MobileLoginFlowPerfEvent {
        var event: String? = null
        var event_time_ms: Long? = null
        var trace_id: String? = null
        var flow: FlowContext? = null
        var cct: CctContext? = null
        // Fields may arrive in any order. Tags 1 to 5 fill the locals, and any other tag is stored
        // raw and returned by forEachTag as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = ProtoAdapter.STRING.decode(reader)
            2 -> event_time_ms = ProtoAdapter.INT64.decode(reader)
            3 -> trace_id = ProtoAdapter.STRING.decode(reader)
            // A second tag-4 field replaces the FlowContext decoded earlier, and tag 5 behaves the
            // same way for cct.
            4 -> flow = FlowContext.ADAPTER.decode(reader)
            5 -> cct = CctContext.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MobileLoginFlowPerfEvent(
          event = event,
          event_time_ms = event_time_ms,
          trace_id = trace_id,
          flow = flow,
          cct = cct,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: flow and cct each go through their own adapter's redact, and
      // FlowContext's redact drops only its unknown fields. This event's own unknown fields are
      // cleared, while event, time and trace id are kept.
      override fun redact(`value`: MobileLoginFlowPerfEvent): MobileLoginFlowPerfEvent = value.copy(
        flow = value.flow?.let(FlowContext.ADAPTER::redact),
        cct = value.cct?.let(CctContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
